/*
 * Handles the map-open route URL by starting MapActivity with the request's from, name and uid as
 * the FROM, NAME and UID extras.
 */
package com.zaldanor.android.picturexx.splash.handler

import android.content.Intent
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.picturexx.splash.map.MapActivity
import com.zaldanor.base.routers.OpenMapActivityRequest
import com.zaldanor.base.routers.UrlRouter

class OpenMapActivityHandler : RouteHandler<String> {
    override fun getUrl(): String {
        return UrlRouter.URL_OPEN_MAP_ACTIVITY
    }

    override fun post(request: RouteRequest<String>) {
        // Only OpenMapActivityRequest carries these fields, so a request of any other type is
        // dropped without starting an activity.
        if (request is OpenMapActivityRequest) {
            val intent = Intent(AppContext.peekContext(), MapActivity::class.java)
            intent.putExtra("FROM", request.from)
            intent.putExtra("NAME", request.name)
            intent.putExtra("UID", request.uid)
            AppContext.peekContext().startActivity(intent)
        }
    }
}
