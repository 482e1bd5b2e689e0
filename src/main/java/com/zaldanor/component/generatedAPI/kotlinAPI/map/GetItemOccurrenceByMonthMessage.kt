/*
 * Models one authenticated GET request for item occurrence by month, keyed by a country code, an
 * optional location and a uid, and keeps the parsed reply. getParams and the other overrides
 * describe the request. updateWithJson turns the reply's result object into an
 * ItemOccurrenceResult and records _response_at. hashCode uses only the request fields, while
 * equals also checks the reply state.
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
* get item occurence by month
*/
data class GetItemOccurrenceByMonthMessage(
var countryCode: String,
var location: Location?,
var uid: String
) : APIBase(),
APIDefinition,
Serializable{

    lateinit var result: ItemOccurrenceResult
    override fun updateWithJson(obj: JSONObject) {
        if (obj.has("result") && !obj.isNull("result")) {
            var result = obj.get("result")
            // An empty JSON array stands in for an empty result object, so it becomes {} before
            // the cast; a non-empty array or a scalar still makes the cast throw.
            if (result is JSONArray && result.length() == 0) {
                result = JSONObject()
            }
            this.result = ItemOccurrenceResult(result as JSONObject)
        } else {
            // A missing key and an explicit JSON null both end here, before result or _response_at
            // change.
            throw ParameterCheckFailException("result is missing in api GetItemOccurrenceByMonth")
        }
        _response_at = Date()
    }
    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }
    override fun getParams() : Map<String, Any>{
        val _params = HashMap<String, Any>()
        _params["country_code"] = this.countryCode
        // A null location is left out of the map rather than sent as null; for example,
        // countryCode "JP" with no location and uid "u1" yields only country_code and uid.
        if (this.location != null) {
            _params["location"] = this.location!!.getJsonMap()
        }
        _params["uid"] = this.uid
        return _params
    }
    override fun getFiles() : Map<String, File> {
        return HashMap<String, File>()
    }
    override fun requestEquals(other: Any?): Boolean {
        if (other !is GetItemOccurrenceByMonthMessage) {
            return false
        }
        if (this.countryCode != other.countryCode) {
            return false
        }
        if (this.location != other.location) {
            return false
        }
        if (this.uid != other.uid) {
            return false
        }
        return true
    }
    companion object{
        val api : String
            get() = "v3/map/get_item_occurrence_by_month"
    }
    override fun api(): String {
        return api
    }
    override fun methods(): Array<String> {
        return arrayOf("get")
    }
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetItemOccurrenceByMonthMessage) {
            return false
        }
        if (this.countryCode != other.countryCode) {
            return false
        }
        if (this.location != other.location) {
            return false
        }
        if (this.uid != other.uid) {
            return false
        }
        // Two messages with no reply yet are equal when their fields match; a message with a reply
        // never equals one without.
        if (this::result.isInitialized != other::result.isInitialized ||
            (this::result.isInitialized && this.result != other.result)) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        val hashSeed = 31
        var hash = this::class.java.hashCode()
        hash = hash * hashSeed + this.countryCode.hashCode()
        // location is nullable, and Kotlin's Any?.hashCode() gives 0 for null, so a missing
        // location adds nothing beyond the multiply by 31.
        hash = hash * hashSeed + this.location.hashCode()
        hash = hash * hashSeed + this.uid.hashCode()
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
