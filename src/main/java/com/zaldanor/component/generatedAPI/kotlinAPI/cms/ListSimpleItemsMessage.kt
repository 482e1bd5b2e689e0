/*
 * Describes one GET call to the v3/cms/list_simple_items endpoint and holds its parsed reply. The
 * three constructor properties make up the request. getParams, api and methods turn them into what
 * is sent, and requestEquals compares only them. updateWithJson then fills items from the reply's
 * JSON array and sets _response_at. equals and hashCode also cover items, so they expect that call
 * to have run first.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cms

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.SimpleCmsItem
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.Serializable
import java.util.Date

data class ListSimpleItemsMessage(
    var languageCode: LanguageCode,
    var countryCode: String,
    var contentType: String
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api : String
            get() = "v3/cms/list_simple_items"
    }

    /**
     * Assigned only in updateWithJson. Reading it before then throws because it is lateinit, and
     * that includes reads through equals or hashCode. copy() leaves it unset on the new instance
     * because it is not a constructor property.
     */
    lateinit var items: MutableList<SimpleCmsItem>

    override fun updateWithJson(obj: JSONObject) {
        // Fails both when the key is absent and when it holds an explicit JSON null. A value that
        // is present but is not an array fails later, inside getJSONArray.
        if (!(obj.has("items") && !obj.isNull("items"))) {
            throw ParameterCheckFailException("items is missing in api ListSimpleItems")
        }
        val items = obj.getJSONArray("items")
        this.items = ArrayList<SimpleCmsItem>()
        // With an empty array the range is 0..-1, so the body never runs and items stays an empty
        // list.
        for (i in 0..(items.length() - 1)) {
            var tmp = items[i]
            // an empty array is read as an empty object
            if (tmp is JSONArray && tmp.length() == 0) {
                tmp = JSONObject()
            }
            // Any element that is neither an object nor an empty array fails this cast, leaving
            // items holding only the elements converted before it.
            this.items.add(SimpleCmsItem((tmp as JSONObject)))
        }

        // Reached only once every element has been converted without throwing.
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): MutableMap<String, Any> {
        val map = HashMap<String, Any>().also {
                    it.put("language_code", languageCode.value as Any)
                    it.put("country_code", countryCode as Any)
                    it.put("content_type", contentType as Any)
                }
        return map
    }

    override fun getFiles(): MutableMap<String, File> = HashMap()

    /**
     * Matches requests by the three sent parameters alone and ignores items, unlike equals.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is ListSimpleItemsMessage) {
            return false
        }
        if (languageCode != other.languageCode) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        if (contentType != other.contentType) {
            return false
        }
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("get")

    /**
     * Also compares items, so two identical requests with different replies are unequal. Reaching
     * that last check needs items set on both sides.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is ListSimpleItemsMessage) {
            return false
        }
        if (languageCode != other.languageCode) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        if (contentType != other.contentType) {
            return false
        }
        if (items != other.items) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = _hashCode * 31 + javaClass.hashCode()
        _hashCode = _hashCode * 31 + languageCode.hashCode()
        _hashCode = _hashCode * 31 + countryCode.hashCode()
        _hashCode = _hashCode * 31 + contentType.hashCode()
        _hashCode = _hashCode * 31 + items.hashCode()
        return _hashCode
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
