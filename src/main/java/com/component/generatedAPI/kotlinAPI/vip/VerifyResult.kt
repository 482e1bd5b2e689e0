/*
 * Model of a purchase verify answer that carries one required vip_info object, parsed as VipInfo.
 * The JSON constructor throws ParameterCheckFailException when the key is missing or null, and
 * getJsonMap writes it back under the same key. Equality, hashing and cloning all go through
 * vipInfo alone.
 */
package com.component.generatedAPI.kotlinAPI.vip

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class VerifyResult(private var unused: Int = 0) : APIModelBase<VerifyResult>(), Serializable, Cloneable {

    /**
     * lateinit: on a default-constructed instance, as made by clone before cloneTo runs, any read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var vipInfo: VipInfo

    constructor(obj: JSONObject) : this() {
        if (!obj.has("vip_info") || obj.isNull("vip_info")) {
            throw ParameterCheckFailException("vipInfo is missing in model VerifyResult")
        }
        // An empty JSON array for vip_info is read as an empty object, which then fails VipInfo's
        // check for user_id.
        vipInfo = VipInfo((obj.get("vip_info").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject))
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["vip_info"] = vipInfo.getJsonMap()
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is VerifyResult) return false
        if (vipInfo != other.vipInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + vipInfo.hashCode()
        return result
    }

    override fun clone(): Any {
        val cloned = VerifyResult()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as VerifyResult
        super.cloneTo(cloned)
        cloned.vipInfo = cloneField(vipInfo)
    }

    companion object {
        fun getVerifyResultJsonArrayMap(array: List<VerifyResult>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
