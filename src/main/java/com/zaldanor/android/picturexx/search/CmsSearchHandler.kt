package com.zaldanor.android.picturexx.search

import com.zaldanor.android.picturexx.search.adapter.SearchResultData
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.cmssearch.CmsSearchMessage

/**
 * Shows the keyword's matches (CmsSearchMessage) on MushroomSearchActivity; no match shows an empty list.
 */
class CmsSearchHandler(private val activity: MushroomSearchActivity) : DefaultResponseHandler<CmsSearchMessage>() {
    override fun success(data: CmsSearchMessage?) {
        activity.handleSearchResult(data?.indexModels?.map { SearchResultData(it.commonNames, it.latinName, it.mainImageUrl, it.uid) }.orEmpty())
    }
}
