package com.zaldanor.android.cmsui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zaldanor.android.cmsui.R

/**
 * The dots under the header pager, one per page; the selected one is wider, and a tap on a dot
 * reports its index. The last dot can stand for a footer page (drawn hollow).
 */
class InfoHeaderBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnIndexClickListener {
        fun onIndexClick(position: Int)
    }

    private var onIndexClickListener: OnIndexClickListener? = null
    private var hasFooter = false
    private val dotSize = resources.getDimensionPixelSize(R.dimen.x18)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setOnIndexClickListener(listener: OnIndexClickListener?) {
        onIndexClickListener = listener
    }

    /**
     * Shows [count] dots with [index] selected; with [hasFooter] the last one is the footer's.
     */
    fun setCount(count: Int, index: Int, hasFooter: Boolean) {
        this.hasFooter = hasFooter
        removeAllViews()
        for (i in 0 until count) {
            val dot = View(context)
            dot.setOnClickListener { onIndexClickListener?.onIndexClick(i) }
            addView(dot, LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 3, 0, dotSize / 3, 0) })
        }
        select(index)
    }

    fun select(position: Int) {
        for (i in 0 until childCount) {
            val dot = getChildAt(i)
            val footer = hasFooter && i == childCount - 1
            dot.background = GradientDrawable().apply {
                cornerRadius = dotSize / 2f
                if (footer) setStroke(dotSize / 6, Color.WHITE) else setColor(if (i == position) Color.WHITE else 0x80FFFFFF.toInt())
            }
            dot.layoutParams = dot.layoutParams.apply { width = if (i == position) dotSize * 2 else dotSize }
        }
    }
}
