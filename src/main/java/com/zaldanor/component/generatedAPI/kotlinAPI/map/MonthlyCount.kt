/*
 * Parses a month-and-total pair from a JSON object, writes it back out as a string-keyed map, and
 * supplies value equality, hashing and copying. The JSON constructor is the strict entry point,
 * while the no-argument form leaves both fields at zero and is what clone fills in through
 * cloneTo.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class MonthlyCount(private var unused: Int = 0): APIModelBase<MonthlyCount>(), Serializable, Cloneable {
    companion object{
        fun getMonthlyCountJsonArrayMap(array: List<MonthlyCount>?): List<Map<String, Any?>> {
            // A null list yields an empty list rather than null, so callers can always iterate the
            // result.
            return array?.map { item -> item.getJsonMap() } ?: ArrayList()
        }

        fun getComponentTypes(): Map<String, Class<*>> {
            val modelMap: MutableMap<String, Class<*>> = HashMap()

            // No key here names a nested model type, so the map is returned empty.
            return modelMap
        }
    }

    var month: Int = 0
    var total: Int = 0

    /**
     * Both keys must be present and non-null; either one missing throws
     * ParameterCheckFailException, and month is checked first.
     */
    constructor(obj: JSONObject): this() {
        month = when (obj.has("month") && !obj.isNull("month")){
            true -> {
                 obj.getInt("month")
            }
            false -> throw ParameterCheckFailException("month is missing in model MonthlyCount")
        }
        total = when (obj.has("total") && !obj.isNull("total")){
            true -> {
                 obj.getInt("total")
            }
            false -> throw ParameterCheckFailException("total is missing in model MonthlyCount")
        }
    }

    /**
     * keepNull has no effect here because both fields are non-null Ints and are always written.
     */
    fun getJsonMap(keepNull: Boolean): Map<String,Any?>{
        val map: MutableMap<String, Any?> = HashMap()

        map["month"] = this.month

        map["total"] = this.total


        return map
    }

    override fun getJsonMap(): Map<String,Any?>{
        return getJsonMap(false)
    }

    override fun equals(other: Any?): Boolean {
        if (other is MonthlyCount) {
            if (this.month != other.month) {

                return false

            }

            if (this.total != other.total) {

                return false

            }

            return true
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        var result = this.javaClass.hashCode()
        // Folds the fields in a fixed order; for example month 3 and total 10 give (c*31+3)*31+10,
        // where c is the class hash.
        result = result * 31 + this.month.hashCode()
        result = result * 31 + this.total.hashCode()
        return result
    }

    override fun clone(): Any {
        val cloned = MonthlyCount()
        this.cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as MonthlyCount
        super.cloneTo(cloned)
        cloned.month = this.cloneField(this.month)
        cloned.total = this.cloneField(this.total)

    }
}
