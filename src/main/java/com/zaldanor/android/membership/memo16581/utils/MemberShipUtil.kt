package com.zaldanor.android.membership.memo16581.utils

import androidx.core.os.bundleOf
import com.component.generatedAPI.kotlinAPI.vip.VipInfo
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.base.viewmodel.AppViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The user's membership for the manage-membership page: its dates and plan, the plans' prices (from
 * the guide requests; "" while not known), and the page's actions.
 */
object MemberShipUtil {

    fun getVipInfo(): VipInfo? = AppViewModel.getInstance().vipInfo.value

    val startTime: String get() = format(getVipInfo()?.startAt)

    val endTime: String get() = format(getVipInfo()?.expireAt)

    val isFreeTrial: Boolean get() = getVipInfo()?.isFreeTrial == true

    fun getRemainingDays(): Int {
        val expireAt = getVipInfo()?.expireAt ?: return 0
        return maxOf(0, TimeUnit.MILLISECONDS.toDays(expireAt.time - System.currentTimeMillis()).toInt())
    }

    /**
     * The amount and the currency of [sku]'s price.
     */
    fun getPriceAndCurrency(sku: String): Pair<String, String> =
        (BillingUIGetPriceBySkuRequest(sku).toResult() ?: "") to (BillingUIGetCurrencyCodeRequest(sku).toResult() ?: "")

    /**
     * The amount and the currency of [sku]'s price for one week, its period being [weeks] weeks.
     */
    fun getPricePerWeek(sku: String, weeks: Int): Pair<String, String> {
        val (amount, currency) = getPriceAndCurrency(sku)
        val perWeek = amount.toBigDecimalOrNull()?.divide(BigDecimal(weeks), 2, RoundingMode.HALF_UP)?.toPlainString() ?: ""
        return perWeek to currency
    }

    /**
     * How many percent the yearly price [yearAmount] saves against 52 weeks at [weekAmount]; 0 while
     * a price is not known.
     */
    fun amountSavedYear2week(yearAmount: String, weekAmount: String): Int {
        val year = yearAmount.toDoubleOrNull() ?: return 0
        val week = weekAmount.toDoubleOrNull()?.takeIf { it > 0 } ?: return 0
        return maxOf(0, ((1 - year / (week * 52)) * 100).toInt())
    }

    fun clickSku(sku: String?) = log("manage_membership_plan", sku)

    fun clickKeepPlan() = log("manage_membership_keep_plan", getVipInfo()?.sku)

    /**
     * Buys [sku] in place of the user's plan.
     */
    fun clickChangePlan(sku: String?) {
        log("manage_membership_change_plan", sku)
        sku?.let { GuidePurchaseRequest(it).post() }
    }

    fun clickCancelPlan() = log("manage_membership_cancel_plan", getVipInfo()?.sku)

    fun clickX() = log("manage_membership_close", getVipInfo()?.sku)

    private fun log(event: String, sku: String?) {
        LogEventRequest(event, bundleOf("sku" to sku)).post()
    }

    private fun format(date: Date?): String = date?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) } ?: ""
}
