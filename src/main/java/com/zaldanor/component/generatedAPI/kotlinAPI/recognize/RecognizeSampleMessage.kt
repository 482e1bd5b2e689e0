/*
 * Sends a language, a country and an optional sample id as a POST with no file parts, then parses
 * the reply into an item id and a list of CmsName. updateWithJson requires both item_id and
 * cms_names. equals is requestEquals plus those two reply fields. hashCode mixes only the three
 * request values, so messages that are equal always hash alike.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.recognize

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * Recognizes the server's sample photo (sampleUid, or its default one) instead of an upload.
 *
 * @api v3/recognize/recognize_sample
 * @method post
 */
data class RecognizeSampleMessage(
    var languageCode: LanguageCode,
    var countryCode: String,
    var sampleUid: String?
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/recognize/recognize_sample"
    }

    /**
     * Stays 0 until a reply carrying item_id is parsed.
     */
    var itemId: Long = 0L
    /**
     * Unset until a reply is parsed, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cmsNames: MutableList<CmsName>

    override fun updateWithJson(obj: JSONObject) {
        // item_id is checked first, so if cms_names then turns out to be missing, itemId has
        // already been updated and _response_at is left unchanged.
        if (!obj.has("item_id") || obj.isNull("item_id")) {
            throw ParameterCheckFailException("itemId is missing in api RecognizeSample")
        }
        itemId = obj.getLong("item_id")
        if (!obj.has("cms_names") || obj.isNull("cms_names")) {
            throw ParameterCheckFailException("cmsNames is missing in api RecognizeSample")
        }
        val cmsNamesArr = obj.getJSONArray("cms_names")
        val cmsNamesList = ArrayList<CmsName>()
        for (i in 0 until cmsNamesArr.length()) {
            // An empty JSON array entry becomes an empty object, and any other entry that is not
            // an object fails the cast with ClassCastException.
            cmsNamesList.add(CmsName((cmsNamesArr.get(i).let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)))
        }
        cmsNames = cmsNamesList
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        params["language_code"] = languageCode.value
        params["country_code"] = countryCode
        // A null sampleUid leaves the key out, so the request then carries only language_code and
        // country_code.
        if (sampleUid != null) params["sample_uid"] = sampleUid!!
        return params
    }

    /**
     * Always empty, because this request attaches no files.
     */
    override fun getFiles(): Map<String, File> {
        val files = HashMap<String, File>()
        return files
    }

    /**
     * Compares the request fields only, so it can be called before a response arrives.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other !is RecognizeSampleMessage) return false
        if (languageCode != other.languageCode) return false
        if (countryCode != other.countryCode) return false
        if (sampleUid != other.sampleUid) return false
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("post")

    override fun equals(other: Any?): Boolean {
        if (!requestEquals(other)) return false
        other as RecognizeSampleMessage
        if (itemId != other.itemId) return false
        // Initialization is compared before the values, so messages without a reply can be
        // compared without reading the unset property.
        if (this::cmsNames.isInitialized != other::cmsNames.isInitialized) return false
        if (this::cmsNames.isInitialized && cmsNames != other.cmsNames) return false
        return true
    }

    /**
     * Hashes the request fields only, so it is stable before and after the response.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        // A null sampleUid adds 0, which matches requestEquals treating two null ids as equal.
        result = 31 * result + (sampleUid?.hashCode() ?: 0)
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
