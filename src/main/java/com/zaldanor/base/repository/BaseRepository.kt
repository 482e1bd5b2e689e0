package com.zaldanor.base.repository

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.network.ApiServer

/**
 * Base of the repositories that call the app server.
 */
abstract class BaseRepository {

    /**
     * The app server at the host of the APP_SERVER_HOST setting, read on each call so that a
     * changed setting applies from the next request on.
     */
    protected val appServer: ApiServer
        get() = ApiServer.Builder().host(AppContext.getConfig("APP_SERVER_HOST")).build()
}
