/*
 * Holds the route urls of the guide requests, each built as the module prefix plus a method path.
 * Router looks handlers up by exact url, so a handler's getUrl must return one of these strings
 * verbatim for its request to be handled rather than dropped and logged.
 */
package com.zaldanor.android.core.route.guide

import com.zaldanor.android.core.modules.Consts

object GuideRouterUrl {
    private const val MODULE = Consts.SCHEME_CONSUMER + "guide"

    const val URL_GET_CURRENCY_CODE = "$MODULE/getCurrencyCode"
    const val URL_GET_PRICE_BY_SKU = "$MODULE/getPriceBySku"
    const val URL_SET_POLICY_CLICK = "$MODULE/setPolicyClick"
    const val URL_SCROLL_TO_DATA_POLICY = "$MODULE/scrollToDataPolicy"
    const val URL_SET_PRICE_BOLD = "$MODULE/setPriceBold"
    const val URL_PURCHASE = "$MODULE/purchase"
    const val URL_RESTORE = "$MODULE/restore"
    const val URL_IS_JAPANESE = "$MODULE/isJapanese"
}
