/*
 * Maps the integer codes 0 and 1 to the two tag value kinds and back. fromValue and fromName scan
 * the constants in declaration order and throw ParameterCheckFailException when nothing matches.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class CmsTagValueType(val value: Int) {
    CmsTagValueString(0),
    CmsTagValueImage(1);

    companion object {
        /**
         * Matches on value, not ordinal. An unknown value throws instead of returning null.
         */
        fun fromValue(value: Int): CmsTagValueType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum CmsTagValueType")
        }

        /**
         * The name match is exact and case-sensitive.
         */
        fun fromName(name: String): CmsTagValueType {
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum CmsTagValueType")
        }

        /**
         * Null input yields an empty mutable list, never null, and [CmsTagValueImage] yields [1].
         */
        fun getJsonArrayMap(dataArray: List<CmsTagValueType>?): MutableList<Int> {
            return dataArray?.map { it.value }?.toMutableList() ?: mutableListOf()
        }
    }
}
