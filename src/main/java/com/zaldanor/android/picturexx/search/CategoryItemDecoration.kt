package com.zaldanor.android.picturexx.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a two-column grid: padding px at the outer edges and spacing px between the columns and between the rows.
 */
class CategoryItemDecoration(private val padding: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position % 2 == 0) padding else 0
        outRect.right = if (position % 2 == 0) spacing else padding
        outRect.bottom = spacing
    }
}
