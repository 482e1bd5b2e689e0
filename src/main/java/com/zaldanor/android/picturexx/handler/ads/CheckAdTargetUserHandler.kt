/*
 * A route handler registered under the CMS check-ad-target-user URL; execute ignores the request
 * and returns false for every call.
 */
package com.zaldanor.android.picturexx.handler.ads

import com.zaldanor.android.cmsui.routers.CmsRouterUrl
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest

class CheckAdTargetUserHandler : RouteHandler<Boolean> {

    override fun getUrl(): String = CmsRouterUrl.URL_CHECK_AD_TARGET_USER

    override fun execute(request: RouteRequest<Boolean>): Boolean {
        return false
    }
}
