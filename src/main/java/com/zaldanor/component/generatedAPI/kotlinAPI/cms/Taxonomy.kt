/*
 * Holds one taxonomic rank and its names, parsed from a JSON object and turned back into a map for
 * serialization. The JSON constructor throws ParameterCheckFailException when "type" or
 * "latin_name" is missing or null. A missing "common_names" only leaves the list null. getJsonMap,
 * equals, hashCode and cloneTo all read the lateinit fields, so they work only on instances built
 * from JSON or already filled by cloneTo. On a bare Taxonomy() they throw on first access.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cms

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.TaxonomyType
import java.io.Serializable
import org.json.JSONObject

data class Taxonomy(private var unused: Int = 0) : APIModelBase<Taxonomy>(), Serializable, Cloneable {

    lateinit var type: TaxonomyType
    lateinit var latinName: String
    var commonNames: MutableList<String>? = null

    constructor(obj: JSONObject) : this() {
        if (!obj.has("type") || obj.isNull("type")) {
            throw ParameterCheckFailException("type is missing in model Taxonomy")
        }
        // The integer goes through TaxonomyType.fromValue, so a number outside 0 to 6 also aborts
        // parsing.
        type = TaxonomyType.fromValue(obj.getInt("type"))
        if (!obj.has("latin_name") || obj.isNull("latin_name")) {
            throw ParameterCheckFailException("latinName is missing in model Taxonomy")
        }
        latinName = obj.getString("latin_name")
        if (obj.has("common_names") && !obj.isNull("common_names")) {
            val commonNamesArr = obj.getJSONArray("common_names")
            val commonNamesList = ArrayList<String>()
            // Each element is read with getString. An empty array gives an empty list rather than
            // null, so [] and a missing key stay distinguishable after parsing.
            for (i in 0 until commonNamesArr.length()) {
                commonNamesList.add(commonNamesArr.getString(i))
            }
            commonNames = commonNamesList
        } else {
            commonNames = null
        }
    }

    /**
     * With keepNull false a null commonNames is left out of the map. With keepNull true the key is
     * present with a null value. type is written as its integer code, so SPECIES becomes 6.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["type"] = type.value
        map["latin_name"] = latinName
        if (commonNames != null) {
            // The !! is needed because commonNames is a mutable property, so the null check above
            // does not smart-cast it.
            map["common_names"] = commonNames!!
        } else if (keepNull) {
            map["common_names"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is Taxonomy) return false
        if (type != other.type) return false
        if (latinName != other.latinName) return false
        if (commonNames != other.commonNames) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + latinName.hashCode()
        result = 31 * result + (commonNames?.hashCode() ?: 0)
        return result
    }

    override fun clone(): Any {
        // clone builds through the no-argument constructor and relies on cloneTo to set the
        // lateinit fields before anything reads them.
        val cloned = Taxonomy()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as Taxonomy
        super.cloneTo(cloned)
        cloned.type = cloneField(type)
        cloned.latinName = cloneField(latinName)
        cloned.commonNames = cloneField(commonNames)
    }

    companion object {
        fun getTaxonomyJsonArrayMap(array: List<Taxonomy>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
