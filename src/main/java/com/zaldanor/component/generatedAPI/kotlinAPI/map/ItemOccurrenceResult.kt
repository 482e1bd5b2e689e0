/*
 * Parses a JSON object holding three required arrays of monthly counts (south global, north global
 * and local) into mutable lists, and serialises them back under the same snake_case keys. The
 * arrays are checked for presence and non-null before parsing, in the order south, north, local.
 * The first missing one raises ParameterCheckFailException, and the arrays after it are not read.
 * Equality, hashing and cloning all cover the three lists, and getComponentTypes reports
 * MonthlyCount as the element type of each property.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

data class ItemOccurrenceResult(
        private var unused: Int = 0
) : APIModelBase<ItemOccurrenceResult>(), Serializable, Cloneable {

    lateinit var southGlobalOccurrences: MutableList<MonthlyCount>
    lateinit var northGlobalOccurrences: MutableList<MonthlyCount>
    lateinit var localOccurrences: MutableList<MonthlyCount>

    constructor(obj: JSONObject) : this() {
        // The exception message uses the camelCase property name, while the lookup uses the
        // snake_case JSON key.
        if (!obj.has("south_global_occurrences") || obj.isNull("south_global_occurrences")) {
            throw ParameterCheckFailException("southGlobalOccurrences is missing in model ItemOccurrenceResult")
        }
        // getJSONArray throws a JSONException if the value is present but is not an array, so that
        // case never reaches the loop.
        val southGlobalOccurrences = obj.getJSONArray("south_global_occurrences")
        this.southGlobalOccurrences = mutableListOf()
        // For an empty array the range is 0..-1, which has no elements, so the list stays empty.
        // For length 3 the loop visits indices 0, 1 and 2.
        for (i in 0..southGlobalOccurrences.length() - 1) {
            var jo = southGlobalOccurrences.get(i)
            // An empty array in an element slot is treated as an empty object, so MonthlyCount is
            // built from {}. Any other element that is not an object fails the cast.
            if (jo is JSONArray && jo.length() == 0) {
                jo = JSONObject()
            }
            val count = MonthlyCount(jo as JSONObject)
            this.southGlobalOccurrences.add(count)
        }
        if (!obj.has("north_global_occurrences") || obj.isNull("north_global_occurrences")) {
            throw ParameterCheckFailException("northGlobalOccurrences is missing in model ItemOccurrenceResult")
        }
        val northGlobalOccurrences = obj.getJSONArray("north_global_occurrences")
        this.northGlobalOccurrences = mutableListOf()
        for (i in 0..northGlobalOccurrences.length() - 1) {
            var jo = northGlobalOccurrences.get(i)
            if (jo is JSONArray && jo.length() == 0) {
                jo = JSONObject()
            }
            val count = MonthlyCount(jo as JSONObject)
            this.northGlobalOccurrences.add(count)
        }
        if (!obj.has("local_occurrences") || obj.isNull("local_occurrences")) {
            throw ParameterCheckFailException("localOccurrences is missing in model ItemOccurrenceResult")
        }
        val localOccurrences = obj.getJSONArray("local_occurrences")
        this.localOccurrences = mutableListOf()
        for (i in 0..localOccurrences.length() - 1) {
            var jo = localOccurrences.get(i)
            if (jo is JSONArray && jo.length() == 0) {
                jo = JSONObject()
            }
            val count = MonthlyCount(jo as JSONObject)
            this.localOccurrences.add(count)
        }
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any> {
        return hashMapOf<String, Any>().apply {
            // Each list becomes a list of maps in its original order.
            put("south_global_occurrences", MonthlyCount.getMonthlyCountJsonArrayMap(southGlobalOccurrences))
            put("north_global_occurrences", MonthlyCount.getMonthlyCountJsonArrayMap(northGlobalOccurrences))
            put("local_occurrences", MonthlyCount.getMonthlyCountJsonArrayMap(localOccurrences))
        }
    }

    override fun getJsonMap(): Map<String, Any> = this.getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other is ItemOccurrenceResult) {
            // Lists compare element by element, so the same counts in a different order make two
            // results unequal.
            if (this.southGlobalOccurrences != other.southGlobalOccurrences)
                return false
            if (this.northGlobalOccurrences != other.northGlobalOccurrences)
                return false
            if (this.localOccurrences != other.localOccurrences)
                return false
        } else {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three lists that equals compares, seeded by the class hash.
        var result = javaClass.hashCode()
        result = 31 * result + this.southGlobalOccurrences.hashCode()
        result = 31 * result + this.northGlobalOccurrences.hashCode()
        result = 31 * result + this.localOccurrences.hashCode()
        return result
    }

    override fun clone(): Any {
        // The copy starts with all three lists uninitialised, and cloneTo assigns each one before
        // this returns.
        val result = ItemOccurrenceResult()
        this.cloneTo(result)
        return result
    }

    override fun cloneTo(o: Any?) {
        val component: ItemOccurrenceResult = o as ItemOccurrenceResult
        super.cloneTo(component)
        // Each target list is a new list, so adding to or removing from the copy's lists leaves
        // this instance's lists unchanged. The elements themselves are passed through cloneField.
        component.southGlobalOccurrences = mutableListOf()
        for (i in southGlobalOccurrences.indices) {
            component.southGlobalOccurrences.add(this.cloneField(this.southGlobalOccurrences[i]))
        }
        component.northGlobalOccurrences = mutableListOf()
        for (i in northGlobalOccurrences.indices) {
            component.northGlobalOccurrences.add(this.cloneField(this.northGlobalOccurrences[i]))
        }
        component.localOccurrences = mutableListOf()
        for (i in localOccurrences.indices) {
            component.localOccurrences.add(this.cloneField(this.localOccurrences[i]))
        }
    }

    companion object {
        fun getItemOccurrenceResultJsonArrayMap(array: List<ItemOccurrenceResult>?): List<Map<String, Any>> {
            return if (array != null) {
                mutableListOf<Map<String, Any>>().apply {
                    for (item in array) {
                        add(item.getJsonMap())
                    }
                }
            } else {
                mutableListOf()
            }
        }

        fun getComponentTypes(): Map<String, Class<*>> {
            return hashMapOf<String, Class<*>>().apply {
                // Keys are property names rather than JSON keys, and each maps to the element
                // class of that list.
                put("southGlobalOccurrences", MonthlyCount::class.java)
                put("northGlobalOccurrences", MonthlyCount::class.java)
                put("localOccurrences", MonthlyCount::class.java)
            }
        }
    }
}
