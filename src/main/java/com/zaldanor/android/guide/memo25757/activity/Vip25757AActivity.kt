/*
 * Shows a subscription purchase page with three plan rows, ll_weekly, ll_7_day_free and
 * ll_monthly. Tapping a row posts a purchase request for that row's SKU and restyles the rows so
 * the tapped one gets the f22447 stroke. onCreate inflates the layout, then initListener wires
 * clicks and layout tweaks, changePrice fills the prices, and the data-policy requests are posted
 * last; each of these steps needs the views from setContentView. getSkuByPageType's array links
 * each row to its SKU by index, for both purchasing and pricing.
 */
package com.zaldanor.android.guide.memo25757.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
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

class Vip25757AActivity : BasePurchaseActivity() {

    /**
     * Builds a new array on each call. The order is a contract: index 0 serves ll_weekly, 1 serves
     * ll_7_day_free and 2 serves ll_monthly, both in the click handlers and in changePrice, so
     * reordering changes which SKU a row buys and shows.
     */
    private fun getSkuByPageType(): Array<String> {
        val mushroomIdsA =
            arrayOf("sub_week", "mushroom_sub_yearly_7dt", "sub_month")
        return mushroomIdsA
    }

    private fun initListener() {
        val ivBg = findViewById<ImageView>(R.id.iv_bg)
        val layoutParams = ivBg.layoutParams as ConstraintLayout.LayoutParams
        // A ConstraintLayout ratio only applies when a side is 0 (match constraint), which is why
        // height is zeroed next. FIT_XY then stretches the drawable to fill the resulting box.
        layoutParams.dimensionRatio = "w,16:9"
        layoutParams.height = 0
        ivBg.scaleType = ImageView.ScaleType.FIT_XY
        ivBg.requestLayout()
        ivBg.setImageResource(R.drawable.md5_f7130328804d431a09dfd6ad19448c56)

        val tvRestore = findViewById<TextView>(R.id.tv_restore)
        findViewById<TextView>(R.id.tv_restore).setTextColor(resources.getColor(R.color.color_cccccc))
        findViewById<ImageView>(R.id.iv_close).setImageResource(R.drawable.md5_764dd98eb4406ca7078beb23ef1625e7)
        // Restore only posts the request and changes nothing on screen.
        tvRestore.setOnClickListener {
            GuideRestoreRequest().post()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // The close is tracked before the UI close request is posted.
            trackClose()
            postUiCloseRequest()
        }

        // Each handler posts the purchase first, then restyles every row. The selection lives only
        // in the drawables, with no field recording which plan is chosen.
        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[0]).post()
            findViewById<LinearLayout>(R.id.ll_weekly)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<LinearLayout>(R.id.ll_7_day_free)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            // Only the ll_7_day_free handler turns tv_special_offer and tv_continue to the f22447
            // fill with white text. The weekly and monthly handlers set them back to bdbdbd with
            // 252525 text.
            findViewById<TextView>(R.id.tv_special_offer)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer)
                .setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<TextView>(R.id.tv_continue)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue)
                .setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            // An unselected ll_monthly or ll_weekly gets the plain shape with no stroke. An
            // unselected ll_7_day_free keeps a bdbdbd stroke instead.
            findViewById<LinearLayout>(R.id.ll_monthly)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
        }

        findViewById<LinearLayout>(R.id.ll_7_day_free).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[1]).post()
            findViewById<LinearLayout>(R.id.ll_7_day_free)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<TextView>(R.id.tv_special_offer)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_f22447_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer)
                .setTextColor(ContextCompat.getColor(this, R.color.White))
            findViewById<TextView>(R.id.tv_continue)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_f22447_r_40)
            findViewById<TextView>(R.id.tv_continue)
                .setTextColor(ContextCompat.getColor(this, R.color.White))
            findViewById<LinearLayout>(R.id.ll_weekly)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
            findViewById<LinearLayout>(R.id.ll_monthly)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
        }

        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            GuidePurchaseRequest(getSkuByPageType()[2]).post()
            findViewById<LinearLayout>(R.id.ll_monthly)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_f22447_r_20)
            findViewById<LinearLayout>(R.id.ll_7_day_free)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_stroke_bdbdbd_r_20)
            findViewById<TextView>(R.id.tv_special_offer)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_top_r_20)
            findViewById<TextView>(R.id.tv_special_offer)
                .setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<TextView>(R.id.tv_continue)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_bdbdbd_r_40)
            findViewById<TextView>(R.id.tv_continue)
                .setTextColor(ContextCompat.getColor(this, R.color.color_252525))
            findViewById<LinearLayout>(R.id.ll_weekly)
                .setBackgroundResource(R.drawable.bui_memo25757_shape_solid_33c4c4c4_r_20)
        }

        // Only the weekly and monthly rows are reshaped; ll_7_day_free keeps its XML layout.
        updateChildToMatch(findViewById(R.id.ll_weekly))
        updateChildToMatch(findViewById(R.id.ll_monthly))
    }

    /**
     * Bolds the target by splitting the text around it and rebuilding: the text before, then a
     * bold span covering the whole target, then the text after. For example, "$4.99" with target
     * "4.99" splits into "$" and "", giving "$" followed by a bold "4.99". If the target is
     * absent, the text comes back unstyled.
     */
    private fun setBoldText(textString: String, targeString: String): SpannableStringBuilder {
        if (textString.contains(targeString)) {
            val beforeS = textString.split(targeString)[0]
            val atfterS = textString.split(targeString)[1]
            val bold = SpannableStringBuilder(targeString).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, targeString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return SpannableStringBuilder(beforeS).append(bold).append(SpannableStringBuilder(atfterS))

        } else {
            return SpannableStringBuilder(textString)
        }
    }

    /**
     * Works on the row's children by position. The child at index 1 is stretched to fill the row's
     * leftover height, and the child at index 2 loses its top gap.
     */
    private fun updateChildToMatch(ll: LinearLayout) {
        if (ll.childCount > 1) {
            // 清除第三个子元素的上边距
            ll.getChildAt(2).apply {
                val lp = layoutParams as LinearLayout.LayoutParams
                lp.topMargin = 0
                requestLayout()
            }

            // 修改第二个子元素的属性
            ll.getChildAt(1).apply {
                val lp = layoutParams as LinearLayout.LayoutParams
                // Weight 1 with height 0 makes this child take whatever vertical space the
                // siblings leave.
                lp.weight = 1F
                // This is the same params object as lp, so the height is set on the params being
                // edited.
                layoutParams.height = 0
                lp.topMargin = 0
                requestLayout()
            }
        }
    }

    /**
     * Each lookup runs inside the previous one's let. A null currency or price for an earlier SKU
     * therefore leaves that SKU's text and all later prices unset. For example, a null weekly
     * price stops the yearly and monthly texts from being filled too.
     */
    override fun changePrice() {
        BillingUIGetCurrencyCodeRequest(getSkuByPageType()[0]).toResult()?.let { cc ->
            BillingUIGetPriceBySkuRequest(getSkuByPageType()[0]).toResult()?.let { price ->
                val tvWeekY = findViewById<TextView>(R.id.tv_weekly_price)
                // The currency code and price are joined with no separator, and only the price
                // part is bold.
                tvWeekY.text = setBoldText("$cc$price", price)

                BillingUIGetCurrencyCodeRequest(getSkuByPageType()[1]).toResult()?.let { ccYear ->
                    BillingUIGetPriceBySkuRequest(getSkuByPageType()[1]).toResult()?.let { priceYear ->
                        val tvThenSYear = findViewById<TextView>(R.id.tv_then_s_year)
                        // The yearly amount is formatted into a string resource, and then only the
                        // price inside that sentence is bolded.
                        tvThenSYear.text = setBoldText(getString(R.string.bui_memo25757_text_then_s_year, "$ccYear$priceYear"), priceYear)

                        BillingUIGetCurrencyCodeRequest(getSkuByPageType()[2]).toResult()?.let { ccMonth ->
                            BillingUIGetPriceBySkuRequest(getSkuByPageType()[2]).toResult()?.let { priceMonth ->
                                val tvMon = findViewById<TextView>(R.id.tv_monthly_price)
                                tvMon.text = setBoldText("$ccMonth$priceMonth", priceMonth)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo25757_activity_vip_a)
        initListener()
        changePrice()
        // Both policy requests receive views by id, so they must run after setContentView.
        BillingUISetPolicyClickRequest(this, findViewById(R.id.tv_data_policy)).post()
        BillingUIScrollToDataPolicyRequest(findViewById(R.id.sv_top), findViewById(R.id.tv_data_policy)).post()
    }

    /**
     * Overrides the base hook to return true.
     */
    override fun showBackPressedCloseRetain() = true
}
