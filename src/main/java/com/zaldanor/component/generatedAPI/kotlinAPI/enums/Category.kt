/*
 * Gives each mushroom category a fixed Int code and converts in both directions. fromValue looks
 * up by code, fromName looks up by exact constant name, and both throw ParameterCheckFailException
 * when nothing matches.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.enums

import com.zaldanor.android.core.definition.ParameterCheckFailException

enum class Category(val value: Int) {
  EDIBLE_MUSHROOMS(0),
  POISONOUS_MUSHROOMS(1),
  MUSHROOMS_IN_SEASONS(2),
  GILLED_MUSHROOMS(3),
  BOLETES(4),
  POLYPORES(5);

  companion object {
    /**
     * Linear scan over the constants; fromValue(4) returns BOLETES, while fromValue(6) throws.
     */
    fun fromValue(value: Int): Category {
      Category.values().forEach {
        if (it.value == value) {
          return it
        }
      }
      throw ParameterCheckFailException("incorrect value $value for enum Category")
    }

    /**
     * The match is case-sensitive, so "boletes" throws.
     */
    fun fromName(name: String): Category {
      Category.values().forEach {
        if (it.name == name) {
          return it
        }
      }
      throw ParameterCheckFailException("incorrect name $name for enum Category")
    }

    fun getJsonArrayMap(dataArray: List<Category>?): MutableList<Int> {
      if (dataArray == null) {
        return mutableListOf<Int>()
      } else {
        return dataArray.map { it.value }.toMutableList()
      }
    }
  }
}
