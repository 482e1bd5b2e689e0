/*
 * Shows the second purchase layout with the same three subscription choices, price filling and tap
 * handling as its sibling screen. onCreate sets this layout before changePrice and initListener,
 * because both look up views in it. Index 0 of getSkuByPageType feeds the weekly views, 1 the
 * trial-and-year views and 2 the monthly views. Prices and purchase taps both depend on that
 * order.
 */
package com.zaldanor.android.guide.memo25758.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo25758.R

class Vip25758BActivity : BasePurchaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo25758_activity_vip_b)
        changePrice()
        initListener()
        // Passes this activity and the data-policy TextView to the policy-click request. The
        // scroll request that follows gets the top scroll view and the same TextView.
        BillingUISetPolicyClickRequest(
            activity = this,
            tvDataPolicy = findViewById<TextView>(R.id.tv_data_policy)
        ).post()

        BillingUIScrollToDataPolicyRequest(findViewById(R.id.sv_top), findViewById(R.id.tv_data_policy)).post()
    }

    override fun showBackPressedCloseRetain(): Boolean = true

    /**
     * Sets the weekly, yearly and monthly prices in that order. A null currency code or price
     * stops the method, leaving that view and all later ones with their layout text. Code and
     * price are concatenated directly, so "X" and "1.00" show as "X1.00".
     */
    override fun changePrice() {
        val currencyCodeSku1 = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult() ?: return
        val price_1 = BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult() ?: return
        findViewById<TextView>(R.id.tv_weekly_price).text = "$currencyCodeSku1$price_1"

        val currencyCodeSku2 = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult() ?: return
        val price_2 = BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult() ?: return
        // The formatted line bolds only price_2, not the currency code before it.
        val s = getString(R.string.bui_memo25758_text_7_days_free_then_s_year, "$currencyCodeSku2$price_2")
        findViewById<TextView>(R.id.tv_then_s_year).text = setBoldText(s, price_2)

        val currencyCodeSku3 = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult() ?: return
        val price_3 = BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult() ?: return
        findViewById<TextView>(R.id.tv_monthly_price).text = "$currencyCodeSku3$price_3"
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_restore).setOnClickListener { GuideRestoreRequest().post() }
        // The close tap records trackClose first, then posts the close request.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { trackClose(); postUiCloseRequest() }

        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[0]).post()
        }
        findViewById<TextView>(R.id.ll_7_day_free).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[1]).post()
        }
        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[2]).post()
        }
    }


    /**
     * Returns a freshly built array every call.
     */
    private fun getSkuByPageType(): Array<String> {
        return arrayOf("sub_week", "mushroom_sub_yearly_7dt", "sub_month")
    }

    /**
     * Rebuilds the text with content in bold when it is found, and otherwise returns a plain copy.
     * For example, "a 9.99 b" with "9.99" splits into "a " and " b". The result is "a " + bold
     * "9.99" + " b".
     */
    private fun setBoldText(text: String, content: String): SpannableStringBuilder {
        val spannableString: SpannableStringBuilder
        if (text.contains(content)) {
            val start = text.split(content)[0]
            val end = text.split(content)[1]
            spannableString = SpannableStringBuilder(start)
                .append(SpannableStringBuilder(content).apply {
                    // Exclusive bounds stop the bold style from covering the trailing text
                    // appended next.
                    setSpan(
                        StyleSpan(android.graphics.Typeface.BOLD),
                        0,
                        content.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
                .append(SpannableStringBuilder(end))
        } else {
            spannableString = SpannableStringBuilder(text)
        }
        return spannableString
    }
}
