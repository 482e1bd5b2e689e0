/*
 * Maps calendar month indexes to twelve string resource ids, with December wrapping to January for
 * the next month.
 */
package com.zaldanor.android.picturexx.splash.utils

import com.zaldanor.android.picturexx.splash.R
import java.util.Calendar

object MonthUtils {

    val monthIndex: Int get() {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so January is 0 and matches the list's first entry.
        return calendar.get(Calendar.MONTH)
    }

    val nextMonthIndex: Int get() {
        // For December, (11 + 1) % 12 = 0, so the next month is January.
        return (monthIndex + 1) % MONTH_TEXT_LIST.size
    }

    fun getMonthText(monthIndex: Int): Int {
        // An out-of-range index such as 12 or -1 falls back to January instead of throwing.
        return MONTH_TEXT_LIST.getOrNull(monthIndex) ?: MONTH_TEXT_LIST.first()
    }

    fun getNextMonthText(currentMonthIndex: Int): Int {
        return MONTH_TEXT_LIST[(currentMonthIndex + 1) % MONTH_TEXT_LIST.size]
    }

    private val MONTH_TEXT_LIST = listOf(
        R.string.text_jan,
        R.string.text_feb,
        R.string.text_mar,
        R.string.text_apr,
        R.string.text_may,
        R.string.text_jun,
        R.string.text_jul,
        R.string.text_aug,
        R.string.text_sep,
        R.string.text_oct,
        R.string.text_nov,
        R.string.text_dec,
    )
}
