package com.zaldanor.android.picturexx.recognize.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A SeekBar laid out and drawn upright, min at the bottom and max at the top (the camera zoom
 * bar). Drags report onProgressChanged with fromUser = true, as a horizontal SeekBar does.
 */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var listener: OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        listener = l
        super.setOnSeekBarChangeListener(l)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The horizontal SeekBar inside works on the rotated size.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Moves the thumb along the rotated track.
        onSizeChanged(width, height, 0, 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                trackTouch(event)
            }
            MotionEvent.ACTION_MOVE -> trackTouch(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                trackTouch(event)
                listener?.onStopTrackingTouch(this)
            }
        }
        return true
    }

    private fun trackTouch(event: MotionEvent) {
        val span = (height - paddingTop - paddingBottom).coerceAtLeast(1)
        val fraction = ((height - paddingBottom - event.y) / span).coerceIn(0f, 1f)
        val value = min + Math.round(fraction * (max - min))
        if (value == progress) return
        // The listener hears this change once, as made by the user.
        super.setOnSeekBarChangeListener(null)
        progress = value
        super.setOnSeekBarChangeListener(listener)
        listener?.onProgressChanged(this, value, true)
    }
}
