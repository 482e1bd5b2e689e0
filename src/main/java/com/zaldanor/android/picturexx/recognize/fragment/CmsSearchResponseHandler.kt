/*
 * Fills the "change result" page's species list from a CmsSearchMessage, and sets the fragment's
 * no-results view whenever nothing is listed.
 */
package com.zaldanor.android.picturexx.recognize.fragment

import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.cmssearch.CmsSearchMessage

/**
 * Lists the species found for the keyword on the "change result" page, or "no results".
 */
internal class CmsSearchResponseHandler(private val fragment: ResultChangeFragment) :
    DefaultResponseHandler<CmsSearchMessage>() {

    override fun success(data: CmsSearchMessage?) {
        // Null data counts as no matches, so the list is emptied rather than kept.
        val models = data?.indexModels.orEmpty()
        fragment.adapter.setNewData(models.toMutableList())
        if (models.isEmpty()) {
            fragment.adapter.emptyView = fragment.noResultsView
        }
    }

    /**
     * A failed search also empties the list and shows no results.
     */
    override fun error(e: Throwable?) {
        super.error(e)
        fragment.adapter.setNewData(mutableListOf())
        fragment.adapter.emptyView = fragment.noResultsView
    }
}
