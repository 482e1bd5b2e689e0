/*
 * Shows a subscription offer screen whose three plans come from one fixed SKU list: index 0 is
 * weekly, 1 is yearly with a trial and 2 is monthly. onCreate sets the layout first, then
 * changePrice fills the price labels from billing requests, initListener wires each plan view to a
 * purchase request for its index, and last the data-policy link and scroll requests are posted.
 * The views are looked up on every read, so all of this depends on the layout already being set.
 */
package com.zaldanor.android.guide.memo25506.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.StyleSpan
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo25506.R

class Vip25506CActivity : BasePurchaseActivity() {
    /**
     * Each getter calls findViewById on every access rather than caching, so the view is found
     * anew in the current layout each time it is read.
     */
    private val tv_data_policy get() = findViewById<android.widget.TextView>(R.id.tv_data_policy)
    private val sv_top get() = findViewById<android.widget.ScrollView>(R.id.sv_top)
    private val tv_weekly_price get() = findViewById<android.widget.TextView>(R.id.tv_weekly_price)
    private val tv_then_s_year get() = findViewById<android.widget.TextView>(R.id.tv_then_s_year)
    private val tv_monthly_price get() = findViewById<android.widget.TextView>(R.id.tv_monthly_price)
    private val tv_restore get() = findViewById<android.widget.TextView>(R.id.tv_restore)
    private val iv_close get() = findViewById<android.widget.ImageView>(R.id.iv_close)
    /**
     * Looked up as a TextView despite its prefix; it is the click target for the yearly plan at
     * index 1.
     */
    private val ll_7_day_free get() = findViewById<android.widget.TextView>(R.id.ll_7_day_free)
    private val ll_weekly get() = findViewById<android.widget.LinearLayout>(R.id.ll_weekly)
    private val ll_monthly get() = findViewById<android.widget.LinearLayout>(R.id.ll_monthly)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views are looked up in this layout, so it must be set before
        // changePrice and initListener touch them.
        setContentView(R.layout.bui_memo25506_activity_vip_c)
        changePrice()
        initListener()
        // Both requests take views from the layout, which is why they come after setContentView;
        // the click request also gets this activity.
        BillingUISetPolicyClickRequest(this, tv_data_policy).post()
        BillingUIScrollToDataPolicyRequest(sv_top, tv_data_policy).post()
    }

    // Splits text around content and makes content bold
    private fun setBoldText(text: String, content: String): SpannableStringBuilder {
        // Example: text "7 days free, then US$9.99/year" with content "9.99" gives "7 days free,
        // then US$", a bold "9.99" and "/year"; if content is absent, the text is returned with no
        // styling.
        if (text.contains(content)) {
            val tempStr = text.split(content)
            val text_first = tempStr[0]
            val text_last = tempStr[1]
            val mixture = SpannableStringBuilder(text_first)
            val timeSpan = SpannableStringBuilder(content)
            timeSpan.setSpan(StyleSpan(Typeface.BOLD), 0, content.length, SPAN_INCLUSIVE_INCLUSIVE);
            return mixture.append(timeSpan).append(SpannableStringBuilder(text_last))
        }
        return SpannableStringBuilder(text)
    }

    /**
     * The lookups are chained, so each plan's currency and price must both be non-null before the
     * next plan is read; a null weekly result leaves the yearly and monthly labels unset too.
     */
    override fun changePrice() {
        BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult()?.let { priceUnit ->
            BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult()?.let { price ->
                tv_weekly_price.text = priceUnit + price

                BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult()?.let { priceUnitYear ->
                    BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult()
                        ?.let { priceYear ->
                            val text = getString(
                                R.string.bui_memo25506_text_7_days_free_then_s_year,
                                priceUnitYear + priceYear
                            )
                            // Only the bare price is bolded, not its unit; if the formatted string
                            // does not contain priceYear unchanged, the line is shown plain.
                            tv_then_s_year.text = setBoldText(text, priceYear)

                            BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult()?.let { priceUnitMonth ->
                                BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult()?.let { priceMonth ->
                                    tv_monthly_price.text = priceUnitMonth + priceMonth
                                }
                            }
                        }
                }
            }
        }
    }

    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }

    private fun initListener() {
        // Restore posts no SKU, unlike the plan views below.
        tv_restore.setOnClickListener {
            GuideRestoreRequest().post()
        }
        iv_close.setOnClickListener {
            // The close is tracked before the close request is posted.
            trackClose()
            postUiCloseRequest()
        }
        // The indices used here must match the order in getSkuByPageType and the labels that
        // changePrice fills for each index.
        ll_7_day_free.setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[1]).post()
        }
        ll_weekly.setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[0]).post()
        }
        ll_monthly.setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[2]).post()
        }
    }

    /**
     * Builds a new array on each call; its order is the contract shared by changePrice and
     * initListener.
     */
    private fun getSkuByPageType(): Array<String> {
        val sku = arrayOf(
            "sub_week",
            "mushroom_sub_yearly_7dt",
            "sub_month",
        )
        return sku
    }
}
