/*
 * Shows a retention screen where continue posts a purchase request for the current SKU, and
 * restore and close go to the base activity's handlers. After the buttons are wired, changePrice
 * fills the then-year line from the SKU's currency code and price, and getBoldAndColorText styles
 * the price inside that sentence.
 */
package com.zaldanor.android.retain.memo25294.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.retain.base.activity.BaseRetainActivity
import com.zaldanor.android.retain.memo25294.R

class Retain25294AActivity : BaseRetainActivity() {

    override fun getLogPageName(): String = "retain_25294A"

    override fun getLayoutId(): Int {
        return R.layout.retain_memo25294_activity_a
    }

    /**
     * Each listener reads the SKU when it is tapped, not when the screen is created.
     */
    override fun doCreateView(savedInstanceState: Bundle?) {
        super.doCreateView(savedInstanceState)
        findViewById<TextView>(R.id.retain_memo25294_tv_restore).setOnClickListener {
            restoreClick()
        }

        findViewById<TextView>(R.id.retain_memo25294_iv_close).setOnClickListener {
            closeClick()
        }

        findViewById<TextView>(R.id.retain_memo25294_tv_retain_continue).setOnClickListener {
            GuidePurchaseRequest(getCurrentSku()).post()
            trackContinue()
        }
        changePrice()
    }

    /**
     * Finishes without calling super, so back always calls trackBackPressed and then closes this
     * screen.
     */
    override fun onBackPressed() {
        trackBackPressed()
        finish()
    }

    /**
     * The casts bind before the plus signs, so the format argument is the currency code, a space
     * and the price, and a null from either request becomes the text "null". The price is styled
     * only if its toString appears verbatim in the formatted sentence.
     */
    override fun changePrice() {
        findViewById<TextView>(R.id.retain_memo25294_tv_then_year_price).text =
            getBoldAndColorText(getString(R.string.retain_memo25294_text_then_year_cancel_anytime,
                BillingUIGetCurrencyCodeRequest(getCurrentSku()).toResult() as String?+" "+
                    BillingUIGetPriceBySkuRequest(getCurrentSku()).toResult() as String?),
                BillingUIGetPriceBySkuRequest(getCurrentSku()).toResult().toString(),
                R.color.color_333333)
    }

    /**
     * Splits title around boldStr and rebuilds it with bold and colored spans on that part. For
     * example, title "then USD 59.99 / year" with boldStr "59.99" gives "then USD " + styled
     * "59.99" + " / year". If boldStr is absent, the title is returned unstyled.
     */
    private fun getBoldAndColorText(title: String, boldStr: String, textColorId: Int): SpannableStringBuilder {

        if(title.contains(boldStr)){
            val preStr = title.split(boldStr)[0]
            val suffixStr = title.split(boldStr)[1]

            val boldBuilder = SpannableStringBuilder(preStr)
            val colorBoldBuilder = SpannableStringBuilder(boldStr)
            val colorBoldsb = StyleSpan(Typeface.BOLD)
            val colorsb = ForegroundColorSpan(resources.getColor(textColorId))

            colorBoldBuilder.setSpan(colorBoldsb, 0, boldStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            colorBoldBuilder.setSpan(colorsb, 0, boldStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            boldBuilder.append(colorBoldBuilder).append(SpannableStringBuilder(suffixStr))
            return boldBuilder
        }

        return SpannableStringBuilder(title)
    }

}
