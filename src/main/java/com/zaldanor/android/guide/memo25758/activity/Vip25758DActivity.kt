/*
 * Shows a purchase screen offering three subscriptions (weekly, a yearly plan whose label mentions
 * a free trial, and monthly) and fills in their prices from billing requests. Taps on a plan post
 * a purchase request for its SKU and show or hide two line views over the title. onCreate sets the
 * layout first, then fills prices, wires the listeners, and posts the policy-link and scroll
 * requests. The line views are sized and placed from the title's text layout in a posted runnable.
 * That runnable also decides through isShow whether the second line may ever be shown.
 */
package com.zaldanor.android.guide.memo25758.activity

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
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
import com.zaldanor.android.guide.memo25758.R

import kotlin.math.abs

class Vip25758DActivity : BasePurchaseActivity() {

    /**
     * Starts true and is cleared only when the title lacks the paint-your phrase; the weekly and
     * monthly click handlers read it before showing v_line1.
     */
    var isShow = true

    override fun showBackPressedCloseRetain() = true

    /**
     * The array index is the plan: 0 weekly, 1 yearly with trial, 2 monthly. Every price lookup
     * and purchase click picks its SKU by this index.
     */
    private fun getSkuByPageType(): Array<String> {
        return arrayOf("sub_week", "mushroom_sub_yearly_7dt", "sub_month")
    }

