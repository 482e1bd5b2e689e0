/*
 * Holds the full detail for one item: an id, an optional name, note, coordinates and properties
 * string, a capture time, an ItemImage and a list of CmsName objects. The JSON constructor throws
 * ParameterCheckFailException when "item_id", "shoot_at", "item_image" or "cms_names" is missing
 * or null, and sets absent optional fields to null. getJsonMap reverses the mapping, turning the
 * capture time back into seconds and nesting the image and CMS names as maps. equals, hashCode and
 * cloneTo cover all nine fields, and all of them need the three lateinit fields set first.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.item

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

data class ItemDetail(private var unused: Int = 0) : APIModelBase<ItemDetail>(), Serializable, Cloneable {

    /**
     * The 0 default only shows on a bare instance. The JSON constructor always overwrites it or
     * throws.
     */
    var itemId: Long = 0L
    var name: String? = null
    var customNote: String? = null
    lateinit var shootAt: Date
    var lat: Double? = null
    var lng: Double? = null
    var properties: String? = null
    lateinit var itemImage: ItemImage
    lateinit var cmsNames: MutableList<CmsName>

    constructor(obj: JSONObject) : this() {
        if (!obj.has("item_id") || obj.isNull("item_id")) {
            throw ParameterCheckFailException("itemId is missing in model ItemDetail")
        }
        // The checks run in field order, so JSON lacking both "item_id" and "shoot_at" reports
        // only the item id.
        itemId = obj.getLong("item_id")
        name = if (obj.has("name") && !obj.isNull("name")) obj.getString("name") else null
        customNote = if (obj.has("custom_note") && !obj.isNull("custom_note")) obj.getString("custom_note") else null
        if (!obj.has("shoot_at") || obj.isNull("shoot_at")) {
            throw ParameterCheckFailException("shootAt is missing in model ItemDetail")
        }
        // The value is taken as seconds and multiplied by 1000 for Date's milliseconds, so
        // 1600000000 becomes 1600000000000.
        shootAt = Date(obj.getLong("shoot_at") * 1000)
        lat = if (obj.has("lat") && !obj.isNull("lat")) obj.getDouble("lat") else null
        lng = if (obj.has("lng") && !obj.isNull("lng")) obj.getDouble("lng") else null
        properties = if (obj.has("properties") && !obj.isNull("properties")) obj.getString("properties") else null
        if (!obj.has("item_image") || obj.isNull("item_image")) {
            throw ParameterCheckFailException("itemImage is missing in model ItemDetail")
        }
        // An "item_image" of [] yields an ItemImage with both URLs null, since ItemImage requires
        // none of its keys.
        itemImage = ItemImage((obj.get("item_image").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject))
        if (!obj.has("cms_names") || obj.isNull("cms_names")) {
            throw ParameterCheckFailException("cmsNames is missing in model ItemDetail")
        }
        // getJSONArray throws if "cms_names" holds something other than an array, and an empty
        // array gives an empty list. Each element that is [] is turned into an empty object before
        // CmsName parses it.
        val cmsNamesArr = obj.getJSONArray("cms_names")
        val cmsNamesList = ArrayList<CmsName>()
        for (i in 0 until cmsNamesArr.length()) {
            cmsNamesList.add(CmsName((cmsNamesArr.get(i).let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)))
        }
        cmsNames = cmsNamesList
    }

    /**
     * Required fields are always written. Each optional field is omitted when null unless keepNull
     * is true, in which case it is written as null.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["item_id"] = itemId
        if (name != null) {
            map["name"] = name!!
        } else if (keepNull) {
            map["name"] = null
        }
        if (customNote != null) {
            map["custom_note"] = customNote!!
        } else if (keepNull) {
            map["custom_note"] = null
        }
        // Integer division drops the milliseconds, so a time of 1600000000999 ms is written as
        // 1600000000 and a round trip keeps only whole seconds.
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
        if (properties != null) {
            map["properties"] = properties!!
        } else if (keepNull) {
            map["properties"] = null
        }
        map["item_image"] = itemImage.getJsonMap()
        // The list goes through CmsName's own array helper, so the value is a list of maps rather
        // than a list of objects.
        map["cms_names"] = CmsName.getCmsNameJsonArrayMap(cmsNames)
        return map
    }

    /**
     * The overriding form always omits null optional keys.
     */
    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is ItemDetail) return false
        if (itemId != other.itemId) return false
        if (name != other.name) return false
        if (customNote != other.customNote) return false
        if (shootAt != other.shootAt) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (properties != other.properties) return false
        if (itemImage != other.itemImage) return false
        if (cmsNames != other.cmsNames) return false
        return true
    }

    /**
     * Every field that equals compares is hashed here too, with null optionals adding 0, so equal
     * details hash alike.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (customNote?.hashCode() ?: 0)
        result = 31 * result + shootAt.hashCode()
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (properties?.hashCode() ?: 0)
        result = 31 * result + itemImage.hashCode()
        result = 31 * result + cmsNames.hashCode()
        return result
    }

    override fun clone(): Any {
        val cloned = ItemDetail()
        cloneTo(cloned)
        return cloned
    }

    /**
     * Every field, including the lateinit ones, is assigned here, so the bare ItemDetail() created
     * by clone is fully usable afterwards.
     */
    override fun cloneTo(o: Any?) {
        val cloned = o as ItemDetail
        super.cloneTo(cloned)
        cloned.itemId = cloneField(itemId)
        cloned.name = cloneField(name)
        cloned.customNote = cloneField(customNote)
        cloned.shootAt = cloneField(shootAt)
        cloned.lat = cloneField(lat)
        cloned.lng = cloneField(lng)
        cloned.properties = cloneField(properties)
        cloned.itemImage = cloneField(itemImage)
        cloned.cmsNames = cloneField(cmsNames)
    }

    companion object {
        fun getItemDetailJsonArrayMap(array: List<ItemDetail>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            // Only cmsNames is registered, mapped to CmsName as its element class, since it is the
            // one field holding a list of models.
            types["cmsNames"] = CmsName::class.java
            return types
        }
    }
}
