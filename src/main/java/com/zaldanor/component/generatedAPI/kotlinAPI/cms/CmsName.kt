/*
 * Parses a name record from the CMS: its identity, naming details, an optional main image and
 * static URL, and lists of taxonomies, tags and matched similar images. Each nested value is built
 * by the matching model's JSONObject constructor. Required keys are checked in declaration order,
 * and a missing or null one throws ParameterCheckFailException, while main_image and
 * cms_static_url fall back to null. getJsonMap rebuilds the nested structure through each child's
 * getJsonMap and the companion array helpers, and equals, hashCode and cloneTo cover the same
 * seven fields.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cms

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class CmsName(private var unused: Int = 0) : APIModelBase<CmsName>(), Serializable, Cloneable {

    lateinit var uid: String
    lateinit var name: NameInfo
    var mainImage: CmsImage? = null
    lateinit var taxonomies: MutableList<Taxonomy>
    lateinit var tags: MutableList<CmsTag>
    var cmsStaticUrl: CmsStaticUrl? = null
    lateinit var matchedSimilarImages: MutableList<CmsImage>

    constructor(obj: JSONObject) : this() {
        if (!obj.has("uid") || obj.isNull("uid")) {
            throw ParameterCheckFailException("uid is missing in model CmsName")
        }
        uid = obj.getString("uid")
        if (!obj.has("name") || obj.isNull("name")) {
            throw ParameterCheckFailException("name is missing in model CmsName")
        }
        // A name sent as an empty JSON array is taken as an empty object. That then fails inside
        // NameInfo, because preferred_name is required there.
        name = NameInfo((obj.get("name").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject))
        // Absent or null gives null. An empty array gives a CmsImage built from an empty object,
        // which throws because image_url is missing.
        mainImage = if (obj.has("main_image") && !obj.isNull("main_image")) CmsImage((obj.get("main_image").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)) else null
        if (!obj.has("taxonomies") || obj.isNull("taxonomies")) {
            throw ParameterCheckFailException("taxonomies is missing in model CmsName")
        }
        val taxonomiesArr = obj.getJSONArray("taxonomies")
        val taxonomiesList = ArrayList<Taxonomy>()
        // Each element gets the same substitution of an empty array by an empty object. An element
        // that is neither an object nor an empty array fails the cast with ClassCastException,
        // which aborts the whole parse.
        for (i in 0 until taxonomiesArr.length()) {
            taxonomiesList.add(Taxonomy((taxonomiesArr.get(i).let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)))
        }
        taxonomies = taxonomiesList
        if (!obj.has("tags") || obj.isNull("tags")) {
            throw ParameterCheckFailException("tags is missing in model CmsName")
        }
        val tagsArr = obj.getJSONArray("tags")
        val tagsList = ArrayList<CmsTag>()
        for (i in 0 until tagsArr.length()) {
            tagsList.add(CmsTag((tagsArr.get(i).let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)))
        }
        tags = tagsList
        // Unlike main_image, an empty array here gives a CmsStaticUrl with lightUrl null rather
        // than an error, since that model has no required keys.
        cmsStaticUrl = if (obj.has("cms_static_url") && !obj.isNull("cms_static_url")) CmsStaticUrl((obj.get("cms_static_url").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)) else null
        if (!obj.has("matched_similar_images") || obj.isNull("matched_similar_images")) {
            throw ParameterCheckFailException("matchedSimilarImages is missing in model CmsName")
        }
        val matchedSimilarImagesArr = obj.getJSONArray("matched_similar_images")
        val matchedSimilarImagesList = ArrayList<CmsImage>()
        for (i in 0 until matchedSimilarImagesArr.length()) {
            matchedSimilarImagesList.add(CmsImage((matchedSimilarImagesArr.get(i).let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)))
        }
        matchedSimilarImages = matchedSimilarImagesList
    }

    /**
     * Lists are always written, even when empty. The two optional objects are left out when null
     * unless keepNull is true. Nested models are serialized with their no-argument getJsonMap, so
     * keepNull does not reach them.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["uid"] = uid
        map["name"] = name.getJsonMap()
        if (mainImage != null) {
            map["main_image"] = mainImage!!.getJsonMap()
        } else if (keepNull) {
            map["main_image"] = null
        }
        map["taxonomies"] = Taxonomy.getTaxonomyJsonArrayMap(taxonomies)
        map["tags"] = CmsTag.getCmsTagJsonArrayMap(tags)
        if (cmsStaticUrl != null) {
            map["cms_static_url"] = cmsStaticUrl!!.getJsonMap()
        } else if (keepNull) {
            map["cms_static_url"] = null
        }
        map["matched_similar_images"] = CmsImage.getCmsImageJsonArrayMap(matchedSimilarImages)
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is CmsName) return false
        if (uid != other.uid) return false
        if (name != other.name) return false
        if (mainImage != other.mainImage) return false
        if (taxonomies != other.taxonomies) return false
        if (tags != other.tags) return false
        if (cmsStaticUrl != other.cmsStaticUrl) return false
        if (matchedSimilarImages != other.matchedSimilarImages) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + name.hashCode()
        // A null optional field adds 0, so an instance with no main image hashes as if that slot
        // held 0.
        result = 31 * result + (mainImage?.hashCode() ?: 0)
        result = 31 * result + taxonomies.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + (cmsStaticUrl?.hashCode() ?: 0)
        result = 31 * result + matchedSimilarImages.hashCode()
        return result
    }

    override fun clone(): Any {
        val cloned = CmsName()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as CmsName
        super.cloneTo(cloned)
        cloned.uid = cloneField(uid)
        cloned.name = cloneField(name)
        cloned.mainImage = cloneField(mainImage)
        cloned.taxonomies = cloneField(taxonomies)
        cloned.tags = cloneField(tags)
        cloned.cmsStaticUrl = cloneField(cmsStaticUrl)
        cloned.matchedSimilarImages = cloneField(matchedSimilarImages)
    }

    companion object {
        fun getCmsNameJsonArrayMap(array: List<CmsName>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        /**
         * Maps Kotlin property names, not JSON keys, to the element class of each list of nested
         * models. The three entries match the three model lists parsed above.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            types["taxonomies"] = Taxonomy::class.java
            types["tags"] = CmsTag::class.java
            types["matchedSimilarImages"] = CmsImage::class.java
            return types
        }
    }
}
