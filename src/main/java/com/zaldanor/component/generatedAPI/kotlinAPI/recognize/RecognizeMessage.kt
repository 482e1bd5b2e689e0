/*
 * Builds a multipart POST from language, country, format, optional locations and shoot time,
 * photo-source and counter values plus one to three image files, then parses the recognition
 * reply. getParams and getFiles split the request into form values and file parts, and both leave
 * out every null optional field. updateWithJson fills itemId, itemIds, cmsNames and probabilities,
 * all required, and engineVersions, which is optional. equals is requestEquals plus the parsed
 * reply, and it checks isInitialized on each lateinit list so that messages without a reply can be
 * compared without throwing.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.recognize

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.CmsFormat
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.PhotoFrom
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * Uploads up to three photos (multipart) and saves them as a new item with its recognized names.
 * itemIds holds the id saved for each uploaded photo, in upload order.
 *
 * @api v3/recognize/recognize
 * @method post
 */
data class RecognizeMessage(
    var languageCode: LanguageCode,
    var countryCode: String,
    var cmsFormat: CmsFormat,
    var image: File,
    var image2: File?,
    var image3: File?,
    var shootLocation: Location?,
    var uploadLocation: Location?,
    var shootAt: Date?,
    var photoFrom: PhotoFrom,
    var photoFroms: MutableList<Int>,
    var wifi: Boolean,
    var startRecognizeCount: Int,
    var includeVersionInfo: Boolean
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/recognize/recognize"
    }

    /**
     * Stays 0 until updateWithJson has read item_id.
     */
    var itemId: Long = 0L
    /**
     * The lateinit lists here are unset until a reply is parsed, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemIds: MutableList<Long>
    lateinit var cmsNames: MutableList<CmsName>
    lateinit var probabilities: MutableList<Double>
    /**
     * Null both before a reply and after a reply that omits engine_versions or sends it as null,
     * so this field cannot tell those cases apart.
     */
    var engineVersions: MutableList<String>? = null

    override fun updateWithJson(obj: JSONObject) {
        // Fields are read in a fixed order and each check throws at once. For example, a reply
        // missing cms_names leaves itemId and itemIds already assigned and _response_at unchanged.
        if (!obj.has("item_id") || obj.isNull("item_id")) {
            throw ParameterCheckFailException("itemId is missing in api Recognize")
        }
        itemId = obj.getLong("item_id")
        if (!obj.has("item_ids") || obj.isNull("item_ids")) {
            throw ParameterCheckFailException("itemIds is missing in api Recognize")
        }
        val itemIdsArr = obj.getJSONArray("item_ids")
        val itemIdsList = ArrayList<Long>()
        for (i in 0 until itemIdsArr.length()) {
            // getLong is read per element, so a JSON null entry makes org.json throw
            // JSONException.
            itemIdsList.add(itemIdsArr.getLong(i))
        }
        itemIds = itemIdsList
        if (!obj.has("cms_names") || obj.isNull("cms_names")) {
            throw ParameterCheckFailException("cmsNames is missing in api Recognize")
        }
        val cmsNamesArr = obj.getJSONArray("cms_names")
        val cmsNamesList = ArrayList<CmsName>()
        for (i in 0 until cmsNamesArr.length()) {
            // An empty JSON array entry is treated as an empty object before CmsName is built from
            // it. Any other entry that is not an object fails the cast with ClassCastException.
            cmsNamesList.add(CmsName((cmsNamesArr.get(i).let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)))
        }
        cmsNames = cmsNamesList
        if (!obj.has("probabilities") || obj.isNull("probabilities")) {
            throw ParameterCheckFailException("probabilities is missing in api Recognize")
        }
        val probabilitiesArr = obj.getJSONArray("probabilities")
        val probabilitiesList = ArrayList<Double>()
        for (i in 0 until probabilitiesArr.length()) {
            // probabilities is parsed independently of cmsNames, and nothing here checks that the
            // two lists have the same length.
            probabilitiesList.add(probabilitiesArr.getDouble(i))
        }
        probabilities = probabilitiesList
        // When engine_versions is present it replaces the old value. When it is absent the field
        // is set back to null, so a message parsed twice keeps nothing from the earlier reply.
        if (obj.has("engine_versions") && !obj.isNull("engine_versions")) {
            val engineVersionsArr = obj.getJSONArray("engine_versions")
            val engineVersionsList = ArrayList<String>()
            for (i in 0 until engineVersionsArr.length()) {
                engineVersionsList.add(engineVersionsArr.getString(i))
            }
            engineVersions = engineVersionsList
        } else {
            engineVersions = null
        }
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        // Enums are sent by their value property rather than by name.
        params["language_code"] = languageCode.value
        params["country_code"] = countryCode
        params["cms_format"] = cmsFormat.value
        // Locations are nested as latitude/longitude maps from Location.getJsonMap. A null
        // location leaves its key out instead of sending null.
        if (shootLocation != null) params["shoot_location"] = shootLocation!!.getJsonMap()
        if (uploadLocation != null) params["upload_location"] = uploadLocation!!.getJsonMap()
        // Milliseconds become whole seconds by truncating division. For example, a Date whose time
        // is 1999 ms sends 1.
        if (shootAt != null) params["shoot_at"] = shootAt!!.time / 1000
        params["photo_from"] = photoFrom.value
        // The list reference itself goes into the map, so changes to photoFroms after this call
        // show through the returned map.
        params["photo_froms"] = photoFroms
        params["wifi"] = wifi
        params["start_recognize_count"] = startRecognizeCount
        params["include_version_info"] = includeVersionInfo
        return params
    }

    override fun getFiles(): Map<String, File> {
        val files = HashMap<String, File>()
        // image is always attached, while image2 and image3 are added only when non-null, giving
        // one to three file parts.
        files["image"] = image
        if (image2 != null) files["image2"] = image2!!
        if (image3 != null) files["image3"] = image3!!
        return files
    }

    /**
     * Compares the request fields only, so it can be called before a response arrives.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other !is RecognizeMessage) return false
        if (languageCode != other.languageCode) return false
        if (countryCode != other.countryCode) return false
        if (cmsFormat != other.cmsFormat) return false
        if (image != other.image) return false
        if (image2 != other.image2) return false
        if (image3 != other.image3) return false
        if (shootLocation != other.shootLocation) return false
        if (uploadLocation != other.uploadLocation) return false
        if (shootAt != other.shootAt) return false
        if (photoFrom != other.photoFrom) return false
        if (photoFroms != other.photoFroms) return false
        if (wifi != other.wifi) return false
        if (startRecognizeCount != other.startRecognizeCount) return false
        if (includeVersionInfo != other.includeVersionInfo) return false
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("post")

    override fun equals(other: Any?): Boolean {
        if (!requestEquals(other)) return false
        other as RecognizeMessage
        if (itemId != other.itemId) return false
        // Comparing initialization state first makes two unanswered messages equal on these lists
        // and stops an answered message from equalling an unanswered one, without touching an
        // unset property.
        if (this::itemIds.isInitialized != other::itemIds.isInitialized) return false
        if (this::itemIds.isInitialized && itemIds != other.itemIds) return false
        if (this::cmsNames.isInitialized != other::cmsNames.isInitialized) return false
        if (this::cmsNames.isInitialized && cmsNames != other.cmsNames) return false
        if (this::probabilities.isInitialized != other::probabilities.isInitialized) return false
        if (this::probabilities.isInitialized && probabilities != other.probabilities) return false
        // engineVersions is nullable, so == already handles null on either side.
        if (engineVersions != other.engineVersions) return false
        return true
    }

    /**
     * Hashes the request fields only, so it is stable before and after the response.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + languageCode.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + cmsFormat.hashCode()
        result = 31 * result + image.hashCode()
        // Nullable inputs add 0 when null, matching requestEquals, where two nulls count as equal.
        result = 31 * result + (image2?.hashCode() ?: 0)
        result = 31 * result + (image3?.hashCode() ?: 0)
        result = 31 * result + (shootLocation?.hashCode() ?: 0)
        result = 31 * result + (uploadLocation?.hashCode() ?: 0)
        result = 31 * result + (shootAt?.hashCode() ?: 0)
        result = 31 * result + photoFrom.hashCode()
        result = 31 * result + photoFroms.hashCode()
        result = 31 * result + wifi.hashCode()
        result = 31 * result + startRecognizeCount.hashCode()
        result = 31 * result + includeVersionInfo.hashCode()
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
