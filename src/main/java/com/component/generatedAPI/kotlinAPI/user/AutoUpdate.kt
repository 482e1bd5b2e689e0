/*
 * Holds one flag of the client config, forceUpdate, read from the key force_update of a JSON
 * object and written back under the same key. The JSON constructor requires the key, so an object
 * without it, or with it null, fails with ParameterCheckFailException.
 */
package com.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class AutoUpdate(private var unused: Int = 0) : APIModelBase<AutoUpdate>(), Serializable, Cloneable {

    var forceUpdate: Boolean = false

    constructor(obj: JSONObject) : this() {
        if (!obj.has("force_update") || obj.isNull("force_update")) {
            throw ParameterCheckFailException("forceUpdate is missing in model AutoUpdate")
        }
        forceUpdate = parseBoolean(obj, "force_update")
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        // The flag is written as the number 1 or 0, not as a JSON boolean; keepNull has no effect
        // because the field can't be null.
        map["force_update"] = if (forceUpdate) 1 else 0
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is AutoUpdate) return false
        if (forceUpdate != other.forceUpdate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + forceUpdate.hashCode()
        return result
    }

    override fun clone(): Any {
        val cloned = AutoUpdate()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as AutoUpdate
        super.cloneTo(cloned)
        cloned.forceUpdate = cloneField(forceUpdate)
    }

    companion object {
        /**
         * A null list gives an empty list, not null.
         */
        fun getAutoUpdateJsonArrayMap(array: List<AutoUpdate>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        /**
         * There are no nested model fields, so the map of component types is empty.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
