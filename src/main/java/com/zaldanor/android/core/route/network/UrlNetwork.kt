/*
 * Holds the network module's route prefix and its user-id route url.
 */
package com.zaldanor.android.core.route.network

import com.zaldanor.android.core.modules.Consts

object UrlNetwork {
    private const val MODULE = Consts.SCHEME_CONSUMER + "network"

    const val URL_GET_USER_ID = "$MODULE/getUserId"
}
