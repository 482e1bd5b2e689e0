/*
 * Draws a coloured horizontal line through chosen substrings, after the normal text has been
 * drawn. Callers store substring and colour pairs with setColorfulStrikethroughText. The next
 * onDraw finds each substring in the current text and asks the layout where it sits on screen. One
 * paint is shared by all lines, and its colour is reset for each pair before drawing.
 */
package com.zaldanor.android.guide.memo25757.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.zaldanor.android.guide.memo25757.R

class ColorfulStrikethroughTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Pairs of substring to strike and the colour int for its line. When this is empty, onDraw
     * adds nothing to the normal text.
     */
    private var texts: Array<out Pair<String, Int>> = emptyArray()
    /**
     * Reused by getLineBounds for every line, so onDraw does not allocate a Rect per line.
     */
    private val rect = Rect()
    private val mPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = resources.getDimension(R.dimen.x4)
        style = Paint.Style.FILL
    }

    fun setColorfulStrikethroughText(vararg texts: Pair<String, Int>) {
        this.texts = texts
    }

    fun clearColorfulStrikethroughText() {
        texts = emptyArray()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null && layout != null) {
            val strokeWidth = resources.getDimension(R.dimen.x4)

            texts.forEach { pair ->

                val str = pair.first
                // Only the first occurrence of each substring is struck.
                val fromIndex = text.indexOf(str)
                // A substring that is not in the current text gets no line.
                if (fromIndex < 0) return@forEach
                val toIndex = fromIndex + str.length
                val fromLine = layout.getLineForOffset(fromIndex)
                val toLine = layout.getLineForOffset(toIndex)
                val heightRight = rect.height()
                mPaint.color = pair.second
                if (fromLine <= toLine) {
                    // Draw one segment per line the matched text spans
                    for (line in fromLine..toLine) {
                        layout.getLineBounds(line, rect)
                        // The line sits at the vertical centre of the text line's bounds.
                        val y = rect.centerY().toFloat()
                        val startX = if (line == fromLine) {
                            layout.getPrimaryHorizontal(fromIndex)
                        } else {
                            layout.getLineLeft(line)
                        }
                        val endX = if (line == toLine) {
                            layout.getPrimaryHorizontal(toIndex)
                        } else {
                            layout.getLineRight(line)
                        }
                        canvas.drawLine(startX, y, endX, y, mPaint)

                    }
                }
            }
        }
    }
}
