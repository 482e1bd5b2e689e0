/*
 * Starts the retain activity named by the request's page id, with its sku, source, page type and
 * request code as extras. Nothing happens when the id is shorter than five characters or names no
 * class.
 */
package com.zaldanor.android.picturexx.payment.handler

import android.content.Intent
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.retain.RetainOpenRequest
import com.zaldanor.android.retain.base.activity.BaseRetainActivity

/**
 * Opens the retain page of [RetainOpenRequest.pageId], a memo followed by an index 1, 2, ... that is
 * the page's letter A, B, ... (257311: Retain25731AActivity); nothing opens where the app has no
 * such page.
 */
class RetainOpenHandler : RouteHandler<Boolean> {

    override fun getUrl(): String = RetainOpenRequest.URL

    override fun post(request: RouteRequest<Boolean>) {
        val open = request as RetainOpenRequest
        if (open.pageId.length < 5) return
        val memo = open.pageId.dropLast(1)
        val page = try {
            // A Char plus 16 is a Char, so '1' (49) becomes 'A' (65) and '2' becomes 'B'.
            Class.forName("com.zaldanor.android.retain.memo$memo.activity.Retain$memo${open.pageId.last() + 16}Activity")
        } catch (e: ClassNotFoundException) {
            // A class that cannot be found ends the request with no message.
            return
        }
        val context = AppContext.peekContext()
        val intent = Intent(context, page)
            .putExtra(BaseRetainActivity.EXTRA_SKU, open.sku)
            .putExtra(BaseRetainActivity.EXTRA_FROM, open.from)
            .putExtra(BaseRetainActivity.EXTRA_PAGE_TYPE, open.type)
            .putExtra(BaseRetainActivity.EXTRA_REQUEST_CODE, open.requestCode)
        // Starting an activity from a context that is not an activity requires a new task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
