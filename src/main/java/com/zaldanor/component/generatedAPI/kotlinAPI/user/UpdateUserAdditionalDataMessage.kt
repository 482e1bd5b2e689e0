/*
 * Sends a boolean and a label string as a POST and parses the returned user_additional_data object
 * into a UserAdditionalData. Both request values are always sent and no files are attached. equals
 * is requestEquals plus the parsed object, compared only after checking that both sides, or
 * neither, have received one. hashCode therefore agrees with equals without looking at the reply.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * @api v3/user/update_user_additional_data
 * @method post
 */
data class UpdateUserAdditionalDataMessage(
    var todayUser: Boolean,
    var growsPriceLabel: String
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/user/update_user_additional_data"
    }

    /**
     * Set only by updateWithJson, and reading it first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userAdditionalData: UserAdditionalData

    override fun updateWithJson(obj: JSONObject) {
        // A missing or JSON-null user_additional_data aborts parsing with
        // ParameterCheckFailException before _response_at is stamped.
        if (!obj.has("user_additional_data") || obj.isNull("user_additional_data")) {
            throw ParameterCheckFailException("userAdditionalData is missing in api UpdateUserAdditionalData")
        }
        // An empty JSON array is read as an empty object. Any other value that is not an object
        // fails the cast with ClassCastException.
        userAdditionalData = UserAdditionalData((obj.get("user_additional_data").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject))
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        // Both values are non-null, so every call sends the same two keys, an empty label
        // included.
        params["today_user"] = todayUser
        params["grows_price_label"] = growsPriceLabel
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
        if (other !is UpdateUserAdditionalDataMessage) return false
        if (todayUser != other.todayUser) return false
        if (growsPriceLabel != other.growsPriceLabel) return false
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("post")

    override fun equals(other: Any?): Boolean {
        if (!requestEquals(other)) return false
        other as UpdateUserAdditionalDataMessage
        // Both-or-neither is checked first, so unanswered messages compare without reading the
        // unset property.
        if (this::userAdditionalData.isInitialized != other::userAdditionalData.isInitialized) return false
        if (this::userAdditionalData.isInitialized && userAdditionalData != other.userAdditionalData) return false
        return true
    }

    /**
     * Hashes the request fields only, so it is stable before and after the response.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        // Uses the same two inputs as requestEquals, so messages whose requests are equal hash
        // alike whatever their replies hold.
        result = 31 * result + todayUser.hashCode()
        result = 31 * result + growsPriceLabel.hashCode()
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
