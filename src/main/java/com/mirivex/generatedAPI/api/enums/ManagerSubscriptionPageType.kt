/*
 * Maps the codes 0, 1 and 2 to subscription page constants and back, by value or by exact name.
 * Any other input throws ParameterCheckFailException. getJsonArrayMap turns a list of constants
 * into their codes for JSON.
 */
package com.mirivex.generatedAPI.api.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class ManagerSubscriptionPageType(val value: Int) {
    NONE(0),
    PAGE1(1),
    PAGE2(2);

    companion object {
        /**
         * Matches on value, not ordinal. An unknown value throws instead of returning null.
         */
        fun fromValue(value: Int): ManagerSubscriptionPageType {
            // Linear scan over values(), which builds a new array on each call; with three
            // constants the cost is small.
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum ManagerSubscriptionPageType")
        }

        /**
         * The name match is exact and case-sensitive.
         */
        fun fromName(name: String): ManagerSubscriptionPageType {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum ManagerSubscriptionPageType")
        }

        fun getJsonArrayMap(dataArray: List<ManagerSubscriptionPageType>?): MutableList<Int> {
            // A null list gives an empty mutable list, not null; [PAGE2, NONE] gives [2, 0].
            return dataArray?.map { it.value }?.toMutableList() ?: mutableListOf()
        }
    }
}
