/*
 * Models one mushroom marker for a map: its Location, a uid, an appearing time, and toxic and
 * edible flags. The JSONObject constructor either fills every field or throws, and getJsonMap
 * writes the fields back under the same snake_case keys. clone builds an empty instance, which
 * cloneTo then fills field by field.
 */
package com.zaldanor.picturemushroom.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class MapItem(
        private var unused: Int = 0
) : APIModelBase<MapItem>(), Serializable, Cloneable {

    /**
     * MapItem() leaves location and uid uninitialised, so getJsonMap, equals or hashCode on it
     * throws UninitializedPropertyAccessException until the JSON constructor or cloneTo sets them.
     */
    lateinit var location: Location
    lateinit var uid: String
    var appearingTime: Int = 0
    var toxic: Boolean = false
    var edible: Boolean = false

    /**
     * Keys are checked in the order location, uid, appearing_time, toxic, edible; the first one
     * that is absent or JSON null aborts with a ParameterCheckFailException naming that field.
     */
    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        if (!obj.has("location") || obj.isNull("location")) {
            throw ParameterCheckFailException("location is missing in model MapItem")
        }
        var jsonMapItem = obj.get("location")
        // An empty JSON array is accepted as an empty location object, so {"location": []} builds
        // a Location from {}; any other non-object value fails the cast.
        if (jsonMapItem is JSONArray && jsonMapItem.length() == 0)
            jsonMapItem = JSONObject()
        location = Location(jsonMapItem as JSONObject)

        if (!obj.has("uid") || obj.isNull("uid")) {
            throw ParameterCheckFailException("uid is missing in model MapItem")
        }
        uid = obj.getString("uid")

        if (!obj.has("appearing_time") || obj.isNull("appearing_time")) {
            throw ParameterCheckFailException("appearingTime is missing in model MapItem")
        }
        appearingTime = obj.getInt("appearing_time")

        if (!obj.has("toxic") || obj.isNull("toxic")) {
            throw ParameterCheckFailException("toxic is missing in model MapItem")
        }
        toxic = parseBoolean(obj, "toxic")

        if (!obj.has("edible") || obj.isNull("edible")) {
            throw ParameterCheckFailException("edible is missing in model MapItem")
        }
        edible = parseBoolean(obj, "edible")

    }

    override fun clone(): Any {
        val apiModel = MapItem()
        this.cloneTo(apiModel)
        return apiModel
    }

    /**
     * super.cloneTo runs first so base-class state is copied before this class's fields; a target
     * that is not a MapItem fails the cast.
     */
    override fun cloneTo(o: Any?) {
        val apiModel = o as MapItem
        super.cloneTo(apiModel)
        apiModel.location = cloneField(location)
        apiModel.uid = cloneField(uid)
        apiModel.appearingTime = cloneField(appearingTime)
        apiModel.toxic = cloneField(toxic)
        apiModel.edible = cloneField(edible)
    }

    override fun getJsonMap(): Map<String, Any?> {
        return getJsonMap(false)
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val ret = HashMap<String, Any?>()
        ret["location"] = location.getJsonMap()
        ret["uid"] = uid
        ret["appearing_time"] = appearingTime
        // Flags go out as 1 or 0 rather than true or false, so toxic=true, edible=false gives
        // toxic 1 and edible 0.
        ret["toxic"] = if (toxic) 1 else 0
        ret["edible"] = if (edible) 1 else 0
        return ret
    }

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is MapItem) {
            if (this.location != other.location) return false
            if (this.uid != other.uid) return false
            if (this.appearingTime != other.appearingTime) return false
            if (this.toxic != other.toxic) return false
            if (this.edible != other.edible) return false
            true
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Starts from the class's hash and folds in the five fields equals compares, multiplying
        // by 31 at each step with Int overflow wrapping, so equal items hash alike.
        var result = javaClass.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + appearingTime
        result = 31 * result + toxic.hashCode()
        result = 31 * result + edible.hashCode()
        return result
    }

    companion object {
        fun getComponentTypes(): Map<String, Class<*>> {
            return HashMap()
        }

        fun getMapItemJsonArrayMap(array: List<MapItem>?): List<Map<String, Any?>> {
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
