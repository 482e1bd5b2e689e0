/*
 * Maps integer codes 0 (KINGDOM) to 6 (SPECIES) onto taxonomic ranks. Taxonomy reads its "type"
 * key through fromValue, so an unknown code makes that model's parsing throw
 * ParameterCheckFailException.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class TaxonomyType(val value: Int) {
    KINGDOM(0),
    PHYLUM(1),
    CLASS(2),
    ORDER(3),
    FAMILY(4),
    GENUS(5),
    SPECIES(6);

    companion object {
        /**
         * Matches on value, not ordinal. An unknown value throws instead of returning null.
         */
        fun fromValue(value: Int): TaxonomyType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect value $value for enum TaxonomyType")
        }

        /**
         * The name match is exact and case-sensitive.
         */
        fun fromName(name: String): TaxonomyType {
            // Matching is against the constant names as declared, so "CLASS" matches and "Class"
            // throws.
            values().forEach {
                if (it.name == name) {
                    return it
                }
            }
            throw ParameterCheckFailException("incorrect name $name for enum TaxonomyType")
        }

        /**
         * A null list gives an empty mutable list, and [GENUS, SPECIES] gives [5, 6].
         */
        fun getJsonArrayMap(dataArray: List<TaxonomyType>?): MutableList<Int> {
            return dataArray?.map { it.value }?.toMutableList() ?: mutableListOf()
        }
    }
}
