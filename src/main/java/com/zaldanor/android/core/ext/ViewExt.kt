package com.zaldanor.android.core.ext

import android.os.SystemClock
import android.util.TypedValue
import android.view.View

/**
 * A click listener that ignores clicks coming within [interval] ms of the last one handled.
 */
fun View.setSingleClickListener(interval: Long = 500L, listener: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            listener(it)
        }
    }
}

/**
 * Gives the view the theme's touch ripple as its background.
 */
fun View.setRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}
