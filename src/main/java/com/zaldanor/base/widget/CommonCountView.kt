/*
 * Measures and draws a centred row of dots whose radius and gap scale with screen density.
 * Changing the count re-measures and redraws, while changing the selection only redraws. A single
 * page still gets one dot's width in measuring, but nothing is drawn.
 */
package com.zaldanor.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of [countNum] dots showing which page is [selectOrder] (from 0); hidden for one page.
 */
class CommonCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var countNum: Int = 0
        @JvmName("countNum") set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var selectOrder: Int = 0
        @JvmName("selectOrder") set(value) {
            field = value
            invalidate()
        }

    /**
     * The setters in call form too (pages call both setCountNum(n) and countNum = n).
     */
    fun setCountNum(countNum: Int) {
        this.countNum = countNum
    }

    fun setSelectOrder(selectOrder: Int) {
        this.selectOrder = selectOrder
    }

    private val density = resources.displayMetrics.density
    private val radius = 3 * density
    private val gap = 6 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is count dots of diameter 2r plus count-1 gaps. At density 2 (r 6, gap 12), three
        // dots need 3*12 + 2*12 = 60 px before padding.
        val width = if (countNum > 0) (countNum * 2 * radius + (countNum - 1) * gap).toInt() else 0
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (countNum <= 1) return
        val total = countNum * 2 * radius + (countNum - 1) * gap
        // x starts at the centre of the first dot, and the row is centred in the full view width,
        // not counting padding.
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until countNum) {
            // A selectOrder outside 0 until countNum leaves every dot in the dimmed
            // half-transparent white.
            paint.color = if (i == selectOrder) Color.WHITE else 0x80FFFFFF.toInt()
            canvas.drawCircle(x, y, radius, paint)
            x += 2 * radius + gap
        }
    }
}
