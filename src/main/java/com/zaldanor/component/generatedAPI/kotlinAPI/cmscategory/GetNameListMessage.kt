/*
 * Describes one GET call to the v3/cms/cmscategory/get_name_list endpoint for a given category and
 * holds the SimpleCmsItem list from its reply. The constructor's language code, country code and
 * category form the request. getParams sends the enums through their value property, and
 * requestEquals compares those three fields alone. Calling updateWithJson fills items and records
 * _response_at. equals and hashCode include items and so depend on that call having happened.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.Category
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.Serializable
import java.util.Date

data class GetNameListMessage(
    var languageCode: LanguageCode,
    var countryCode: String,
    var category: Category
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api : String
            get() = "v3/cms/cmscategory/get_name_list"
    }

    /**
     * Has no value until updateWithJson succeeds at least as far as the assignment below. It is
     * not carried over by copy().
     */
    lateinit var items: MutableList<SimpleCmsItem>

    override fun updateWithJson(obj: JSONObject) {
        // An absent key and a JSON null both raise this exception before anything is assigned.
        if (!(obj.has("items") && !obj.isNull("items"))) {
            throw ParameterCheckFailException("items is missing in api GetNameList")
        }
        val items = obj.getJSONArray("items")
        this.items = ArrayList<SimpleCmsItem>()
        // When the reply array is empty the range is 0..-1 and items remains an empty list.
        for (i in 0..(items.length() - 1)) {
            var tmp = items[i]
            // an empty array is read as an empty object
            if (tmp is JSONArray && tmp.length() == 0) {
                tmp = JSONObject()
            }
            // A string, number or non-empty nested array here fails the cast, and items keeps the
            // elements added before it.
            this.items.add(SimpleCmsItem((tmp as JSONObject)))
        }

        // Set only after the whole array has been converted.
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): MutableMap<String, Any> {
        val map = HashMap<String, Any>().also {
                    it.put("language_code", languageCode.value as Any)
                    it.put("country_code", countryCode as Any)
                    // Both enum parameters go out as their value property rather than the enum
                    // constant.
                    it.put("category", category.value as Any)
                }
        return map
    }

    override fun getFiles(): MutableMap<String, File> = HashMap()

    override fun requestEquals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is GetNameListMessage) {
            return false
        }
        if (languageCode != other.languageCode) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        // Enum constants compare by identity, so any two different categories never match.
        if (category != other.category) {
            return false
        }
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("get")

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetNameListMessage) {
            return false
        }
        if (languageCode != other.languageCode) {
            return false
        }
        if (countryCode != other.countryCode) {
            return false
        }
        if (category != other.category) {
            return false
        }
        // Compares the parsed replies too, and needs items initialized on both objects once the
        // request fields agree.
        if (items != other.items) {
            return false
        }
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next hash, in the same field order that equals
     * checks. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var _hashCode = 0
        _hashCode = _hashCode * 31 + javaClass.hashCode()
        _hashCode = _hashCode * 31 + languageCode.hashCode()
        _hashCode = _hashCode * 31 + countryCode.hashCode()
        _hashCode = _hashCode * 31 + category.hashCode()
        _hashCode = _hashCode * 31 + items.hashCode()
        return _hashCode
    }

    /**
     * Agrees with updateWithBinary, which always throws for this message.
     */
    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
