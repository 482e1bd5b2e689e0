/*
 * Parses a named tag with a list of loosely typed values, and keeps each value as a plain map
 * instead of a model class. tag_name and tag_values are required. equals and hashCode compare the
 * maps by content, and getJsonMap returns the stored list unchanged.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cms

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

/**
 * Each tag value is a flat map such as {"type": 0, "value": "Edible"}; type is a CmsTagValueType value.
 */
data class CmsTag(private var unused: Int = 0) : APIModelBase<CmsTag>(), Serializable, Cloneable {

    lateinit var tagName: String
    lateinit var tagValues: MutableList<Map<String, Any?>>

    constructor(obj: JSONObject) : this() {
        if (!obj.has("tag_name") || obj.isNull("tag_name")) {
            throw ParameterCheckFailException("tagName is missing in model CmsTag")
        }
        tagName = obj.getString("tag_name")
        if (!obj.has("tag_values") || obj.isNull("tag_values")) {
            throw ParameterCheckFailException("tagValues is missing in model CmsTag")
        }
        // getJSONObject throws JSONException for any element that is not an object. Unlike the
        // model lists in CmsName, an empty array element is not turned into an empty object here.
        val tagValuesArr = obj.getJSONArray("tag_values")
        val tagValuesList = ArrayList<Map<String, Any?>>()
        for (i in 0 until tagValuesArr.length()) {
            val item = tagValuesArr.getJSONObject(i)
            val map = HashMap<String, Any?>()
            // JSON null values are stored as Kotlin null rather than JSONObject.NULL, so {"value":
            // null} gives a map whose value entry is null. Nested objects or arrays stay as
            // org.json instances.
            for (k in item.keys()) map[k] = if (item.isNull(k)) null else item.get(k)
            tagValuesList.add(map)
        }
        tagValues = tagValuesList
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["tag_name"] = tagName
        // The stored list itself goes into the map, not a copy.
        map["tag_values"] = tagValues
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is CmsTag) return false
        if (tagName != other.tagName) return false
        if (tagValues != other.tagValues) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + tagName.hashCode()
        result = 31 * result + tagValues.hashCode()
        return result
    }

    override fun clone(): Any {
        val cloned = CmsTag()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as CmsTag
        super.cloneTo(cloned)
        cloned.tagName = cloneField(tagName)
        cloned.tagValues = cloneField(tagValues)
    }

    companion object {
        fun getCmsTagJsonArrayMap(array: List<CmsTag>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
