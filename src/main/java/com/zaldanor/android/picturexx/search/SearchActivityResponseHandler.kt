/*
 * Turns a search response into the result list shown by SearchActivity, logging a found or
 * not-found event keyed by the current keyword and clearing the adapter's header views before
 * handing off.
 */
package com.zaldanor.android.picturexx.search

import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.picturexx.search.adapter.SearchResultData
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.cmssearch.CmsSearchMessage

class SearchActivityResponseHandler(private val activity: SearchActivity):
    DefaultResponseHandler<CmsSearchMessage?>() {
    override fun success(data: CmsSearchMessage?) {
        super.success(data)

        // A null message, a null indexModels list or an empty one all take the not-found branch,
        // which hands an empty list on.
        if (

            data?.indexModels?.isNotEmpty() == true) {
            activity.logEvent(
                "searchresult_found_click", logEventBundleOf(
                    "key" to activity.vm.keyWord.value
                )
            )
            // Each index model becomes one SearchResultData, keeping the response order.
            val result = data.indexModels.map {
                SearchResultData(it.commonNames, it.latinName, it.mainImageUrl, it.uid)
            }.toMutableList()
            activity.resultAdapter.removeAllHeaderView()
            activity.handleSearchResult(result)

        } else {
            activity.logEvent(
                "searchresult_notfound_click", logEventBundleOf(
                    "key" to activity.vm.keyWord.value
                )
            )
            activity.resultAdapter.removeAllHeaderView()
            activity.handleSearchResult(arrayListOf())
        }
    }

    override fun error(e: Throwable?) {
        super.error(e)

    }
}
