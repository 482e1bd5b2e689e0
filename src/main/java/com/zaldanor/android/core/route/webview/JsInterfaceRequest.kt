package com.zaldanor.android.core.route.webview

import com.zaldanor.android.core.route.RouteRequest

/**
 * A call from a web page's script: the url is the called method's name, [parameter] its argument.
 */
class JsInterfaceRequest(method: String, val parameter: String?) : RouteRequest<String>(method)