    /**
     * Each price is shown only if its currency and amount both resolve, and the checks are nested.
     * So if the weekly currency is null, neither the yearly nor the monthly text is set, even when
     * their prices exist.
     */
    override fun changePrice() {
        val weeklySkuCurrencyCode =
            BillingUIGetCurrencyCodeRequest(sku = getSkuByPageType()[0]).toResult()
        if (weeklySkuCurrencyCode != null) {
            val weeklySkuPrice =
                BillingUIGetPriceBySkuRequest(sku = getSkuByPageType()[0]).toResult()
            if (weeklySkuPrice != null) {
                // The currency code and price are joined with no separator, so "$" and "4.99" give
                // "$4.99".
                findViewById<TextView>(R.id.tv_weekly_price).text =
                    weeklySkuCurrencyCode + weeklySkuPrice

                val yearlySkuCurrencyCode =
                    BillingUIGetCurrencyCodeRequest(sku = getSkuByPageType()[1]).toResult()
                if (yearlySkuCurrencyCode != null) {
                    val yearlySkuPrice =
                        BillingUIGetPriceBySkuRequest(sku = getSkuByPageType()[1]).toResult()
                    if (yearlySkuPrice != null) {
                        // The amount alone, without its currency code, is passed as the key. It is
                        // bolded inside the formatted trial sentence.
                        findViewById<TextView>(R.id.tv_then_s_year).text =
                            setBoldText(
                                getString(
                                    R.string.bui_memo25758_text_7_days_free_then_s_year,
                                    yearlySkuCurrencyCode + yearlySkuPrice
                                ),
                                yearlySkuPrice
                            )

                        val monthlySkuCurrencyCode =
                            BillingUIGetCurrencyCodeRequest(sku = getSkuByPageType()[2]).toResult()
                        if (monthlySkuCurrencyCode != null) {
                            val monthlySkuPrice =
                                BillingUIGetPriceBySkuRequest(sku = getSkuByPageType()[2]).toResult()
                            if (monthlySkuPrice != null) {
                                findViewById<TextView>(R.id.tv_monthly_price).text =
                                    monthlySkuCurrencyCode + monthlySkuPrice
                            }
                        }
                    }
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before changePrice and initListener, because both look up
        // views by id.
        setContentView(R.layout.bui_memo25758_activity_vip_d)
        changePrice()
        initListener()
        // Runs after the listeners are set. The policy TextView comes from the layout loaded
        // above.
        BillingUISetPolicyClickRequest(
            activity = this,
            tvDataPolicy = findViewById(R.id.tv_data_policy)
        ).post()

        BillingUIScrollToDataPolicyRequest(
            scrollView = findViewById(R.id.sv_top),
            textView = findViewById(R.id.tv_data_policy)
        ).post()

    }

    /**
     * 关键字变颜色
     */
    private fun getColorText(allStr: String, keyStr: String): SpannableStringBuilder {
        val spannableStringBuilder: SpannableStringBuilder
        // The text is split on keyStr and rebuilt from the part before it, the coloured key, and
        // the part after it. If keyStr is absent, the text comes back with no span.
        if (allStr.contains(keyStr)) {
            val splits = allStr.split(keyStr)
            val a = splits[0]
            val b = splits[1]
            val spannableA = SpannableStringBuilder(a)
            val spannableB = SpannableStringBuilder(keyStr)
            spannableB.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_f22447)),
                0,
                keyStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val spannableC = SpannableStringBuilder(b)
            spannableStringBuilder = spannableA.append(spannableB).append(spannableC)
        } else {
            spannableStringBuilder = SpannableStringBuilder(allStr)
        }
        return spannableStringBuilder
    }

    /**
     * 关键字加粗
     */
    private fun setBoldText(allStr: String, keyStr: String): SpannableStringBuilder {
        val spannableStringBuilder: SpannableStringBuilder
        if (allStr.contains(keyStr)) {
            // For example, "7 days free, then $29.99/year" with key "29.99" becomes "7 days free,
            // then $", then a bold "29.99", then "/year".
            val splits = allStr.split(keyStr)
            val a = splits[0]
            val b = splits[1]
            val spannableA = SpannableStringBuilder(a)
            val spannableB = SpannableStringBuilder(keyStr)
            spannableB.setSpan(StyleSpan(Typeface.BOLD), 0, keyStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val spannableC = SpannableStringBuilder(b)
            spannableStringBuilder = spannableA.append(spannableB).append(spannableC)
        } else {
            spannableStringBuilder = SpannableStringBuilder(allStr)
        }
        return spannableStringBuilder
    }

    /**
     * Sets up the tap handlers, colours the word "free" in the title, and schedules placement of
     * the two line views over the title.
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
            val s = getSkuByPageType()[0]
            GuidePurchaseRequest(sku = s).post()
            // v_line is shown for the weekly and monthly plans. v_line1 is shown only when its
            // phrase was found in the title.
            findViewById<View>(R.id.v_line).visibility = View.VISIBLE
            if (isShow) {
                findViewById<View>(R.id.v_line1)?.visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.ll_7_day_free).setOnClickListener {
            val s = getSkuByPageType()[1]
            GuidePurchaseRequest(sku = s).post()

            // Choosing the trial plan hides both lines.
            findViewById<View>(R.id.v_line).visibility = View.GONE
            findViewById<View>(R.id.v_line1)?.visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            val s = getSkuByPageType()[2]
            GuidePurchaseRequest(sku = s).post()
            findViewById<View>(R.id.v_line).visibility = View.VISIBLE
            if (isShow) {
                findViewById<View>(R.id.v_line1)?.visibility = View.VISIBLE
            }
        }

        val tvTitle = findViewById<TextView>(R.id.tv_title)

        val activate = getString(R.string.bui_memo25758_text_activate)

        val free = getString(R.string.bui_memo25758_text_free_b)

        // The phrase searches below run on this spanned title text, not on the raw activate
        // string.
        tvTitle.text = getColorText(activate, free)

        val paintYour = getString(R.string.bui_memo25758_text_paint_your)

        val paintLine = getString(R.string.bui_memo25758_text_paint_line_b)

        // Position the line views under the two phrases once the title has been laid out
        tvTitle.post {
            // The layout can still be null if the view has no text layout yet. In that case
            // neither line is placed nor hidden here.
            tvTitle.layout?.let {
                val text = tvTitle.text
                // 第一句
                val index1 = text.indexOf(paintLine)
                // If the phrase is not in the title, v_line is simply hidden. It can still be made
                // visible later by a weekly or monthly tap.
                if (index1 > -1) {
                    val end = index1 + paintLine.length
                    val line = it.getLineForOffset(index1)
                    val start = it.getPrimaryHorizontal(index1)
                    // The primary position of the first character and the secondary position after
                    // the last character give the phrase's horizontal extent. Start is greater
                    // than end when the text runs right to left.
                    val endX = it.getSecondaryHorizontal(end)
                    val lineBounds = Rect()
                    it.getLineBounds(line, lineBounds)

                    findViewById<View>(R.id.v_line).let { view ->
                        view.post {
                            // This runs in a second posted block, after the line view itself has
                            // layout params from its parent.
                            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                            // With left-to-right text, start=120 and endX=300 give marginStart 120
                            // and width 180. Reversed (start=300, endX=120), marginStart is 120
                            // minus the x46 dimension, and the width is still 180.
                            lp.marginStart = if (start > endX) {
                                endX - resources.getDimensionPixelSize(R.dimen.x46)
                            } else {
                                start
                            }.toInt()
                            lp.width = abs(endX - start).toInt()
                            // The top margin is the vertical centre of the text line, so the view
                            // crosses the middle of the phrase.
                            lp.topMargin = lineBounds.centerY()
                            view.layoutParams = lp
                            // The line is placed but kept hidden until a plan tap shows it.
                            view.visibility = View.GONE
                        }
                    }
                } else {
                    findViewById<View>(R.id.v_line).let { view ->
                        view.visibility = View.GONE
                    }
                }

                // 第二句
                val text2 = tvTitle.text
                val index2 = text2.indexOf(paintYour)
                if (index2 > -1) {
                    val end2 = index2 + paintYour.length
                    val line2 = it.getLineForOffset(index2)
                    val start2 = it.getPrimaryHorizontal(index2)
                    val endX2 = it.getSecondaryHorizontal(end2)
                    val lineBounds2 = Rect()
                    it.getLineBounds(line2, lineBounds2)
                    findViewById<View>(R.id.v_line1).let { view ->
                        view.post {
                            val lp2 = view.layoutParams as ViewGroup.MarginLayoutParams
                            // Unlike the first line, the reversed case uses endX2 with no x46
                            // offset.
                            lp2.marginStart = if (start2 > endX2) {
                                endX2
                            } else {
                                start2
                            }.toInt()
                            lp2.width = abs(endX2 - start2).toInt()
                            lp2.topMargin = lineBounds2.centerY()
                            view.layoutParams = lp2
                            view.visibility = View.GONE
                        }
                    }
                } else {
                    findViewById<View>(R.id.v_line1).let { view ->
                        view.visibility = View.GONE
                        // Clearing isShow stops the weekly and monthly taps from ever showing
                        // v_line1. Taps handled before this posted block runs still see true.
                        isShow = false
                    }
                }
            }
        }
    }

}
