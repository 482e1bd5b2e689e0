/*
 * Models one authenticated GET request for an item recommendation list, given a country code, an
 * optional location and a month, and keeps the parsed reply. Request fields go out through
 * getParams to the path from api(), using the single method from methods(). The reply comes back
 * through updateWithJson, which alone sets result and _response_at. Binary replies are rejected,
 * and getFiles returns an empty map, so no files are attached.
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
* get item recommend list
*/
data class GetItemRecommendListMessage(
var countryCode: String,
var location: Location?,
var month: Int
) : APIBase(),
APIDefinition,
Serializable{

    /**
     * Holds the ItemRecommendResult built in updateWithJson; because result is outside the
     * constructor, the data-class toString, component functions and copy() leave it out.
     */
    lateinit var result: ItemRecommendResult
    override fun updateWithJson(obj: JSONObject) {
        if (obj.has("result") && !obj.isNull("result")) {
            var result = obj.get("result")
            if (result is JSONArray && result.length() == 0) {
                result = JSONObject()
            }
            // The cast accepts only a JSON object; for an empty array, the check above has already
            // replaced it with one.
            this.result = ItemRecommendResult(result as JSONObject)
        } else {
            throw ParameterCheckFailException("result is missing in api GetItemRecommendList")
        }
        _response_at = Date()
    }
    /**
     * Always throws, which matches binaryResponse() returning false.
     */
    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }
    override fun getParams() : Map<String, Any>{
        val _params = HashMap<String, Any>()
        _params["country_code"] = this.countryCode
        if (this.location != null) {
            _params["location"] = this.location!!.getJsonMap()
        }
        // month is sent as the raw Int, with no range check.
        _params["month"] = this.month
        return _params
    }
    override fun getFiles() : Map<String, File> {
        return HashMap<String, File>()
    }
    /**
     * Compares request fields only, unlike equals, which also requires a matching reply state.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other !is GetItemRecommendListMessage) {
            return false
        }
        if (this.countryCode != other.countryCode) {
            return false
        }
        if (this.location != other.location) {
            return false
        }
        if (this.month != other.month) {
            return false
        }
        return true
    }
    companion object{
        val api : String
            get() = "v3/map/get_item_recommend_list"
    }
    override fun api(): String {
        return api
    }
    override fun methods(): Array<String> {
        return arrayOf("get")
    }
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is GetItemRecommendListMessage) {
            return false
        }
        if (this.countryCode != other.countryCode) {
            return false
        }
        if (this.location != other.location) {
            return false
        }
        if (this.month != other.month) {
            return false
        }
        if (this::result.isInitialized != other::result.isInitialized ||
            (this::result.isInitialized && this.result != other.result)) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        val hashSeed = 31
        // Starting from the class hash ties this hash to the concrete message type as well as its
        // fields.
        var hash = this::class.java.hashCode()
        hash = hash * hashSeed + this.countryCode.hashCode()
        hash = hash * hashSeed + this.location.hashCode()
        hash = hash * hashSeed + this.month.hashCode()
        // the response is not part of the hash; the accumulated value is mixed in instead
        hash = hash * hashSeed + hash.hashCode()
        return hash
    }
    override fun binaryResponse(): Boolean {
        return false
    }
    /**
     * Since forceHttps, mustAuth and needAuth all return true, the request is declared HTTPS-only
     * and as requiring authentication.
     */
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
