/*
 * Describes one authenticated POST call that searches map items inside an area given by top-left,
 * bottom-right and center locations, optionally narrowed by uid and search type. getParams turns
 * the request fields into a string-keyed map, and updateWithJson later parses the reply into a
 * SearchResult and stamps the response time. Reading result before updateWithJson has run throws,
 * since it is lateinit. Two equality checks exist: requestEquals compares only the request fields,
 * while equals also compares the parsed result.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.SearchType
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

data class SearchMapItemsMessage(var topLeftLocation: Location,
                                 var bottomRightLocation: Location,
                                 var centerLocation: Location,
                                 var uid: String?,
                                 var searchType: SearchType?): APIBase(), APIDefinition, Serializable{
    companion object{
        val api: String
            get() = "v3/map/search_map_items"

    }

    lateinit var result: SearchResult

    override fun updateWithJson(obj: JSONObject) {
        result = when (obj.has("result") && !obj.isNull("result")) {
            true -> {
                val item = obj.get("result")
                // An empty JSON array is accepted in place of an object and parsed as an empty
                // object, so a reply of [] yields a SearchResult whose lists are both null.
                val itemObj = when(item){
                    is JSONArray -> when(item.length() == 0){
                        true -> JSONObject()
                        false -> item
                    }
                    else -> item
                } as JSONObject
                SearchResult(itemObj)
            }
            false -> throw ParameterCheckFailException("result is missing in api SearchMapItems")
        }
        // Set only after result has parsed; a missing result throws before this line, leaving the
        // timestamp untouched.
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        // Always throws, matching binaryResponse returning false.
        throw ParameterCheckFailException("this message does not have binary response")
    }
    override fun methods(): Array<String> = arrayOf("post")

    override fun api(): String = SearchMapItemsMessage.api

    override fun getParams(): Map<String, Any?> {
        val params: MutableMap<String, Any?> = HashMap()
        // The three locations are always sent, each serialised through its own getJsonMap.
        params["top_left_location"] = this.topLeftLocation.getJsonMap()

        params["bottom_right_location"] = this.bottomRightLocation.getJsonMap()

        params["center_location"] = this.centerLocation.getJsonMap()

        // Optional fields are left out entirely when null rather than sent as null; the search
        // type is sent as its value, not as the enum itself.
        if (this.uid != null) params["uid"] = this.uid
        if (this.searchType != null) params["search_type"] = this.searchType!!.value

        return params
    }
    override fun getFiles(): Map<String, File> {
        val files: MutableMap<String, File> = HashMap()
        return files
    }

    /**
     * Ignores result, so a request that has been answered still matches an identical unanswered
     * one.
     */
    override fun requestEquals(other: Any?): Boolean {
        when(other){
            null -> return false
            !is SearchMapItemsMessage -> return false
            else ->{
                if (this.topLeftLocation != other.topLeftLocation) {
                    return false
                }
                if (this.bottomRightLocation != other.bottomRightLocation) {
                    return false
                }
                if (this.centerLocation != other.centerLocation) {
                    return false
                }
                if (this.uid != other.uid) {
                    return false
                }
                if (this.searchType != other.searchType) {
                    return false
                }
            }

        }
        return true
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

    override fun equals(other: Any?): Boolean {
        if (other is SearchMapItemsMessage) {
            if (this.topLeftLocation != other.topLeftLocation) {

                return false

            }
            if (this.bottomRightLocation != other.bottomRightLocation) {

                return false

            }
            if (this.centerLocation != other.centerLocation) {

                return false

            }
            if (this.uid != other.uid) {

                return false

            }
            if (this.searchType != other.searchType) {

                return false

            }
            // Two unparsed messages count as equal here, while one parsed and one unparsed never
            // do; result contents are compared only when both are set.
            if (this::result.isInitialized != other::result.isInitialized ||
                (this::result.isInitialized && this.result != other.result)) {

                return false

            }

            return true
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        var result = this.javaClass.hashCode()
        result = result * 31 + this.topLeftLocation.hashCode()
        result = result * 31 + this.bottomRightLocation.hashCode()
        result = result * 31 + this.centerLocation.hashCode()
        // uid and searchType may be null; Kotlin's nullable hashCode gives 0 for null, so these
        // lines cannot throw.
        result = result * 31 + this.uid.hashCode()
        result = result * 31 + this.searchType.hashCode()
        // the local accumulator shadows the property, so the response is not hashed
        result = result * 31 + result.hashCode()
        return result
    }
}
