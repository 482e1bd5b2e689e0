/*
 * Answers the purchase guide's route requests. Price look-ups read the SkuDetails loaded by
 * GuideBillingClient.ofFrontPage, purchase and restore are passed to that same client, and the UI
 * requests style or wire the views they carry. Each handler casts its request to the single
 * request type of its URL. With no guide or retain page in front, look-ups return null and
 * purchase and restore do nothing.
 */
package com.zaldanor.android.picturexx.payment.handler

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.guide.BillingSetPriceBoldRequest
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRouterUrl
import com.zaldanor.android.core.route.guide.IsJapaneseRequest
import com.zaldanor.android.picturexx.payment.R
import com.zaldanor.base.utils.PolicyViewUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.Locale

/**
 * The handlers of the purchase guide requests (core.route.guide), for the guide, retain and
 * membership pages. Prices come from Play through the [GuideBillingClient] of the page in front.
 */
object GuideHandlers {

    /**
     * Eight handlers, one for each guide URL handled here; a handler left out of this list is not
     * handed out.
     */
    fun all(): List<RouteHandler<*>> = listOf(
        CurrencyHandler(), PriceHandler(), PolicyClickHandler(), ScrollToPolicyHandler(),
        PriceBoldHandler(), PurchaseHandler(), RestoreHandler(), IsJapaneseHandler()
    )

    /**
     * The currency's symbol in the user's language, e.g. "$" for USD.
     */
    class CurrencyHandler : RouteHandler<String> {
        override fun getUrl() = GuideRouterUrl.URL_GET_CURRENCY_CODE

        override fun execute(request: RouteRequest<String>): String? {
            // Null until the front page's client has received SKU details from setup, or when the
            // sku is not among them.
            val code = GuideBillingClient.ofFrontPage()?.skuDetails((request as BillingUIGetCurrencyCodeRequest).sku)?.priceCurrencyCode
            // Currency.getInstance throws for a code it does not know. The symbol follows the
            // default locale, so one code can show differently in other locales.
            return code?.let { Currency.getInstance(it).symbol }
        }
    }

    /**
     * The amount, e.g. "4.99"; without decimals where prices are shown the Japanese way.
     */
    class PriceHandler : RouteHandler<String> {
        override fun getUrl() = GuideRouterUrl.URL_GET_PRICE_BY_SKU

        override fun execute(request: RouteRequest<String>): String? {
            val micros = GuideBillingClient.ofFrontPage()?.skuDetails((request as BillingUIGetPriceBySkuRequest).sku)?.priceAmountMicros
                ?: return null
            // Micros are millionths: 4990000 becomes 4.990000 and then 4.99, while with the
            // Japanese scale 600000000 becomes 600. HALF_UP turns 4995000 into 5.00, and
            // toPlainString keeps large amounts out of exponent form.
            return BigDecimal.valueOf(micros, 6).setScale(if (IsJapaneseRequest().toResult()) 0 else 2, RoundingMode.HALF_UP).toPlainString()
        }
    }

    class PolicyClickHandler : RouteHandler<Boolean> {
        override fun getUrl() = GuideRouterUrl.URL_SET_POLICY_CLICK

        override fun post(request: RouteRequest<Boolean>) {
            PolicyViewUtil.setPrivacyStyleLong((request as BillingUISetPolicyClickRequest).tvDataPolicy, R.string.vip_bottom_tip_content_google)
        }
    }

    class ScrollToPolicyHandler : RouteHandler<Boolean> {
        override fun getUrl() = GuideRouterUrl.URL_SCROLL_TO_DATA_POLICY

        override fun post(request: RouteRequest<Boolean>) {
            val scroll = request as BillingUIScrollToDataPolicyRequest
            // Only a listener is set here. top is read at each click and is the offset within the
            // view's parent, so the scroll lands on the view when that parent is the scroll view's
            // content.
            scroll.textView.setOnClickListener { scroll.scrollView.smoothScrollTo(0, scroll.textView.top) }
        }
    }

    class PriceBoldHandler : RouteHandler<Boolean> {
        override fun getUrl() = GuideRouterUrl.URL_SET_PRICE_BOLD

        override fun post(request: RouteRequest<Boolean>) {
            val bold = request as BillingSetPriceBoldRequest
            // A request without a price leaves the text as it was.
            val price = bold.price ?: return
            // The currency is plain and the amount bold, e.g. "$" then a bold "4.99".
            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either end of the amount out of the
            // bold span.
            bold.textView.text = SpannableStringBuilder(bold.currency).append(price, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    class PurchaseHandler : RouteHandler<Boolean> {
        override fun getUrl() = GuideRouterUrl.URL_PURCHASE

        override fun post(request: RouteRequest<Boolean>) {
            // The client shows a failure toast itself when the sku has no details or no user is
            // logged in.
            GuideBillingClient.ofFrontPage()?.purchase((request as GuidePurchaseRequest).sku)
        }
    }

    class RestoreHandler : RouteHandler<Boolean> {
        override fun getUrl() = GuideRouterUrl.URL_RESTORE

        override fun post(request: RouteRequest<Boolean>) {
            GuideBillingClient.ofFrontPage()?.restore()
        }
    }

    class IsJapaneseHandler : RouteHandler<Boolean> {
        override fun getUrl() = GuideRouterUrl.URL_IS_JAPANESE

        /**
         * Only the language is compared, so Japanese in any region counts.
         */
        override fun execute(request: RouteRequest<Boolean>): Boolean = Locale.getDefault().language == "ja"
    }
}
