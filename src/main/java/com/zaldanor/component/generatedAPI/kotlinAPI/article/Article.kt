/*
 * Turns one article JSON object into typed fields and back again. The JSONObject constructor needs
 * all six keys present and non-null and throws ParameterCheckFailException at the first one that
 * is missing, so an instance built that way has every lateinit field set. The no-argument
 * constructor leaves them unset. getJsonMap writes the same snake_case keys back out, equals and
 * hashCode use those six fields, and clone copies them into a new instance through cloneTo.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.article

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class Article(private var unused: Int = 0) : APIModelBase<Article>(), Serializable, Cloneable {
  /**
   * Reading one of these before it is set, for example calling hashCode on Article(), throws
   * UninitializedPropertyAccessException.
   */
  lateinit var feedsId : String
  lateinit var title : String
  lateinit var subTitle : String
  lateinit var mainImageUrl : String
  lateinit var linkUrl : String
  var order : Int = 0

  @Throws(Exception::class)
  constructor(obj: JSONObject) : this() {
    feedsId = if(obj.has("feeds_id") && !obj.isNull("feeds_id")) { obj.getString("feeds_id") } else { throw ParameterCheckFailException("feedsId is missing in model Article") }
    title = if(obj.has("title") && !obj.isNull("title")) { obj.getString("title") } else { throw ParameterCheckFailException("title is missing in model Article") }
    subTitle = if(obj.has("sub_title") && !obj.isNull("sub_title")) { obj.getString("sub_title") } else { throw ParameterCheckFailException("subTitle is missing in model Article") }
    mainImageUrl = if(obj.has("main_image_url") && !obj.isNull("main_image_url")) { obj.getString("main_image_url") } else { throw ParameterCheckFailException("mainImageUrl is missing in model Article") }
    linkUrl = if(obj.has("link_url") && !obj.isNull("link_url")) { obj.getString("link_url") } else { throw ParameterCheckFailException("linkUrl is missing in model Article") }
    // Even when the key is present, getInt throws a JSONException if the value cannot be read as
    // an int.
    order = if(obj.has("order") && !obj.isNull("order")) { obj.getInt("order") } else { throw ParameterCheckFailException("order is missing in model Article") }
  }
  
  /**
   * Keys match the names the JSON constructor reads, so passing the map back as a JSONObject gives
   * an equal Article.
   */
  fun getJsonMap(keepNull: Boolean): MutableMap<String, Any?> {
    val map = HashMap<String, Any?>()
    map["feeds_id"] = feedsId
    map["title"] = title
    map["sub_title"] = subTitle
    map["main_image_url"] = mainImageUrl
    map["link_url"] = linkUrl
    map["order"] = order
    return map
  }
  
  override fun getJsonMap(): MutableMap<String, Any?> {
    return this.getJsonMap(false)
  }
  
  /**
   * Only the six payload fields are compared; the unused constructor value and base-class state
   * play no part, which matches hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if(other == null || other !is Article) {
      return false
    }
    if(feedsId != other.feedsId) {
      return false
    }
    if(title != other.title) {
      return false
    }
    if(subTitle != other.subTitle) {
      return false
    }
    if(mainImageUrl != other.mainImageUrl) {
      return false
    }
    if(linkUrl != other.linkUrl) {
      return false
    }
    if(order != other.order) {
      return false
    }
    return true
  }
  
  override fun hashCode(): Int {
    // The class hash is the starting value, and each field is then mixed in with the usual
    // multiplier of 31.
    var result = javaClass.hashCode()
    result = 31 * result + feedsId.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + subTitle.hashCode()
    result = 31 * result + mainImageUrl.hashCode()
    result = 31 * result + linkUrl.hashCode()
    result = 31 * result + order.hashCode()
    return result
  }
  
  public override fun clone(): Any {
    // The new instance starts with unset lateinit fields, and cloneTo must assign all of them
    // before it is used.
    val result = Article()
    cloneTo(result)
    return result
  }
  
  override fun cloneTo(obj: Any?) {
    // Passing anything other than an Article throws ClassCastException here, before any field is
    // copied.
    obj as Article
    super.cloneTo(obj)
    obj.feedsId = cloneField(this.feedsId)
    obj.title = cloneField(this.title)
    obj.subTitle = cloneField(this.subTitle)
    obj.mainImageUrl = cloneField(this.mainImageUrl)
    obj.linkUrl = cloneField(this.linkUrl)
    obj.order = cloneField(this.order)
  }
  
  companion object {
    fun getComponentTypes(): MutableMap<String, Class<out Any>> {
      val types = HashMap<String, Class<out Any>>()
      return types
    }
    
    /**
     * A null input gives an empty list rather than null; each element becomes a map through
     * getJsonMap().
     */
    fun getArticleJsonArrayMap(array: List<Article>?): List<Map<String, Any?>> {
      return if (array == null) {
        ArrayList<Map<String, Any?>>()
      } else {
        val list = ArrayList<Map<String, Any?>>()
        for (item in array) {
          list.add(item.getJsonMap())
        }
        list
      }
    }
  }
}
