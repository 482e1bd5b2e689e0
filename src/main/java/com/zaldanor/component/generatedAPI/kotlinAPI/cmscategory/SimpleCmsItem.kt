/*
 * Holds one CMS item as four required strings, read from a JSONObject and written back as a map
 * with the same snake_case keys. The JSON constructor fills the four lateinit fields in order and
 * throws ParameterCheckFailException at the first key that is missing. A finished instance
 * therefore has every field set. An instance from the no-arg constructor has none set, and
 * getJsonMap, equals and hashCode would throw UninitializedPropertyAccessException on it. clone
 * makes such an empty instance and then fills it through cloneTo.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException

import java.io.Serializable

import org.json.JSONObject

/**
 * The only primary-constructor property is the private Int, so the explicit equals and hashCode
 * below take the place of the data-class versions built from it.
 */
data class SimpleCmsItem (
  private var unused: Int = 0) : APIModelBase<SimpleCmsItem>(), Serializable, Cloneable {

  lateinit var uid: String
  lateinit var mainImageUrl: String
  lateinit var commonName: String
  lateinit var latinName: String

  @Throws(Exception::class)
  constructor(obj: JSONObject) : this() {
    // A key present with JSON null fails the same way as an absent key; for example {"uid": null}
    // throws "uid is missing".
    if (!obj.has("uid") || obj.isNull("uid")) {
      throw ParameterCheckFailException("uid is missing in model SimpleCmsItem")
    }
    uid = obj.getString("uid")
    if (!obj.has("main_image_url") || obj.isNull("main_image_url")) {
      throw ParameterCheckFailException("mainImageUrl is missing in model SimpleCmsItem")
    }
    mainImageUrl = obj.getString("main_image_url")
    if (!obj.has("common_name") || obj.isNull("common_name")) {
      throw ParameterCheckFailException("commonName is missing in model SimpleCmsItem")
    }
    commonName = obj.getString("common_name")
    if (!obj.has("latin_name") || obj.isNull("latin_name")) {
      throw ParameterCheckFailException("latinName is missing in model SimpleCmsItem")
    }
    latinName = obj.getString("latin_name")
  }

  /**
   * Keys mirror those the JSON constructor reads, so a JSONObject built from this map can be
   * parsed back into an equal item.
   */
  fun getJsonMap(keepNull: Boolean): MutableMap<String, Any> {
    val map: MutableMap<String, Any> = mutableMapOf()
    map.put("uid", uid)
    map.put("main_image_url", mainImageUrl)
    map.put("common_name", commonName)
    map.put("latin_name", latinName)
    return map
  }

  override fun getJsonMap(): MutableMap<String, Any> = getJsonMap(false)

  override fun equals(other: Any?): Boolean {
    if(other == null || other !is SimpleCmsItem)
      return false
    if(uid != other.uid)
      return false
    if(mainImageUrl != other.mainImageUrl)
      return false
    if(commonName != other.commonName)
      return false
    if(latinName != other.latinName)
      return false
    return true
  }

  /**
   * Folds the same four fields that equals compares, so equal items always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = javaClass.hashCode()
    result = 31 * result + uid.hashCode()
    result = 31 * result + mainImageUrl.hashCode()
    result = 31 * result + commonName.hashCode()
    result = 31 * result + latinName.hashCode()
    return result
  }

  public override fun clone(): Any {
    val cloneObj = SimpleCmsItem()
    this.cloneTo(cloneObj)
    return cloneObj
  }

  override fun cloneTo(target: Any?) {
    val cloneObj = target as SimpleCmsItem
    super.cloneTo(cloneObj)
    cloneObj.uid = cloneField(uid)
    cloneObj.mainImageUrl = cloneField(mainImageUrl)
    cloneObj.commonName = cloneField(commonName)
    cloneObj.latinName = cloneField(latinName)
  }
  companion object {
    /**
     * A null list gives an empty list rather than null.
     */
    fun getSimpleCmsItemJsonArrayMap(dataArray: List<SimpleCmsItem>?): MutableList<MutableMap<String, Any>> {
      if(dataArray == null) {
        return mutableListOf<MutableMap<String, Any>>()
      } else {
        return dataArray.map{ it.getJsonMap() }.toMutableList()
      }
    }

    /**
     * Returns an empty map, since every field here is a plain String.
     */
    fun getComponentTypes(): Map<String, Class<*>> {
      val componentTypes = mutableMapOf<String, Class<*>>()
      return componentTypes;
    }
  }
}
