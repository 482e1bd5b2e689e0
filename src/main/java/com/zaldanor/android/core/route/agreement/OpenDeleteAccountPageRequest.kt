/*
 * A route request with no fields, typed Boolean, whose only payload is its URL; the handler
 * registered under URL decides what happens.
 */
package com.zaldanor.android.core.route.agreement

import com.zaldanor.android.core.modules.Consts
import com.zaldanor.android.core.route.RouteRequest

class OpenDeleteAccountPageRequest : RouteRequest<Boolean>(URL) {
    companion object {
        const val URL = Consts.SCHEME_CONSUMER + "agreement/openDeleteAccountPage"
    }
}
