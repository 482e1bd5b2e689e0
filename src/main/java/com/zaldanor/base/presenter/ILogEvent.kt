package com.zaldanor.base.presenter

import android.os.Bundle
import com.zaldanor.android.core.route.analysis.LogEventRequest

/**
 * Lets a class log analytics events.
 */
interface ILogEvent {
    fun logEvent(name: String, params: Bundle? = null) {
        LogEventRequest(name, params).post()
    }
}
