/*
 * Holds five optional attribution strings for an image, read from snake_case JSON keys and written
 * back under the same keys. Nothing is required, so an empty object gives an instance whose fields
 * are all null. getJsonMap, equals, hashCode and cloneTo treat each field in the same way.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cms

import com.zaldanor.android.core.definition.APIModelBase
import java.io.Serializable
import org.json.JSONObject

data class Copyright(private var unused: Int = 0) : APIModelBase<Copyright>(), Serializable, Cloneable {

    var author: String? = null
    var certUrl: String? = null
    var license: String? = null
    /**
     * Read from and written to the JSON key author_link; unlike the other properties, its name is
     * not the camelCase form of its key.
     */
    var authorlink: String? = null
    var detailUrl: String? = null

    /**
     * Each key is read on its own: absent and JSON null both give null, and a present value is
     * read with getString.
     */
    constructor(obj: JSONObject) : this() {
        author = if (obj.has("author") && !obj.isNull("author")) obj.getString("author") else null
        certUrl = if (obj.has("cert_url") && !obj.isNull("cert_url")) obj.getString("cert_url") else null
        license = if (obj.has("license") && !obj.isNull("license")) obj.getString("license") else null
        authorlink = if (obj.has("author_link") && !obj.isNull("author_link")) obj.getString("author_link") else null
        detailUrl = if (obj.has("detail_url") && !obj.isNull("detail_url")) obj.getString("detail_url") else null
    }

    /**
     * Fields whose value is null are skipped unless keepNull is true. So an instance with only
     * author set maps to the single author entry by default, and to five entries, four of them
     * null, when keepNull is true.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        if (author != null) {
            map["author"] = author!!
        } else if (keepNull) {
            map["author"] = null
        }
        if (certUrl != null) {
            map["cert_url"] = certUrl!!
        } else if (keepNull) {
            map["cert_url"] = null
        }
        if (license != null) {
            map["license"] = license!!
        } else if (keepNull) {
            map["license"] = null
        }
        if (authorlink != null) {
            map["author_link"] = authorlink!!
        } else if (keepNull) {
            map["author_link"] = null
        }
        if (detailUrl != null) {
            map["detail_url"] = detailUrl!!
        } else if (keepNull) {
            map["detail_url"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is Copyright) return false
        if (author != other.author) return false
        if (certUrl != other.certUrl) return false
        if (license != other.license) return false
        if (authorlink != other.authorlink) return false
        if (detailUrl != other.detailUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        // Each null field adds 0 before the next multiply by 31. So an instance with all fields
        // null hashes to javaClass.hashCode() times 31 to the fifth power, with Int overflow
        // wrapping.
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (certUrl?.hashCode() ?: 0)
        result = 31 * result + (license?.hashCode() ?: 0)
        result = 31 * result + (authorlink?.hashCode() ?: 0)
        result = 31 * result + (detailUrl?.hashCode() ?: 0)
        return result
    }

    override fun clone(): Any {
        val cloned = Copyright()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as Copyright
        super.cloneTo(cloned)
        cloned.author = cloneField(author)
        cloned.certUrl = cloneField(certUrl)
        cloned.license = cloneField(license)
        cloned.authorlink = cloneField(authorlink)
        cloned.detailUrl = cloneField(detailUrl)
    }

    companion object {
        fun getCopyrightJsonArrayMap(array: List<Copyright>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
