/*
 * Model of a user's VIP state: the user id, the sku, whether the user is VIP and on a free trial,
 * and the start and expire times. The JSON constructor requires user_id, is_vip and is_free_trial
 * and throws ParameterCheckFailException when one is missing or null, while sku, start_at and
 * expire_at may be absent and stay null. getJsonMap writes the same keys back, with booleans as 1
 * or 0 and times as whole seconds.
 */
package com.component.generatedAPI.kotlinAPI.vip

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import java.util.Date
import org.json.JSONObject

data class VipInfo(private var unused: Int = 0) : APIModelBase<VipInfo>(), Serializable, Cloneable {

    var userId: Long = 0L
    var sku: String? = null
    var isVip: Boolean = false
    var isFreeTrial: Boolean = false
    var startAt: Date? = null
    var expireAt: Date? = null

    constructor(obj: JSONObject) : this() {
        // Checks run in key order, so a reply missing both user_id and is_vip reports user_id.
        if (!obj.has("user_id") || obj.isNull("user_id")) {
            throw ParameterCheckFailException("userId is missing in model VipInfo")
        }
        userId = obj.getLong("user_id")
        sku = if (obj.has("sku") && !obj.isNull("sku")) obj.getString("sku") else null
        if (!obj.has("is_vip") || obj.isNull("is_vip")) {
            throw ParameterCheckFailException("isVip is missing in model VipInfo")
        }
        isVip = parseBoolean(obj, "is_vip")
        if (!obj.has("is_free_trial") || obj.isNull("is_free_trial")) {
            throw ParameterCheckFailException("isFreeTrial is missing in model VipInfo")
        }
        isFreeTrial = parseBoolean(obj, "is_free_trial")
        // The reply gives times in seconds and Date takes milliseconds: start_at 90 becomes
        // Date(90000).
        startAt = if (obj.has("start_at") && !obj.isNull("start_at")) Date(obj.getLong("start_at") * 1000) else null
        expireAt = if (obj.has("expire_at") && !obj.isNull("expire_at")) Date(obj.getLong("expire_at") * 1000) else null
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        // user_id is always written, as 0 on a default-constructed instance.
        map["user_id"] = userId
        if (sku != null) {
            map["sku"] = sku!!
        } else if (keepNull) {
            map["sku"] = null
        }
        map["is_vip"] = if (isVip) 1 else 0
        map["is_free_trial"] = if (isFreeTrial) 1 else 0
        if (startAt != null) {
            // Integer division drops milliseconds: a Date of 1500 ms is written as 1, and reading
            // 1 back gives 1000 ms, so a round trip keeps only whole seconds.
            map["start_at"] = startAt!!.time / 1000
        } else if (keepNull) {
            map["start_at"] = null
        }
        if (expireAt != null) {
            map["expire_at"] = expireAt!!.time / 1000
        } else if (keepNull) {
            map["expire_at"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is VipInfo) return false
        if (userId != other.userId) return false
        if (sku != other.sku) return false
        if (isVip != other.isVip) return false
        if (isFreeTrial != other.isFreeTrial) return false
        // Date equality compares milliseconds, so two times that map to the same second can still
        // differ here.
        if (startAt != other.startAt) return false
        if (expireAt != other.expireAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + isVip.hashCode()
        result = 31 * result + isFreeTrial.hashCode()
        result = 31 * result + (startAt?.hashCode() ?: 0)
        result = 31 * result + (expireAt?.hashCode() ?: 0)
        return result
    }

    override fun clone(): Any {
        // The default constructor leaves every field at its default until cloneTo fills it.
        val cloned = VipInfo()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as VipInfo
        super.cloneTo(cloned)
        cloned.userId = cloneField(userId)
        cloned.sku = cloneField(sku)
        cloned.isVip = cloneField(isVip)
        cloned.isFreeTrial = cloneField(isFreeTrial)
        cloned.startAt = cloneField(startAt)
        cloned.expireAt = cloneField(expireAt)
    }

    companion object {
        fun getVipInfoJsonArrayMap(array: List<VipInfo>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
