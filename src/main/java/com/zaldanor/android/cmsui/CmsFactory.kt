package com.zaldanor.android.cmsui

import android.content.Context
import com.zaldanor.android.cms.base.CmsMultiEntity
import com.zaldanor.android.cmsui.entity.WebViewItem

/**
 * Builds the rows of a CMS page.
 */
object CmsFactory {

    /**
     * The row type of the web content; the pages find its [WebViewItem] by it.
     */
    const val TYPE_WEB_VIEW = 21

    /**
     * A row showing the web page at [url]; the page may offer content feedback and downloads.
     */
    @JvmStatic
    fun createWebView(
        context: Context,
        url: String,
        feedBackEnable: Boolean,
        downloadEnable: Boolean,
        pageName: String?
    ): CmsMultiEntity {
        return CmsMultiEntity(TYPE_WEB_VIEW, "", WebViewItem(context, url, feedBackEnable, downloadEnable, pageName))
    }
}
