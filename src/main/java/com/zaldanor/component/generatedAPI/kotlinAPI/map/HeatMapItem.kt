/*
 * Parses one JSON object into a location plus an integer total, and converts it back to a map with
 * the same keys. The JSON constructor requires both keys to be present and non-null and throws
 * ParameterCheckFailException otherwise. Equality, hashing and cloning all work over exactly these
 * two fields.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

data class HeatMapItem(
        private var unused: Int = 0
) : APIModelBase<HeatMapItem>(), Serializable, Cloneable {

    lateinit var location: Location
    var total: Int = 0

    /**
     * Location is checked and read before total, so a payload missing both keys reports only
     * location.
     */
    constructor(obj: JSONObject) : this() {
        if (!obj.has("location") || obj.isNull("location")) {
            throw ParameterCheckFailException("location is missing in model HeatMapItem")
        }
        var jo = obj.get("location")
        // An empty JSON array in place of an object is read as an empty object. Any other value
        // that is not an object fails the cast below.
        if (jo is JSONArray && jo.length() == 0) {
            jo = JSONObject()
        }
        location = Location(jo as JSONObject)
        if (!obj.has("total") || obj.isNull("total")) {
            throw ParameterCheckFailException("total is missing in model HeatMapItem")
        }
        total = obj.getInt("total")
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any> {
        return hashMapOf<String, Any>().apply {
            put("location", location.getJsonMap())
            put("total", total)
        }
    }

    override fun getJsonMap(): Map<String, Any> = this.getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other is HeatMapItem) {
            if (this.location != other.location)
                return false
            if (this.total != other.total)
                return false
        } else {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Seeding with the class hash and folding in the same two fields that equals compares
        // keeps equal items hashing alike.
        var result = javaClass.hashCode()
        result = 31 * result + this.location.hashCode()
        result = 31 * result + this.total.hashCode()
        return result
    }

    override fun clone(): Any {
        // The no-argument constructor leaves location uninitialised, so cloneTo must run before
        // the copy is used.
        val result = HeatMapItem()
        this.cloneTo(result)
        return result
    }

    override fun cloneTo(o: Any?) {
        val component: HeatMapItem = o as HeatMapItem
        super.cloneTo(component)
        component.location = this.cloneField(this.location)
        component.total = this.cloneField(this.total)
    }

    companion object {
        /**
         * A null list yields an empty list. Otherwise items are converted in their original order.
         */
        fun getHeatMapItemJsonArrayMap(array: List<HeatMapItem>?): List<Map<String, Any>> {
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
            return hashMapOf<String, Class<*>>()
        }
    }
}
