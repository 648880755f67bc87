package com.sw.catchfr.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.sw.catchfr.ui.view.guideview.Component
import com.sw.catchfr.ui.view.guideview.Guide
import com.sw.catchfr.ui.view.guideview.GuideBuilder

// Other call forms of AppUtils.kt's helpers, as the screens call them. They live in a file of their
// own because some share a JVM signature with the helper they call.

fun intColor(@ColorRes resid: Int): Int = getIntColor(resid)

fun @receiver:ColorRes Int.getIntColor(): Int = getIntColor(this)

fun @receiver:StringRes Int.getStringText(): String = getStringText(this)

/**
 * The guide with a tap listener; padding (the game screen calls it dsy) is the space in px left
 * around the highlighted view.
 */
fun View.showGuide(
    activity: Activity,
    component: Component,
    listener: GuideBuilder.GuideListener,
    padding: Int = 0,
    dsy: Int = 0
) = showGuide(activity, component, mClickLightlistener = listener, corner = 0, padding = padding + dsy)

/**
 * showGuide2 with a tap listener; offset is the space in px left around the highlighted view.
 */
fun View.showGuide2(
    activity: Activity,
    component: Component,
    listener: GuideBuilder.GuideListener,
    offset: Int = 0
): Guide = showGuide2(activity, component, mClickLightlistener = listener, corner = 0, padding = offset)

fun createQRCodeBitmap(content: String, width: Int, height: Int): Bitmap? =
    content.createQRCodeBitmap(width, height)

/**
 * src with the watermark (the QR code) drawn at (watermarkX, watermarkY) and title below it.
 */
fun createImageTextBitmap(
    src: Bitmap,
    watermark: Bitmap,
    title: String,
    paint: Paint,
    watermarkX: Int,
    watermarkY: Int
): Bitmap = src.createImageTextBitmap(watermark, title, paint, watermarkX, watermarkY)
