package com.component.generatedAPI.kotlinAPI

import android.util.SparseArray

/**
 * Result codes of the app server, as carried in the "result" of a purchase verify/restore reply
 * and in the "code" of an error reply.
 */
enum class ErrorCodes(val value: Int, val title: String) {
    SUCCESS(1, ""),

    INTERNAL_ERROR(1000, ""),

    TRANSACTION_BELONG_TO_OTHER_USER(1001, "");

    companion object {
        private val codeMap: SparseArray<ErrorCodes> = SparseArray()

        init {
            values().forEach {
                codeMap.put(it.value, it)
            }
        }

        /**
         * Any code not declared here maps to INTERNAL_ERROR.
         */
        fun parse(code: Int): ErrorCodes = codeMap[code] ?: INTERNAL_ERROR
    }
}
