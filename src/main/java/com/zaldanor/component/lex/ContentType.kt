/*
 * Enumerates content types, each tied to an integer code, with lookups from a code or a constant
 * name and a conversion of a list back to codes.
 */
package com.zaldanor.component.lex

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class ContentType(val value: Int) {
    UNKNOWN(-1),
    CUSTOM_PAYLOAD(0),
    IMAGE_RESPONSE_CARD(1),
    PLAIN_TEXT(2),
    SSML(3);


    companion object {
        fun fromValue(value: Int): ContentType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            // Any code outside -1..3 ends here, while -1 itself returns UNKNOWN.
            throw ParameterCheckFailException("incorrect value $value for enum ContentType")
        }

        fun fromName(name: String): ContentType {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum ContentType")
        }

        /**
         * A null list gives an empty list, and order and duplicates are kept, so [SSML, SSML]
         * gives [3, 3].
         */
        fun getJsonArrayMap(array: List<ContentType>?): List<Int> = mutableListOf<Int>().apply {
            array?.forEach { add(it.value) }
        }
    }
}
