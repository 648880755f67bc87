/*
 * Drives the order list screen: the paged list, the reward task from page 1, receipt confirmation
 * and sharing. Each request runs in a launched coroutine and posts its Results to its own
 * LiveData. Sharing fetches the invite info, draws a poster, opens the share panel, and reports
 * the share to the server only from the panel's callback.
 */
package com.sw.catchfr.ui.mine.order

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import coil.ImageLoader
import coil.request.ImageRequest
import com.sw.catchfr.R
import com.sw.catchfr.ads.UmengManager
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.InviteInfo
import com.sw.catchfr.entity.OrderDetail
import com.sw.catchfr.entity.OrderInfo
import com.sw.catchfr.utils.createQRCodeBitmap
import com.sw.catchfr.utils.createShareOrderImageTextBitmap
import com.sw.catchfr.utils.getStringText

class OrderDetailViewModel @ViewModelInject constructor(private val repository: OrderDetailRepository) :
    BaseViewModel() {

    private val _taskLiveData: MutableLiveData<Results<OrderDetail>> = MutableLiveData()
    val taskLiveData: LiveData<Results<OrderDetail>> = _taskLiveData
    private val _chargeLiveData: MutableLiveData<Results<Any>> = MutableLiveData()
    val chargeLiveData: LiveData<Results<Any>> = _chargeLiveData
    private val _shareLiveData: MutableLiveData<Results<Any>> = MutableLiveData()
    val shareLiveData: LiveData<Results<Any>> = _shareLiveData

    fun getOrderTask() {
        launch {
            _taskLiveData.postValue(repository.getOrderTask())
        }
    }

    /**
     * Each call builds a new Pager and flow, so each call starts a separate list from page 1;
     * cachedIn keeps the loaded pages in viewModelScope for that flow's observers.
     */
    fun pagedListLiveData(): LiveData<PagingData<OrderInfo>> =
        repository.pager().flow.cachedIn(viewModelScope).asLiveData()

    /** Confirms receipt of the order's goods. */
    fun chargeGoods(orderId: String) {
        launch {
            _chargeLiveData.postValue(repository.chargeGoods(orderId))
        }
    }

    /**
     * Builds the share poster (the poster image with the QR code of the share link and the code
     * line under it), opens the share panel, and once a share completes reports it to the server.
     */
    fun shareOrder(activity: Activity, orderId: String) {
        launch {
            loadingLiveData.postValue(true)
            // The finally hides the loading view even if getShareInfo or the poster drawing
            // throws.
            val poster = try {
                when (val info = repository.getShareInfo()) {
                    is Results.Success -> createPoster(activity, info.data)
                    is Results.Error -> {
                        _shareLiveData.postValue(info)
                        null
                    }
                }
            } finally {
                loadingLiveData.postValue(false)
            }
            // There is no poster when the info has no poster URL or when the image or the QR code
            // cannot be made; then nothing is posted and no panel opens.
            if (poster == null) return@launch
            UmengManager.startShare(activity, poster) {
                // The callback starts a new coroutine so that the suspend shareOrder call runs in
                // the view model's scope.
                launch {
                    _shareLiveData.postValue(repository.shareOrder(orderId))
                }
            }
        }
    }

    private suspend fun createPoster(context: Context, info: InviteInfo): Bitmap? {
        val posterUrl = info.poster.firstOrNull() ?: return null
        // A hardware bitmap cannot be drawn into a software canvas, so it is turned off here to
        // keep the poster drawable.
        val request = ImageRequest.Builder(context).data(posterUrl).allowHardware(false).build()
        val bitmap = (ImageLoader(context).execute(request).drawable as? BitmapDrawable)?.bitmap
            ?: return null
        val qrSize = 240
        val qrCode = info.inviteUrl.createQRCodeBitmap(qrSize, qrSize) ?: return null
        // The last two values are width/2 − 120 and height − 420. For a 750 × 1334 poster that
        // gives 255 and 914, which centres the 240-pixel code across the width.
        return bitmap.createShareOrderImageTextBitmap(
            qrCode,
            null,
            getStringText(R.string.invite_share_img_code) + info.inviteId,
            Paint(),
            bitmap.width / 2 - qrSize / 2,
            bitmap.height - 420
        )
    }
}
