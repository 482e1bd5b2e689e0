/*
 * Shows a subscription offer screen with three plans from one fixed SKU list: index 0 weekly, 1
 * yearly with a trial, 2 monthly. onCreate sets the layout, changePrice fills the price labels
 * from billing requests, and initListener wires the restore, close and plan views, then marks tag
 * phrases inside three description texts with bold and colored spans. The data-policy link and
 * scroll requests are posted last. Views are found on every read, so every step depends on the
 * layout being set first.
 */
package com.zaldanor.android.guide.memo25506.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo25506.R

class Vip25506DActivity : BasePurchaseActivity() {
    /**
     * Each getter runs findViewById on each access, so nothing is cached and every read resolves
     * against the current layout.
     */
    private val tv_data_policy get() = findViewById<android.widget.TextView>(R.id.tv_data_policy)
    private val sv_top get() = findViewById<android.widget.ScrollView>(R.id.sv_top)
    private val tv_weekly_price get() = findViewById<android.widget.TextView>(R.id.tv_weekly_price)
    private val tv_then_s_year get() = findViewById<android.widget.TextView>(R.id.tv_then_s_year)
    private val tv_monthly_price get() = findViewById<android.widget.TextView>(R.id.tv_monthly_price)
    private val tv_restore get() = findViewById<android.widget.TextView>(R.id.tv_restore)
    private val iv_close get() = findViewById<android.widget.ImageView>(R.id.iv_close)
    /**
     * Typed as a TextView despite its prefix; it is the click target for the yearly plan at index
     * 1.
     */
    private val ll_7_day_free get() = findViewById<android.widget.TextView>(R.id.ll_7_day_free)
    private val ll_weekly get() = findViewById<android.widget.LinearLayout>(R.id.ll_weekly)
    private val ll_monthly get() = findViewById<android.widget.LinearLayout>(R.id.ll_monthly)
    private val tv_identify get() = findViewById<android.widget.TextView>(R.id.tv_identify)
    private val tv_developed get() = findViewById<android.widget.TextView>(R.id.tv_developed)
    private val tv_3_years get() = findViewById<android.widget.TextView>(R.id.tv_3_years)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view lookups depend on this layout, so it must be set before changePrice,
        // initListener and the tag styling run.
        setContentView(R.layout.bui_memo25506_activity_vip_d)
        changePrice()
        initListener()
        // Both requests take views from the layout, which is why they follow setContentView.
        BillingUISetPolicyClickRequest(this, tv_data_policy).post()
        BillingUIScrollToDataPolicyRequest(sv_top, tv_data_policy).post()
    }

    // Splits text around content and makes content bold
    private fun setBoldText(text: String, content: String): SpannableStringBuilder {
        // Example: text "7 days free, then US$9.99/year" with content "9.99" gives "7 days free,
        // then US$", a bold "9.99" and "/year"; without a match the text comes back unstyled.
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
     * Chained lookups: each plan's currency and price must both be non-null before the next plan
     * is read, so a null weekly result also leaves the yearly and monthly labels unset.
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
                            // lacks priceYear as given, the line stays plain.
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
        tv_restore.setOnClickListener {
            GuideRestoreRequest().post()
        }
        // The close is tracked before the close request is posted.
        iv_close.setOnClickListener {
            trackClose()
            postUiCloseRequest()
        }
        // These indices must match the order in getSkuByPageType and the labels changePrice sets
        // for each index.
        ll_7_day_free.setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[1]).post()
        }
        ll_weekly.setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[0]).post()
        }
        ll_monthly.setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[2]).post()
        }
        // The styling reads the texts the layout gave these views; a tag string that does not
        // appear in its view leaves that view as it was.
        boldTextColor(tv_identify, getString(R.string.bui_memo25506_text_identify_tag1))
        // The second call on tv_identify starts from the text the first call set, so both tags end
        // up styled in one view.
        boldTextColor(tv_identify, getString(R.string.bui_memo25506_text_identify_tag2))
        boldTextColor(tv_developed, getString(R.string.bui_memo25506_text_developed_tag))
        boldTextColor(tv_3_years, getString(R.string.bui_memo25506_text_3_years_tag))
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

    /**
     * Styles only the first occurrence of text in the view's current text. Example: view text
     * "Developed by experts" with tag "experts" gives start 13 and end 20, and that range becomes
     * bold and colored.
     */
    private fun boldTextColor(tv: TextView, text: String) {
        val text1 = tv.text
        var len =text1.length
        if (len<=0 || len<=0){
            return
        }
        // An empty tag leaves the view unchanged.
        if (text.length <=0){
            return
        }

        if (text1.contains(text)) {
            val spannableString= SpannableString(text1);
            val start = text1.indexOf(text)
            val end = text1.indexOf(text) + text.length
            // Exclusive bounds keep text inserted at either edge of the tag from taking on the
            // style.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.bui_memo25506_color_FF6F66)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The view's text is replaced only when the tag was found.
            tv.text = spannableString
        }
    }
}
