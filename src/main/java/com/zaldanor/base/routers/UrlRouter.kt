/*
 * Route urls of this module's screens and dialogs, each formed from the module prefix and a path.
 * Request classes pass these strings as their route url, and a handler is matched by returning the
 * same string from getUrl. Changing a value here therefore changes the match on both sides only
 * where the constant is used.
 */
package com.zaldanor.base.routers

import com.zaldanor.android.core.modules.Consts

/**
 * The router urls of the app's screens.
 */
object UrlRouter {
    /**
     * SCHEME_CONSUMER followed by app; every url below starts with this prefix.
     */
    private const val MODULE = Consts.SCHEME_CONSUMER + "app"

    const val URL_OPEN_ACCOUNT_ACTIVITY = "$MODULE/openAccountActivity"
    const val URL_OPEN_BILLING_ACTIVITY = "$MODULE/openBillingActivity"
    const val URL_OPEN_CORE_ACTIVITY = "$MODULE/openCoreActivity"
    const val URL_OPEN_DETAIL_ACTIVITY = "$MODULE/openDetailActivity"
    const val URL_OPEN_FEEDBACK_FRAGMENT = "$MODULE/openFeedbackFragment"
    const val URL_OPEN_MAP_ACTIVITY = "$MODULE/openMapActivity"
    const val URL_OPEN_PREMIUM_CENTER_FRAGMENT = "$MODULE/openPremiumCenterFragment"
    const val URL_OPEN_PROFILE_FRAGMENT = "$MODULE/openProfileFragment"
    const val URL_OPEN_RESULT_CHANGE_ACTIVITY = "$MODULE/openResultChangeActivity"
    const val URL_OPEN_SEARCH_ACTIVITY = "$MODULE/openSearchActivity"
    const val URL_OPEN_SETTING_ACTIVITY = "$MODULE/openSettingActivity"
    const val URL_OPEN_SWIPER_IMAGE_ACTIVITY = "$MODULE/openSwiperImageActivity"
    const val URL_CHECK_CUSTOM_RATE_DIALOG = "$MODULE/checkCustomRateDialog"
    const val URL_OPEN_CUSTOM_RATE_DIALOG = "$MODULE/openCustomRateDialog"
}
