/*
 * A paywall screen, built on BasePurchaseActivity, that sells three subscription SKUs, chosen by
 * index from getSkuByPageType. onCreate inflates the layout and then calls initListener, which
 * wires the close, restore and plan-card clicks. It next calls changePrice, which fills the price
 * labels from billing queries, and last it hands the data-policy view to two request objects. Each
 * plan click posts a purchase for its SKU and repaints the cards, the offer badge and the continue
 * button to show that plan as selected. setContentView must run first, because every later step
 * looks views up with findViewById.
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

/**
 * Index 0 of getSkuByPageType feeds the weekly card and price, index 1 the middle ll_7_day_free
 * card and the then-per-year text, and index 2 the monthly card and price.
 */
class Vip25757EActivity : BasePurchaseActivity() {

    // 本页面的商品SKU：周、年（7天试用）、月
    private fun getSkuByPageType(): Array<String> = arrayOf("sub_week", "mushroom_sub_yearly_7dt", "sub_month")

    /**
     * Only view setup happens here: nothing is selected at start, so the first styling change
     * comes from a click.
     */
    private fun initListener() {

        val titleView = findViewById<ImageView>(R.id.iv_bg)
        titleView.setImageResource(R.drawable.md5_abd3281102546e5ca3ed7f612a9a4862)

        findViewById<TextView>(R.id.tv_restore).setTextColor(resources.getColor(R.color.color_858484))

        findViewById<ImageView>(R.id.iv_close).setImageResource(R.drawable.md5_e7622bd69b121f341759dc9efdb87884)
        findViewById<TextView>(R.id.tv_restore).setOnClickListener { GuideRestoreRequest().post() }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            trackClose()
            postUiCloseRequest()
        }

        // Each card handler posts the purchase before restyling, and a card click both buys and
        // marks the card selected. Of the three, the ll_7_day_free card alone keeps a stroke
        // variant when not chosen: bdbdbd instead of f22447.
        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[0]).post()
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
        }

        // Only this handler paints tv_special_offer and tv_continue with the f22447 fill and white
        // text. The other two reset them to the bdbdbd fill and color_252525 text, so these two
        // views stay highlighted just while the middle plan is the last one clicked.
        findViewById<LinearLayout>(R.id.ll_7_day_free).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[1]).post()
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_f22447_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(ContextCompat.getColor(this, R.color.White))

            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_f22447_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(ContextCompat.getColor(this, R.color.White))
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)

        }

        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[2]).post()
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(ContextCompat.getColor(this, R.color.color_252525))

            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue).setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
        }

        // The layout change is applied to the weekly and monthly cards only, and ll_7_day_free
        // keeps its layout as inflated.
        findViewById<LinearLayout>(R.id.ll_weekly)
            .updateChildToMatch()
        findViewById<LinearLayout>(R.id.ll_monthly)
            .updateChildToMatch()
    }

    // 把指定文本加粗
    private fun setBoldText(text: String, content: String): SpannableStringBuilder {

        // Builds prefix, bold content and suffix by splitting text on content. For example, text
        // "USD9.99" with content "9.99" gives "USD", a bold "9.99" and an empty tail. When content
        // is not found, the text is returned with no span.
        return if (text.contains(content)) {
            SpannableStringBuilder(text.split(content)[0])
                .append(SpannableStringBuilder(content).apply { setSpan(StyleSpan(Typeface.BOLD), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) })
                .append(SpannableStringBuilder(text.split(content)[1]))
        } else {
            SpannableStringBuilder(text)
        }
    }

    /**
     * Each step runs only if the one before it returned non-null, with prices read at once through
     * toResult. A null currency or price for the weekly SKU therefore leaves all three labels as
     * inflated, and a null for the yearly SKU also skips the monthly label.
     */
    override fun changePrice() {

        //价格
        val currencyCode = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult()
        if (currencyCode != null) {
            val price = BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult()
            if (price != null) {
                // 周价格
                val weeklyTv = findViewById<TextView>(R.id.tv_weekly_price)
                weeklyTv.text = setBoldText("$currencyCode$price", "$price")

                // 年的价格
                val currencyCode1 = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult()
                if (currencyCode1 != null) {
                    val price1 = BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult()
                    if (price1 != null) {
                        // year
                        val thenSYearTv = findViewById<TextView>(R.id.tv_then_s_year)
                        // The format string gets the currency and price joined together, but only
                        // the price part is made bold afterwards.
                        val string = getString(R.string.bui_memo25757_text_then_s_year, "$currencyCode1$price1")
                        thenSYearTv.text = setBoldText(string, "$price1")

                        // month
                        val currencyCode2 = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult()
                        if (currencyCode2 != null) {
                            val price2 = BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult()
                            if (price2 != null) {
                                // 月价格
                                val monthlyTv = findViewById<TextView>(R.id.tv_monthly_price)
                                monthlyTv.text = setBoldText("$currencyCode2$price2", "$price2")
                            }
                        }
                    }
                }
            }
        }

    }

    // 让第二个子视图按权重填满剩余高度，并去掉第二、三个子视图的上边距
    private fun LinearLayout.updateChildToMatch() {
        if (childCount > 1) {
            val thirdChild = getChildAt(2)
            // The cast holds because children of a LinearLayout carry LinearLayout.LayoutParams.
            // The object is changed in place, not replaced.
            val thirdParams = thirdChild.layoutParams as LinearLayout.LayoutParams
            thirdParams.topMargin = 0
            // Changing a LayoutParams field does not trigger a new measure by itself, so
            // requestLayout is needed for the margin to take effect.
            thirdChild.requestLayout()

            val secondChild = getChildAt(1)
            val layoutParams = secondChild.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 1f
            // With height 0 and weight 1, the weight alone sets this child's size, so it takes
            // whatever room its siblings leave.
            layoutParams.height = 0
            layoutParams.topMargin = 0
            secondChild.requestLayout()
        }
    }

    /**
     * changePrice queries prices right away in onCreate, so the labels are filled before the
     * screen is first drawn, provided the billing requests return values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo25757_activity_vip_a)

        initListener()
        changePrice()
        // The same tv_data_policy view goes to both requests, and the scroll request also gets the
        // sv_top ScrollView that contains it.
        BillingUISetPolicyClickRequest(this, findViewById<TextView>(R.id.tv_data_policy)).post()
        BillingUIScrollToDataPolicyRequest(findViewById<ScrollView>(R.id.sv_top), findViewById<TextView>(R.id.tv_data_policy)).post()
    }

    /**
     * Returns true for the base class's back-press hook. What that turns on is decided in
     * BasePurchaseActivity.
     */
    override fun showBackPressedCloseRetain() = true

}
