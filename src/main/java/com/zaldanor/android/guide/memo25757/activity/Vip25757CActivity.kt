/*
 * Shows a three-tier subscription paywall: onCreate inflates the layout, wires the click handlers,
 * fills in prices and hands the data-policy views to billing UI requests. One SKU array, indexed
 * 0, 1 and 2, ties the weekly, seven-day and monthly rows to both their purchase requests and
 * their price lookups, so its order must match those rows. Tapping a row posts a purchase request
 * for that row's SKU, then repaints the three rows, the special-offer tag and the continue button
 * to mark the choice. Prices are fetched tier by tier, and a tier's text is written only if every
 * earlier tier resolved.
 */
package com.zaldanor.android.guide.memo25757.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import com.zaldanor.android.guide.memo25757.R

class Vip25757CActivity : BasePurchaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before initListener and changePrice run, since both look up views
        // by id; the two billing requests then receive the data-policy TextView, and the scroll
        // request also gets the ScrollView.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo25757_activity_vip_a)
        initListener()
        changePrice()
        BillingUISetPolicyClickRequest(this, findViewById<TextView>(R.id.tv_data_policy)).post()
        BillingUIScrollToDataPolicyRequest(findViewById<ScrollView>(R.id.sv_top), findViewById<TextView>(R.id.tv_data_policy)).post()
    }

    /**
     * Index order is a contract: the weekly row uses 0, the seven-day row and its per-year price
     * use 1, and the monthly row uses 2, so reordering would bill and price the wrong row.
     */
    private fun getSkuByPageType(): Array<String> {
        return arrayOf("sub_week", "mushroom_sub_yearly_7dt", "sub_month")
    }

    /**
     * Besides the listeners, this sets the background image, the close icon and the restore text
     * color, then reshapes the children of the weekly and monthly rows.
     */
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_bg).setImageResource(R.drawable.md5_f2a9bc5c18a5d1730d2e02c75e2f559d)
        findViewById<TextView>(R.id.tv_restore).setTextColor(resources.getColor(R.color.color_757575))
        findViewById<ImageView>(R.id.iv_close).setImageResource(R.drawable.md5_2cc93a8ce1e1aefabf3232afbe014ae8)
        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            GuideRestoreRequest().post()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            trackClose()
            postUiCloseRequest()
        }
        // The purchase is posted before restyling: this row gets the red-stroke outline, the
        // seven-day row a grey stroke, the tag and continue button turn grey with dark text, and
        // the monthly row loses its outline.
        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            val sku = getSkuByPageType()[0]
            GuidePurchaseRequest(sku).post()
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
        }
        // Only this row paints the special-offer tag and the continue button red with white text;
        // both other rows go back to the plain, unoutlined background.
        findViewById<LinearLayout>(R.id.ll_7_day_free).setOnClickListener {
            val sku = getSkuByPageType()[1]
            GuidePurchaseRequest(sku).post()
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_f22447_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(ContextCompat.getColor(this, R.color.White))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_f22447_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(ContextCompat.getColor(this, R.color.White))
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
        }
        // Mirrors the weekly handler with weekly and monthly swapped; the seven-day row keeps a
        // grey stroke rather than the plain background.
        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            val sku = getSkuByPageType()[2]
            GuidePurchaseRequest(sku).post()
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
        }
        updateChildToMatch(findViewById(R.id.ll_weekly))
        updateChildToMatch(findViewById(R.id.ll_monthly))
    }

    // Returns text with the part matching content set in bold.
    private fun setBoldText(text: String, content: String): SpannableStringBuilder {
        // Rebuilds the string as prefix, bold content, suffix; for example, "$4.99" with content
        // "4.99" splits into "$" and "", giving a plain "$" followed by a bold "4.99".
        return if (text.contains(content)) {
            val str1 = text.split(content)[0]
            val str2 = text.split(content)[1]
            val sp1 = SpannableStringBuilder(str1)
            val sp2 = SpannableStringBuilder(content)
            val sp3 = SpannableStringBuilder(str2)
            sp2.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                content.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sp1.append(sp2).append(sp3)
        } else {
            // With no match, the text comes back unstyled.
            SpannableStringBuilder(text)
        }
    }

    private fun updateChildToMatch(ll: LinearLayout) {
        // Rows with one child or none are left unchanged.
        if (ll.childCount <= 1) return
        // The third child's top margin is cleared, and requestLayout is called because the params
        // object is changed in place.
        ll.getChildAt(2).apply {
            (layoutParams as LinearLayout.LayoutParams).topMargin = 0
            requestLayout()
        }
        // Height 0 with weight 1 makes the second child take whatever vertical space is left in
        // the row.
        ll.getChildAt(1).apply {
            (layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1f
                height = 0
                topMargin = 0
            }
            requestLayout()
        }
    }

    override fun changePrice() {
        // Each tier needs both a currency code and a price; a null from either lookup stops that
        // tier and every later one, so a missing weekly price leaves all three texts unchanged.
        BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult()?.let { cc ->
            BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult()?.let { price ->
                findViewById<TextView>(R.id.tv_weekly_price).text =
                    setBoldText("$cc$price", price)
                // The seven-day tier's price is placed inside the formatted per-year string and
                // only the price part is bolded; for example, cc2 "$" and price2 "29.99" put
                // "$29.99" into the string with "29.99" in bold.
                BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult()?.let { cc2 ->
                    BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult()?.let { price2 ->
                        findViewById<TextView>(R.id.tv_then_s_year).text =
                            setBoldText(getString(R.string.bui_memo25757_text_then_s_year, "$cc2$price2"), price2)
                        BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult()?.let { cc3 ->
                            BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult()?.let { price3 ->
                                findViewById<TextView>(R.id.tv_monthly_price).text =
                                    setBoldText("$cc3$price3", price3)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Always answers true to the base class's back-press hook.
     */
    override fun showBackPressedCloseRetain() = true
}
