/*
 * Describes the authenticated GET request to v3/article/get_article_list, which sends the language
 * code's value and parses the reply into articleList. updateWithJson needs an article_list array
 * and builds an Article from each element. It sets _response_at only after every element has been
 * parsed. requestEquals compares only the request parameter, while equals and hashCode also
 * include the parsed list.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.article

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

data class GetArticleListMessage(
  var languageCode : LanguageCode) : APIBase(), APIDefinition, Serializable {
  @Throws(Exception::class)
  override fun updateWithJson(obj: JSONObject) {
    // If the key is missing, this throws before articleList is assigned, so any earlier list stays
    // as it was.
    if(!obj.has("article_list") || obj.isNull("article_list")) {
      throw ParameterCheckFailException("article_list is missing in api GetArticleList")
    }
    val array = obj.getJSONArray("article_list")
    val list = ArrayList<Article>()
    // The list is assigned before parsing, so items parsed before a failure stay in it
    articleList = list
    // An empty array skips the loop and leaves articleList empty.
    for (i in 0..(array.length() - 1)) {
      val itemValue : Any? = array.get(i)
      val item : JSONObject = itemValue.let {
        // An empty JSON array element becomes an empty object, which then fails Article's first
        // field check.
        if (it is JSONArray && it.length() == 0) {
          JSONObject()
        } else {
          // Any other element that is not an object throws ClassCastException.
          it as JSONObject
        }
      }
      list.add(
        Article(obj = item)
      )
    }
    this._response_at = Date()
  }
  
  @Throws(Exception::class)
  override fun updateWithBinary(response: ByteArray) {
    // binaryResponse() returns false, so the JSON path is the one used for this message.
    throw ParameterCheckFailException("this message does not have binary response")
  }
  
  override fun getParams(): Map<String, Any?> {
    val params = HashMap<String, Any?>()
    params["language_code"] = languageCode.value
    return params
  }
  
  override fun getFiles(): Map<String, File> {
    val files = HashMap<String, File>()
    return files
  }
  
  override fun requestEquals(other: Any?): Boolean {
    if (other == null) {
      return false
    }
    if (other !is GetArticleListMessage) {
      return false
    }
    if (languageCode != other.languageCode) {
      return false
    }
    return true
  }
  
  /**
   * equals and hashCode throw if called before updateWithJson has assigned this.
   */
  lateinit var articleList : List<Article>
  
  override fun equals(other: Any?): Boolean {
    if(other == null || other !is GetArticleListMessage) {
      return false
    }
    if(languageCode != other.languageCode) {
      return false
    }
    if(articleList != other.articleList) {
      return false
    }
    return true
  }
  
  override fun hashCode(): Int {
    var result = javaClass.hashCode()
    result = 31 * result + languageCode.hashCode()
    result = 31 * result + articleList.hashCode()
    return result
  }
  
  override fun api(): String {
    return GetArticleListMessage.api
  }
  
  override fun methods(): Array<String> {
    return arrayOf("get")
  }
  
  override fun binaryResponse(): Boolean {
    return false
  }
  
  override fun forceHttps(): Boolean {
    return true
  }
  
  override fun mustAuth(): Boolean {
    return true
  }
  
  override fun needAuth(): Boolean {
    return true
  }
  
  companion object {
    val api : String
      get() = "v3/article/get_article_list"
  }
}
