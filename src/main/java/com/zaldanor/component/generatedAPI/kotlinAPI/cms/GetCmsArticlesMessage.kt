/*
 * Describes a GET request for CMS articles and holds its parsed response. getParams builds the
 * query parameters from the two constructor fields. updateWithJson fills articles from the
 * article_list key, and throws ParameterCheckFailException if that key is missing or null. Until a
 * response is parsed, articles is uninitialized, and equals checks for that instead of reading the
 * field.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.cms

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.component.generatedAPI.kotlinAPI.article.Article
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * @api v3/cms/get_cms_articles
 * @method get
 */
data class GetCmsArticlesMessage(
    var cmsNameUid: String?,
    var languageCode: LanguageCode
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/cms/get_cms_articles"
    }

    /**
     * Set only by updateWithJson; reading it before a successful parse throws
     * UninitializedPropertyAccessException.
     */
    lateinit var articles: MutableList<Article>

    override fun updateWithJson(obj: JSONObject) {
        if (!obj.has("article_list") || obj.isNull("article_list")) {
            throw ParameterCheckFailException("articles is missing in api GetCmsArticles")
        }
        val articlesArr = obj.getJSONArray("article_list")
        val articlesList = ArrayList<Article>()
        // An article sent as an empty JSON array is treated as an empty object. A failure in any
        // element aborts the parse before articles or the timestamp is assigned.
        for (i in 0 until articlesArr.length()) {
            articlesList.add(Article((articlesArr.get(i).let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)))
        }
        articles = articlesList
        // Stamped last, so a failed parse leaves the previous response time untouched.
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        // A null uid is left out of the parameters instead of being sent as null.
        if (cmsNameUid != null) params["cms_name_uid"] = cmsNameUid!!
        params["language_code"] = languageCode.value
        return params
    }

    override fun getFiles(): Map<String, File> {
        val files = HashMap<String, File>()
        return files
    }

    /**
     * Compares the request fields only, so it can be called before a response arrives.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other !is GetCmsArticlesMessage) return false
        if (cmsNameUid != other.cmsNameUid) return false
        if (languageCode != other.languageCode) return false
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("get")

    /**
     * Two messages with the same request are equal only if both lack a response or both have equal
     * article lists.
     */
    override fun equals(other: Any?): Boolean {
        if (!requestEquals(other)) return false
        other as GetCmsArticlesMessage
        val initialized = this::articles.isInitialized
        if (initialized != other::articles.isInitialized) return false
        if (initialized && articles != other.articles) return false
        return true
    }

    /**
     * Hashes the request fields only, so it is stable before and after the response.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + (cmsNameUid?.hashCode() ?: 0)
        result = 31 * result + languageCode.hashCode()
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
