/*
 * Shows a three-plan subscription screen, fills in each plan's price from billing requests and
 * turns taps into purchase, restore or close requests. It also bolds and colours one phrase inside
 * each of five feature texts. getSkuByPageType supplies the product ids, and changePrice and
 * initListener use the same index for each plan: 0 is weekly, 1 is the plan behind ll_7_day_free
 * and tv_then_s_year, and 2 is monthly. onCreate inflates the layout before anything else runs,
 * because prices, listeners, highlights and policy requests all look up views by id.
 */
package com.zaldanor.android.guide.memo25506.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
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
import com.zaldanor.android.guide.memo25506.R

class Vip25506FActivity : BasePurchaseActivity() {
    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }

    /**
     * Styles the first occurrence of text inside the TextView's current text, making it both bold
     * and coloured over the same range. For example, if the view shows "Get unlimited scans" and
     * text is "unlimited", indices 4 to 13 are styled. The result replaces the view's text, so any
     * spans the view already had are carried over through SpannableString(it).
     */
    private fun boldTextColor(textView: TextView, text: String) {
        textView.text.let {
            // When either string is empty or the phrase is missing, nothing is set and the view
            // keeps its text.
            if (it.isNotEmpty() && text.isNotEmpty() && it.contains(text)) {
                val spannable = SpannableString(it)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    it.indexOf(text),
                    it.indexOf(text) + text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(
                        resources.getColor(R.color.bui_memo25506_color_FF6F66)
                    ),
                    it.indexOf(text),
                    it.indexOf(text) + text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                textView.text = spannable
            }
        }
    }

    /**
     * Builds a new array on every call. The order is shared by the click handlers and changePrice,
     * so reordering entries changes which plan each button buys and which label shows which price.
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
            // The close is tracked before the close request is posted.
            trackClose()
            postUiCloseRequest()
        }
        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[0]).post()
        }
        findViewById<TextView>(R.id.ll_7_day_free).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[1]).post()
        }
        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[2]).post()
        }
        // Each of the five feature views gets the phrase from its matching string resource
        // highlighted. This reads the text that the layout already put in the view, so it only
        // works after setContentView.
        findViewById<TextView>(R.id.tv_unlimited).let {
            boldTextColor(
                it, resources.getString(R.string.bui_memo25506_text_unlimited)
            )
        }
        findViewById<TextView>(R.id.tv_extensive).let {
            boldTextColor(
                it, resources.getString(R.string.bui_memo25506_text_encyclopedias)
            )
        }
        findViewById<TextView>(R.id.tv_learn_to).let {
            boldTextColor(
                it, resources.getString(R.string.bui_memo25506_text_toxic)
            )
        }
        findViewById<TextView>(R.id.tv_free_consu).let {
            boldTextColor(
                it, resources.getString(R.string.bui_memo25506_text_consultations)
            )
        }
        findViewById<TextView>(R.id.tv_lern_in).let {
            boldTextColor(
                it, resources.getString(R.string.bui_memo25506_text_knowledge)
            )
        }
    }

    /**
     * Makes the first occurrence of content bold and keeps the text around it. For example,
     * "abc12def" with content "12" gives "abc", then a bold "12", then "def". When content does
     * not occur, the text is returned with no span.
     */
    private fun setBoldText(text: String, content: String): SpannableStringBuilder {
        if (text.contains(content)) {
            val firstText = text.split(content)[0]
            val secondText = text.split(content)[1]
            return SpannableStringBuilder(firstText).append(SpannableStringBuilder(content).apply {
                setSpan(StyleSpan(Typeface.BOLD),
                    0,
                    content.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }).append(SpannableStringBuilder(secondText))
        }
        return SpannableStringBuilder(text)
    }

    /**
     * Reads the currency code and price of each plan in turn and joins them with no separator, so
     * code "$" and price "4.99" show as "$4.99". The lookups are nested, so a null weekly result
     * leaves the yearly and monthly labels unset, and a null yearly result leaves the monthly
     * label unset.
     */
    override fun changePrice() {
        BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult()?.let { currencyCodeWeek ->
            BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult()?.let { priceWeek ->
                findViewById<TextView>(R.id.tv_weekly_price).text = "$currencyCodeWeek$priceWeek"
                BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult()?.let { currencyCodeYear ->
                    BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult()?.let { priceYear ->
                        val text = getString(
                            R.string.bui_memo25506_text_7_days_free_then_s_year,
                            "$currencyCodeYear$priceYear"
                        )
                        // Only the price is bolded, not the currency code in front of it.
                        findViewById<TextView>(R.id.tv_then_s_year).text =
                            setBoldText(text, priceYear)
                        BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult()?.let { currencyCodeMonth ->
                            BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult()
                                ?.let { priceMonth ->
                                    findViewById<TextView>(R.id.tv_monthly_price).text =
                                        "$currencyCodeMonth$priceMonth"
                                }

                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo25506_activity_vip_f)
        // Both calls depend on the views inflated just above. initListener also runs the phrase
        // highlighting, so it must stay after setContentView.
        changePrice()
        initListener()
        // These requests receive this activity and views from the inflated layout, so they must
        // also come after setContentView.
        BillingUISetPolicyClickRequest(
            this,
            findViewById(R.id.tv_data_policy)
        ).post()
        BillingUIScrollToDataPolicyRequest(
            findViewById(R.id.sv_top),
            findViewById(R.id.tv_data_policy)
        ).post()
    }
}
