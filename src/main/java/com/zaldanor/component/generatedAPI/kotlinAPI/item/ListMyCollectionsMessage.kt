/*
 * Builds a GET request with an optional cursor and an image-url flag, and parses the response's
 * "items" array, in order, into SimpleItem objects stored in items. Request equality covers the
 * two request fields. equals also compares items when either side has them, while hashCode ignores
 * them, so equal messages still hash alike. items is lateinit and stays unset until updateWithJson
 * succeeds.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.item

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * The collection oldest first: without lastItemId all of it; with it, the items after it.
 *
 * @api v3/item/list_my_collections
 * @method get
 */
data class ListMyCollectionsMessage(
    var lastItemId: Long?,
    var signatureImageUrl: Boolean
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/item/list_my_collections"
    }

    /**
     * Replaced wholesale on each successful parse. A failure partway through the array leaves the
     * previous list and _response_at as they were.
     */
    lateinit var items: MutableList<SimpleItem>

    override fun updateWithJson(obj: JSONObject) {
        if (!obj.has("items") || obj.isNull("items")) {
            throw ParameterCheckFailException("items is missing in api ListMyCollections")
        }
        val itemsArr = obj.getJSONArray("items")
        val itemsList = ArrayList<SimpleItem>()
        for (i in 0 until itemsArr.length()) {
            // An element that is an empty array becomes an empty object and then fails
            // SimpleItem's "item_id" check. Any other non-object element fails the cast.
            itemsList.add(SimpleItem((itemsArr.get(i).let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)))
        }
        items = itemsList
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        // A null cursor leaves "last_item_id" out of the parameters entirely rather than sending
        // null.
        if (lastItemId != null) params["last_item_id"] = lastItemId!!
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
        if (other !is ListMyCollectionsMessage) return false
        if (lastItemId != other.lastItemId) return false
        if (signatureImageUrl != other.signatureImageUrl) return false
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("get")

    override fun equals(other: Any?): Boolean {
        if (!requestEquals(other)) return false
        other as ListMyCollectionsMessage
        // With one side parsed and the other not, equals is false even when the request fields
        // match.
        if (this::items.isInitialized != other::items.isInitialized) return false
        if (this::items.isInitialized && items != other.items) return false
        return true
    }

    /**
     * Hashes the request fields only, so it is stable before and after the response.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        // A null cursor adds 0, the same as a cursor of 0. The two requests then share a hash but
        // still compare unequal.
        result = 31 * result + (lastItemId?.hashCode() ?: 0)
        result = 31 * result + signatureImageUrl.hashCode()
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
