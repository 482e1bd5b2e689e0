/*
 * Model of a restore answer: a required vip_info object, parsed as VipInfo, and an optional
 * login_secret string. The JSON constructor throws ParameterCheckFailException when vip_info is
 * missing or null, while a missing login_secret just leaves the field null. getJsonMap writes both
 * back under the same keys, and clone copies them through cloneTo.
 */
package com.component.generatedAPI.kotlinAPI.vip

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class RestoreResult(private var unused: Int = 0) : APIModelBase<RestoreResult>(), Serializable, Cloneable {

    /**
     * lateinit: an instance made with the default constructor, as clone does, has no vipInfo until
     * cloneTo sets it, and reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var vipInfo: VipInfo
    var loginSecret: String? = null

    constructor(obj: JSONObject) : this() {
        if (!obj.has("vip_info") || obj.isNull("vip_info")) {
            throw ParameterCheckFailException("vipInfo is missing in model RestoreResult")
        }
        vipInfo = VipInfo((obj.get("vip_info").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject))
        loginSecret = if (obj.has("login_secret") && !obj.isNull("login_secret")) obj.getString("login_secret") else null
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        // vip_info is always written; login_secret is written only when set, or as null when
        // keepNull is true.
        map["vip_info"] = vipInfo.getJsonMap()
        if (loginSecret != null) {
            map["login_secret"] = loginSecret!!
        } else if (keepNull) {
            map["login_secret"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is RestoreResult) return false
        if (vipInfo != other.vipInfo) return false
        if (loginSecret != other.loginSecret) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + vipInfo.hashCode()
        result = 31 * result + (loginSecret?.hashCode() ?: 0)
        return result
    }

    override fun clone(): Any {
        val cloned = RestoreResult()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as RestoreResult
        super.cloneTo(cloned)
        cloned.vipInfo = cloneField(vipInfo)
        cloned.loginSecret = cloneField(loginSecret)
    }

    companion object {
        /**
         * A null list gives an empty list rather than null.
         */
        fun getRestoreResultJsonArrayMap(array: List<RestoreResult>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
