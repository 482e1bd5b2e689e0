package com.zaldanor.android.cmsui.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.webkit.WebView
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs a picture: it is scaled down by [sampling], then box-blurred with [radius].
 */
class BlurTransformation(private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1f / sampling, 1f / sampling)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val r = (radius / sampling).coerceAtLeast(1)
        boxBlur(pixels, width, height, r, true)
        boxBlur(pixels, width, height, r, false)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Averages each pixel with the [r] pixels on each side of it, along rows or columns.
     */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                val from = (i - r).coerceAtLeast(0)
                val to = (i + r).coerceAtMost(length - 1)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                pixels[if (horizontal) l * width + i else i * width + l] =
                    ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("cmsui.BlurTransformation$radius.$sampling".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = "cmsui.BlurTransformation$radius.$sampling".hashCode()
}

object CmsViewUtil {

    /**
     * The window rect of the web page's element at [offsetTop] (in CSS pixels from the page top):
     * the width of the web view, from that offset down to one line.
     */
    @JvmStatic
    fun getCmsMoreViewRect(webView: WebView, offsetTop: Int): Rect {
        val location = IntArray(2)
        webView.getLocationInWindow(location)
        val density = webView.resources.displayMetrics.density
        val top = location[1] + (offsetTop * density).toInt() - webView.scrollY
        return Rect(location[0], top, location[0] + webView.width, top + (24 * density).toInt())
    }
}

object StatusBarUtil {

    /**
     * The height of the system status bar in pixels.
     */
    @JvmStatic
    fun getStatusBarHeight(): Int = com.zaldanor.base.utils.StatusBarUtil.getStatusBarHeight()
}
