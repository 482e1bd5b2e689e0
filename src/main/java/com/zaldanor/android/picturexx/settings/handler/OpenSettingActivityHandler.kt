/*
 * Routes the settings URL to SettingActivity, started from whatever context AppContext holds in
 * front; nothing in the request is used.
 */
package com.zaldanor.android.picturexx.settings.handler

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.picturexx.settings.SettingActivity
import com.zaldanor.base.routers.UrlRouter

class OpenSettingActivityHandler : RouteHandler<String> {
    override fun getUrl(): String {
        return UrlRouter.URL_OPEN_SETTING_ACTIVITY
    }

    override fun post(request: RouteRequest<String>) {
        SettingActivity.start(AppContext.peekContext())
    }
}
