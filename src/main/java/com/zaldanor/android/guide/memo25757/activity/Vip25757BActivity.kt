/*
 * Drives a subscription paywall screen. onCreate inflates the layout, then initListener styles the
 * header image and wires the restore button, the close button and three plan cards, and
 * changePrice fills the price labels from billing lookups. The plan cards map by index to the SKUs
 * from getSkuByPageType. Tapping a card posts a purchase request for its SKU at once, then
 * restyles the cards. Billing, restore and policy actions go through request objects that are
 * posted or resolved with toResult; closing goes through BasePurchaseActivity.
 */
package com.zaldanor.android.guide.memo25757.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo25757.R

class Vip25757BActivity : BasePurchaseActivity() {

    override fun showBackPressedCloseRetain(): Boolean = true

    // Order: weekly, yearly with 7-day trial, monthly
    private fun getSkuByPageType() = arrayOf(
        "sub_week",
        "mushroom_sub_yearly_7dt",
        "sub_month"
    )

    /**
     * Must run after setContentView, because every findViewById here expects the layout's views to
     * exist. Beyond listeners, it also applies the first-load styling.
     */
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_bg).apply {
            // Assumes the image sits directly in a ConstraintLayout; any other parent makes this
            // cast throw.
            val param = layoutParams as ConstraintLayout.LayoutParams
            param.dimensionRatio = "w,16:9"
            // A height of 0 is match-constraints, so ConstraintLayout works out the size from the
            // 16:9 ratio and the constraints. FIT_XY then stretches the drawable to fill those
            // bounds without keeping its own aspect.
            param.height = 0
            scaleType = ImageView.ScaleType.FIT_XY
            requestLayout()
            setImageResource(R.drawable.md5_057535c6658dd71f8244acca9b19effa)
        }
        findViewById<TextView>(R.id.tv_restore).apply {
            setTextColor(resources.getColor(R.color.color_757575))
        }
        findViewById<ImageView>(R.id.iv_close).apply {
            setImageResource(R.drawable.md5_8fc96d09ab65ddc8296b17f16a76e41b)
        }
        // Restore only posts a request; this screen does not restyle anything or wait for a
        // result.
        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            GuideRestoreRequest().post()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            trackClose()
            postUiCloseRequest()
        }
        // Each card handler posts the purchase first and restyles afterwards. Nothing is tracked
        // as selected state, so the drawables set here are the only record of which card was last
        // tapped.
        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[0]).post()
            findViewById<LinearLayout>(R.id.ll_weekly).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            }
            findViewById<LinearLayout>(R.id.ll_7_day_free).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            }
            // Grey banner and continue button with dark text mark a non-trial plan. Only the 7-day
            // handler switches these to the f22447 fill with white text.
            findViewById<TextView>(R.id.tv_special_offer).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_top_r_20)
                setTextColor(ContextCompat.getColor(this@Vip25757BActivity, R.color.color_252525))
            }
            findViewById<TextView>(R.id.tv_continue).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_r_40)
                setTextColor(ContextCompat.getColor(this@Vip25757BActivity, R.color.color_252525))
            }
            findViewById<LinearLayout>(R.id.ll_monthly).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
            }
        }
        // The trial card is the only selection that recolors tv_special_offer and tv_continue. The
        // weekly and monthly cards drop back to the plain shape with no stroke.
        findViewById<LinearLayout>(R.id.ll_7_day_free).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[1]).post()
            findViewById<LinearLayout>(R.id.ll_7_day_free).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            }
            findViewById<TextView>(R.id.tv_special_offer).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_f22447_top_r_20)
                setTextColor(ContextCompat.getColor(this@Vip25757BActivity, R.color.White))
            }
            findViewById<TextView>(R.id.tv_continue).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_f22447_r_40)
                setTextColor(ContextCompat.getColor(this@Vip25757BActivity, R.color.White))
            }

            findViewById<LinearLayout>(R.id.ll_weekly).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
            }
            findViewById<LinearLayout>(R.id.ll_monthly).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
            }
        }
        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[2]).post()
            findViewById<LinearLayout>(R.id.ll_monthly).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            }
            findViewById<LinearLayout>(R.id.ll_7_day_free).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            }
            findViewById<TextView>(R.id.tv_special_offer).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_top_r_20)
                setTextColor(ContextCompat.getColor(this@Vip25757BActivity, R.color.color_252525))
            }
            findViewById<TextView>(R.id.tv_continue).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_r_40)
                setTextColor(ContextCompat.getColor(this@Vip25757BActivity, R.color.color_252525))
            }

            findViewById<LinearLayout>(R.id.ll_weekly).apply {
                setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
            }
        }
        // Runs after the listeners are set and reshapes only the weekly and monthly cards; the
        // trial card keeps its layout as inflated.
        val llWeekly = findViewById<LinearLayout>(R.id.ll_weekly)
        updateChildToMatch(llWeekly)
        val llMonthly = findViewById<LinearLayout>(R.id.ll_monthly)
        updateChildToMatch(llMonthly)
    }

    /**
     * Splits on the first occurrence and rebuilds the text as prefix, bold segment and suffix. For
     * example, "$4.99" with boldText "4.99" splits into "$" and "", giving "$" followed by a bold
     * "4.99". If boldText is absent, the plain text is returned without any span.
     */
    private fun setBoldText(originText: String, boldText: String): SpannableStringBuilder {
        return if (originText.contains(boldText)) {
            val s1 = originText.split(boldText)[0]
            val s2 = originText.split(boldText)[1]
            val builder = SpannableStringBuilder(s1)
            val boldSpan = SpannableStringBuilder(boldText)
            val bss = StyleSpan(Typeface.BOLD)
            // EXCLUSIVE_EXCLUSIVE keeps the bold style from spreading to text later inserted at
            // either edge of the span.
            boldSpan.setSpan(bss, 0, boldText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(boldSpan).append(SpannableStringBuilder(s2))
        } else {
            SpannableStringBuilder(originText)
        }
    }

    /**
     * Reads children by position. Child 1 is treated as the description and child 2 as the price,
     * so the card's child order in the layout must match.
     */
    private fun updateChildToMatch(ll: LinearLayout) {
        if (ll.childCount > 1) {
            val pricePeValue = ll.getChildAt(2)
            val pricePeLayoutParams = pricePeValue.layoutParams as LinearLayout.LayoutParams
            pricePeLayoutParams.topMargin = 0
            pricePeValue.requestLayout()

            val priceDesValue = ll.getChildAt(1)
            val priceDesValueLayoutParams =
                priceDesValue.layoutParams as LinearLayout.LayoutParams
            // Height 0 with weight 1 lets the LinearLayout size this child from whatever space is
            // left along its orientation.
            priceDesValueLayoutParams.weight = 1f
            priceDesValueLayoutParams.height = 0
            priceDesValueLayoutParams.topMargin = 0
            priceDesValue.requestLayout()
        }
    }

    /**
     * Lookups run in a chain: each SKU's currency and price are fetched only if every earlier one
     * returned non-null. So a missing weekly price leaves all three labels as inflated, and a
     * missing index 1 price also skips index 2.
     */
    override fun changePrice() {
        val priceBackCur = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult()
        if (priceBackCur != null) {
            val priceBack = BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult()
            if (priceBack != null) {
                // The currency code is placed directly before the price with no separator, and
                // only the numeric price part is bold.
                findViewById<TextView>(R.id.tv_weekly_price).text =
                    setBoldText("$priceBackCur$priceBack", priceBack)
                val monthlyPriceBackCur = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult()
                if (monthlyPriceBackCur != null) {
                    val monthlyPriceBack = BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult()
                    if (monthlyPriceBack != null) {
                        // Formats the index 1 currency and price into the string resource, then
                        // bolds the first occurrence of the price within the formatted sentence.
                        findViewById<TextView>(R.id.tv_then_s_year).text = setBoldText(
                            getString(
                                R.string.bui_memo25757_text_then_s_year,
                                "$monthlyPriceBackCur$monthlyPriceBack"
                            ), monthlyPriceBack
                        )
                        val yearlyPriceBackCur = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult()
                        if (yearlyPriceBackCur != null) {
                            val yearlyPriceBack = BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult()
                            if (yearlyPriceBack != null) {
                                findViewById<TextView>(R.id.tv_monthly_price).text =
                                    setBoldText("$yearlyPriceBackCur$yearlyPriceBack", yearlyPriceBack)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initListener and changePrice, since both look up its
        // views.
        setContentView(R.layout.bui_memo25757_activity_vip_a)

        initListener()
        changePrice()

        // Both policy requests run after the layout exists and receive the tv_data_policy view;
        // the scroll request also gets the sv_top view.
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
