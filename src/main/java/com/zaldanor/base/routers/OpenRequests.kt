package com.zaldanor.base.routers

import android.app.Activity
import com.zaldanor.android.core.route.RouteRequest
import java.lang.ref.WeakReference

class OpenAccountActivityRequest : RouteRequest<String>(UrlRouter.URL_OPEN_ACCOUNT_ACTIVITY)

/**
 * Opens the billing page from [from], showing [pageType]; with a [requestCode] the opening page
 * gets the billing page's result.
 */
class OpenBillingActivityRequest(
    val from: String,
    val pageType: String? = null,
    val requestCode: Int? = null
) : RouteRequest<String>(UrlRouter.URL_OPEN_BILLING_ACTIVITY)

/**
 * Opens the camera (identify) page from [from].
 */
class OpenCoreActivityRequest(val from: String) : RouteRequest<String>(UrlRouter.URL_OPEN_CORE_ACTIVITY)

/**
 * Opens the detail of the saved item [itemId], or of the species [cmsItemUid].
 */
class OpenDetailActivityRequest private constructor(
    val itemId: Long,
    val cmsCategoryUid: String?,
    val cmsItemUid: String?
) : RouteRequest<String>(UrlRouter.URL_OPEN_DETAIL_ACTIVITY) {

    constructor(itemId: Long) : this(itemId, null, null)

    constructor(cmsCategoryUid: String?, cmsItemUid: String) : this(0L, cmsCategoryUid, cmsItemUid)
}

class OpenFeedbackFragmentRequest(val from: String) : RouteRequest<String>(UrlRouter.URL_OPEN_FEEDBACK_FRAGMENT)

/**
 * Opens the map of sightings from [from]; with a [uid] it shows that species, named [name].
 */
class OpenMapActivityRequest(val from: String, val name: String, val uid: String) :
    RouteRequest<String>(UrlRouter.URL_OPEN_MAP_ACTIVITY)

class OpenPremiumCenterFragmentRequest(val from: String) :
    RouteRequest<String>(UrlRouter.URL_OPEN_PREMIUM_CENTER_FRAGMENT)

class OpenProfileFragmentRequest : RouteRequest<String>(UrlRouter.URL_OPEN_PROFILE_FRAGMENT)

/**
 * Opens the result change page for item [itemId]. It answers "result_submit_name" when the user
 * suggests a name of their own; with a [requestCode] the opening page also gets its result.
 */
class OpenResultChangeActivityRequest(
    val itemId: Long,
    fromActivity: String,
    val requestCode: Int? = null
) : RouteRequest<String>(UrlRouter.URL_OPEN_RESULT_CHANGE_ACTIVITY) {
    val from: String = fromActivity
}

class OpenSearchActivityRequest(val from: String) : RouteRequest<String>(UrlRouter.URL_OPEN_SEARCH_ACTIVITY)

class OpenSettingActivityRequest : RouteRequest<String>(UrlRouter.URL_OPEN_SETTING_ACTIVITY)

/**
 * Shows [urls] full screen from picture [index], described by [desc] of [partName].
 */
class OpenSwiperImageActivityRequest(
    val desc: String,
    val partName: String,
    val index: Int,
    val urls: ArrayList<String>
) : RouteRequest<Boolean>(UrlRouter.URL_OPEN_SWIPER_IMAGE_ACTIVITY)

/**
 * Whether the rating dialog may be shown in [scene]; false when nobody answers.
 */
class CheckCustomRateDialogRequest(val scene: Int) : RouteRequest<Boolean>(UrlRouter.URL_CHECK_CUSTOM_RATE_DIALOG) {
    override fun toResult(): Boolean = super.toResult() ?: false
}

/**
 * Shows the rating dialog of [scene] over [activity]; [onClose] runs when it closes.
 */
class OpenCustomRateDialogRequest(
    val activity: WeakReference<Activity>,
    val scene: Int,
    val onClose: () -> Unit
) : RouteRequest<Boolean>(UrlRouter.URL_OPEN_CUSTOM_RATE_DIALOG)
