/*
 * Shows a subscription offer page with three plan cards, each tied by index to one SKU from
 * getSkuByPageType. onCreate inflates the layout, and initListener wires the restore, close and
 * card taps and reshapes the weekly and monthly cards. changePrice then fills the price labels
 * from the billing routes, and last the data policy text is hooked up. Tapping a card posts a
 * purchase request for its SKU at once and restyles the cards, the offer tab and the continue
 * button so that only the tapped card looks selected. Each price label bolds the price inside its
 * currency and price text.
 */
package com.zaldanor.android.guide.memo25757.activity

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
import com.zaldanor.android.guide.memo25757.R

class Vip25757FActivity : BasePurchaseActivity() {
    /**
     * Index 0 feeds the weekly card, 1 the 7-day free card and tv_then_s_year, and 2 the monthly
     * card. Reordering this array changes which SKU each card buys and which price each label
     * shows.
     */
    private fun getSkuByPageType(): Array<String> {
        return arrayOf("sub_week", "mushroom_sub_yearly_7dt", "sub_month")
    }

    /**
     * Must run after setContentView, since every lookup here goes through findViewById on the
     * inflated layout.
     */
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_bg).setImageResource(R.drawable.md5_0696b20a470a3aebfef281240ac676ef)
        findViewById<TextView>(R.id.tv_restore).setTextColor(resources.getColor(R.color.color_757575))
        findViewById<ImageView>(R.id.iv_close).setImageResource(R.drawable.md5_2cc93a8ce1e1aefabf3232afbe014ae8)
        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            // Restore only posts a route request, and its outcome is not handled in this class.
            GuideRestoreRequest().post()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            trackClose()
            postUiCloseRequest()
        }

        // Every card handler works the same way: it posts the purchase for its SKU, gives the
        // tapped card the f22447 stroke background and resets the other two cards. Here, as in the
        // monthly handler, the offer tab and the continue button turn grey with dark text.
        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            val sku = getSkuByPageType()[0]
           GuidePurchaseRequest(sku).post()
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer)
                .setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue)
                .setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
        }
        // Only this handler paints the offer tab and the continue button with the f22447 fill and
        // white text, so they look active only while the 7-day free card is selected.
        findViewById<LinearLayout>(R.id.ll_7_day_free).setOnClickListener {
            val sku = getSkuByPageType()[1]
            GuidePurchaseRequest(sku).post()
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_f22447_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer)
                .setTextColor(ContextCompat.getColor(this, R.color.White))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_f22447_r_40)
            findViewById<TextView>(R.id.tv_continue)
                .setTextColor(ContextCompat.getColor(this, R.color.White))
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
        }
        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            val sku = getSkuByPageType()[2]
            GuidePurchaseRequest(sku).post()
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer)
                .setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue)
                .setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
        }

        // Only the weekly and monthly cards are reshaped. The 7-day free card keeps its layout as
        // inflated.
        val ll_weekly = findViewById<LinearLayout>(R.id.ll_weekly)
        updateChildToMatch(ll_weekly)
        val ll_monthly = findViewById<LinearLayout>(R.id.ll_monthly)
        updateChildToMatch(ll_monthly)
    }

    /**
     * Bolds the first match of content inside text and leaves the rest plain. For text "USD4.99"
     * and content "4.99", split gives ["USD", ""], so the result is a plain "USD" followed by a
     * bold "4.99". When content is absent, the text comes back unchanged with no span.
     */
    private fun setBoldText(text: String, content: String): SpannableStringBuilder {
        val isCon = text.contains(content)
        if (isCon) {
            val textBefore = text.split(content)[0]
            val textAfter = text.split(content)[1]
            val beforeSpan = SpannableStringBuilder(textBefore)
            val textSpan = SpannableStringBuilder(content)
            textSpan.setSpan(StyleSpan(Typeface.BOLD), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return beforeSpan.append(textSpan).append(SpannableStringBuilder(textAfter))
        } else {
            return SpannableStringBuilder(text)
        }
    }

    /**
     * Clears the top margins of the children at index 1 and 2 and gives child 1 a weight of 1 with
     * a zero height, so that child takes the card's leftover space rather than its own measured
     * height.
     */
    private fun updateChildToMatch(ll: LinearLayout) {
        if (ll.childCount > 1) {
            val view2 = ll.getChildAt(2)
            (view2.layoutParams as LinearLayout.LayoutParams).topMargin = 0
            // The margin is changed on the view's existing params object, which the view does not
            // notice by itself, so a new layout pass is requested.
            view2.requestLayout()
            val view = ll.getChildAt(1)
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.weight = 1f // 设置权重为 1，使该子 View 占用全部剩余空间
            params.height = 0
            params.topMargin = 0
            view.requestLayout()
        }
    }

    /**
     * Lookups are nested, so each label is filled only when every earlier SKU returned both a
     * currency code and a price. A null for SKU 0 leaves all three labels as inflated. A null for
     * SKU 1 also leaves the monthly label untouched.
     */
    override fun changePrice() {
        val currencyCode0 = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult()
        if (currencyCode0 != null) {
            val currencySign0 =
                BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult()
            if (currencySign0 != null) {
                findViewById<TextView>(R.id.tv_weekly_price).text =
                    setBoldText("$currencyCode0$currencySign0", currencySign0)
                val currencyCode1 =
                    BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult()
                if (currencyCode1 != null) {
                    val currencySign1 = BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult()
                    if (currencySign1 != null) {
                        // The yearly line comes from a format string that takes the code and price
                        // joined as one argument, and then only the price part is bolded.
                        val textThenSYear =
                            getString(R.string.bui_memo25757_text_then_s_year, currencyCode1 + currencySign1)
                        findViewById<TextView>(R.id.tv_then_s_year).text =
                            setBoldText(textThenSYear, currencySign1)
                        val currencyCode2 =
                            BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult()
                        if (currencyCode2 != null) {
                            val currencySign2 =
                                BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult()
                            if (currencySign2 != null) {
                                findViewById<TextView>(R.id.tv_monthly_price).text =
                                    setBoldText("$currencyCode2$currencySign2", currencySign2)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initListener and changePrice, because both look up views
        // in it.
        setContentView(R.layout.bui_memo25757_activity_vip_a)
        initListener()
        changePrice()

        // Both requests get live views from this layout, so they are posted only after it is
        // inflated.
        BillingUISetPolicyClickRequest(this, findViewById<TextView>(R.id.tv_data_policy)).post()
        BillingUIScrollToDataPolicyRequest(
            findViewById<ScrollView>(R.id.sv_top),
            findViewById<TextView>(R.id.tv_data_policy)
        ).post()
    }

    /**
     * Always true for this page. The base class decides what this flag changes when back is
     * pressed.
     */
    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }

}
