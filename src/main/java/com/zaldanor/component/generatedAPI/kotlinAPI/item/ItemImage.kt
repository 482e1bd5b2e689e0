/*
 * Holds the two optional image URLs of an item. Both keys may be missing or null in the JSON, so
 * an empty object yields an instance with both fields null. The class has no lateinit fields, so a
 * bare ItemImage() can be serialized, compared and cloned at once. ItemDetail and SimpleItem embed
 * it and nest its getJsonMap output under "item_image".
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.item

import com.zaldanor.android.core.definition.APIModelBase
import java.io.Serializable
import org.json.JSONObject

data class ItemImage(private var unused: Int = 0) : APIModelBase<ItemImage>(), Serializable, Cloneable {

    var signatureImageUrl: String? = null
    var originalUrl: String? = null

    constructor(obj: JSONObject) : this() {
        signatureImageUrl = if (obj.has("signature_image_url") && !obj.isNull("signature_image_url")) obj.getString("signature_image_url") else null
        originalUrl = if (obj.has("original_url") && !obj.isNull("original_url")) obj.getString("original_url") else null
    }

    /**
     * With keepNull false, an image with neither URL gives an empty map. With keepNull true, both
     * keys are present with null values.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        if (signatureImageUrl != null) {
            map["signature_image_url"] = signatureImageUrl!!
        } else if (keepNull) {
            map["signature_image_url"] = null
        }
        if (originalUrl != null) {
            map["original_url"] = originalUrl!!
        } else if (keepNull) {
            map["original_url"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is ItemImage) return false
        if (signatureImageUrl != other.signatureImageUrl) return false
        if (originalUrl != other.originalUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // Null URLs add 0, so two images without URLs hash alike and are equal.
        var result = javaClass.hashCode()
        result = 31 * result + (signatureImageUrl?.hashCode() ?: 0)
        result = 31 * result + (originalUrl?.hashCode() ?: 0)
        return result
    }

    override fun clone(): Any {
        val cloned = ItemImage()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        // The cast means any target other than an ItemImage throws ClassCastException.
        val cloned = o as ItemImage
        super.cloneTo(cloned)
        cloned.signatureImageUrl = cloneField(signatureImageUrl)
        cloned.originalUrl = cloneField(originalUrl)
    }

    companion object {
        fun getItemImageJsonArrayMap(array: List<ItemImage>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            // Neither field is a list of models, so the map is empty.
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
