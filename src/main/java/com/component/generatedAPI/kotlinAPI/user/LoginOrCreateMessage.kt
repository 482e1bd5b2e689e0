/*
 * Builds the post request that logs a device in: it always sends device_id and adds user_id and
 * login_secret only when they are set. updateWithJson reads the reply into user, accessToken and
 * the optional userAdditionalData, then stamps the reply time. user and accessToken are lateinit,
 * so they can be read only after a reply has been parsed, while request identity uses the three
 * request fields alone.
 */
package com.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.user.User
import com.zaldanor.component.generatedAPI.kotlinAPI.user.UserAdditionalData
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * Creates a guest user for the device, or logs in again with user_id and login_secret (restore).
 *
 * @api v3/user/login_or_create
 * @method post
 */
data class LoginOrCreateMessage(
    var deviceId: String,
    var userId: String?,
    var loginSecret: String?
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/user/login_or_create"
    }

    lateinit var user: User
    lateinit var accessToken: String
    var userAdditionalData: UserAdditionalData? = null

    override fun updateWithJson(obj: JSONObject) {
        // Required keys are checked in order, so a reply missing both user and access_token
        // reports the user key first.
        if (!obj.has("user") || obj.isNull("user")) {
            throw ParameterCheckFailException("user is missing in api LoginOrCreate")
        }
        // An empty JSON array for user is read as an empty object before the User constructor sees
        // it.
        user = User((obj.get("user").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject))
        if (!obj.has("access_token") || obj.isNull("access_token")) {
            throw ParameterCheckFailException("accessToken is missing in api LoginOrCreate")
        }
        accessToken = obj.getString("access_token")
        // user_additional_data is optional: a missing or null key sets userAdditionalData to null,
        // replacing any value from an earlier reply.
        userAdditionalData = if (obj.has("user_additional_data") && !obj.isNull("user_additional_data")) UserAdditionalData((obj.get("user_additional_data").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)) else null
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        params["device_id"] = deviceId
        // Null ids are left out of the map rather than sent as null; for example deviceId "d" with
        // both others null sends only device_id=d.
        if (userId != null) params["user_id"] = userId!!
        if (loginSecret != null) params["login_secret"] = loginSecret!!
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
        if (other !is LoginOrCreateMessage) return false
        if (deviceId != other.deviceId) return false
        if (userId != other.userId) return false
        if (loginSecret != other.loginSecret) return false
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("post")

    override fun equals(other: Any?): Boolean {
        if (!requestEquals(other)) return false
        // user and accessToken are lateinit, so this comparison throws
        // UninitializedPropertyAccessException unless both messages have had a reply.
        other as LoginOrCreateMessage
        if (user != other.user) return false
        if (accessToken != other.accessToken) return false
        if (userAdditionalData != other.userAdditionalData) return false
        return true
    }

    /**
     * Hashes the request fields only, so it is stable before and after the response.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + deviceId.hashCode()
        // A null field adds 0, matching requestEquals, which treats two nulls as equal.
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (loginSecret?.hashCode() ?: 0)
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = false

    override fun needAuth(): Boolean = true
}
