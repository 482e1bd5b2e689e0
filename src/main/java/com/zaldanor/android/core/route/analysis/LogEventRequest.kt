/*
 * Carries an event name and an optional Bundle to the handler registered under URL; params default
 * to null, answered as Boolean.
 */
package com.zaldanor.android.core.route.analysis

import android.os.Bundle
import com.zaldanor.android.core.modules.Consts
import com.zaldanor.android.core.route.RouteRequest

/**
 * An analytics event: [name] with its [params].
 */
class LogEventRequest(val name: String, val params: Bundle? = null) : RouteRequest<Boolean>(URL) {
    companion object {
        const val URL = Consts.SCHEME_CONSUMER + "analysis/logEvent"
    }
}
