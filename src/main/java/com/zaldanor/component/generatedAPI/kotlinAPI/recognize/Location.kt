/*
 * Carries a latitude and longitude pair read from JSON and written back as a two-key map. The JSON
 * constructor requires both keys and checks latitude first. Either one missing or null raises
 * ParameterCheckFailException. equals and hashCode use both coordinates. clone builds a new
 * Location whose fields cloneTo fills after the base class has copied its own state.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.recognize

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class Location(private var unused: Int = 0) : APIModelBase<Location>(), Serializable, Cloneable {

    /**
     * Both coordinates stay at 0.0 unless the JSON constructor or cloneTo sets them.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    constructor(obj: JSONObject) : this() {
        if (!obj.has("latitude") || obj.isNull("latitude")) {
            // If latitude is missing, the throw happens before longitude is examined, so the
            // message names only the first absent key.
            throw ParameterCheckFailException("latitude is missing in model Location")
        }
        latitude = obj.getDouble("latitude")
        if (!obj.has("longitude") || obj.isNull("longitude")) {
            throw ParameterCheckFailException("longitude is missing in model Location")
        }
        longitude = obj.getDouble("longitude")
    }

    /**
     * Both coordinates are non-null numbers, so keepNull is not read and both keys are present in
     * every map.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["latitude"] = latitude
        map["longitude"] = longitude
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is Location) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun clone(): Any {
        val cloned = Location()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as Location
        super.cloneTo(cloned)
        cloned.latitude = cloneField(latitude)
        cloned.longitude = cloneField(longitude)
    }

    companion object {
        /**
         * A null list yields a new empty list, never null.
         */
        fun getLocationJsonArrayMap(array: List<Location>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        /**
         * Location has no nested model fields, so the map is empty.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
