/*
 * Maps integer result codes to constants, and parse reads a map filled once from every constant,
 * so an unknown code such as 42 yields INTERNAL_ERROR.
 */
package com.zaldanor.component.lex

import android.util.SparseArray

enum class ErrorCodes(val value: Int, val title: String) {
    SUCCESS(value = 1, ""),

    INTERNAL_ERROR(1000, "");

    companion object {
        private val codeMap: SparseArray<ErrorCodes> = SparseArray()

        init {
            values().forEach {
                codeMap.put(it.value, it)
            }
        }

        fun parse(code: Int): ErrorCodes = codeMap[code] ?: INTERNAL_ERROR
    }
}
