/*
 * Draws a crop mask on each draw call. It builds the window from the fixed size, cuts it out of a
 * full-size rectangle and fills the rest with the dim paint, then strokes the window edge.
 * setShape switches the window shape and redraws. Alpha and color filter reach the dim paint only,
 * not the outline.
 */
package com.zaldanor.base.utils.crop

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Dims a [width] x [height] area except the crop window in its middle: a square of 80% of the
 * shorter side, drawn as a rectangle (shape 0) or a circle (shape 1), with a white outline.
 */
class CropCoverDrawable(private val width: Int, private val height: Int) : Drawable() {

    private var shape = SHAPE_RECT
    private val coverPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    fun setShape(shape: Int) {
        this.shape = shape
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Example: a 1080 x 1920 cover gives side 864, left 108 and top 528, so the window spans
        // 108..972 across and 528..1392 down.
        val side = minOf(width, height) * 0.8f
        val left = (width - side) / 2
        val top = (height - side) / 2
        val window = RectF(left, top, left + side, top + side)
        val hole = Path()
        // Any shape value other than SHAPE_CIRCLE draws a rectangle.
        if (shape == SHAPE_CIRCLE) hole.addOval(window, Path.Direction.CW) else hole.addRect(window, Path.Direction.CW)
        val cover = Path()
        // Even-odd filling leaves the area inside both the full rectangle and the hole unfilled,
        // which keeps the window clear.
        cover.fillType = Path.FillType.EVEN_ODD
        cover.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        cover.addPath(hole)
        canvas.drawPath(cover, coverPaint)
        canvas.drawPath(hole, framePaint)
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        coverPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        coverPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        const val SHAPE_RECT = 0
        const val SHAPE_CIRCLE = 1
    }
}
