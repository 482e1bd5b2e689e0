/*
 * Route handler that answers the user-id URL with the current user's id. On the main thread it
 * reads the User held by AppViewModel; on other threads it reads the User saved under
 * PersistKey.KEY_USER. If neither source yields a user, the id is 0.
 */
package com.zaldanor.base.routers.network

import android.util.Log

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.network.UrlNetwork
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.storage.PersistKey
import com.zaldanor.base.utils.SystemUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.user.User
import com.zaldanor.utils.stability.LogUtils

class GetUserIdHandler : RouteHandler<Long> {

    override fun getUrl(): String {
        return UrlNetwork.URL_GET_USER_ID
    }

    /**
     * Never returns null, because userId starts at 0 and changes only when a User is found. If the
     * main-thread read throws, the outer catch retries the persisted copy. Storage errors are only
     * logged, and only in debug mode.
     */
    override fun execute(request: RouteRequest<Long>): Long? {
        var userId: Long = 0
        try {
            if (SystemUtil.isMainThread) {
                (AppViewModel.getInstance().user.value as User?)?.let {
                    userId = it.userId
                }
            } else {
                try {
                    (PersistData.get(PersistKey.KEY_USER) as User?)?.let {
                        userId = it.userId
                    }
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
        } catch (e: Exception) {
            try {
                (PersistData.get(PersistKey.KEY_USER) as User?)?.let {
                    userId = it.userId
                }
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
        return userId
    }
}
