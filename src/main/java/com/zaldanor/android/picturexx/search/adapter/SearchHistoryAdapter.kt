/*
 * Binds one history string per chip; the chips follow the order of the list given to the adapter.
 */
package com.zaldanor.android.picturexx.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.picturexx.search.R

/**
 * The search history as chips, newest first.
 */
class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {
    /**
     * The string goes to the text view as is, null included.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_search_history, item)
    }
}
