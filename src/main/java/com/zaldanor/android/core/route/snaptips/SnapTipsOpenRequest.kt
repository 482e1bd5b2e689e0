package com.zaldanor.android.core.route.snaptips

import com.zaldanor.android.core.modules.Consts
import com.zaldanor.android.core.route.RouteRequest

/**
 * Opens the snap tips page [pageId], pointing at ([targetViewX], [targetViewY]) on screen.
 */
class SnapTipsOpenRequest(
    val pageId: String,
    val pageFrom: String?,
    val margin: Int,
    val radius: Int,
    val targetView: String,
    val targetViewX: Int,
    val targetViewY: Int
) : RouteRequest<Boolean>(URL) {
    companion object {
        const val URL = Consts.SCHEME_CONSUMER + "snaptips/open"
    }
}
