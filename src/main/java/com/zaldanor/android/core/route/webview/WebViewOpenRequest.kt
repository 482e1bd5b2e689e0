package com.zaldanor.android.core.route.webview

import com.zaldanor.android.core.modules.Consts
import com.zaldanor.android.core.route.RouteRequest

/**
 * Opens the page at url (kept as [webUrl]; the request's own url is the route) with [title].
 */
class WebViewOpenRequest(url: String, val title: String) : RouteRequest<Boolean>(URL) {
    val webUrl: String = url

    companion object {
        const val URL = Consts.SCHEME_CONSUMER + "webview/open"
    }
}
