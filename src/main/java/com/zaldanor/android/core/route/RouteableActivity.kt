package com.zaldanor.android.core.route

/**
 * A screen opened through the [Router]. It finds the id of the request that opened it in its
 * extras (or arguments) under [REQUEST_ID] and answers with [Router.onResponse].
 */
interface RouteableActivity {
    companion object {
        const val REQUEST_ID = "route_request_id"
    }
}
