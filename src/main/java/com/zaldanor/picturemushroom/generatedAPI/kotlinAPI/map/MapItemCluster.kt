/*
 * Models a map cluster: a Location plus a count of items grouped there. It is parsed, serialised,
 * cloned and compared the same way as MapItem, and both location and count are required.
 */
package com.zaldanor.picturemushroom.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class MapItemCluster(
        private var unused: Int = 0
) : APIModelBase<MapItemCluster>(), Serializable, Cloneable {

    lateinit var location: Location
    var count: Int = 0

    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        if (!obj.has("location") || obj.isNull("location")) {
            throw ParameterCheckFailException("location is missing in model MapItemCluster")
        }
        var jsonMapItemCluster = obj.get("location")
        // An empty array under location is treated as an empty object; a value that is present but
        // not an object fails the cast.
        if (jsonMapItemCluster is JSONArray && jsonMapItemCluster.length() == 0)
            jsonMapItemCluster = JSONObject()
        location = Location(jsonMapItemCluster as JSONObject)

        // A missing or null count throws ParameterCheckFailException; location is checked first,
        // so when both are absent the location error is reported.
        if (!obj.has("count") || obj.isNull("count")) {
            throw ParameterCheckFailException("count is missing in model MapItemCluster")
        }
        count = obj.getInt("count")

    }

    override fun clone(): Any {
        // clone relies on cloneTo to set location; without that, the returned copy's lateinit
        // location would throw on first read.
        val apiModel = MapItemCluster()
        this.cloneTo(apiModel)
        return apiModel
    }

    override fun cloneTo(o: Any?) {
        val apiModel = o as MapItemCluster
        super.cloneTo(apiModel)
        apiModel.location = cloneField(location)
        apiModel.count = cloneField(count)
    }

    override fun getJsonMap(): Map<String, Any?> {
        return getJsonMap(false)
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val ret = HashMap<String, Any?>()
        ret["location"] = location.getJsonMap()
        // count goes out as a plain integer, so a cluster of 12 gives "count": 12 next to
        // location's map.
        ret["count"] = count
        return ret
    }

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is MapItemCluster) {
            if (this.location != other.location) return false
            if (this.count != other.count) return false
            true
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + count
        return result
    }

    companion object {
        fun getComponentTypes(): Map<String, Class<*>> {
            return HashMap()
        }

        /**
         * A null input gives an empty list; otherwise each cluster becomes its JSON map, in list
         * order.
         */
        fun getMapItemClusterJsonArrayMap(array: List<MapItemCluster>?): List<Map<String, Any?>> {
            val ret = ArrayList<Map<String, Any?>>()
            if (array != null) {
                for (item in array) {
                    ret.add(item.getJsonMap())
                }
            }
            return ret
        }
    }
}
