/*
 * Builds a GET request for one item's details with language, country and image-url flag, and
 * parses the "item" object of the response into an ItemDetail stored in item. getParams and
 * requestEquals cover the four request fields. equals also compares item, while hashCode does not.
 * That keeps equal messages hashing alike, because item only adds a further condition to equality.
 * Reading item before updateWithJson has succeeded throws, since it is lateinit.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.item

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
 * @api v3/item/get_item_detail
 * @method get
 */
data class GetItemDetailMessage(
    var itemId: Long,
    var languageCode: LanguageCode,
    var countryCode: String,
    var signatureImageUrl: Boolean
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/item/get_item_detail"
    }

    /**
     * Set only by updateWithJson, and replaced on each successful call.
     */
    lateinit var item: ItemDetail

    override fun updateWithJson(obj: JSONObject) {
        if (!obj.has("item") || obj.isNull("item")) {
            throw ParameterCheckFailException("item is missing in api GetItemDetail")
        }
        // An empty JSON array in place of the object is treated as an empty object, so "item": []
        // reaches ItemDetail and fails there on the missing "item_id" instead of at the cast. Any
        // other non-object value still fails the cast. _response_at is set only after parsing
        // succeeds, so a failed parse leaves it unchanged.
        item = ItemDetail((obj.get("item").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject))
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        params["item_id"] = itemId
        // The language is sent as its integer code, so Japanese is sent as 3.
        params["language_code"] = languageCode.value
        params["country_code"] = countryCode
        params["signature_image_url"] = signatureImageUrl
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
        if (other !is GetItemDetailMessage) return false
        if (itemId != other.itemId) return false
        if (languageCode != other.languageCode) return false
        if (countryCode != other.countryCode) return false
        if (signatureImageUrl != other.signatureImageUrl) return false
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("get")

    override fun equals(other: Any?): Boolean {
        if (!requestEquals(other)) return false
        other as GetItemDetailMessage
        // A message with a parsed item never equals one without, even when the request fields
        // match.
        if (this::item.isInitialized != other::item.isInitialized) return false
        if (this::item.isInitialized && item != other.item) return false
        return true
    }

    /**
     * Hashes the request fields only, so it is stable before and after the response.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + signatureImageUrl.hashCode()
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
