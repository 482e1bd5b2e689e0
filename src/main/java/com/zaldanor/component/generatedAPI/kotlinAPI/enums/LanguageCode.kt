/*
 * Maps integer codes 0 to 11 to language constants and back. GetItemDetailMessage sends the chosen
 * code as "language_code". Both lookups scan values() in order and throw
 * ParameterCheckFailException on no match, so a code such as 12 fails rather than yielding null.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class LanguageCode(val value: Int) {
    English(0),
    ChineseSimplified(1),
    ChineseTraditional(2),
    Japanese(3),
    Korean(4),
    German(5),
    French(6),
    Spanish(7),
    Portuguese(8),
    Italian(9),
    Russian(10),
    Arabic(11);

    companion object {
        /**
         * Matches on value, not ordinal. An unknown value throws instead of returning null.
         */
        fun fromValue(value: Int): LanguageCode {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum LanguageCode")
        }

        /**
         * The name match is exact and case-sensitive.
         */
        fun fromName(name: String): LanguageCode {
            // Names are the Kotlin constant names, so "ChineseSimplified" matches while "zh-CN" or
            // "english" throws.
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum LanguageCode")
        }

        /**
         * Null input yields an empty list, and [Japanese, Arabic] yields [3, 11].
         */
        fun getJsonArrayMap(dataArray: List<LanguageCode>?): MutableList<Int> {
            return dataArray?.map { it.value }?.toMutableList() ?: mutableListOf()
        }
    }
}
