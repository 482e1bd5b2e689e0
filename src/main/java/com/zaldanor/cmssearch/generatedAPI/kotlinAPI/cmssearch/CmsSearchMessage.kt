/*
 * Describes one authenticated GET call to the CMS search endpoint over HTTPS. The four constructor
 * fields become the query parameters, with enum fields sent as their value. updateWithJson fills
 * the result list and stamps the response time. Equality and hashing rest on the request fields,
 * and equals also compares the results, so two messages with the same query share a hash before
 * and after a response. There are no upload files and no binary response.
 */
package com.zaldanor.cmssearch.generatedAPI.kotlinAPI.cmssearch

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.enums.EntranceType
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * @api v3/cmssearch/cms_search
 * @method get
 */
data class CmsSearchMessage(
    var keyword: String,
    var languageCode: LanguageCode,
    var countryCode: String,
    var entranceType: EntranceType
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/cmssearch/cms_search"
    }

    /**
     * Reading indexModels before a successful updateWithJson throws, because the lateinit is still
     * unset.
     */
    lateinit var indexModels: MutableList<IndexModel>

    override fun updateWithJson(obj: JSONObject) {
        // A missing or null index_models key fails the whole parse and leaves the earlier list
        // untouched, since the list is only assigned at the end.
        if (!obj.has("index_models") || obj.isNull("index_models")) {
            throw ParameterCheckFailException("indexModels is missing in api CmsSearch")
        }
        val indexModelsArr = obj.getJSONArray("index_models")
        val indexModelsList = ArrayList<IndexModel>()
        for (i in 0 until indexModelsArr.length()) {
            // An empty JSON array in place of an element is read as an empty object. Any other
            // element that is not an object fails the cast and throws.
            indexModelsList.add(IndexModel((indexModelsArr.get(i).let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)))
        }
        indexModels = indexModelsList
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        params["keyword"] = keyword
        params["language_code"] = languageCode.value
        params["country_code"] = countryCode
        params["entrance_type"] = entranceType.value
        return params
    }

    override fun getFiles(): Map<String, File> {
        val files = HashMap<String, File>()
        return files
    }

    /**
     * Compares the request fields only, so it can be called before a response arrives.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other !is CmsSearchMessage) return false
        if (keyword != other.keyword) return false
        if (languageCode != other.languageCode) return false
        if (countryCode != other.countryCode) return false
        if (entranceType != other.entranceType) return false
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("get")

    override fun equals(other: Any?): Boolean {
        if (!requestEquals(other)) return false
        other as CmsSearchMessage
        // Once the request check passes, the two result lists are compared element by element.
        if (indexModels != other.indexModels) return false
        return true
    }

    /**
     * Hashes the request fields only, so it is stable before and after the response.
     */
    override fun hashCode(): Int {
        // Mixing in the class hash keeps this apart from other classes that have equal field
        // values.
        var result = javaClass.hashCode()
        result = 31 * result + keyword.hashCode()
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + entranceType.hashCode()
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
