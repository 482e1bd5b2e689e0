/*
 * Maps integer codes 0 to 2 to photo sources and back, throwing ParameterCheckFailException for an
 * unknown code or name. getJsonArrayMap turns a list of sources into those codes.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class PhotoFrom(val value: Int) {
    ALBUM(0),
    CAMERA(1),
    BACK_CAMERA(2);

    companion object {
        /**
         * Matches on value, not ordinal. An unknown value throws instead of returning null.
         */
        fun fromValue(value: Int): PhotoFrom {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum PhotoFrom")
        }

        /**
         * The name match is exact and case-sensitive.
         */
        fun fromName(name: String): PhotoFrom {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum PhotoFrom")
        }

        /**
         * For example, [CAMERA, BACK_CAMERA] becomes [1, 2], and a null list becomes an empty
         * mutable list.
         */
        fun getJsonArrayMap(dataArray: List<PhotoFrom>?): MutableList<Int> {
            return dataArray?.map { it.value }?.toMutableList() ?: mutableListOf()
        }
    }
}
