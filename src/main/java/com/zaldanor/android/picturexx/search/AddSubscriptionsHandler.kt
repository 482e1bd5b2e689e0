/*
 * Response handler for a category's species list; both outcomes hide the activity's progress, and
 * only a non-null answer changes the list and the hint.
 */
package com.zaldanor.android.picturexx.search

import com.zaldanor.android.picturexx.search.adapter.SearchResultData
import com.zaldanor.base.utils.ResourceUtils
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.GetNameListMessage

/**
 * Shows a category's species (GetNameListMessage) on MushroomSearchActivity and names the category in the hint.
 */
class AddSubscriptionsHandler(private val activity: MushroomSearchActivity) : DefaultResponseHandler<GetNameListMessage>() {
    override fun success(data: GetNameListMessage?) {
        activity.hideProgress()
        data ?: return
        // Each item has one common name, which is wrapped in a list to fill SearchResultData.
        activity.handleSearchResult(data.items.map { SearchResultData(listOf(it.commonName), it.latinName, it.mainImageUrl, it.uid) })
        // The string is looked up by name from the category's value plus one, so value 0 gives
        // "text_search_category1".
        activity.setSearchHint(ResourceUtils.getStringByName("text_search_category${data.category.value + 1}"))
    }

    override fun error(e: Throwable?) {
        super.error(e)
        activity.hideProgress()
    }
}
