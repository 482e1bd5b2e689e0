/*
 * Maps the integer codes used in JSON to content formats and back. Lookups by code or by constant
 * name throw ParameterCheckFailException on no match rather than returning null.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class CmsFormat(val value: Int) {
    HTML(0),
    MARKDOWN(1);

    companion object {
        /**
         * Matches on value, not ordinal. An unknown value throws instead of returning null.
         */
        fun fromValue(value: Int): CmsFormat {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum CmsFormat")
        }

        /**
         * The name match is exact and case-sensitive.
         */
        fun fromName(name: String): CmsFormat {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum CmsFormat")
        }

        /**
         * A null list gives an empty mutable list. Otherwise each constant becomes its code, so
         * [MARKDOWN, HTML] gives [1, 0].
         */
        fun getJsonArrayMap(dataArray: List<CmsFormat>?): MutableList<Int> {
            return dataArray?.map { it.value }?.toMutableList() ?: mutableListOf()
        }
    }
}
