/*
 * Top-level helpers used across the app's screens: image loading through Coil, input checks that
 * show the field's hint as a toast, click throttling, routing of in-app link paths to activities,
 * QR-code and share-image drawing, clipboard copy, and highlight guides built through
 * GuideBuilder. Most helpers reach MainApplication.INSTANCE for resources or toasts instead of the
 * caller's context. jumpPage is the central router: webMsgHandler feeds it, and it in turn opens
 * screens, the sign-in dialog or a reward ad. The image composers draw onto a new bitmap and leave
 * the receiver bitmap as it was.
 */
package com.sw.catchfr.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.sw.catchfr.R
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.core.base.view.activity.BaseActivity
import com.sw.catchfr.core.util.DisplayUtil
import com.sw.catchfr.ads.AdsManager
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ui.home.dialog.SignInDialogFragment
import com.sw.catchfr.ui.home.goodsdatail.GoodsDetailActivity
import com.sw.catchfr.ui.main.MainActivity
import com.sw.catchfr.ui.mine.coin.CoinDetailActivity
import com.sw.catchfr.ui.mine.fcode.FCodeActivity
import com.sw.catchfr.ui.mine.invite.BindInviteActivity
import com.sw.catchfr.ui.mine.invite.InviteActivity
import com.sw.catchfr.ui.mine.order.OrderDetailActivity
import com.sw.catchfr.ui.mine.prize.MyPrizeActivity
import com.sw.catchfr.ui.task.TaskActivity
import com.sw.catchfr.ui.view.guideview.Component
import com.sw.catchfr.ui.view.guideview.Guide
import com.sw.catchfr.ui.view.guideview.GuideBuilder
import com.sw.catchfr.ui.web.WebActivity
import java.lang.ref.WeakReference
import java.util.Hashtable
import java.util.regex.Pattern

/**
 * Matches exactly 11 digits whose first digit is 1; the group after the leading 1 accepts any
 * digit, so "1" followed by any ten digits passes.
 */
const val REGEX_MOBILE = "^(1[1234567890]){1}\\d{9}$"
/**
 * Built when this file's class is first loaded, so MainApplication.INSTANCE must be set before any
 * function here is first called. It is shared by the helpers that should play animated GIFs.
 */
val gifImageLoader: ImageLoader = ImageLoader.Builder(MainApplication.INSTANCE)
        .componentRegistry {
            // ImageDecoderDecoder relies on the platform ImageDecoder added in API 28 (P); older
            // devices fall back to Coil's GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder())
            } else {
                add(GifDecoder())
            }
        }
        .build()

fun getIntColor(resid: Int) = run {
    // Resolves against the application's resources with no activity theme, so theme-dependent
    // color attributes are not applied.
    MainApplication.INSTANCE.resources.getColor(resid)
}

fun getStringText(resid: Int) = run {
    MainApplication.INSTANCE.getString(resid)
}

fun Float.dp2px(): Int {
    return DisplayUtil.dp2px(MainApplication.INSTANCE, this)
}

fun ImageView.loadUrl(url: String?) {
    gifImageLoader.enqueue(ImageRequest.Builder(context).data(url).target(this).build()
    )
}

