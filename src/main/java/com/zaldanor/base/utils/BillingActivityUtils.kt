package com.zaldanor.base.utils

import com.zaldanor.android.core.utils.data.PersistData

/**
 * When the billing page was last opened at start, and how often it was opened that day.
 */
object BillingActivityUtils {
    private const val KEY_LAST_BILLING_OPENING_TIME = "key_last_billing_opening_time"
    private const val KEY_BILLING_OPENED_TIMES_TODAY = "key_billing_opened_times_today"

    @JvmStatic
    fun getLastBillingOpeningTime(): Long = PersistData.get(KEY_LAST_BILLING_OPENING_TIME, 0L)

    @JvmStatic
    fun setLatestBillingOpeningTime(time: Long) {
        PersistData.set(KEY_LAST_BILLING_OPENING_TIME, time)
    }

    @JvmStatic
    fun getBillingOpenedTimesToday(): Int = PersistData.get(KEY_BILLING_OPENED_TIMES_TODAY, 0)

    @JvmStatic
    fun setBillingOpenedTimesToday(times: Int) {
        PersistData.set(KEY_BILLING_OPENED_TIMES_TODAY, times)
    }
}
