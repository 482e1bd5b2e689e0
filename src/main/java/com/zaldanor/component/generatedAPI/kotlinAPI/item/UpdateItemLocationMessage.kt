/*
 * Builds a POST request that sends an item's id with a longitude and latitude pair, and turns
 * those three fields into a flat parameter map. A reply is only timestamped and never parsed, and
 * any binary reply is refused by throwing. Equality, request matching and hashing all compare the
 * same three fields.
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
 * @api v3/item/update_item_location
 * @method post
 */
data class UpdateItemLocationMessage(
    var itemId: Long,
    var lng: Double,
    var lat: Double
): APIBase(), APIDefinition, Serializable {

    companion object {
        val api
            get() = "v3/item/update_item_location"
    }
    
    override fun updateWithJson(obj: JSONObject) {
        // The JSON body is ignored; only the time the reply was handled is stored.
        _response_at = Date()
    }
    
    override fun updateWithBinary(response: ByteArray) {
        // Consistent with binaryResponse returning false, so a binary reply ends in this
        // exception.
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any> {
        // Keys are the snake_case wire names; a new field must be added here and also in
        // requestEquals, equals and hashCode.
        val _ret = HashMap<String, Any>()
        _ret["item_id"] = itemId
        _ret["lng"] = lng
        _ret["lat"] = lat
        return _ret
    }
    
    override fun getFiles(): Map<String, File> {
        return HashMap()
    }

    /**
     * Runs the same field checks as equals, and gives false for null or any other type.
     */
    override fun requestEquals(other: Any?): Boolean {
        
        if (other == null) { return false }
        if (other !is UpdateItemLocationMessage) { return false }
        if (itemId != other.itemId) { return false }
        if (lng != other.lng) { return false }
        if (lat != other.lat) { return false }
		return true
    }

    override fun api(): String {
        return UpdateItemLocationMessage.api
    }

    override fun methods(): Array<String> {
        // Only POST is offered, matching the @method tag above.
        return arrayOf("post")
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is UpdateItemLocationMessage) { return false }
        if (itemId != other.itemId) { return false }
        if (lng != other.lng) { return false }
        if (lat != other.lat) { return false }
        return true
    }

    // The class hash is mixed in so different message types with equal fields hash apart
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        // Each step multiplies by 31 before adding, so swapping two fields changes the result.
        result = 31 * result + itemId.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + lat.hashCode()
        return result
    }
    
    override fun binaryResponse(): Boolean {
        return false
    }
    
    override fun forceHttps(): Boolean {
        return true
    }
    
    override fun mustAuth(): Boolean {
        return true
    }

	override fun needAuth(): Boolean {
        return true
    }
}
