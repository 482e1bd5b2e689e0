/*
 * Builds a purchase screen offering three subscriptions. It inflates the layout, fills the weekly,
 * trial-yearly and monthly price labels from billing lookups, and wires clicks to purchase,
 * restore and close requests. One SKU array, read by position 0 to 2, ties each price label to the
 * button that buys the same SKU, so prices and purchases match only while that order holds.
 * onCreate sets the layout before any view lookup, then fills the prices, attaches the listeners
 * and finally posts the data-policy requests. The growth and habitat labels have a tag phrase
 * shown in bold and a named font family.
 */
package com.zaldanor.android.guide.memo25758.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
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

class Vip25758GActivity : BasePurchaseActivity() {
    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }

    /**
     * A new array is built on each call. Index 0 is the weekly SKU, 1 the yearly trial SKU and 2
     * the monthly SKU. Both changePrice and the click handlers read these fixed positions, so
     * reordering the entries changes which product each label shows and which product each button
     * buys.
     */
    private fun getSkuByPageType(): Array<String> {
        return arrayOf(
            "sub_week",
            "mushroom_sub_yearly_7dt",
            "sub_month"
        )
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            GuideRestoreRequest().post()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            trackClose()
            postUiCloseRequest()
        }
        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[0])
                .post()
        }
        findViewById<TextView>(R.id.ll_7_day_free).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[1])
                .post()
        }
        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[2])
                .post()
        }
        // The tag string is looked up inside the full text and highlighted there; if the tag is
        // absent, the text is shown unchanged.
        findViewById<TextView>(R.id.tv_growth).apply {
            val text = getString(R.string.bui_memo25758_text_growth)
            val des = getString(R.string.bui_memo25758_text_growth_tag)
            setText(text.setBoldTextFont(des))
        }
        findViewById<TextView>(R.id.tv_habitat).apply {
            val text = getString(R.string.bui_memo25758_text_habitat)
            val des = getString(R.string.bui_memo25758_text_habitat_tag)
            setText(text.setBoldTextFont(des))
        }

    }

    /**
     * Splits the receiver around content and rebuilds it with only content in bold. For example,
     * receiver "then $9.99/year" with content "9.99" gives plain "then $", then bold "9.99", then
     * plain "/year". When content is not found, the receiver comes back as plain spannable text.
     */
    private fun String.setBoldText(content: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (this.contains(content)) {
            val previous: String = this.split(content)[0]
            val last: String = this.split(content)[1]
            val firstText: SpannableStringBuilder = SpannableStringBuilder(previous)
            val secondText: SpannableStringBuilder = SpannableStringBuilder(content)
            val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from extending onto the plain piece appended
            // right after it.
            secondText.setSpan(boldSpan, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val thirdText: SpannableStringBuilder = SpannableStringBuilder(last)
            builder.append(firstText).append(secondText).append(thirdText)
            return builder
        } else {
            return SpannableStringBuilder(this)
        }
    }

    private fun String.setBoldTextFont(content: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (this.contains(content)) {
            val previous: String = this.split(content)[0]
            val last: String = this.split(content)[1]
            val firstText: SpannableStringBuilder = SpannableStringBuilder(previous)
            val secondText: SpannableStringBuilder = SpannableStringBuilder(content)
            val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)
            secondText.setSpan(boldSpan, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // TypefaceSpan passes this name to the platform as a font family, and it covers the
            // same range as the bold span.
            val typefaceSpan = TypefaceSpan("sf_pro_display_semibold")
            secondText.setSpan(typefaceSpan, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val thirdText: SpannableStringBuilder = SpannableStringBuilder(last)
            builder.append(firstText).append(secondText).append(thirdText)
            return builder
        } else {
            return SpannableStringBuilder(this)
        }
    }


    /**
     * Fills the three price labels in SKU order, each as the currency code followed directly by
     * the amount. The lookups are nested, so a null stops everything after it. A missing weekly
     * price leaves all three labels untouched, while a missing yearly price still sets the weekly
     * label but skips the monthly one.
     */
    override fun changePrice() {
        val priceCode = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult()
        if (priceCode != null) {
            var amount = BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult()
            if (amount != null) {
                findViewById<TextView>(R.id.tv_weekly_price).text = priceCode + amount
                val priceCode1 = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult()
                if (priceCode1 != null) {
                    var amount1 = BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult()
                    if (amount1 != null) {
                        val text =
                            getString(R.string.bui_memo25758_text_7_days_free_then_s_year, priceCode1 + amount1)
                        // Only the amount is bold, not the currency code in front of it, because
                        // setBoldText searches for the amount string alone.
                        findViewById<TextView>(R.id.tv_then_s_year).text = text.setBoldText(amount1)
                        val priceCode2 = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult()
                        if (priceCode2 != null) {
                            val amount2 = BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult()
                            if (amount2 != null) {
                                findViewById<TextView>(R.id.tv_monthly_price).text = priceCode2 + amount2
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set first, because changePrice, initListener and the policy requests
        // all look up their views in it.
        setContentView(R.layout.bui_memo25758_activity_vip_g)
        changePrice()
        initListener()
        BillingUISetPolicyClickRequest(this, findViewById(R.id.tv_data_policy))
            .post()
        BillingUIScrollToDataPolicyRequest(
            findViewById(R.id.sv_top),
            findViewById(R.id.tv_data_policy)
        )
            .post()
    }

}
