/*
 * Shows a subscription screen with three plan cards (weekly, a yearly plan with a trial badge, and
 * monthly) plus restore and close controls. Tapping a card posts a purchase request for that
 * card's SKU, then restyles all cards and the continue button so only the tapped plan looks
 * selected. onCreate inflates the layout, wires the listeners, fills the price labels through
 * changePrice, and then posts the policy-click and scroll requests. Cards, listeners and price
 * lookups all share the SKU order from getSkuByPageType, so index 0, 1 and 2 must stay matched to
 * the weekly, trial and monthly views.
 */
package com.zaldanor.android.guide.memo26399.activity

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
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
import com.zaldanor.android.guide.memo26399.R

import java.util.Locale

class Vip26399AActivity : BasePurchaseActivity(){

    private fun getSkuByPageType(): Array<String> {
        // Builds a new array on every call, so callers cannot change the SKU list; reordering
        // these entries changes which SKU each card buys and whose price fills each label.
        val skus = Array(3, { "" })
        skus[0] = "sub_week"
        skus[1] = "mushroom_sub_yearly_7dt"
        skus[2] = "sub_month"
        return skus
    }

    /**
     * Selection state lives only in the view backgrounds and text colors that each click sets, so
     * every click handler must restyle all three cards, the badge and the continue button, or the
     * previous choice stays highlighted.
     */
    private fun initListener() {
        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            GuideRestoreRequest().post()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            trackClose()
            postUiCloseRequest()
        }
        // The purchase request is posted before the restyle, so the card is highlighted even if
        // the purchase flow is cancelled; the trial card, its badge and the continue button switch
        // to the gray variants.
        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[0]).post()
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<ConstraintLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(ContextCompat.getColor(this@Vip26399AActivity, R.color.color_252525))
            findViewById<TextView>(R.id.tv_7_day_free_trial).setTextColor(ContextCompat.getColor(this@Vip26399AActivity, R.color.color_bdbdbd))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(ContextCompat.getColor(this@Vip26399AActivity, R.color.color_252525))
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_r_20)
        }
        // This is the only card that turns the continue button and the special-offer badge red
        // with white text; the other two cards set them back to gray.
        findViewById<ConstraintLayout>(R.id.ll_7_day_free).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[1]).post()
            // German gets its own highlighted-border drawable for this card; the language is read
            // from configuration.locale directly rather than through localLan.
            if (resources.configuration.locale.getLanguage() == "de") {
                findViewById<ConstraintLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo26399_d_shape_solid_33c4c4c4_stroke_f22447_r_20)
            } else {
                findViewById<ConstraintLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_stroke_f22447_r_20)
            }
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_f22447_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(ContextCompat.getColor(this@Vip26399AActivity, R.color.White))
            findViewById<TextView>(R.id.tv_7_day_free_trial).setTextColor(ContextCompat.getColor(this@Vip26399AActivity, R.color.color_f22447))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_f22447_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(ContextCompat.getColor(this@Vip26399AActivity, R.color.White))
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_r_20)
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_r_20)
        }
        // Mirrors the weekly handler with the weekly and monthly roles swapped.
        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[2]).post()
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<ConstraintLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(ContextCompat.getColor(this@Vip26399AActivity, R.color.color_252525))
            findViewById<TextView>(R.id.tv_7_day_free_trial).setTextColor(ContextCompat.getColor(this@Vip26399AActivity, R.color.color_bdbdbd))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(ContextCompat.getColor(this@Vip26399AActivity, R.color.color_252525))
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_r_20)
        }
    }

    /**
     * Splits text around content and rebuilds it with content in bold; for example, text "$4.99"
     * with content "4.99" splits into "$" and "", giving "$" followed by a bold "4.99".
     */
    private fun setBoldText(text: String, content: String): SpannableStringBuilder {
        var spannable: SpannableStringBuilder
        if (text.contains(content)) {
            // Only the parts before and after the first match are kept, so this relies on content
            // appearing once in text.
            val strBefore = text.split(content)[0]
            val strAfter = text.split(content)[1]
            spannable = SpannableStringBuilder(strBefore)
            val spannableString = SpannableStringBuilder(content)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // For Arabic the price also gets an absolute pixel size from the x28 dimension on top
            // of the bold style.
            if (localLan.language == "ar" || localLan.language == "AR") {
                spannableString.setSpan(
                    AbsoluteSizeSpan(
                        this@Vip26399AActivity.resources.getDimensionPixelSize(
                            R.dimen.x28
                        )
                    ), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannable.append(spannableString).append(SpannableStringBuilder(strAfter))
        } else {
            // When content is not found, the text is returned unstyled.
            spannable = SpannableStringBuilder(text)
        }
        return spannable
    }

    /**
     * Each label needs both a currency code and a price, and the lookups are nested, so a null
     * result stops all later labels. For example, a null yearly price leaves the weekly label
     * filled but the yearly and monthly labels unchanged.
     */
    override fun changePrice() {
        BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult()?.let { currencyCode ->
            BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult()?.let { weeklyPrice ->
                findViewById<TextView>(R.id.tv_weekly_price).text = setBoldText(currencyCode + weeklyPrice, weeklyPrice)
                // The yearly label is built from a format string with currency and price filled
                // in, and only the price part is bolded.
                BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult()?.let { yearCurrencyCode ->
                    BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult()?.let { yearPrice ->
                        findViewById<TextView>(R.id.tv_then_s_year).text = setBoldText(getString(R.string.bui_memo26399_text_then_s, yearCurrencyCode + yearPrice), yearPrice)
                        BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult()?.let { monthCurrencyCode ->
                            BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult()?.let { monthPrice ->
                                findViewById<TextView>(R.id.tv_monthly_price).text = setBoldText(monthCurrencyCode + monthPrice, monthPrice)
                            }
                        }
                    }
                }
            }
        }
    }

    //当前系统语言
    private val localLan: Locale
        get() {
            // From API 24 the first entry of the locale list is used; older versions fall back to
            // the single configuration locale.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo26399_activity_vip_a)

        // Listeners are set before prices are loaded, so a card can be tapped even if changePrice
        // filled in no labels.
        initListener()
        changePrice()

        // Hands the data-policy text view to the billing UI so it can attach its own click
        // handling.
        BillingUISetPolicyClickRequest(
            this@Vip26399AActivity,
            findViewById<TextView>(R.id.tv_data_policy)
        ).post()

        //有数据授权policy 滚动到最底部
        BillingUIScrollToDataPolicyRequest(
            findViewById<ScrollView>(R.id.sv_top),
            findViewById<TextView>(R.id.tv_data_policy)
        ).post()
    }

    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }
}
