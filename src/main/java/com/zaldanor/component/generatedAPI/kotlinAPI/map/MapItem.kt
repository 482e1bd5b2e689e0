/*
 * Reads one map item, its location, uid, appearing time and toxic and edible flags, from a JSON
 * object and writes it back as a map keyed by the JSON names, with the nested location turned into
 * a map by its own getJsonMap. Every key is required: a missing or null one throws
 * ParameterCheckFailException before the object is returned. The flags go out as 1 or 0. equals
 * and hashCode cover all five fields, and clone fills a blank instance through cloneTo.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * A no-arg instance has location and uid unset, so reading them throws until the JSON constructor
 * or cloneTo sets them; the other fields default to 0 and false.
 */
data class MapItem(private var unused: Int = 0) : APIModelBase<MapItem>(), Serializable, Cloneable {
    lateinit var location: Location
    lateinit var uid: String
    var appearingTime: Int = 0
    var toxic: Boolean = false
    var edible: Boolean = false

    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        // An empty JSON array is read as an empty location object
        location = Location(
            if (!obj.has("location") || obj.isNull("location"))
                throw ParameterCheckFailException("location is missing in model MapItem")
            else obj.get("location").run { if (this is JSONArray && this.length() == 0) JSONObject() else this } as JSONObject
        )
        // Fields are checked in declaration order, so with both location and uid missing the
        // exception names location.
        uid = if (!obj.has("uid") || obj.isNull("uid"))
            throw ParameterCheckFailException("uid is missing in model MapItem") else obj.getString("uid")
        appearingTime = if (!obj.has("appearing_time") || obj.isNull("appearing_time"))
            throw ParameterCheckFailException("appearingTime is missing in model MapItem") else obj.getInt("appearing_time")
        toxic = if (!obj.has("toxic") || obj.isNull("toxic"))
            throw ParameterCheckFailException("toxic is missing in model MapItem") else parseBoolean(obj, "toxic")
        edible = if (!obj.has("edible") || obj.isNull("edible"))
            throw ParameterCheckFailException("edible is missing in model MapItem") else parseBoolean(obj, "edible")
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any> {
        return HashMap<String, Any>().apply {
            // The location goes in as a nested map, not as the Location object.
            put("location", location.getJsonMap())
            put("uid", uid)
            put("appearing_time", appearingTime)
            // The flags are written as numbers, for example toxic = true and edible = false give
            // "toxic": 1 and "edible": 0.
            put("toxic", if (toxic) 1 else 0)
            put("edible", if (edible) 1 else 0)
        }
    }

    override fun getJsonMap(): Map<String, Any> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other is MapItem) {
            // The location is compared with its own equals, so two items match only if their
            // locations count as equal there.
            if (location != other.location) return false
            if (uid != other.uid) return false
            if (appearingTime != other.appearingTime) return false
            if (toxic != other.toxic) return false
            return edible == other.edible
        }
        return false
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + appearingTime.hashCode()
        result = 31 * result + toxic.hashCode()
        result = 31 * result + edible.hashCode()
        return result
    }

    companion object {
        /**
         * A null list gives an empty list rather than null.
         */
        fun getMapItemJsonArrayMap(array: List<MapItem>?): List<Map<String, Any>> =
            array?.map { it.getJsonMap() } ?: ArrayList<Map<String, Any>>()

        /**
         * Returns an empty map, since no field here is a list.
         */
        fun getComponentTypes(): Map<String, Class<*>> = HashMap<String, Class<*>>()
    }

    override fun clone(): Any {
        val item = MapItem()
        cloneTo(item)
        return item
    }

    override fun cloneTo(o: Any?) {
        // o must be a MapItem or the cast throws ClassCastException, and this item's location and
        // uid must already be set.
        val item = o as MapItem
        super.cloneTo(item)
        // The cast requires cloneField to hand back a Location for a Location input, or it throws
        // ClassCastException.
        item.location = cloneField(location) as Location
        item.uid = cloneField(uid)
        item.appearingTime = cloneField(appearingTime)
        item.toxic = cloneField(toxic)
        item.edible = cloneField(edible)
    }
}
