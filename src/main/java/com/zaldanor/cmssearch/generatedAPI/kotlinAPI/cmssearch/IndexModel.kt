/*
 * Holds one search index entry parsed from a JSON object, and turns it back into a map with the
 * same snake_case keys. The JSONObject constructor requires all five keys and throws
 * ParameterCheckFailException on the first one that is missing or null, so a parsed instance has
 * every lateinit field set. The no-argument constructor leaves those fields unset until cloneTo
 * fills them. equals, hashCode, cloneTo and getJsonMap all walk the same five fields, so a new
 * field has to be added to each of them.
 */
package com.zaldanor.cmssearch.generatedAPI.kotlinAPI.cmssearch

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class IndexModel(private var unused: Int = 0) : APIModelBase<IndexModel>(), Serializable, Cloneable {

    lateinit var uid: String
    lateinit var commonNames: MutableList<String>
    lateinit var latinName: String
    lateinit var synonyms: MutableList<String>
    lateinit var mainImageUrl: String

    /**
     * Checks run in field order, so for an object missing both uid and synonyms the error names
     * uid. If a list key holds something other than an array, getJSONArray throws JSONException
     * rather than ParameterCheckFailException.
     */
    constructor(obj: JSONObject) : this() {
        if (!obj.has("uid") || obj.isNull("uid")) {
            throw ParameterCheckFailException("uid is missing in model IndexModel")
        }
        uid = obj.getString("uid")
        if (!obj.has("common_names") || obj.isNull("common_names")) {
            throw ParameterCheckFailException("commonNames is missing in model IndexModel")
        }
        val commonNamesArr = obj.getJSONArray("common_names")
        val commonNamesList = ArrayList<String>()
        // Copies element by element into a fresh ArrayList, which makes the field mutable and
        // separate from the JSONArray. An empty array gives an empty list, not an error.
        for (i in 0 until commonNamesArr.length()) {
            commonNamesList.add(commonNamesArr.getString(i))
        }
        commonNames = commonNamesList
        if (!obj.has("latin_name") || obj.isNull("latin_name")) {
            throw ParameterCheckFailException("latinName is missing in model IndexModel")
        }
        latinName = obj.getString("latin_name")
        if (!obj.has("synonyms") || obj.isNull("synonyms")) {
            throw ParameterCheckFailException("synonyms is missing in model IndexModel")
        }
        val synonymsArr = obj.getJSONArray("synonyms")
        val synonymsList = ArrayList<String>()
        for (i in 0 until synonymsArr.length()) {
            synonymsList.add(synonymsArr.getString(i))
        }
        synonyms = synonymsList
        if (!obj.has("main_image_url") || obj.isNull("main_image_url")) {
            throw ParameterCheckFailException("mainImageUrl is missing in model IndexModel")
        }
        mainImageUrl = obj.getString("main_image_url")
    }

    /**
     * Every key is written because no field here is nullable, so the result is the same for either
     * keepNull value. The lists go into the map as the same list instances, not copies.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["uid"] = uid
        map["common_names"] = commonNames
        map["latin_name"] = latinName
        map["synonyms"] = synonyms
        map["main_image_url"] = mainImageUrl
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is IndexModel) return false
        if (uid != other.uid) return false
        if (commonNames != other.commonNames) return false
        if (latinName != other.latinName) return false
        if (synonyms != other.synonyms) return false
        if (mainImageUrl != other.mainImageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeding with the class hash and multiplying by 31 per field makes field order matter, so
        // swapping the values of uid and latinName changes the hash. Calling this on an instance
        // from the no-argument constructor throws UninitializedPropertyAccessException, because it
        // reads lateinit fields.
        var result = javaClass.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + commonNames.hashCode()
        result = 31 * result + latinName.hashCode()
        result = 31 * result + synonyms.hashCode()
        result = 31 * result + mainImageUrl.hashCode()
        return result
    }

    override fun clone(): Any {
        // Builds an empty instance and lets cloneTo fill it, so clone works only after every
        // lateinit field of this instance is set.
        val cloned = IndexModel()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as IndexModel
        super.cloneTo(cloned)
        cloned.uid = cloneField(uid)
        cloned.commonNames = cloneField(commonNames)
        cloned.latinName = cloneField(latinName)
        cloned.synonyms = cloneField(synonyms)
        cloned.mainImageUrl = cloneField(mainImageUrl)
    }

    companion object {
        fun getIndexModelJsonArrayMap(array: List<IndexModel>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        /**
         * Returns an empty map: unlike CmsName's, none of the lists here is registered, since they
         * hold strings rather than nested models.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
