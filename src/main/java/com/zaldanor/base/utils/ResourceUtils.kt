package com.zaldanor.base.utils

import android.annotation.SuppressLint
import com.zaldanor.android.core.app.AppContext

object ResourceUtils {

    /**
     * The app's string resource called [name]; null when there is none.
     */
    @JvmStatic
    @SuppressLint("DiscouragedApi")
    fun getStringByName(name: String): String? {
        val context = AppContext.peekContext()
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id != 0) context.getString(id) else null
    }
}
