/*
 * Parses the naming details of a CMS name: a required preferred name and Latin name, plus an
 * optional list of common names. Missing or null required keys throw ParameterCheckFailException.
 * An absent common_names key leaves the list null, and getJsonMap then omits it unless keepNull is
 * set.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cms

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class NameInfo(private var unused: Int = 0) : APIModelBase<NameInfo>(), Serializable, Cloneable {

    lateinit var preferredName: String
    lateinit var latinName: String
    var commonNames: MutableList<String>? = null

    constructor(obj: JSONObject) : this() {
        if (!obj.has("preferred_name") || obj.isNull("preferred_name")) {
            throw ParameterCheckFailException("preferredName is missing in model NameInfo")
        }
        preferredName = obj.getString("preferred_name")
        if (!obj.has("latin_name") || obj.isNull("latin_name")) {
            throw ParameterCheckFailException("latinName is missing in model NameInfo")
        }
        latinName = obj.getString("latin_name")
        // Absent or null gives null, while an empty array gives an empty list, so the two cases
        // stay distinct. getJsonMap keeps the distinction and writes [] for the empty list.
        if (obj.has("common_names") && !obj.isNull("common_names")) {
            val commonNamesArr = obj.getJSONArray("common_names")
            val commonNamesList = ArrayList<String>()
            for (i in 0 until commonNamesArr.length()) {
                commonNamesList.add(commonNamesArr.getString(i))
            }
            commonNames = commonNamesList
        } else {
            commonNames = null
        }
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["preferred_name"] = preferredName
        map["latin_name"] = latinName
        if (commonNames != null) {
            map["common_names"] = commonNames!!
        } else if (keepNull) {
            map["common_names"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is NameInfo) return false
        if (preferredName != other.preferredName) return false
        if (latinName != other.latinName) return false
        // A null list and an empty list are not equal, matching the distinction kept during
        // parsing.
        if (commonNames != other.commonNames) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + preferredName.hashCode()
        result = 31 * result + latinName.hashCode()
        // Null adds 0, while an empty list adds its List hash, which is 1, so the two cases also
        // hash differently.
        result = 31 * result + (commonNames?.hashCode() ?: 0)
        return result
    }

    override fun clone(): Any {
        val cloned = NameInfo()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as NameInfo
        super.cloneTo(cloned)
        cloned.preferredName = cloneField(preferredName)
        cloned.latinName = cloneField(latinName)
        cloned.commonNames = cloneField(commonNames)
    }

    companion object {
        /**
         * Serializes each entry with default settings; a null input list returns an empty list,
         * not null.
         */
        fun getNameInfoJsonArrayMap(array: List<NameInfo>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
