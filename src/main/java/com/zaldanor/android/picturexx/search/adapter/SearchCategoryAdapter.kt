/*
 * Binds each category card: the card's layout params are replaced with the adapter's fixed size,
 * then the item's background image and name are filled in.
 */
package com.zaldanor.android.picturexx.search.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.picturexx.search.R

/**
 * The category grid; every card is width x height px.
 */
class SearchCategoryAdapter(private val width: Int, private val height: Int) :
    BaseQuickAdapter<SearchCategoryData, BaseViewHolder>(R.layout.item_search_category) {
    override fun convert(helper: BaseViewHolder, item: SearchCategoryData?) {
        // A null item returns at once, so the recycled view keeps whatever it showed last.
        if (item == null) return
        // The params are set on every bind rather than read from the item layout, so a recycled
        // card also comes back at the fixed size.
        helper.itemView.layoutParams = RecyclerView.LayoutParams(width, height)
        // The safe call skips the image when the layout has no view with this id.
        helper.getView<ImageView>(R.id.iv_search_category)?.setImageResource(item.bgResId)
        helper.setText(R.id.tv_search_category, item.categoryName)
    }
}
