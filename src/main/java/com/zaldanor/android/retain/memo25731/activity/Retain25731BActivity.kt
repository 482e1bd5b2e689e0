/*
 * Shows a retention screen with two promotional lines that each have one highlighted phrase, plus
 * a then-year price line handed to BillingSetPriceBoldRequest. On creation, doCreateView sets the
 * price, styles both lines, and posts the price request a second time. It then attaches the
 * restore, close and continue handlers. Continue posts a purchase request for whatever
 * getCurrentSku returns at tap time and then calls trackContinue.
 */
package com.zaldanor.android.retain.memo25731.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.widget.ImageView
import android.widget.TextView

import com.zaldanor.android.core.route.guide.BillingSetPriceBoldRequest
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.retain.base.activity.BaseRetainActivity
import com.zaldanor.android.retain.memo25731.R

class Retain25731BActivity : BaseRetainActivity() {

    override fun getLogPageName(): String = "retain_25731b"

    override fun getLayoutId(): Int {
        return R.layout.retain_memo25731_activity_b
    }

    /**
     * Sends the then-year TextView to BillingSetPriceBoldRequest along with the currency code plus
     * one space and the price for the current SKU. A null code appears as "null " because of the
     * string template.
     */
    override fun changePrice() {
        BillingSetPriceBoldRequest(
            this@Retain25731BActivity,
            findViewById(R.id.tv_then_s_year),
            "${BillingUIGetCurrencyCodeRequest(getCurrentSku()).toResult()} ",
            BillingUIGetPriceBySkuRequest(getCurrentSku()).toResult()
        ).post()
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        super.doCreateView(savedInstanceState)
        changePrice()
        findViewById<TextView>(R.id.tv_millions).text =
            setTextColor(
                getString(R.string.retain_memo25731_text_tons_of_people_have_activated_their_free_trial),
                getString(R.string.retain_memo25731_text_free_trial)
            )
        findViewById<TextView>(R.id.tv_why_not).text =
            setTextColor(
                getString(R.string.retain_memo25731_text_why_not_have_a_try),
                getString(R.string.retain_memo25731_text_why_not)
            )

        // Repeats the request changePrice already posted, targeting the same TextView with freshly
        // read currency code and price.
        BillingSetPriceBoldRequest(
            this@Retain25731BActivity,
            findViewById(R.id.tv_then_s_year),
            "${BillingUIGetCurrencyCodeRequest(getCurrentSku()).toResult()} ",
            BillingUIGetPriceBySkuRequest(getCurrentSku()).toResult()
        ).post()

        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            restoreClick()
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            closeClick()
        }

        findViewById<TextView>(R.id.tv_continue).setOnClickListener {
            GuidePurchaseRequest(getCurrentSku()).post()
            trackContinue()
        }
    }

    /**
     * Colors and sets the sans-serif-black typeface on only the first match of color inside html.
     * For example, html "Why not have a try?" and color "Why not" give the range 0 to 7. Any
     * repeated match is left unstyled.
     */
    private fun setTextColor(html: String, color: String): SpannableString {
        val sp = SpannableString(html)
        // Skipping an empty phrase avoids setting spans of zero length.
        if (!TextUtils.isEmpty(color)) {
            // 获取匹配文字第一个字符的位置
            val fstart: Int = html.indexOf(color, 0)
            // 获取匹配文字结束的位置
            val fend = fstart + color.length
            // A missing phrase gives fstart -1 and fend equal to length - 1, so the fstart test is
            // what prevents a negative span start.
            if (fstart >= 0 && fend >= 0) {
                // 修改颜色
                sp.setSpan(
                    ForegroundColorSpan(Color.parseColor("#68FF89")),
                    fstart,
                    fend,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 创建一个 TypefaceSpan 并指定字重为 Black
                val boldStyle = TypefaceSpan("sans-serif-black")
                // 指定字重范围
                sp.setSpan(boldStyle, fstart, fend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return sp
    }

}
