/*
 * Shows a purchase screen with three SKU options and buys the one the user taps. onCreate inflates
 * the layout before it wires the click handlers and fills in prices, because their findViewById
 * lookups need that layout. It then posts requests that hook up the data-policy text and
 * scrolling. Each option's handler posts a GuidePurchaseRequest for its SKU from getSkuByPageType
 * and restyles every option card and the continue button. changePrice asks billing for each SKU's
 * currency code and price and shows the amount in bold through setBoldText.
 */
package com.zaldanor.android.guide.memo20138.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo20138.R

class Vip20138AActivity : BasePurchaseActivity() {

    /**
     * Indexes 0, 1 and 2 are read by the weekly, 7-day-free and monthly options, both in the click
     * handlers and in changePrice, so reordering the array changes which SKU each option buys and
     * prices. Each call builds a new array.
     */
    private fun getSkuByPageType(): Array<String> {
        return arrayOf(
            "sub_week",  // week
            "mushroom_sub_yearly_7dt",  // sub_year
            "sub_month" // month
        )
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            GuideRestoreRequest().post()
        }
        // trackClose runs before postUiCloseRequest, so the close is tracked before the close
        // request goes out.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            trackClose()
            postUiCloseRequest()
        }
        // Each option handler posts its purchase first and then restyles, and the restyle does not
        // depend on the purchase outcome. Every handler sets all three cards, tv_special_offer and
        // tv_continue, so no earlier selection's look remains; a new view added here must be set
        // in all three handlers.
        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[0]).post()
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_252525
                )
            )
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_252525
                )
            )
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_33c4c4c4_r_20)
        }
        findViewById<LinearLayout>(R.id.ll_7_day_free).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[1]).post()
            // Only this option gives tv_special_offer and tv_continue the f22447 backgrounds with
            // White text. The weekly and monthly handlers set them back to the bdbdbd backgrounds
            // with color_252525 text.
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_33c4c4c4_stroke_f22447_r_20)

            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_f22447_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(
                ContextCompat.getColor(
                    this, R.color.White
                )
            )
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_f22447_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(
                ContextCompat.getColor(
                    this, R.color.White
                )
            )
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_33c4c4c4_r_20)
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_33c4c4c4_r_20)
        }
        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[2]).post()
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_33c4c4c4_stroke_f22447_r_20)
            // When ll_7_day_free is not selected it keeps a bdbdbd stroke, while the weekly and
            // monthly cards fall back to a background without a stroke.
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_252525
                )
            )
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_252525
                )
            )
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo20138_shape_solid_33c4c4c4_r_20)
        }

    }

    /**
     * Splits raw on keyWord and rebuilds it as three parts: the text before, keyWord with a bold
     * StyleSpan, and the text after. For raw "USD9.99" and keyWord "9.99" the parts are "USD" and
     * "", which gives "USD" followed by a bold "9.99". When keyWord is absent, raw is returned
     * without spans.
     */
    private fun setBoldText(raw: String, keyWord: String): SpannableStringBuilder {

        var mBeforeText = ""
        var mAfterText = ""
        return if (raw.contains(keyWord)) {
            mBeforeText = raw.split(keyWord)[0]
            mAfterText = raw.split(keyWord)[1]

            val beforeSpannableStringBuilder = SpannableStringBuilder(mBeforeText)
            val boldSpannableStringBuilder =
                SpannableStringBuilder(keyWord)
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the bold from growing over the after part, which is
            // appended right at the span's end.
            boldSpannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                keyWord.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val afterSpannableStringBuilder =
                SpannableStringBuilder(mAfterText)
            beforeSpannableStringBuilder
                .append(boldSpannableStringBuilder)
                .append(afterSpannableStringBuilder)
        } else {
            SpannableStringBuilder(raw)
        }
    }

    /**
     * Each lookup runs only when the one before it returned non-null. A missing week code or price
     * leaves all three price texts unchanged, and a missing year value also leaves the monthly
     * text unchanged. Each price shows the currency code directly followed by the amount, with the
     * amount in bold.
     */
    override fun changePrice() {
        // week
        val weekPriceCurrencyCode =
            BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult()
        if (weekPriceCurrencyCode != null) {
            val weekPriceAfter =
                BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult()
            if (weekPriceAfter != null) {
                findViewById<TextView>(R.id.tv_weekly_price).setText(
                    setBoldText(weekPriceCurrencyCode + weekPriceAfter, weekPriceAfter)
                )
                // sub_year
                val subYearPriceCurrencyCode =
                    BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult()
                if (subYearPriceCurrencyCode != null) {
                    val subYearPriceAfter =
                        BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult()

                    if (subYearPriceAfter != null) {
                        // The year text comes from a format string that receives the code plus the
                        // amount, and setBoldText then bolds the amount inside that sentence.
                        findViewById<TextView>(R.id.tv_then_s_year).setText(
                            setBoldText(
                                getString(
                                    R.string.bui_memo20138_text_then_s_year,
                                    subYearPriceCurrencyCode + subYearPriceAfter
                                ), subYearPriceAfter
                            )
                        )
                        // month
                        val monthPriceCurrencyCode =
                            BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult()
                        if (monthPriceCurrencyCode != null) {
                            val monthPriceAfter =
                                BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult()
                            if (monthPriceAfter != null) {
                                findViewById<TextView>(R.id.tv_monthly_price).setText(
                                    setBoldText(monthPriceCurrencyCode + monthPriceAfter, monthPriceAfter)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before initListener and changePrice; without the layout their
        // findViewById calls return null, and calling methods on those results throws.
        setContentView(R.layout.bui_memo20138_activity_vip_a)
        initListener()
        changePrice()

        // Both requests take views from the inflated layout, and the same tv_data_policy view is
        // passed to each.
        BillingUISetPolicyClickRequest(this, findViewById<TextView>(R.id.tv_data_policy)).post()
        BillingUIScrollToDataPolicyRequest(
            findViewById<ScrollView>(R.id.sv_top),
            findViewById<TextView>(R.id.tv_data_policy)
        ).post()
    }

    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }
}
