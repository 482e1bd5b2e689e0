/*
 * Opens ResultChangeActivity for an OpenResultChangeActivityRequest, launched from the context
 * returned by AppContext.peekContext. The request's itemId, from and id travel as intent extras,
 * and its optional requestCode decides whether a result is expected back.
 */
package com.zaldanor.android.picturexx.recognize.handler

import android.content.Intent
import androidx.core.os.bundleOf
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.RouteableActivity
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.recognize.ResultChangeActivity
import com.zaldanor.android.ui.base.ThemedActivity
import com.zaldanor.base.routers.OpenResultChangeActivityRequest
import com.zaldanor.base.routers.UrlRouter

class ResultChangeActivityHandler : RouteHandler<String> {
    override fun getUrl(): String
        = UrlRouter.URL_OPEN_RESULT_CHANGE_ACTIVITY

    override fun post(request: RouteRequest<String>) {
        if (request is OpenResultChangeActivityRequest) {
            val context = AppContext.peekContext()
            // Nothing is launched unless the current context is a ThemedActivity; other requests
            // and contexts are dropped silently.
            if (context is ThemedActivity) {
                // An itemId of 0 is reported as a change_item_cms_name_check event, but the
                // activity still opens with that id.
                if (request.itemId == 0L) {
                    LogEventRequest(
                        "change_item_cms_name_check", logEventBundleOf("from" to "RouteHandler")
                    ).post()
                }
                val intent = Intent(context, ResultChangeActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "param_itemId" to request.itemId,
                        "param_from" to request.from,
                        RouteableActivity.REQUEST_ID to request.id
                    )
                )


                val requestCode = request.requestCode
                // A null requestCode starts the activity plainly; otherwise the launching activity
                // receives the result under that code.
                if (requestCode == null) {
                    context.startActivity(intent)
                } else {
                    context.startActivityForResult(intent, requestCode)
                }
            }
        }
    }
}
