package com.zaldanor.android.core.route.retain

import com.zaldanor.android.core.modules.Consts
import com.zaldanor.android.core.route.RouteRequest

/**
 * Opens the retain page [pageId] (memo and index, e.g. "257311") for [sku].
 */
class RetainOpenRequest(
    val pageId: String,
    val requestCode: Int,
    val sku: String,
    val from: String,
    val type: String
) : RouteRequest<Boolean>(URL) {
    companion object {
        const val URL = Consts.SCHEME_CONSUMER + "retain/open"
    }
}
