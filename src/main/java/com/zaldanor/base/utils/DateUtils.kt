package com.zaldanor.base.utils

import java.text.DateFormat
import java.util.Date

object DateUtils {

    /**
     * The day of [date] in the user's locale, e.g. "Mar 5, 2024"; "" without a date.
     */
    @JvmStatic
    fun formatDate(date: Date?): String {
        date ?: return ""
        return DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleManager.getInstance().currentLocale).format(date)
    }
}