fun ImageView.loadhead(url: String?) {
    // Uses the default Coil loader rather than gifImageLoader, so animated images are not decoded
    // as animations here.
    val imageLoader = Coil.imageLoader(context)
    // The same head drawable serves as placeholder and as error image, so a failed or null URL
    // still leaves an avatar, cropped to a circle.
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .placeholder(R.drawable.headimg)
        .error(R.drawable.headimg)
        .transformations(CircleCropTransformation())
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.loadCircleCornerWithError(url: String?) {
    // 8 dp is turned into px for this view's display and applied to all four corners; at density
    // 3.0 that is 24 px.
    val radius = DisplayUtil.dp2px(context, 8f).toFloat()
    gifImageLoader.enqueue(
            ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                    .error(R.drawable.img_error)
                    .transformations(
                            RoundedCornersTransformation(
                                    radius,
                                    radius,
                                    radius,
                                    radius
                            ))
                    .build()
    )
}

fun ImageView.loadCircleCornerWithError(uri: Uri?) {
    // Same rounded-corner request as the String overload, but for a Uri and through the default
    // Coil loader.
    val imageLoader = Coil.imageLoader(context)
    val radius = DisplayUtil.dp2px(context, 8f).toFloat()
    val request = ImageRequest.Builder(context)
        .data(uri)
        .error(R.drawable.img_error)
        .target(this)
        .transformations(
            RoundedCornersTransformation(
                radius,
                radius,
                radius,
                radius
            )
        )
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.loadwithError(url: String?) {
    gifImageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .error(R.drawable.img_error)
            .build()
    )
}


/**
 * Walks the ContextWrapper chain through baseContext until it reaches an Activity. A view inflated
 * with a ContextThemeWrapper around an activity takes one step; a chain that ends in a non-wrapper
 * context, such as an application-only one, yields null.
 */
private fun getActivity(view: View): Activity? {
    var context: Context? = view.context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun TextView.isMobile(): Boolean {
    // On failure the field's hint is shown as the toast, so the hint text doubles as the error
    // message.
    val input = text.toString()
    val isMobile: Boolean = Pattern.matches(REGEX_MOBILE, input)
    if (!TextUtils.isEmpty(input) && isMobile) return isMobile
    Toast.makeText(MainApplication.INSTANCE, hint.toString(), Toast.LENGTH_SHORT).show()
    return false
}

fun EditText.checkEmpty(): Boolean {
    // Returns false and shows the hint as a toast when the field is empty; callers chain these
    // checks before submitting a form.
    if (text.isEmpty()) {
        Toast.makeText(MainApplication.INSTANCE, hint.toString(), Toast.LENGTH_SHORT).show()
        return false
    } else return true
}

fun TextView.checkEmpty(): Boolean {
    if (text.isEmpty()) {
        Toast.makeText(MainApplication.INSTANCE, hint.toString(), Toast.LENGTH_SHORT).show()
        return false
    } else return true
}

fun Context.jumpToQQFriend(qq: String) {
    try {
        // The given number is appended unencoded to the chat URL.
        val url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq  //uin是发送过去的qq号码
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(MainApplication.INSTANCE, R.string.mine_yinsi_title, Toast.LENGTH_SHORT).show()
        e.printStackTrace()
    }
}

fun View.getActivityFromView(): Activity? {
    var context: Context? = context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Ignores taps closer together than interval ms. With isShareSingleClick the last-click time is
 * stored as a tag on the activity's decor view, so every view using it in that activity shares one
 * timer; otherwise each view keeps its own.
 */
fun View.onSingleClick(
    interval: Int = 1000,
    isShareSingleClick: Boolean = true,
    listener: (View) -> Unit
) {
    setOnClickListener {
        // Falls back to the view itself when no activity is found or sharing is off.
        val activity = if (isShareSingleClick) {
            getActivity(this)?.let {
                it.window?.decorView
            }
        } else {
            null
        } ?: this
        // Example with interval 1000: a tap at 5000 ms stores 5000; a tap at 5600 gives 600 < 1000
        // and returns early without updating the tag; a tap at 6100 gives 1100 and runs. A tag
        // that is not a Long counts as 0, so the tap passes.
        activity.getTag(R.id.single_click_tag_last_single_click_millis)?.let {
            if (SystemClock.uptimeMillis() - (it as? Long ?: 0L) < interval) {
                return@setOnClickListener
            }
        }
        activity.setTag(
            R.id.single_click_tag_last_single_click_millis,
            SystemClock.uptimeMillis()
        )
        listener(this)
    }
}

/*  点击事件跳转处理  */
fun Activity.webMsgHandler(type: Int, msg: String) {
    // 10001 treats msg as a route for jumpPage, 10002 finishes this activity and 10003 opens msg
    // through intentWeb; any other type does nothing.
    when (type) {
        10001 -> {   // 跳转路由
            jumpPage(msg)
        }
        10002 -> {   // 关闭页面
            finish()
        }
        10003 -> {   // 跳转网页
            intentWeb(msg)
        }
    }
}

fun Activity.intentWeb(key: String) {
    // The intent has only data set; if startActivity throws for any reason, a fixed toast is shown
    // instead of crashing.
    val intent = Intent()
    intent.data =
        Uri.parse(key)//Url 就是你要打开的网址
    try {
        startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(MainApplication.INSTANCE, "暂不支持本功能", Toast.LENGTH_SHORT).show()
    }
}

fun FragmentActivity.showSign(callback: SignInDialogFragment.DialogCallback? = null) {
    // The callback is handed to the dialog before show(), and "signin" is the fragment tag it is
    // added under.
    val dialog = SignInDialogFragment.newInstance()
    dialog.mCallBack = callback
    dialog.show(supportFragmentManager, "signin")
}


fun Activity.jumpPage(
    urlStr: String,
    adResult: AdsManager.AdsPlayResult? = null,
    callback: SignInDialogFragment.DialogCallback? = null
) {
    val url = Uri.parse(urlStr)
    when (url.path) {
        "/index/claw" -> {
            MainActivity.start(this, 2)
        }
        "/index/goodslist" -> {
            MainActivity.start(this, 0)
        }
        "/index/comment" -> {
            MainActivity.start(this, 0)
        }
        "/user/task" -> {
            this.toTaskPage()
        }
        "/user/videoad" -> {
            url.getQueryParameter("pid")
            if (this is BaseActivity<*>) {
                runOnUiThread {
                    lceView.loading()
                }
            }
        }
        "/user/prize" -> {
            MyPrizeActivity.start(this)
        }
        "/index/goods" -> {
            url.getQueryParameter("goodsId")?.let {
                // A missing or empty goodsId opens nothing.
                if (it.isNotEmpty()) GoodsDetailActivity.start(this, it)
            }
        }
        "/index/room" -> { // 进房间点击
            val roomId = url.getQueryParameter("roomId")
        }
        "/task/sign" -> { // 签到
            // The sign-in dialog needs a FragmentManager, so on a plain Activity this route does
            // nothing.
            if (this is FragmentActivity) {
                showSign(callback)
            }
        }
        "/browse/web" -> {
            val loginNeeded = url.getQueryParameter("login")
            val title = url.getQueryParameter("title")
            val linkUrl = url.getQueryParameter("url")
            // Missing title or url become empty strings, and the web screen is started from the
            // application context rather than this activity.
            WebActivity.openWeb(MainApplication.INSTANCE, title ?: "", linkUrl ?: "")
        }
        "/user/invite" -> {
            InviteActivity.start(this)
        }
        "/user/coinlist" -> {
            CoinDetailActivity.start(this, 0)
        }
        "/user/bonuslist" -> {
            CoinDetailActivity.start(this, 1)
        }
        "/user/fcode" -> url.getQueryParameter("code")?.let {
            if (it.isNotEmpty()) FCodeActivity.startWithCode(this, it)
        }
        "/user/bind" -> {
            BindInviteActivity.start(this)
        }
        "/user/ad" -> {
            // Loading is shown only on a BaseActivity, which owns lceView; the ad itself is
            // requested for any Activity.
            if (this is BaseActivity<*>) {
                runOnUiThread {
                    lceView.loading()
                }
            }
            // The activity is passed through a WeakReference, and both callbacks hop back to the
            // UI thread before touching views, since the ad result may arrive on another thread.
            AdsManager.showRewardAd(WeakReference<Activity>(this), object : AdsManager.AdsPlayResult {
                override fun onError() {
                    this@jumpPage.runOnUiThread {
                        if (this@jumpPage is BaseActivity<*>) {
                            this@jumpPage.lceView.dismissLoading()
                        }
                    }
                }

                // On reward the loading view is dismissed, then the caller's adResult is told,
                // user info is refreshed and a toast is shown, in that order.
                override fun onReward() {
                    this@jumpPage.runOnUiThread {
                        if (this@jumpPage is BaseActivity<*>) {
                            this@jumpPage.lceView.dismissLoading()
                        }
                        adResult?.onReward()
                        UserManager.refreshUserinfo()
                        Toast.makeText(
                            MainApplication.INSTANCE,
                            "快去领取广告奖励吧～", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        }
        "/user/recharge" -> {

        }
        "/user/express" -> {
            OrderDetailActivity.start(this)
        }
    }

}

/*  绘制二维码  */
fun String.createQRCodeBitmap(
    width: Int,
    height: Int,
    character_set: String = "UTF-8",
    error_correction_level: String? = "H",
    margin: String? = "1",
    color_black: Int = Color.BLACK,
    color_white: Int = Color.WHITE
): Bitmap? {
    /** 1.参数合法性判断  */
    if (width < 0 || height < 0) { // 宽和高都不能小于0
        return null
    }
    try {
        /** 2.设置二维码相关配置,生成BitMatrix(位矩阵)对象  */
        val hints = Hashtable<EncodeHintType, String?>()
        // Each hint is added only when its value is non-null and non-empty, so passing null or ""
        // leaves that setting to the encoder's default.
        if (!TextUtils.isEmpty(character_set)) hints.put(
            EncodeHintType.CHARACTER_SET,
            character_set
        ) // 字符转码格式设置
        if (!TextUtils.isEmpty(error_correction_level)) hints.put(
            EncodeHintType.ERROR_CORRECTION,
            error_correction_level
        ) // 容错级别设置
        if (!TextUtils.isEmpty(margin)) hints.put(
            EncodeHintType.MARGIN,
            margin
        ) // 空白边距设置
        // Only WriterException is caught; it is logged and the function returns null.
        val bitMatrix =
            QRCodeWriter().encode(this, BarcodeFormat.QR_CODE, width, height, hints)
        /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值  */
        val pixels = IntArray(width * height)
        // Pixels are stored row by row: for width 200, pixel (3, 2) lands at index 2 * 200 + 3 =
        // 403.
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * width + x] =
                        color_black // 这里测试可任意换颜色
                } else {
                    pixels[y * width + x] = color_white // 这里测试可任意换颜色
                }
            }
        }
        /** 4.生成二维码Bitmap  */
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    } catch (e: WriterException) {
        e.printStackTrace()
    }
    return null
}

/*  创建带二维码的生成图片  */
fun Bitmap.createImageTextBitmap(
    watermark: Bitmap,
    text: String,
    textPaint: Paint,
    paddingLeft: Int,
    paddingTop: Int
): Bitmap {
    // The result has the receiver's size; the receiver is copied and drawn as the base, so the
    // original bitmap is not drawn on.
    val bitmapWidth = width         // 获取原始bitmap宽度
    val bitmapHeight = height        // 获取原始bitmap高度
    val mbitmap =
        Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565) // 创建新的画布
    val canvas = Canvas(mbitmap)
        .apply {
            drawBitmap(
                copy(Bitmap.Config.RGB_565, true),
                0f,
                0f,
                Paint()
            ) // 绘制原来的底图
            // The watermark (the QR code) is drawn at (paddingLeft, paddingTop) on top of the base
            // image.
            drawBitmap(watermark, paddingLeft.toFloat(), paddingTop.toFloat(), null) // 绘制二维码

            // A 50 px band directly under the watermark holds the first line: with paddingTop 100
            // and a 200 px watermark it spans y 300 to 350, centered at 325; the second band spans
            // 350 to 400.
            val rectBg =
                RectF(0f, paddingTop + watermark.height.toFloat(), bitmapWidth.toFloat(), paddingTop + watermark.height.toFloat() + 50f)


            // 以下是绘制文字
            textPaint.apply {
                color = Color.WHITE
                textSize = 30f // 设置字体大小为30像素
                textAlign = Paint.Align.CENTER // 设置文字居中
                typeface = Typeface.DEFAULT_BOLD // 设置粗体
            }

            val fontMetrics = textPaint.fontMetrics
            // Moves the baseline so the text is centered vertically in its band: with top -30 and
            // bottom 8 the offset is 38 / 2 - 8 = 11, so the baseline sits at centerY + 11.
            val distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

            // With Align.CENTER the x passed is the text's middle, so centerX centers the line
            // across the full width.
            drawText(text, rectBg.centerX(), rectBg.centerY() + distance, textPaint)
            val rectBg2 =
                RectF(0f, rectBg.bottom, bitmapWidth.toFloat(), rectBg.bottom + 50)
            // The second line is a fixed string resource, drawn in the band below the caller's
            // text.
            drawText(
                getStringText(R.string.invite_share_img_info),
                rectBg2.centerX(),
                rectBg2.centerY() + distance,
                textPaint
            )

            save()
            restore()
        }
    return mbitmap
}

/**
 * Same layout as createImageTextBitmap, but on an ARGB_8888 bitmap so transparency is kept, plus
 * an optional goods image.
 */
fun Bitmap.createShareOrderImageTextBitmap(
    watermark: Bitmap,
    goodsImg: Bitmap?,
    text: String,
    textPaint: Paint,
    paddingLeft: Int,
    paddingTop: Int
): Bitmap {
    val bitmapWidth = width         // 获取原始bitmap宽度
    val bitmapHeight = height        // 获取原始bitmap高度
    val mbitmap =
        Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888) // 创建新的画布
    val canvas = Canvas(mbitmap)
        .apply {
            drawBitmap(
                copy(Bitmap.Config.ARGB_8888, true),
                0f,
                0f,
                Paint()
            ) // 绘制原来的底图
            drawBitmap(watermark, paddingLeft.toFloat(), paddingTop.toFloat(), null) // 绘制二维码
            goodsImg?.let {
                // The goods image's top-left is at (width / 2 + 70, height - 585), measured from
                // the bottom edge; for a 750 x 1334 image that is (445, 749). width / 2 is integer
                // division.
                drawBitmap(it, (bitmapWidth / 2) + 70f, bitmapHeight - 585f, null) // 绘制礼物图片
            }


            val rectBg =
                RectF(0f, paddingTop + watermark.height.toFloat(), bitmapWidth.toFloat(), paddingTop + watermark.height.toFloat() + 50f)


            // 以下是绘制文字
            textPaint.apply {
                color = Color.WHITE
                textSize = 30f // 设置字体大小为30像素
                textAlign = Paint.Align.CENTER // 设置文字居中
                typeface = Typeface.DEFAULT_BOLD // 设置粗体
            }

            val fontMetrics = textPaint.fontMetrics
            val distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

            drawText(text, rectBg.centerX(), rectBg.centerY() + distance, textPaint)
            val rectBg2 =
                RectF(0f, rectBg.bottom, bitmapWidth.toFloat(), rectBg.bottom + 50)
            drawText(
                getStringText(R.string.invite_share_img_info),
                rectBg2.centerX(),
                rectBg2.centerY() + distance,
                textPaint
            )

            save()
            restore()
        }
    return mbitmap
}

/*拷贝到粘贴板*/
fun Context.copyContentToClipboard(content: String) {
    // An empty string returns early, so the clipboard is left untouched and no toast is shown.
    if (content.isEmpty()) return
    // Gets a handle to the clipboard service.
    val clipboard = (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)

// Creates a new text clip to put on the clipboard.
    val clip = ClipData.newPlainText("Label", content)

// Set the clipboard's primary clip.
    clipboard.setPrimaryClip(clip)
    Toast.makeText(MainApplication.INSTANCE, R.string.invite_share_copy, Toast.LENGTH_SHORT).show()
}

fun Context.isExitAction(lastPressExitTimeMillis: Long): Boolean {
    val thisPressExitTime = System.currentTimeMillis()
    // True when more than 2000 ms have passed since the last press: last press at 10000 and now
    // 11500 gives false, now 12001 gives true.
    return thisPressExitTime - lastPressExitTimeMillis > 2000
}

fun Context.toTaskPage() {
    TaskActivity.start(this)
}

// 显示高亮引导
fun View.showGuide(
    activity: Activity,
    component: Component,
    mChangelistener: GuideBuilder.OnVisibilityChangedListener? = null,
    mClickLightlistener: GuideBuilder.OnClickLightListener? = null,
    overlay: ViewGroup? = null,
    corner: Int,
    padding: Int = 0
) {
    // The guide is built in a posted block, so it runs later on the UI thread and reads the target
    // view's position after the current pass.
    post {
        val builder: GuideBuilder = GuideBuilder()
        builder.apply {
            setTargetView(this@showGuide)
            setFullingAlpha(150)
            setHighTargetCorner(corner)
            setHighTargetPadding(padding)
            // A positive corner picks ROUNDRECT (0); zero or a negative corner picks CIRCLE (1).
            setHighTargetGraphStyle(if (corner > 0) 0 else 1)
        }

        // Taps outside the highlight never close this guide.
        builder.setOutsideCancelable(false)
        if (mChangelistener != null) {
            builder.setOnVisibilityChangedListener(mChangelistener)
        }
        // 点击关闭处理器
        if (mClickLightlistener != null) {
            // The listener is set only when given, so the builder keeps null and a tap on the
            // highlight notifies no one.
            builder.setGuideListener(mClickLightlistener)
        }
        builder.addComponent(component)
        // overlay, when given, is passed to show along with the activity.
        builder.createGuide().show(activity, overlay)
    }
}

/**
 * Same setup as showGuide but built and shown at once without post, with no overlay, and the Guide
 * is returned so the caller can keep and close it.
 */
fun View.showGuide2(
    activity: Activity,
    component: Component,
    mChangelistener: GuideBuilder.OnVisibilityChangedListener? = null,
    mClickLightlistener: GuideBuilder.OnClickLightListener? = null,
    corner: Int,
    padding: Int = 0
):Guide {
    val builder: GuideBuilder = GuideBuilder()
    builder.apply {
        setTargetView(this@showGuide2)
        setFullingAlpha(150)
        setHighTargetCorner(corner)
        setHighTargetPadding(padding)
        setHighTargetGraphStyle(if (corner > 0) 0 else 1)
    }

    builder.setOutsideCancelable(false)
    if (mChangelistener != null) {
        builder.setOnVisibilityChangedListener(mChangelistener)
    }
    // 点击关闭处理器
    if (mClickLightlistener != null) {
        builder.setGuideListener(mClickLightlistener)
    }
    builder.addComponent(component)
    val guide = builder.createGuide()
    guide.show(activity)
    return guide
}
