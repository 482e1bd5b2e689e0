/*
 * Sales screen that offers three subscription plans, marks the tapped plan as selected and fills
 * each plan's price from billing lookups. Creation inflates the layout first, because every later
 * step finds its views in it. It then wires the click handlers, writes the prices and passes the
 * policy text and scroll views to billing UI requests. Each plan tap posts a purchase request for
 * that plan's SKU at once, then restyles the rows, the offer banner and the continue button so
 * only that plan looks active.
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

/**
 * Supplies the plan prices and the back-press answer through its overrides of the
 * BasePurchaseActivity hooks.
 */
class Vip26399BActivity : BasePurchaseActivity() {

    /**
     * From API 24 (Build.VERSION_CODES.N) the first entry of the configuration's locale list is
     * used; older devices fall back to the single, now-deprecated locale field.
     */
    private fun getLocalLan(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }
    }

    /**
     * The index order matters everywhere: 0 is the weekly row, 1 the trial row, 2 the monthly row.
     * Reordering this array changes which SKU each row buys and which price lands in which text
     * view.
     */
    private fun getSkuByPageType(): Array<String> {
        return arrayOf("sub_week", "mushroom_sub_yearly_7dt", "sub_month")
    }

    /**
     * Only the trial row turns the special-offer banner and continue button to the f22447 colour;
     * tapping weekly or monthly sets them back to bdbdbd.
     */
    private fun initListener() {
        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            GuideRestoreRequest().post()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            trackClose()
            postUiCloseRequest()
        }
        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            val sku = getSkuByPageType()[0]
            GuidePurchaseRequest(sku).post()
            // Gives the weekly row the selected f22447 stroke and puts the trial row back to its
            // grey bdbdbd stroke.
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<ConstraintLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<TextView>(R.id.tv_7_day_free_trial).setTextColor(ContextCompat.getColor(this, R.color.color_bdbdbd))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_r_20)
        }
        findViewById<ConstraintLayout>(R.id.ll_7_day_free).setOnClickListener {
            val sku = getSkuByPageType()[1]
            GuidePurchaseRequest(sku).post()
            // Reads the configuration's locale field directly instead of calling getLocalLan. The
            // match against "de" is case-sensitive, and only then is the German variant of the
            // selected background used.
            val configuration = resources.configuration
            val locale = configuration.locale
            if (locale.language.equals("de"))
                findViewById<ConstraintLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo26399_d_shape_solid_33c4c4c4_stroke_f22447_r_20)
            else
                findViewById<ConstraintLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_f22447_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(ContextCompat.getColor(this, R.color.White))
            findViewById<TextView>(R.id.tv_7_day_free_trial).setTextColor(ContextCompat.getColor(this, R.color.color_f22447))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_f22447_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(ContextCompat.getColor(this, R.color.White))
            // Both other rows get the plain background without a stroke.
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_r_20)
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_r_20)
        }
        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            val sku = getSkuByPageType()[2]
            GuidePurchaseRequest(sku).post()
            // Mirrors the weekly handler, with the monthly row as the selected one.
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<ConstraintLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<TextView>(R.id.tv_7_day_free_trial).setTextColor(ContextCompat.getColor(this, R.color.color_bdbdbd))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo26399_shape_solid_33c4c4c4_r_20)
        }
    }

    /**
     * Returns text with content bolded by splitting text on content and rebuilding it from the
     * first two pieces. For example, text "$4.99" with content "4.99" splits into "$" and "",
     * giving "$" followed by a bold "4.99".
     */
    private fun setBoldText(text: String, content: String): SpannableStringBuilder {
        return if (text.contains(content)) {
            val front: String = text.split(content).get(0)
            val back: String = text.split(content).get(1)
            val builderFront = SpannableStringBuilder(front)
            val builderContent = SpannableStringBuilder(content)
            val builderBack = SpannableStringBuilder(back)
            // 加粗
            builderContent.setSpan(StyleSpan(Typeface.BOLD), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // For Arabic the bold part also gets an absolute size, taken in pixels from dimension
            // x28.
            if (getLocalLan().language == "ar" || getLocalLan().language == "AR") {
                builderContent.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.x28)), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Appending front, styled content and back in that order restores the original
            // characters, with the styles kept only on the content piece.
            builderFront.append(builderContent).append(builderBack)
        } else {
            // When content does not occur in text, the text is returned unstyled.
            SpannableStringBuilder(text)
        }
    }

    /**
     * The lookups are nested, so a later plan's price is written only if every earlier currency
     * and price lookup returned non-null. For example, a null weekly price leaves the trial and
     * monthly views with their layout text. Each inner lambda shadows currencyCode and price with
     * that plan's values.
     */
    override fun changePrice() {
        BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult()?.let { currencyCode ->
            BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult()?.let { price ->
                this.findViewById<TextView>(R.id.tv_weekly_price).text = setBoldText("${currencyCode}${price}", price)
                BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult()?.let { currencyCode ->
                    BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult()?.let { price ->
                        this.findViewById<TextView>(R.id.tv_then_s_year).text = setBoldText(getString(R.string.bui_memo26399_text_then_s, "${currencyCode}${price}"), price)
                        BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult()?.let { currencyCode ->
                            BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult()?.let { price ->
                                this.findViewById<TextView>(R.id.tv_monthly_price).text = setBoldText("${currencyCode}${price}", price)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Answers the base class's back-press hook with a constant true for this screen.
     */
    override fun showBackPressedCloseRetain(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initListener and changePrice, since both look up views that exist only
        // after this inflation.
        setContentView(R.layout.bui_memo26399_activity_vip_b)
        initListener()
        changePrice()
        // Both requests receive the data-policy text view; the scroll request also gets the top
        // ScrollView that contains it.
        BillingUISetPolicyClickRequest(this, findViewById<TextView>(R.id.tv_data_policy)).post()
        BillingUIScrollToDataPolicyRequest(findViewById<ScrollView>(R.id.sv_top), findViewById<TextView>(R.id.tv_data_policy)).post()
    }

}
