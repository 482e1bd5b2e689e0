/*
 * Describes an authenticated POST request to the v3/map/search_map_items endpoint, forced over
 * HTTPS, and holds its parsed reply. getParams turns the three Location fields and the optional
 * uid and search type into request parameters; the request sends no files and expects no binary
 * reply. updateWithJson must run before result is read, because result is lateinit and is set only
 * there. equals also reads result, so both objects being compared need that call first.
 */
package com.zaldanor.picturemushroom.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import com.zaldanor.picturemushroom.generatedAPI.kotlinAPI.enums.SearchType
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

data class SearchMapItemsMessage(
    var topLeftLocation: Location,
    var bottomRightLocation: Location,
    var centerLocation: Location,
    var uid: String?,
    var searchType: SearchType?,
) : APIBase(), APIDefinition, Serializable {

    override fun forceHttps() = true

    companion object {
        val api: String get() = "v3/map/search_map_items"
    }

    override fun api(): String = api

    override fun methods() = arrayOf(
        "post",
    )

    override fun needAuth() = true

    override fun mustAuth() = true

    override fun getFiles(): Map<String, File> {
        val files = hashMapOf<String, File>()

        return files

    }

    override fun binaryResponse() = false

    /**
     * Each location is sent as its jsonMap. uid and search_type are left out entirely when null
     * rather than sent as null, and search_type carries the enum's value.
     */
    override fun getParams(): Map<String, Any?> {
        val params = hashMapOf<String, Any?>()


        params["top_left_location"] = topLeftLocation.jsonMap
        params["bottom_right_location"] = bottomRightLocation.jsonMap
        params["center_location"] = centerLocation.jsonMap

        uid?.let { params["uid"] = it }

        searchType?.let { params["search_type"] = it.value }

        return params
    }

    /**
     * Compares only the request fields, so two messages with the same query but different replies
     * count as the same request, unlike equals, which also compares result.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is SearchMapItemsMessage) return false

        if (this.topLeftLocation != other.topLeftLocation) return false
        if (this.bottomRightLocation != other.bottomRightLocation) return false
        if (this.centerLocation != other.centerLocation) return false
        if (this.uid != other.uid) return false
        if (this.searchType != other.searchType) return false

        return true
    }

    lateinit var result: SearchResult

    override fun updateWithJson(obj: JSONObject) {
        var value: Any? = null

        // A missing key and an explicit JSON null are both rejected.
        if (!obj.has("result") || obj.isNull("result")) throw ParameterCheckFailException("result is missing in api SearchMapItems")

        val jsonObj = obj.get("result")
        // An empty JSON array in place of the object is read as an empty object; any other
        // non-object value makes the cast below throw ClassCastException.
        if (jsonObj is JSONArray && jsonObj.length() == 0) {
            value = JSONObject()
        } else {
            value = jsonObj
        }

        result = SearchResult(value as JSONObject)

        // Stamps the time the reply was parsed.
        _response_at = Date()
    }


    override fun updateWithBinary(response: ByteArray): Unit {
        throw ParameterCheckFailException("this message does not have binary response")
    }


    override fun equals(other: Any?): Boolean {
        if (other != null && other is SearchMapItemsMessage) {
            if (this.topLeftLocation != other.topLeftLocation) return false
            if (this.bottomRightLocation != other.bottomRightLocation) return false
            if (this.centerLocation != other.centerLocation) return false
            if (this.uid != other.uid) return false
            if (this.searchType != other.searchType) return false
            if (this.result != other.result) return false
            return true
        }
        else return false
    }

    /**
     * Folds the class hash and the five request fields with the factor 31; result takes no part in
     * the hash.
     */
    override fun hashCode(): Int {
        var h = this::class.java.hashCode() * 31
        h += topLeftLocation.hashCode()
        h *= 31
        h += bottomRightLocation.hashCode()
        h *= 31
        h += centerLocation.hashCode()
        h *= 31
        h += uid?.hashCode() ?: 0
        h *= 31
        h += searchType?.hashCode() ?: 0
        // the accumulated hash is added once more instead of a result term
        h = h * 31 + h
        return h
    }

    /**
     * result is left out of the text.
     */
    override fun toString(): String {
        return "SearchMapItemsMessage(topLeftLocation=$topLeftLocation, bottomRightLocation=$bottomRightLocation, centerLocation=$centerLocation, uid=$uid, searchType=$searchType)"
    }


}
