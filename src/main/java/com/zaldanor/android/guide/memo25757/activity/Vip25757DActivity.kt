/*
 * Shows a three-plan subscription screen whose plans are identified by the SKU array, and starts a
 * purchase as soon as a plan card is tapped. onCreate inflates the layout, then initListener wires
 * the cards and buttons and applies the initial look, then changePrice fills the price labels from
 * billing requests, and finally the policy view is handed to two billing UI requests. Each card's
 * click handler posts the purchase for its SKU index and then repaints all three cards, the
 * special-offer badge, the continue button and the title. The only state shared between handlers
 * is the views' current backgrounds and colors.
 */
package com.zaldanor.android.guide.memo25757.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.zaldanor.android.guide.memo25757.widget.ColorfulStrikethroughTextView

class Vip25757DActivity : BasePurchaseActivity() {

    /**
     * Callers rely on index order: 0 is the weekly card and weekly price, 1 is the middle card and
     * tv_then_s_year, and 2 is the monthly card and price. Swapping entries changes which SKU each
     * card buys and which price each label shows.
     */
    private fun getSkuByPageType(): Array<out String> {
        return arrayOf(
            "sub_week",
            "mushroom_sub_yearly_7dt",
            "sub_month"
        )
    }

    /**
     * Must run after setContentView, because every view here is found by id. Handlers are attached
     * first, and the starting look is applied after them.
     */
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_bg).setImageResource(R.drawable.md5_f57456f19609594cce5d076a9313c42e)
        findViewById<TextView>(R.id.tv_restore).setTextColor(resources.getColor(R.color.color_c5c5c5))
        findViewById<ImageView>(R.id.iv_close).setImageResource(R.drawable.md5_bb9bcd03dbfce42bf29eec107cb6c7f8)
        // Only posts the restore request and leaves the UI unchanged.
        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            GuideRestoreRequest().post()
        }

        // The close is tracked before the close request is posted.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            trackClose()
            postUiCloseRequest()

        }
        // The purchase is posted immediately on tap, before the restyle, with no separate confirm
        // step. Passing 1 adds the strikethrough to the title.
        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            setTitleStyle(1)
            val sku = getSkuByPageType()[0]
            GuidePurchaseRequest(sku).post()
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20
            )

            // When unselected, the middle card keeps a grey bdbdbd outline. The weekly and monthly
            // cards fall back to the plain stroke-less shape.
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_bdbdbd_r_20
            )
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_bdbdbd_top_r_20
            )
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_252525
                )
            )
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_bdbdbd_r_40
            )
            findViewById<TextView>(R.id.tv_continue).setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_252525
                )
            )
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20
            )

        }

        // Selecting the middle card clears the title strikethrough, because setTitleStyle defaults
        // to 0. It also turns the badge and continue button red with white text, the same state
        // the screen starts in.
        findViewById<LinearLayout>(R.id.ll_7_day_free).setOnClickListener {
            setTitleStyle()

            val sku = getSkuByPageType()[1]
            GuidePurchaseRequest(sku).post()
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20
            )
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_f22447_top_r_20
            )
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(
                ContextCompat.getColor(
                    this, R.color.White
                )
            )
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_f22447_r_40
            )
            findViewById<TextView>(R.id.tv_continue).setTextColor(
                ContextCompat.getColor(
                    this, R.color.White
                )
            )
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20
            )
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20
            )


        }
        // Mirrors the weekly handler with the weekly and monthly cards swapped.
        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            setTitleStyle(1)
            val sku = getSkuByPageType()[2]
            GuidePurchaseRequest(sku).post()
            findViewById<LinearLayout>(R.id.ll_monthly).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20
            )
            findViewById<LinearLayout>(R.id.ll_7_day_free).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_bdbdbd_r_20
            )
            findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_bdbdbd_top_r_20
            )
            findViewById<TextView>(R.id.tv_special_offer).setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_252525
                )
            )
            findViewById<TextView>(R.id.tv_continue).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_bdbdbd_r_40
            )
            findViewById<TextView>(R.id.tv_continue).setTextColor(
                ContextCompat.getColor(
                    this, R.color.color_252525
                )
            )
            findViewById<LinearLayout>(R.id.ll_weekly).setBackgroundResource(
                R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20
            )

        }
        // The starting look matches the state after tapping the middle card, but no purchase is
        // posted here. The continue button's background is not set, so it keeps the layout's own.
        setTitleStyle()
        findViewById<TextView>(R.id.tv_special_offer).setBackgroundResource(
            R.drawable.bui_memo25757_shape_solid_f22447_top_r_20
        )
        findViewById<TextView>(R.id.tv_special_offer).setTextColor(
            ContextCompat.getColor(
                this, R.color.White
            )
        )
        findViewById<TextView>(R.id.tv_continue).setTextColor(
            ContextCompat.getColor(
                this, R.color.White
            )
        )


        // Only the weekly and monthly cards get their children re-laid out. The middle card keeps
        // its layout as inflated.
        updateChildToMatch(findViewById(R.id.ll_weekly))
        updateChildToMatch(findViewById(R.id.ll_monthly))
    }

    /**
     * Rebuilds content as the text before target, then target in bold, then the text after it. For
     * example, content "US$4.99" with target "4.99" splits into "US$" and "", giving "US$"
     * followed by a bold "4.99". If target does not occur, the text is returned unstyled.
     */
    private fun setBoldText(
        content: String, target: String
    ): SpannableStringBuilder {
        return if (content.contains(target)) {
            val firstPart = content.split(target)[0]
            val secondPart = content.split(target)[1]

            val firstSpannable = SpannableStringBuilder(firstPart)

            val boldSpan = SpannableStringBuilder(target)
            boldSpan.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                0,
                target.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val thirdSpannable = SpannableStringBuilder(secondPart)

            firstSpannable.append(boldSpan).append(thirdSpannable)
        } else {
            SpannableStringBuilder(content)
        }
    }

    /**
     * Colors the first occurrence of the free string inside the title string with color_f22447.
     * Type 1 also gives the custom title view a strikethrough for the your_7_day_free_trial string
     * in the same color, and any other value clears it. The spanned text is assigned last.
     */
    private fun setTitleStyle(
        type: Int = 0
    ) {
        val title = getString(R.string.bui_memo25757_activate_your_7_day_free_trial_today)
        val target = getString(R.string.bui_memo25757_free)

        val spannable = SpannableStringBuilder(title)

        // indexOf finds only the first match. If the translated title lacks the target, the title
        // is shown with no color span.
        if (spannable.contains(target)) {
            val startIndex = spannable.indexOf(target)
            spannable.setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        R.color.color_f22447
                    )
                ), startIndex, startIndex + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (type == 1) {
            findViewById<ColorfulStrikethroughTextView>(R.id.tv_title).setColorfulStrikethroughText(
                getString(R.string.bui_memo25757_your_7_day_free_trial) to resources.getColor(R.color.color_f22447)
            )
        } else {
            findViewById<ColorfulStrikethroughTextView>(R.id.tv_title).clearColorfulStrikethroughText()
        }
        findViewById<ColorfulStrikethroughTextView>(R.id.tv_title).text = spannable
    }

    /**
     * Changes the child at index 2 and the child at index 1 in place, then calls requestLayout so
     * the changed params take effect.
     */
    private fun updateChildToMatch(linearLayout: LinearLayout) {
        if (linearLayout.childCount > 1) {
            val child3 = linearLayout.getChildAt(2)
            val layoutParams3 = child3.layoutParams as LinearLayout.LayoutParams
            // Removing the third child's top margin lets it sit directly under the second child.
            layoutParams3.topMargin = 0
            child3.requestLayout()

            val child2 = linearLayout.getChildAt(1)
            val layoutParams2 = child2.layoutParams as LinearLayout.LayoutParams
            // With height 0 and weight 1, the second child takes all leftover space along a
            // vertical layout instead of its own measured height.
            layoutParams2.weight = 1f // Set weight
            layoutParams2.height = 0 // Maintain weight effect
            layoutParams2.topMargin = 0 // Set margin to 0dp
            child2.requestLayout()
        }
    }

    // Each later price is only shown once the previous one has been resolved
    override fun changePrice() {
        // Currency code and price are fetched as separate results and joined with no separator,
        // for example "US$" + "4.99" = "US$4.99", with only the price part made bold. If either
        // result is null, that label and all later labels keep whatever text the layout gave them.
        val s1 = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult()
        if (s1 != null) {
            BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult()?.let { weeklyPrice ->
                findViewById<TextView>(R.id.tv_weekly_price).text =
                    setBoldText(
                        s1 + weeklyPrice, weeklyPrice
                    )
                val s2 = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult()
                if (s2 != null) {
                    // The joined currency and price fill the argument of the then_s_year string,
                    // and setBoldText then bolds only the bare price inside the formatted
                    // sentence.
                    BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult()?.let { yearlyPrice ->
                        findViewById<TextView>(R.id.tv_then_s_year).text =
                            setBoldText(
                                getString(
                                    R.string.bui_memo25757_text_then_s_year, s2 + yearlyPrice
                                ), yearlyPrice
                            )
                        // Uses the same pattern for index 2 and fills the monthly label.
                        val s3 = BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult()
                        if (s3 != null) {
                            BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult()?.let { monthlyPrice ->
                                findViewById<TextView>(R.id.tv_monthly_price).text =
                                    setBoldText(
                                        s3 + monthlyPrice,
                                        monthlyPrice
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
        // Must come before initListener and changePrice, because both look up views from this
        // layout.
        setContentView(R.layout.bui_memo25757_activity_vip_d)
        initListener()
        // changePrice runs once here after the views exist. Nothing else in this class calls it
        // again, so any later refresh has to come from the base class.
        changePrice()
        // Both policy requests are posted only after the layout is set, so the data-policy text
        // view and the scroll view they receive are already present.
        BillingUISetPolicyClickRequest(
            this,
            findViewById(R.id.tv_data_policy),
        ).post()

        BillingUIScrollToDataPolicyRequest(
           findViewById(R.id.sv_top),
           findViewById(R.id.tv_data_policy),
        ).post()
    }

    /**
     * Always returns true. How this flag affects back-press handling is decided by the base class.
     */
    override fun showBackPressedCloseRetain(): Boolean {
        return true
    }

}
