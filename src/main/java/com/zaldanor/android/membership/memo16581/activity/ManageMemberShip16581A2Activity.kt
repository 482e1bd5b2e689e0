/*
 * Shows a subscription management screen: a member-since line with the date in bold, the trial or
 * billing status, and three plan rows whose prices come from MemberShipUtil. onCreate fills the
 * status texts, stores the current subscription's sku, fills the prices through changePrice,
 * registers the click handlers through setListener, and then preselects a row by simulating a
 * click on it. The sku field is the state these steps share. Each row handler overwrites it with
 * one of the three fixed skus and restyles the rows. The keep-plan button then compares it with
 * the stored subscription to decide whether to finish or report a plan change.
 */
package com.zaldanor.android.membership.memo16581.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.membership.memo16581.R
import com.zaldanor.android.membership.memo16581.utils.MemberShipUtil

class ManageMemberShip16581A2Activity : BasePurchaseActivity() {

    /**
     * Starts as the stored subscription's sku and is replaced by whichever plan row was last
     * clicked; null when no subscription info is available.
     */
    private var sku: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.memship_memo16581b_activity_manage_member_ship)
        val startTime = MemberShipUtil.startTime
        val tvMemberSince = findViewById<TextView>(R.id.tv_member_since)
        // setTextType bolds the first occurrence of startTime inside the formatted sentence; if
        // the date text is empty or missing from it, the sentence is shown unstyled.
        tvMemberSince.text = setTextType(
            getString(
                R.string.memship_memo16581_text_member_since,
                startTime
            ), startTime
        )
        if (MemberShipUtil.isFreeTrial){
            findViewById<TextView>(R.id.tv_membership_premium).text =getString(R.string.memship_memo16581_text_premium_7_day_free_trial)
            val remainingDays = MemberShipUtil.getRemainingDays()
            // Only values above 1 use the plural format, so 1 and 0 both use the singular format.
            val time =if (remainingDays>1) getString(R.string.memship_memo16581_text_format_days,remainingDays) else getString(R.string.memship_memo16581_text_format_day,remainingDays)
            findViewById<TextView>(R.id.tv_over_use_time).text =getString(R.string.memship_memo16581_text_free_trial_ends_in)+time
        }else{
            findViewById<TextView>(R.id.tv_membership_premium).text =getString(R.string.memship_memo16581_text_premium)
            findViewById<TextView>(R.id.tv_over_use_time).text =getString(
                R.string.memship_memo16581_text_next_billing_date,
                MemberShipUtil.endTime
            )
        }

        sku = MemberShipUtil.getVipInfo()?.sku
        // setListener must run before the performClick calls below, because those clicks only
        // trigger the handlers it registers.
        changePrice()
        setListener()
        // Checked in the order year, month, week by substring, so a sku containing more than one
        // of these words takes the first branch; a sku matching none leaves the billing period
        // text unset.
        if (sku?.contains("year") == true) {
            findViewById<TextView>(R.id.tv_billing_period).text = getString(
                R.string.memship_memo16581_text_billing_period_1_xx,
                getString(R.string.memship_memo16581_text_1_year_billing)
            )
        } else if (sku?.contains("month") == true) {
            findViewById<TextView>(R.id.tv_billing_period).text = getString(
                R.string.memship_memo16581_text_billing_period_1_xx,
                getString(R.string.memship_memo16581_text_1_month_billing)
            )
            // Simulating the click sets sku to the month sku, restyles the rows and updates the
            // button label, just as a user tap would.
            findViewById<LinearLayout>(R.id.ll_month).performClick()
        } else if (sku?.contains("week") == true) {
            findViewById<TextView>(R.id.tv_billing_period).text = getString(
                R.string.memship_memo16581_text_billing_period_1_xx,
                getString(R.string.memship_memo16581_text_1_week_billing)
            )
            findViewById<LinearLayout>(R.id.ll_week).performClick()
        }
    }


    private fun setListener() {
        findViewById<LinearLayout>(R.id.ll_week).setSingleClickListener {
            // Index 2 of the fixed array is the weekly sku, index 1 the monthly and index 0 the
            // yearly.
            sku = getSkuByPageType()[2]
            MemberShipUtil.clickSku(sku)
            changePlanText()
            findViewById<LinearLayout>(R.id.ll_week).setBackgroundResource(R.drawable.memship_memo16581_shape_solid_1a997a5c_stroke_997a5c_r_24)
            findViewById<LinearLayout>(R.id.ll_year).setBackgroundResource(R.drawable.memship_memo16581_shape_solid_1a997a5c_r_24)
            findViewById<LinearLayout>(R.id.ll_month).setBackgroundResource(R.drawable.memship_memo16581_shape_solid_1a997a5c_r_24)
            // The label above the plan rows takes the grey background whenever the week or month
            // row is selected, and the 997a5c one only when the year row is selected.
            findViewById<TextView>(R.id.tv_most_popular).setBackgroundResource(R.drawable.memship_memo16581_shape_solid_c6c6c6_top_r_24)
        }

        findViewById<LinearLayout>(R.id.ll_year).setSingleClickListener {
            sku = getSkuByPageType()[0]
            MemberShipUtil.clickSku(sku)
            changePlanText()
            findViewById<LinearLayout>(R.id.ll_year).setBackgroundResource(R.drawable.memship_memo16581_shape_solid_1a997a5c_stroke_997a5c_r_24)
            findViewById<LinearLayout>(R.id.ll_week).setBackgroundResource(R.drawable.memship_memo16581_shape_solid_1a997a5c_r_24)
            findViewById<LinearLayout>(R.id.ll_month).setBackgroundResource(R.drawable.memship_memo16581_shape_solid_1a997a5c_r_24)
            findViewById<TextView>(R.id.tv_most_popular).setBackgroundResource(R.drawable.memship_memo16581_shape_solid_997a5c_top_r_24)
        }

        findViewById<LinearLayout>(R.id.ll_month).setSingleClickListener {
            sku = getSkuByPageType()[1]
            MemberShipUtil.clickSku(sku)
            changePlanText()
            findViewById<LinearLayout>(R.id.ll_month).setBackgroundResource(R.drawable.memship_memo16581_shape_solid_1a997a5c_stroke_997a5c_r_24)
            findViewById<LinearLayout>(R.id.ll_week).setBackgroundResource(R.drawable.memship_memo16581_shape_solid_1a997a5c_r_24)
            findViewById<LinearLayout>(R.id.ll_year).setBackgroundResource(R.drawable.memship_memo16581_shape_solid_1a997a5c_r_24)
            findViewById<TextView>(R.id.tv_most_popular).setBackgroundResource(R.drawable.memship_memo16581_shape_solid_c6c6c6_top_r_24)
        }
        // Finishes without reporting a change when the chosen plan counts as the current one.
        // Otherwise it reports a change through clickChangePlan and the screen stays open.
        findViewById<TextView>(R.id.tv_keep_my_plan).setSingleClickListener {
            MemberShipUtil.clickKeepPlan()
            // A missing current sku or selection is compared as an empty string.
            if (similarSku(MemberShipUtil.getVipInfo()?.sku?:"",sku?:"")){
                finish()
                return@setSingleClickListener
            }
            MemberShipUtil.clickChangePlan(sku)
        }
        findViewById<TextView>(R.id.tv_cancel_my_membership).setSingleClickListener {
            MemberShipUtil.clickCancelPlan()
            startActivity(Intent(this, ManageMemberShip16581A3Activity::class.java))
            finish()
        }
        // Uses a plain click listener, unlike the other views.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            MemberShipUtil.clickX()
            finish()
        }


    }

    private fun changePlanText() {
        // The comparison here is an exact string match. The keep-plan handler instead uses
        // similarSku, so a yearly sku that differs from the offered one shows "change" here but
        // still finishes there.
        if (sku == MemberShipUtil.getVipInfo()?.sku) {
            findViewById<TextView>(R.id.tv_keep_my_plan).setText(R.string.memship_memo16581_text_keep_my_plan)
        } else {
            findViewById<TextView>(R.id.tv_keep_my_plan).setText(R.string.memship_memo16581_text_change_my_plan)
        }
    }

    // Any yearly subscription of the user counts as the same plan as the yearly sku offered here
    private fun similarSku(userSku:String,switchSku:String):Boolean{
        // For example, with switchSku "mushroom_sub_yearly", any userSku containing "year"
        // matches. With switchSku "sub_month", only "sub_month" itself matches.
        return if (switchSku == getSkuByPageType()[0]) {
            userSku.contains("year")
        }else {
            userSku == switchSku
        }
    }

    override fun changePrice() {
        val sku0 = getSkuByPageType()[0]
        val sku1 = getSkuByPageType()[1]
        val sku2 = getSkuByPageType()[2]

        // The second argument is the number of weeks each plan covers: 52 for the year, 4 for the
        // month and 1 for the week.
        val year = MemberShipUtil.getPricePerWeek(sku0, 52)
        val month = MemberShipUtil.getPricePerWeek(sku1, 4)
        val week = MemberShipUtil.getPricePerWeek(sku2, 1)

        val weekPrice = MemberShipUtil.getPriceAndCurrency(sku0)
        val monthPrice = MemberShipUtil.getPriceAndCurrency(sku1)
        val yearPrice = MemberShipUtil.getPriceAndCurrency(sku2)

        // Each shown string places the pair's second value before its first.
        findViewById<TextView>(R.id.tv_week_wk).text = getString(
            R.string.memship_memo16581_text_s_wk,
            week.second + week.first
        )
        findViewById<TextView>(R.id.tv_year_wk).text = getString(
            R.string.memship_memo16581_text_s_wk, year.second + year.first
        )
        findViewById<TextView>(R.id.tv_month_wk).text = getString(
            R.string.memship_memo16581_text_s_wk, month.second + month.first
        )
        // Computed from the first values of the yearly and weekly skus only; the monthly plan does
        // not affect the savings label.
        val discount = MemberShipUtil.amountSavedYear2week(
            MemberShipUtil.getPriceAndCurrency(sku0).first,
            MemberShipUtil.getPriceAndCurrency(sku2).first
        )
        findViewById<TextView>(R.id.tv_save_xx).text = getString(R.string.memship_memo16581_text_save_xx, "$discount%")

        val weeklyPrice = weekPrice.second + weekPrice.first
        val monthlyPrice = monthPrice.second + monthPrice.first
        val yearlyPrice = yearPrice.second + yearPrice.first

        findViewById<TextView>(R.id.tv_week_price).text = yearlyPrice
        findViewById<TextView>(R.id.tv_year_price).text = weeklyPrice
        findViewById<TextView>(R.id.tv_month_price).text = monthlyPrice

    }

    /**
     * Splits setText around subSetText and rebuilds it as prefix, bold subSetText, suffix. For
     * example, "Member since 2020" with subSetText "2020" becomes "Member since " plus a bold
     * "2020" plus an empty suffix.
     */
    private fun setTextType(setText: String, subSetText: String): SpannableStringBuilder {
        val start: String
        val end: String
        if (subSetText.isNotEmpty() && setText.contains(
                subSetText
            )
        ) {
            // Only the text before the first occurrence and between the first and second
            // occurrences is kept.
            start = setText.split(subSetText)[0]
            end = setText.split(subSetText)[1]
        } else {
            return SpannableStringBuilder(setText)
        }
        val str1 = SpannableStringBuilder(start)
        val spannableString = SpannableStringBuilder(subSetText)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            subSetText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return str1.append(spannableString).append(SpannableStringBuilder(end))
    }

    /**
     * Builds a new array on every call. Index order (year, month, week) is relied on by the row
     * handlers, similarSku and changePrice.
     */
    private fun getSkuByPageType(): Array<String> {
        return listOf("mushroom_sub_yearly", "sub_month", "sub_week").toTypedArray()
    }

}
