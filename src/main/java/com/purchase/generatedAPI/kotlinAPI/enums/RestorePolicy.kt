/*
 * Same lookups for a single constant, Default with code 0, so fromValue(0) and fromName("Default")
 * are the only inputs that don't throw.
 */
package com.purchase.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class RestorePolicy(val value: Int) {
    Default(0);

    companion object {
        /**
         * Matches on value, not ordinal. An unknown value throws instead of returning null.
         */
        fun fromValue(value: Int): RestorePolicy {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            // For example, fromValue(1) ends here, because Default is the only constant.
            throw ParameterCheckFailException("incorrect value $value for enum RestorePolicy")
        }

        /**
         * The name match is exact and case-sensitive.
         */
        fun fromName(name: String): RestorePolicy {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum RestorePolicy")
        }

        fun getJsonArrayMap(dataArray: List<RestorePolicy>?): MutableList<Int> {
            // A null list gives an empty list; [Default] gives [0].
            return dataArray?.map { it.value }?.toMutableList() ?: mutableListOf()
        }
    }
}
