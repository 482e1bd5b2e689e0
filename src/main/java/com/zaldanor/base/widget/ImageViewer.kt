/*
 * Sends every touch to a gesture detector. The detector claims each gesture from its down event,
 * turns a single tap into a normal click and passes long presses to the listener set last.
 */
package com.zaldanor.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that reports long presses with their touch event.
 */
class ImageViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var onLongPressed: ((MotionEvent) -> Unit)? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down lets the detector receive the rest of the gesture, including the
        // long press.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean = performClick()

        override fun onLongPress(e: MotionEvent) {
            onLongPressed?.invoke(e)
        }
    })

    fun setOnLongPressedListener(listener: (MotionEvent) -> Unit) {
        onLongPressed = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)
}
