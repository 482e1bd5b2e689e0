package com.zaldanor.base.utils

import java.text.SimpleDateFormat
import java.util.Date

object DateTimeFormatter {

    /**
     * The day of the month of [date], e.g. "5".
     */
    @JvmStatic
    fun getDay(date: Date): String = SimpleDateFormat("d", LocaleManager.getInstance().currentLocale).format(date)

    /**
     * The month of [date] by name in the user's language, e.g. "March".
     */
    @JvmStatic
    fun getMonth(date: Date): String = SimpleDateFormat("MMMM", LocaleManager.getInstance().currentLocale).format(date)
}
