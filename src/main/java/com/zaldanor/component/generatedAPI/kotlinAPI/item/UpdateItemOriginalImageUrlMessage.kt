/*
 * Sends an item id and an original image URL as a POST whose reply holds no field this message
 * reads. A reply is recorded only as the _response_at timestamp. With no parsed fields, equals
 * reduces to requestEquals, so equality and hashing rest on the same two values and stay
 * consistent.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.item

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONObject

/**
 * @api v3/item/update_item_original_image_url
 * @method post
 */
data class UpdateItemOriginalImageUrlMessage(
    var itemId: Long,
    var originalImageUrl: String
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/item/update_item_original_image_url"
    }

    /**
     * Ignores every key of obj, so any JSON object, even an empty one, counts as a handled reply.
     */
    override fun updateWithJson(obj: JSONObject) {
        _response_at = Date()
    }

    /**
     * binaryResponse returns false, so a byte payload is refused with ParameterCheckFailException.
     */
    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        // Both parameters go out on every call, and the URL string is passed through unchanged
        // with no check of its form.
        params["item_id"] = itemId
        params["original_image_url"] = originalImageUrl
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
        if (other !is UpdateItemOriginalImageUrlMessage) return false
        if (itemId != other.itemId) return false
        if (originalImageUrl != other.originalImageUrl) return false
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("post")

    override fun equals(other: Any?): Boolean {
        // There are no reply fields to compare, so equality is exactly requestEquals.
        if (!requestEquals(other)) return false
        return true
    }

    /**
     * Hashes the request fields only, so it is stable before and after the response.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + originalImageUrl.hashCode()
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
