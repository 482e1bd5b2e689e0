package com.zaldanor.android.core.route.guide

import android.app.Activity
import android.widget.ScrollView
import android.widget.TextView
import com.zaldanor.android.core.route.RouteRequest

/**
 * The currency code of [sku]'s price, e.g. "USD"; null until the prices are loaded.
 */
class BillingUIGetCurrencyCodeRequest(val sku: String) : RouteRequest<String>(GuideRouterUrl.URL_GET_CURRENCY_CODE)

/**
 * The amount of [sku]'s price, e.g. "4.99"; null until the prices are loaded.
 */
class BillingUIGetPriceBySkuRequest(val sku: String) : RouteRequest<String>(GuideRouterUrl.URL_GET_PRICE_BY_SKU)

/**
 * Makes the policy links in [tvDataPolicy] clickable.
 */
class BillingUISetPolicyClickRequest(val activity: Activity, val tvDataPolicy: TextView) :
    RouteRequest<Boolean>(GuideRouterUrl.URL_SET_POLICY_CLICK)

/**
 * Lets a click on the page's data-policy hint scroll [scrollView] to [textView].
 */
class BillingUIScrollToDataPolicyRequest(val scrollView: ScrollView, val textView: TextView) :
    RouteRequest<Boolean>(GuideRouterUrl.URL_SCROLL_TO_DATA_POLICY)

/**
 * Shows [currency] and [price] in [textView] with the price in bold.
 */
class BillingSetPriceBoldRequest(
    val activity: Activity,
    val textView: TextView,
    val currency: String,
    val price: String?
) : RouteRequest<Boolean>(GuideRouterUrl.URL_SET_PRICE_BOLD)

/**
 * Buys [sku] from the purchase guide page in front.
 */
class GuidePurchaseRequest(val sku: String) : RouteRequest<Boolean>(GuideRouterUrl.URL_PURCHASE)

/**
 * Restores the purchases of the purchase guide page in front.
 */
class GuideRestoreRequest : RouteRequest<Boolean>(GuideRouterUrl.URL_RESTORE)

/**
 * Whether prices are shown the Japanese way (no decimals); false when nobody answers.
 */
class IsJapaneseRequest : RouteRequest<Boolean>(GuideRouterUrl.URL_IS_JAPANESE) {
    override fun toResult(): Boolean = super.toResult() ?: false
}
