/*
 * Route handler for web view requests: it answers to WebViewOpenRequest.URL and opens the
 * requested url and title in WebViewFragment.
 */
package com.zaldanor.base.routers

import android.app.Activity
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.webview.WebViewOpenRequest
import com.zaldanor.base.fragment.WebViewFragment

/**
 * Opens the page of a [WebViewOpenRequest] in [WebViewFragment] from the activity in front.
 */
class WebViewOpenHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = WebViewOpenRequest.URL

    override fun post(request: RouteRequest<Boolean>) {
        // A request of any other type is dropped.
        val open = request as? WebViewOpenRequest ?: return
        // An activity is needed to launch from; when the current context is not one, nothing
        // opens.
        val activity = AppContext.peekContext() as? Activity ?: return
        WebViewFragment.open(activity, open.webUrl, open.title)
    }
}
