/*
 * Wraps a single optional light_url string parsed from JSON. Since no key is required, even an
 * empty object parses without error.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cms

import com.zaldanor.android.core.definition.APIModelBase
import java.io.Serializable
import org.json.JSONObject

data class CmsStaticUrl(private var unused: Int = 0) : APIModelBase<CmsStaticUrl>(), Serializable, Cloneable {

    var lightUrl: String? = null

    constructor(obj: JSONObject) : this() {
        // Absent and JSON null both end up as Kotlin null, so the two cases cannot be told apart
        // afterwards.
        lightUrl = if (obj.has("light_url") && !obj.isNull("light_url")) obj.getString("light_url") else null
    }

    /**
     * With keepNull false and no URL the result is an empty map; with keepNull true it is
     * {light_url: null}.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        if (lightUrl != null) {
            map["light_url"] = lightUrl!!
        } else if (keepNull) {
            map["light_url"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is CmsStaticUrl) return false
        if (lightUrl != other.lightUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + (lightUrl?.hashCode() ?: 0)
        return result
    }

    override fun clone(): Any {
        val cloned = CmsStaticUrl()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as CmsStaticUrl
        super.cloneTo(cloned)
        cloned.lightUrl = cloneField(lightUrl)
    }

    companion object {
        fun getCmsStaticUrlJsonArrayMap(array: List<CmsStaticUrl>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
