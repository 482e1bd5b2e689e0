/*
 * Gives each search scope its own Int code. The companion functions turn codes and constant names
 * back into constants and throw ParameterCheckFailException for any unknown input.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class SearchType(val value: Int) {
  ALL_MUSHROOMS(0),
  EDIBLE_MUSHROOMS(1),
  POISONOUS_MUSHROOMS(2);

  companion object {
    /**
     * For example, fromValue(2) returns POISONOUS_MUSHROOMS, while fromValue(3) throws.
     */
    fun fromValue(value: Int): SearchType {
      SearchType.values().forEach {
        if (it.value == value) {
          return it
        }
      }
      throw ParameterCheckFailException("incorrect value $value for enum SearchType")
    }

    fun fromName(name: String): SearchType {
      SearchType.values().forEach {
        if (it.name == name) {
          return it
        }
      }
      throw ParameterCheckFailException("incorrect name $name for enum SearchType")
    }

    /**
     * Writes each constant as its code, and a null list gives an empty list.
     */
    fun getJsonArrayMap(dataArray: List<SearchType>?): MutableList<Int> {
      if (dataArray == null) {
        return mutableListOf<Int>()
      } else {
        return dataArray.map { it.value }.toMutableList()
      }
    }
  }
}
