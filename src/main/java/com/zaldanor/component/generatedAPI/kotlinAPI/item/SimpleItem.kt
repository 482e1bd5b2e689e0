/*
 * Holds the summary form of one item as listed by ListMyCollectionsMessage: an id, a required
 * name, an optional latin name, custom name and CMS name uid, a required image and capture time,
 * and optional coordinates. The JSON constructor throws ParameterCheckFailException when
 * "item_id", "name", "item_image" or "shoot_at" is missing or null. getJsonMap maps the fields
 * back to the same keys, with the capture time in seconds and the image as a nested map.
 * getJsonMap, equals, hashCode and cloneTo all need the three lateinit fields set first, by the
 * JSON constructor or by cloneTo.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.item

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

data class SimpleItem(private var unused: Int = 0) : APIModelBase<SimpleItem>(), Serializable, Cloneable {

    var itemId: Long = 0L
    /**
     * Unlike latinName and customName, this field is required, so a missing "name" aborts parsing.
     */
    lateinit var name: String
    var latinName: String? = null
    var customName: String? = null
    var cmsNameUid: String? = null
    lateinit var itemImage: ItemImage
    lateinit var shootAt: Date
    var lat: Double? = null
    var lng: Double? = null

    constructor(obj: JSONObject) : this() {
        // The checks run in field order, so JSON missing both "name" and "shoot_at" reports only
        // the name.
        if (!obj.has("item_id") || obj.isNull("item_id")) {
            throw ParameterCheckFailException("itemId is missing in model SimpleItem")
        }
        itemId = obj.getLong("item_id")
        if (!obj.has("name") || obj.isNull("name")) {
            throw ParameterCheckFailException("name is missing in model SimpleItem")
        }
        name = obj.getString("name")
        latinName = if (obj.has("latin_name") && !obj.isNull("latin_name")) obj.getString("latin_name") else null
        customName = if (obj.has("custom_name") && !obj.isNull("custom_name")) obj.getString("custom_name") else null
        cmsNameUid = if (obj.has("cms_name_uid") && !obj.isNull("cms_name_uid")) obj.getString("cms_name_uid") else null
        if (!obj.has("item_image") || obj.isNull("item_image")) {
            throw ParameterCheckFailException("itemImage is missing in model SimpleItem")
        }
        // "item_image" may be an object or an empty array. An empty array becomes an ItemImage
        // with both URLs null.
        itemImage = ItemImage((obj.get("item_image").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject))
        if (!obj.has("shoot_at") || obj.isNull("shoot_at")) {
            throw ParameterCheckFailException("shootAt is missing in model SimpleItem")
        }
        // Seconds times 1000 give Date milliseconds, so 1700000000 becomes 1700000000000.
        shootAt = Date(obj.getLong("shoot_at") * 1000)
        // lat and lng are parsed independently, so an item can carry one without the other.
        lat = if (obj.has("lat") && !obj.isNull("lat")) obj.getDouble("lat") else null
        lng = if (obj.has("lng") && !obj.isNull("lng")) obj.getDouble("lng") else null
    }

    /**
     * Required fields are always written. Each optional field is written when non-null, or as an
     * explicit null only when keepNull is true. An item with only lat set and keepNull false
     * therefore yields no "lng" key.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["item_id"] = itemId
        map["name"] = name
        if (latinName != null) {
            // The !! is required because latinName is a mutable property, which the compiler does
            // not smart-cast after the null check.
            map["latin_name"] = latinName!!
        } else if (keepNull) {
            map["latin_name"] = null
        }
        if (customName != null) {
            map["custom_name"] = customName!!
        } else if (keepNull) {
            map["custom_name"] = null
        }
        if (cmsNameUid != null) {
            map["cms_name_uid"] = cmsNameUid!!
        } else if (keepNull) {
            map["cms_name_uid"] = null
        }
        map["item_image"] = itemImage.getJsonMap()
        // Integer division truncates to whole seconds, so 1700000000750 ms is written as
        // 1700000000.
        map["shoot_at"] = shootAt.time / 1000
        if (lat != null) {
            map["lat"] = lat!!
        } else if (keepNull) {
            map["lat"] = null
        }
        if (lng != null) {
            map["lng"] = lng!!
        } else if (keepNull) {
            map["lng"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    /**
     * Date compares by millisecond value, so two items parsed from the same "shoot_at" seconds
     * compare equal on that field.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SimpleItem) return false
        if (itemId != other.itemId) return false
        if (name != other.name) return false
        if (latinName != other.latinName) return false
        if (customName != other.customName) return false
        if (cmsNameUid != other.cmsNameUid) return false
        if (itemImage != other.itemImage) return false
        if (shootAt != other.shootAt) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (latinName?.hashCode() ?: 0)
        result = 31 * result + (customName?.hashCode() ?: 0)
        result = 31 * result + (cmsNameUid?.hashCode() ?: 0)
        result = 31 * result + itemImage.hashCode()
        result = 31 * result + shootAt.hashCode()
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        return result
    }

    override fun clone(): Any {
        // The no-argument constructor leaves name, itemImage and shootAt unset, and cloneTo fills
        // them before the clone is returned.
        val cloned = SimpleItem()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        // The cast means any target other than a SimpleItem throws ClassCastException.
        val cloned = o as SimpleItem
        super.cloneTo(cloned)
        cloned.itemId = cloneField(itemId)
        cloned.name = cloneField(name)
        cloned.latinName = cloneField(latinName)
        cloned.customName = cloneField(customName)
        cloned.cmsNameUid = cloneField(cmsNameUid)
        cloned.itemImage = cloneField(itemImage)
        cloned.shootAt = cloneField(shootAt)
        cloned.lat = cloneField(lat)
        cloned.lng = cloneField(lng)
    }

    companion object {
        fun getSimpleItemJsonArrayMap(array: List<SimpleItem>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            // No field holds a list of models, so the map is empty.
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
