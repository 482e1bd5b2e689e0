/*
 * Shows a purchase screen for three subscriptions. onCreate inflates the layout and fills the
 * weekly, trial-yearly and monthly price labels from billing lookups. It then wires the restore,
 * close and purchase clicks and posts the data-policy requests. Price labels and purchase buttons
 * share one SKU array read by position, so index 0 is weekly, 1 the yearly trial and 2 monthly
 * throughout. The yearly line is built from a string resource, with the amount made bold by a
 * private String extension.
 */
package com.zaldanor.android.guide.memo25762.activity

import android.graphics.Typeface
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
import com.zaldanor.android.guide.memo25762.R

class Vip25762AActivity : BasePurchaseActivity() {

    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }

    /**
     * A fresh array is built on each call. changePrice and the purchase listeners both depend on
     * this fixed order, so moving an entry changes both the displayed price and the product that
     * is bought.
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
        // Buys the SKU at index 1, the same one whose price fills tv_then_s_year.
        findViewById<TextView>(R.id.ll_7_day_free).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[1])
                .post()
        }
        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[2])
                .post()
        }
    }

    /**
     * Rebuilds the receiver with content in bold, split into a before piece, the match and an
     * after piece. For example, receiver "then $4.99" with content "4.99" gives plain "then $",
     * then bold "4.99", then an empty tail. If content is absent, the receiver is returned without
     * any span.
     */
    private fun String.setBoldText(content: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (this.contains(content)) {
            val previous: String = this.split(content)[0]
            val last: String = this.split(content)[1]
            val firstText: SpannableStringBuilder = SpannableStringBuilder(previous)
            val secondText: SpannableStringBuilder = SpannableStringBuilder(content)
            val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)
            secondText.setSpan(boldSpan, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val thirdText: SpannableStringBuilder = SpannableStringBuilder(last)
            builder.append(firstText).append(secondText).append(thirdText)
            return builder
        } else {
            return SpannableStringBuilder(this)
        }
    }

    /**
     * Sets each label only when both its currency code and its amount come back non-null, joining
     * them with no separator. The checks are nested in weekly, yearly, monthly order, so a null at
     * any step leaves every later label showing its layout text.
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
                        // The resource is formatted with the code and amount joined, then searched
                        // for the amount alone, so only the number is bold.
                        val text =
                            getString(R.string.bui_memo25762_text_7_days_free_then_s_year, priceCode1 + amount1)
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
        // The content view comes before changePrice and initListener, since both look up their
        // views in this layout.
        setContentView(R.layout.bui_memo25762_activity_vip_a)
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
