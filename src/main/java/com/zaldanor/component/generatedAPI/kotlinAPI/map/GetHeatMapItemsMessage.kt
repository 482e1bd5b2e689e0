/*
 * Models one authenticated GET request to the heat-map endpoint, built from two corner locations
 * and a month, and keeps the parsed reply. The sending code reads api(), methods(), getParams()
 * and the flag methods to issue the request. It then passes the JSON reply to updateWithJson,
 * which fills result and stamps _response_at; result stays unset until then. requestEquals
 * compares only the request fields, whereas equals also compares the reply.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
* get heat map items
*/
data class GetHeatMapItemsMessage(
var topLeftLocation: Location,
var bottomRightLocation: Location,
var month: Int
) : APIBase(),
APIDefinition,
Serializable{

    /**
     * Reading this before updateWithJson succeeds throws UninitializedPropertyAccessException.
     * copy() also leaves it unset, because it is not a constructor property.
     */
    lateinit var result: HeatMapResult
    override fun updateWithJson(obj: JSONObject) {
        if (obj.has("result") && !obj.isNull("result")) {
            var result = obj.get("result")
            // A reply of "result": [] is turned into an empty object so it still parses; any other
            // value that is not an object fails the cast below with ClassCastException.
            if (result is JSONArray && result.length() == 0) {
                result = JSONObject()
            }
            this.result = HeatMapResult(result as JSONObject)
        } else {
            throw ParameterCheckFailException("result is missing in api GetHeatMapItems")
        }
        // Reached only after parsing succeeds, so a failed reply keeps the old timestamp.
        _response_at = Date()
    }
    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }
    override fun getParams() : Map<String, Any>{
        val _params = HashMap<String, Any>()
        // Each corner is sent as the nested map from its getJsonMap.
        _params["top_left_location"] = this.topLeftLocation.getJsonMap()
        _params["bottom_right_location"] = this.bottomRightLocation.getJsonMap()
        _params["month"] = this.month
        return _params
    }
    override fun getFiles() : Map<String, File> {
        return HashMap<String, File>()
    }
    /**
     * Ignores result, so a message that holds a reply still matches a new one with the same
     * corners and month.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other !is GetHeatMapItemsMessage) {
            return false
        }
        if (this.topLeftLocation != other.topLeftLocation) {
            return false
        }
        if (this.bottomRightLocation != other.bottomRightLocation) {
            return false
        }
        if (this.month != other.month) {
            return false
        }
        return true
    }
    companion object{
        val api : String
            get() = "v3/map/get_heat_map_items"
    }
    override fun api(): String {
        return api
    }
    override fun methods(): Array<String> {
        return arrayOf("get")
    }
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetHeatMapItemsMessage) {
            return false
        }
        if (this.topLeftLocation != other.topLeftLocation) {
            return false
        }
        if (this.bottomRightLocation != other.bottomRightLocation) {
            return false
        }
        if (this.month != other.month) {
            return false
        }
        // Both sides must agree on whether a reply is present, and replies that are present must
        // be equal.
        if (this::result.isInitialized != other::result.isInitialized ||
            (this::result.isInitialized && this.result != other.result)) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        val hashSeed = 31
        var hash = this::class.java.hashCode()
        hash = hash * hashSeed + this.topLeftLocation.hashCode()
        hash = hash * hashSeed + this.bottomRightLocation.hashCode()
        hash = hash * hashSeed + this.month.hashCode()
        // the response is not part of the hash; the accumulated value is mixed in instead
        hash = hash * hashSeed + hash.hashCode()
        return hash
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
