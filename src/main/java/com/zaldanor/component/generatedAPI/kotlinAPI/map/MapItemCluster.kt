/*
 * Reads a cluster of map items, a location plus a count, from a JSON object and writes it back as
 * a map, with the location nested as its own map. Both keys are required, and a missing or null
 * one throws ParameterCheckFailException. equals and hashCode compare location and count, and
 * clone copies both into a blank instance through cloneTo.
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
 * A no-arg instance leaves location unset, so reading it throws until the JSON constructor or
 * cloneTo sets it; count defaults to 0.
 */
data class MapItemCluster(private var unused: Int = 0) : APIModelBase<MapItemCluster>(), Serializable, Cloneable {
    lateinit var location: Location
    var count: Int = 0

    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        // An empty JSON array is read as an empty location object
        location = Location(if (!obj.has("location") || obj.isNull("location")) throw ParameterCheckFailException("location is missing in model MapItemCluster") else obj.get("location").run { if (this is JSONArray && this.length() == 0) JSONObject() else this } as JSONObject)
        // The location is checked first, so with both keys missing the exception names location.
        count = if (!obj.has("count")|| obj.isNull("count")) throw ParameterCheckFailException("count is missing in model MapItemCluster") else obj.getInt("count")
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any> {
        return HashMap<String, Any>().apply {
            // The location goes in as a nested map, for example {"location": {...}, "count": 3}.
            put("location", location.getJsonMap())
            put("count", count)
        }
    }

    override fun getJsonMap(): Map<String, Any> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other is MapItemCluster) {
            if (location != other.location) return false
            return count == other.count
        }
        return false
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }
    
    companion object {
        /**
         * A null list gives an empty list rather than null.
         */
        fun getMapItemClusterJsonArrayMap(array: List<MapItemCluster>?): List<Map<String, Any>> = array?.map { it.getJsonMap() } ?: ArrayList<Map<String, Any>>()

        /**
         * Returns an empty map, since neither field is a list.
         */
        fun getComponentTypes(): Map<String, Class<*>> = HashMap<String, Class<*>>()
    }

    override fun clone(): Any {
        val cluster = MapItemCluster()
        cloneTo(cluster)
        return cluster
    }

    override fun cloneTo(o: Any?) {
        // o must be a MapItemCluster or the cast throws ClassCastException, and this cluster's
        // location must already be set.
        val cluster = o as MapItemCluster
        super.cloneTo(cluster)
        cluster.location = cloneField(location) as Location
        cluster.count = cloneField(count)
    }
}
