/*
 * Lets the user frame a square crop of a picture. The view keeps one Matrix, refits it whenever
 * the drawable or the size changes, and lets pinch and drag gestures post scaling and translation
 * onto it. After every gesture applyPicture pulls the matrix back so the picture still covers the
 * centred crop window. croppedBitmap inverts the current image matrix to turn the window back into
 * bitmap pixels and copies that region.
 */
package com.zaldanor.android.picturexx.recognize.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max
import kotlin.math.min

/**
 * The crop page's picture: it fills the crop window (a centred square of 80% of the shorter side,
 * as CropCoverDrawable draws it), moves with a drag and zooms with a pinch; [croppedBitmap] is the
 * part of the picture inside the window.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * The single view-to-picture transform; each change is copied into imageMatrix.
     */
    private val picture = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            picture.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            applyPicture()
            return true
        }
    })

    private val dragDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // The distances are how far the view would scroll, so the picture moves the opposite
            // way and follows the finger.
            picture.postTranslate(-distanceX, -distanceY)
            applyPicture()
            return true
        }
    })

    init {
        // Without the MATRIX scale type the view would ignore imageMatrix.
        scaleType = ScaleType.MATRIX
    }

    /**
     * The picture's pixels inside the crop window; null without a bitmap picture or before layout.
     */
    val croppedBitmap: Bitmap?
        get() {
            val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return null
            val inverse = Matrix()
            if (width == 0 || !imageMatrix.invert(inverse)) return null
            val area = window()
            // Maps the window from view coordinates into bitmap pixels; the edges are then
            // truncated and clamped to the bitmap.
            inverse.mapRect(area)
            val left = max(0, area.left.toInt())
            val top = max(0, area.top.toInt())
            val right = min(bitmap.width, area.right.toInt())
            val bottom = min(bitmap.height, area.bottom.toInt())
            if (right <= left || bottom <= top) return null
            return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
        }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitPicture()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitPicture()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // A pinch in progress suppresses dragging, so two fingers zoom without also panning.
        if (!scaleDetector.isInProgress) dragDetector.onTouchEvent(event)
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true
    }

    private fun window(): RectF {
        // For a 1000 by 800 view the side is 640, giving the window from (180, 80) to (820, 720).
        val side = min(width, height) * WINDOW
        val left = (width - side) / 2
        val top = (height - side) / 2
        return RectF(left, top, left + side, top + side)
    }

    /**
     * Centres the picture so that it just covers the window.
     */
    private fun fitPicture() {
        val d = drawable ?: return
        // Before layout the width is 0, so fitting waits for onSizeChanged.
        if (width == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val area = window()
        // The larger ratio makes both sides cover the window: in the 640 window above, a 2000 by
        // 1000 picture scales by max(0.32, 0.64) = 0.64 to 1280 by 640, then shifts by (-140, 80)
        // to be centred.
        val scale = max(area.width() / d.intrinsicWidth, area.height() / d.intrinsicHeight)
        picture.setScale(scale, scale)
        picture.postTranslate((width - d.intrinsicWidth * scale) / 2, (height - d.intrinsicHeight * scale) / 2)
        imageMatrix = picture
    }

    /**
     * Keeps the window covered: the picture is never smaller than the window nor moved off it.
     */
    private fun applyPicture() {
        val d = drawable ?: return
        val area = window()
        val bounds = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        picture.mapRect(bounds)
        if (bounds.width() < area.width() || bounds.height() < area.height()) {
            // Grows about the window centre just enough for both sides to cover it, then measures
            // the bounds again.
            val grow = max(area.width() / bounds.width(), area.height() / bounds.height())
            picture.postScale(grow, grow, area.centerX(), area.centerY())
            bounds.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            picture.mapRect(bounds)
        }
        val dx = when {
            // Once the picture is at least as large as the window, at most one side per axis can
            // leave a gap; a left edge at 200 against a window edge at 180 gives dx = -20.
            bounds.left > area.left -> area.left - bounds.left
            bounds.right < area.right -> area.right - bounds.right
            else -> 0f
        }
        val dy = when {
            bounds.top > area.top -> area.top - bounds.top
            bounds.bottom < area.bottom -> area.bottom - bounds.bottom
            else -> 0f
        }
        picture.postTranslate(dx, dy)
        imageMatrix = picture
    }

    companion object {
        private const val WINDOW = 0.8f
    }
}
