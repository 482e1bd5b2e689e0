/*
 * Describes a GET request for one CMS name record, identified by uid together with language and
 * country codes, and stores the parsed CmsName once a response arrives. updateWithJson requires
 * the cms_name key and leaves all parsing to the CmsName constructor. So a missing required key
 * anywhere in the nested record surfaces here as ParameterCheckFailException. equals joins
 * requestEquals with a comparison of responses that allows cmsName to be unset.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cms

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * @api v3/cms/get_cms_name
 * @method get
 */
data class GetCmsNameMessage(
    var uid: String,
    var languageCode: LanguageCode,
    var countryCode: String
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/cms/get_cms_name"
    }

    lateinit var cmsName: CmsName

    override fun updateWithJson(obj: JSONObject) {
        if (!obj.has("cms_name") || obj.isNull("cms_name")) {
            throw ParameterCheckFailException("cmsName is missing in api GetCmsName")
        }
        // An empty JSON array for cms_name becomes an empty object, which then fails in CmsName
        // because uid is required.
        cmsName = CmsName((obj.get("cms_name").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject))
        // Set only after cmsName is assigned, so a parse that throws changes neither field.
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    /**
     * All three request fields are non-null and always sent; unlike in GetCmsArticlesMessage, no
     * parameter is optional.
     */
    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        params["uid"] = uid
        params["language_code"] = languageCode.value
        params["country_code"] = countryCode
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
        if (other !is GetCmsNameMessage) return false
        if (uid != other.uid) return false
        if (languageCode != other.languageCode) return false
        if (countryCode != other.countryCode) return false
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("get")

    override fun equals(other: Any?): Boolean {
        if (!requestEquals(other)) return false
        other as GetCmsNameMessage
        // Both unset counts as matching. One set and one unset does not, even when the request
        // fields are equal.
        if (this::cmsName.isInitialized != other::cmsName.isInitialized) return false
        if (this::cmsName.isInitialized && cmsName != other.cmsName) return false
        return true
    }

    /**
     * Hashes the request fields only, so it is stable before and after the response.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
