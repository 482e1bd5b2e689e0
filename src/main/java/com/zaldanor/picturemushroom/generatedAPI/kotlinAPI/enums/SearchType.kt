/*
 * Maps each search filter to an integer code and back, with the same lookup and list-flattening
 * rules as Category: an unmatched name or code throws ParameterCheckFailException.
 */
package com.zaldanor.picturemushroom.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class SearchType(val value: Int) {
    ALL_MUSHROOMS(0),
    EDIBLE_MUSHROOMS(1),
    POISONOUS_MUSHROOMS(2);

    companion object {
        fun fromName(name: String): SearchType {
            for (t in values()) {
                if (t.name == name) {
                    return t
                }
            }

            throw ParameterCheckFailException("incorrect name $name for enum SearchType")
        }

        /**
         * Codes differ from Category for the same constant names, so EDIBLE_MUSHROOMS is 1 here
         * but 0 there; fromValue(2) gives POISONOUS_MUSHROOMS and fromValue(3) throws.
         */
        fun fromValue(value: Int): SearchType {
            for (t in values()) {
                if (t.value == value) {
                    return t
                }
            }

            throw ParameterCheckFailException("incorrect value $value for enum SearchType")
        }

        fun getJsonArrayMap(array: List<SearchType>?): List<Int> {
            val ret = ArrayList<Int>()
            if (array != null) {
                for (item in array) {
                    ret.add(item.value)
                }
            }
            return ret
        }
    }
}
