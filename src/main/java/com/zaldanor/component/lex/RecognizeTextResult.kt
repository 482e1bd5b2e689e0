/*
 * Models one entry of a recognize_text reply: a required integer content type mapped through
 * ContentType.fromValue, plus optional text. The JSONObject constructor reads it, getJsonMap
 * writes it back as a snake_case map, and the companion converts whole lists the same way. Cloning
 * builds a blank instance, and cloneTo fills it after the base class has copied its own state.
 */
package com.zaldanor.component.lex

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

// the placeholder parameter gives the data class its required primary constructor parameter
data class RecognizeTextResult(
        private var unused: Int = 0
) : APIModelBase<RecognizeTextResult>(), Serializable, Cloneable {
    // required Int / enum: ContentType
    lateinit var contentType: ContentType

    // optional String
    var content: String? = null

    /**
     * A missing or null content_type throws ParameterCheckFailException. A missing or null content
     * just leaves content null.
     */
    constructor(obj: JSONObject) : this() {
        if (!obj.has("content_type") || obj.isNull("content_type")) {
            throw ParameterCheckFailException("contentType is missing in model RecognizeTextResult")
        }
        contentType = ContentType.fromValue(obj.getInt("content_type"))
        content = if (obj.has("content") && !obj.isNull("content")) obj.getString("content") else null
    }

    /**
     * When keepNull is false, a null content is left out of the map. When it is true, the content
     * key is written with a null value.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val jsonMap = mutableMapOf<String, Any?>()
        jsonMap["content_type"] = contentType.value
        content?.let { jsonMap["content"] = it } ?: run { if (keepNull) jsonMap["content"] = null }
        return jsonMap
    }

    override fun getJsonMap(): Map<String, Any?> {
        return getJsonMap(false)
    }

    override fun equals(other: Any?): Boolean {
        other ?: return false
        other as? RecognizeTextResult ?: return false

        if (this.contentType != other.contentType) return false
        if (this.content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = javaClass.hashCode()
        result = 31 * result + this.contentType!!.hashCode()
        result = 31 * result + (this.content?.hashCode() ?: 0)
        return result
    }

    /**
     * The no-argument constructor leaves contentType unset until cloneTo assigns it.
     */
    override fun clone(): Any {
        val copied = RecognizeTextResult()
        this.cloneTo(copied)
        return copied
    }

    override fun cloneTo(o: Any?) {
        val copied: RecognizeTextResult = o as RecognizeTextResult
        super.cloneTo(copied)
        copied.contentType = cloneField(this.contentType!!)
        copied.content = this.content?.let { cloneField(it) }
    }

    companion object {
        /**
         * A null list gives an empty list. Items are written with getJsonMap(), which drops null
         * content.
         */
        fun getRecognizeTextResultJsonArrayMap(array: List<RecognizeTextResult>?): List<Map<String, Any?>> {
            val jsonArray = mutableListOf<Map<String, Any?>>()
            array?.let { list -> list.forEach { item -> jsonArray.add(item.getJsonMap()) } }
            return jsonArray
        }

        val componentTypes: Map<String, Class<*>> get() {
            val map = hashMapOf<String, Class<*>>()

            return map
        }
    }

}
