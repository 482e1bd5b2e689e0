/*
 * Describes one GET call to the v3/cms/cmscategory/get_name_list_by_uids endpoint and keeps the
 * SimpleCmsItem list it returns. The language code, country code and uids are the request.
 * getParams maps them to parameters, and requestEquals matches on them alone. updateWithJson must
 * run before items, equals or hashCode are used, since it is the only place items is assigned and
 * where _response_at is set.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.Serializable
import java.util.Date

data class GetNameListByUidsMessage(
    var languageCode: LanguageCode,
    var countryCode: String,
    var uids: List<String>
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api : String
            get() = "v3/cms/cmscategory/get_name_list_by_uids"
    }

    /**
     * Left uninitialized until a JSON reply is parsed, and a copy() of this message starts without
     * it.
     */
    lateinit var items: MutableList<SimpleCmsItem>

    override fun updateWithJson(obj: JSONObject) {
        // A missing key and an explicit null are rejected the same way.
        if (!(obj.has("items") && !obj.isNull("items"))) {
            throw ParameterCheckFailException("items is missing in api GetNameListByUids")
        }
        val items = obj.getJSONArray("items")
        this.items = ArrayList<SimpleCmsItem>()
        // An empty array gives the range 0..-1, so nothing is added and items is an empty list.
        for (i in 0..(items.length() - 1)) {
            var tmp = items[i]
            // an empty array is read as an empty object
            if (tmp is JSONArray && tmp.length() == 0) {
                tmp = JSONObject()
            }
            // Elements other than objects and empty arrays throw on this cast after the earlier
            // elements have already been added.
            this.items.add(SimpleCmsItem((tmp as JSONObject)))
        }

        // Skipped whenever any element above throws.
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): MutableMap<String, Any> {
        val map = HashMap<String, Any>().also {
                    it.put("language_code", languageCode.value as Any)
                    it.put("country_code", countryCode as Any)
                    // The list is placed in the map as-is, not joined into one string.
                    it.put("uids", uids as Any)
                }
        return map
    }

    override fun getFiles(): MutableMap<String, File> = HashMap()

    override fun requestEquals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is GetNameListByUidsMessage) {
            return false
        }
        if (languageCode != other.languageCode) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        // List equality checks elements in order, so the same uids in another order count as a
        // different request.
        if (uids != other.uids) {
            return false
        }
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("get")

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetNameListByUidsMessage) {
            return false
        }
        if (languageCode != other.languageCode) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        if (uids != other.uids) {
            return false
        }
        // Only reached when all request fields match, and it then requires items to be set on both
        // messages.
        if (items != other.items) {
            return false
        }
        return true
    }

    /**
     * Starts at 0 and folds each value in as hash*31+value, with Int arithmetic wrapping on
     * overflow. Equal messages share class and every field, so they get the same result.
     */
    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = _hashCode * 31 + javaClass.hashCode()
        _hashCode = _hashCode * 31 + languageCode.hashCode()
        _hashCode = _hashCode * 31 + countryCode.hashCode()
        _hashCode = _hashCode * 31 + uids.hashCode()
        _hashCode = _hashCode * 31 + items.hashCode()
        return _hashCode
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
