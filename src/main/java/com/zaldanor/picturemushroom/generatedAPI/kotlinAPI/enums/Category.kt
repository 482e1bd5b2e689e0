/*
 * Maps each mushroom category to a fixed integer code and back. fromName and fromValue scan the
 * constants in declaration order, return the first whose case-sensitive name or code matches, and
 * otherwise throw ParameterCheckFailException; getJsonArrayMap flattens a list of categories into
 * their codes for JSON output.
 */
package com.zaldanor.picturemushroom.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class Category(val value: Int) {
    EDIBLE_MUSHROOMS(0),
    POISONOUS_MUSHROOMS(1),
    MUSHROOMS_IN_SEASONS(2),
    GILLED_MUSHROOMS(3),
    BOLETES(4),
    POLYPORES(5);

    companion object {
        fun fromName(name: String): Category {
            for (t in values()) {
                if (t.name == name) {
                    return t
                }
            }

            throw ParameterCheckFailException("incorrect name $name for enum Category")
        }

        fun fromValue(value: Int): Category {
            for (t in values()) {
                if (t.value == value) {
                    return t
                }
            }

            throw ParameterCheckFailException("incorrect value $value for enum Category")
        }

        /**
         * A null list gives an empty list, and [BOLETES, EDIBLE_MUSHROOMS] gives [4, 0].
         */
        fun getJsonArrayMap(array: List<Category>?): List<Int> {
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
