package com.zaldanor.android.cmsui.routers

import com.zaldanor.android.core.modules.Consts
import com.zaldanor.android.core.route.RouteRequest

/**
 * The router urls of the CMS pages.
 */
object CmsRouterUrl {
    private const val MODULE = Consts.SCHEME_CONSUMER + "cms"

    const val URL_GET_DEFAULT_DRAWABLE_IMAGE = "$MODULE/getDefaultDrawableImage"
    const val URL_GET_DEFAULT_HEADER_DRAWABLE_IMAGE = "$MODULE/getDefaultHeaderDrawableImage"
    const val URL_CHECK_AD_TARGET_USER = "$MODULE/checkAdTargetUser"
}

/**
 * The drawable shown while a picture of a CMS page loads; throws when no handler answers.
 */
class GetDefaultImageDrawableRequest : RouteRequest<Int>(CmsRouterUrl.URL_GET_DEFAULT_DRAWABLE_IMAGE) {
    override fun toResult(): Int = super.toResult() ?: throw IllegalStateException("no default image drawable")
}

/**
 * The drawable shown while a round header picture loads; throws when no handler answers.
 */
class GetDefaultHeaderImageDrawableRequest : RouteRequest<Int>(CmsRouterUrl.URL_GET_DEFAULT_HEADER_DRAWABLE_IMAGE) {
    override fun toResult(): Int = super.toResult() ?: throw IllegalStateException("no default header drawable")
}
