/*
 * Maps the integer codes used on the wire to EntranceType constants and back, with lookups that
 * throw ParameterCheckFailException instead of returning null.
 */
package com.zaldanor.cmssearch.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class EntranceType(val value: Int) {
    PLANTS(0);

    companion object {
        /**
         * Matches on value, not ordinal. An unknown value throws instead of returning null.
         */
        fun fromValue(value: Int): EntranceType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum EntranceType")
        }

        /**
         * The name match is exact and case-sensitive.
         */
        fun fromName(name: String): EntranceType {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum EntranceType")
        }

        /**
         * Converts constants to their wire integers, so [PLANTS] becomes [0]. A null list gives an
         * empty mutable list rather than null.
         */
        fun getJsonArrayMap(dataArray: List<EntranceType>?): MutableList<Int> {
            return dataArray?.map { it.value }?.toMutableList() ?: mutableListOf()
        }
    }
}
