package com.zaldanor.component.generatedAPI.kotlinAPI.cms

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.CmsTagValueType
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class CmsImage(private var unused: Int = 0) : APIModelBase<CmsImage>(), Serializable, Cloneable {

    lateinit var imageUrl: String
    /**
     * Defaults to CmsTagValueImage for instances made with the no-argument constructor; the JSON
     * constructor always overwrites it from the type key.
     */
    var type: CmsTagValueType = CmsTagValueType.CmsTagValueImage
    var imageCopyright: Copyright? = null

    constructor(obj: JSONObject) : this() {
        if (!obj.has("image_url") || obj.isNull("image_url")) {
            throw ParameterCheckFailException("imageUrl is missing in model CmsImage")
        }
        imageUrl = obj.getString("image_url")
        if (!obj.has("type") || obj.isNull("type")) {
            throw ParameterCheckFailException("type is missing in model CmsImage")
        }
        type = CmsTagValueType.fromValue(obj.getInt("type"))
        imageCopyright = if (obj.has("image_copyright") && !obj.isNull("image_copyright")) Copyright((obj.get("image_copyright").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)) else null
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["image_url"] = imageUrl
        map["type"] = type.value
        if (imageCopyright != null) {
            map["image_copyright"] = imageCopyright!!.getJsonMap()
        } else if (keepNull) {
            map["image_copyright"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is CmsImage) return false
        if (imageUrl != other.imageUrl) return false
        if (type != other.type) return false
        if (imageCopyright != other.imageCopyright) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (imageCopyright?.hashCode() ?: 0)
        return result
    }

    override fun clone(): Any {
        val cloned = CmsImage()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as CmsImage
        super.cloneTo(cloned)
        cloned.imageUrl = cloneField(imageUrl)
        cloned.type = cloneField(type)
        cloned.imageCopyright = cloneField(imageCopyright)
    }

    companion object {
        fun getCmsImageJsonArrayMap(array: List<CmsImage>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
