/*
 * Builds poster pages for an invite pager. Each poster URL is downloaded, stamped with a QR code
 * of the invite link and a caption carrying the invite id, then kept both as a bitmap and as
 * compressed JPEG bytes. addData does this work on an IO coroutine. Then, on the main thread, it
 * wraps only the newly made bitmaps in inflated views and refreshes the pager. The pager methods
 * hand out those stored views by position.
 */
package com.sw.catchfr.ui.mine.invite

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import coil.ImageLoader
import coil.load
import coil.request.ImageRequest
import coil.target.Target
import com.sw.catchfr.R
import com.sw.catchfr.entity.InviteInfo
import com.sw.catchfr.utils.createImageTextBitmap
import com.sw.catchfr.utils.createQRCodeBitmap
import com.sw.catchfr.utils.getStringText
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InviteViewPagerAdapter(val context: Context) : PagerAdapter() {

    /**
     * One inflated page per bitmap added by addData; its size is the page count.
     */
    private var listViews = mutableListOf<View>()

    var bitmapList = mutableListOf<Bitmap>()

    /**
     * Each bitmap's compressed bytes are appended right after the bitmap, so the same index in
     * bitmapList and byteList refers to the same poster.
     */
    var byteList = mutableListOf<ByteArray>()

    /**
     * onSuccess runs on the main thread after the pages are added. It also runs when the QR code
     * could not be made or some posters failed, and then fewer or no pages appear.
     */
    fun addData(inviteInfo: InviteInfo, onSuccess: () -> Unit = {}) {

        GlobalScope.launch(Dispatchers.IO) {
            // Pages are made below only for the posters this call adds.
            val from = bitmapList.size
            //添加水印

            val qrCode = createQRCodeBitmap(
                content = inviteInfo.inviteUrl,
                width = 240,
                height = 240
            )

            // A null QR code skips every poster, but the main-thread step below still runs.
            qrCode?.let { code ->
                val qrSize = 240

                inviteInfo.poster.forEach {

                    // Coil's execute suspends until the request finishes, so posters load one
                    // after another and each success is stored before the page step below.
                    val imageLoader = ImageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(it)
                        .target(object : Target {
                            override fun onStart(placeholder: Drawable?) {

                            }

                            override fun onError(error: Drawable?) {

                            }

                            override fun onSuccess(result: Drawable) {

                                val bitmap: Bitmap = (result as BitmapDrawable).bitmap
                                // The QR code is centred horizontally with its top 420 px above
                                // the bottom edge. On a 1080×1920 poster that gives x = 540 − 120
                                // = 420 and y = 1500.
                                val mBitmap = createImageTextBitmap(
                                    src = bitmap,
                                    watermark = code,
                                    title = getStringText(R.string.invite_share_img_code) + inviteInfo.inviteId,
                                    paint = Paint(),
                                    watermarkX = bitmap.width / 2 - qrSize / 2,
                                    watermarkY = bitmap.height - 420
                                )
                                bitmapList.add(mBitmap)

                                byteList.add(compressImage(mBitmap))
                            }
                        })
                        .build()
                    // A failed load does nothing, so that poster gets no bitmap and no page.
                    imageLoader.execute(request)
                }
            }

            withContext(Dispatchers.Main) {
                // Example: with 2 bitmaps before this call and 3 posters loaded, subList(2, 5)
                // makes pages for the three new ones.
                for (bitmap in bitmapList.subList(from, bitmapList.size)) {
                    val view = LayoutInflater.from(context).inflate(R.layout.view_invite, null)
                    view.findViewById<ImageView>(R.id.image).apply {
                        load(bitmap) {
                            error(R.drawable.img_error)
                        }
                    }
                    listViews.add(view)
                }
                // Pages are added and the count changes on the main thread, where the pager reads
                // listViews.
                notifyDataSetChanged()

                onSuccess()
            }

        }
    }

    /**
     * 压缩为不超过100KB的JPEG数据
     */
    fun compressImage(image: Bitmap): ByteArray {

        val baos = ByteArrayOutputStream()
        // Starts at full quality; if that result is at most 100 KB it is returned as is.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)

        var options = 100
        // Integer division means the loop runs while the size is at least 101 KB (103424 bytes).
        // Quality drops by 10 on each pass, down to 0, the least there is.
        while (baos.toByteArray().size / 1024 > 100 && options > 0) {
            // Clears the stream so the next pass replaces the earlier bytes instead of appending
            // to them.
            baos.reset()
            options -= 10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
        }

        return baos.toByteArray()
    }

    /**
     * The view stays in listViews, so instantiateItem can add the same view again later.
     */
    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        container.removeView(listViews[position])
    }

    override fun getCount(): Int {
        return listViews.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = listViews[position]
        container.addView(view)
        return view
    }

    /**
     * instantiateItem returns the view itself as the page key, so a page matches only its own
     * view.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }
}
