/*
 * Route handler for the profile URL; the request's payload is not used.
 */
package com.zaldanor.android.picturexx.settings.handler

import android.app.Activity
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.picturexx.settings.fragment.setting.ProfileFragment
import com.zaldanor.android.ui.base.FragmentHelper
import com.zaldanor.base.routers.UrlRouter

/**
 * Opens the profile on its own page over the activity in front.
 */
class OpenProfileFragmentHandler : RouteHandler<String> {
    override fun getUrl(): String {
        return UrlRouter.URL_OPEN_PROFILE_FRAGMENT
    }

    override fun post(request: RouteRequest<String>) {
        // When the context in front is missing or is not an Activity, the route does nothing.
        val activity = AppContext.peekContext() as? Activity ?: return
        FragmentHelper.open(ProfileFragment::class.java).launch(activity)
    }
}
