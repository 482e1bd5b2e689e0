/*
 * Wraps the optional auto_update object of the config reply as an AutoUpdate model. The JSON
 * constructor reads it only when the key is present and not null, so a missing key leaves
 * autoUpdate null, and getJsonMap writes it back through AutoUpdate.getJsonMap.
 */
package com.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIModelBase
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class ClientConfig(private var unused: Int = 0) : APIModelBase<ClientConfig>(), Serializable, Cloneable {

    var autoUpdate: AutoUpdate? = null

    constructor(obj: JSONObject) : this() {
        // An empty JSON array in place of the object is read as an empty object, which then fails
        // AutoUpdate's check for force_update; any other non-object value fails the cast to
        // JSONObject.
        autoUpdate = if (obj.has("auto_update") && !obj.isNull("auto_update")) AutoUpdate((obj.get("auto_update").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)) else null
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        if (autoUpdate != null) {
            map["auto_update"] = autoUpdate!!.getJsonMap()
        } else if (keepNull) {
            map["auto_update"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is ClientConfig) return false
        if (autoUpdate != other.autoUpdate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + (autoUpdate?.hashCode() ?: 0)
        return result
    }

    override fun clone(): Any {
        val cloned = ClientConfig()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as ClientConfig
        super.cloneTo(cloned)
        cloned.autoUpdate = cloneField(autoUpdate)
    }

    companion object {
        fun getClientConfigJsonArrayMap(array: List<ClientConfig>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
