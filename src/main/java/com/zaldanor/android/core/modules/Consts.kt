package com.zaldanor.android.core.modules

object Consts {
    /**
     * Prefix of the router urls of the app's modules.
     */
    const val SCHEME_CONSUMER = "consumer://"
}
