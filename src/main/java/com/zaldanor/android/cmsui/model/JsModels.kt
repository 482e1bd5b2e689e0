package com.zaldanor.android.cmsui.model

import android.os.Bundle
import com.zaldanor.android.core.data.logEventBundleAdd
import org.json.JSONObject

/**
 * A message from the script of a CMS web page: its [action] and the [parameter] read from the
 * message's JSON (a JsImgParam, JsFeedbackParam, JsPageParam, JsPoemParam, JsLogEventParam, or the
 * text itself for other actions).
 */
class JsData(val action: String, val parameter: Any?) {

    val isImage: Boolean get() = action == ACTION_IMAGE
    val isFeedback: Boolean get() = action == ACTION_FEEDBACK
    val isPage: Boolean get() = action == ACTION_PAGE
    val isPoem: Boolean get() = action == ACTION_POEM
    val isLearnMore: Boolean get() = action == ACTION_LEARN_MORE
    val isLogEvent: Boolean get() = action == ACTION_LOG_EVENT

    companion object {
        const val ACTION_IMAGE = "image"
        const val ACTION_FEEDBACK = "feedback"
        const val ACTION_PAGE = "page"
        const val ACTION_POEM = "poem"
        const val ACTION_LEARN_MORE = "learnMore"
        const val ACTION_LOG_EVENT = "logEvent"
        const val ACTION_SIMILAR_SPECIES = "jump_to_similar_species_detail"

        /**
         * The actions the page's own item click takes; others go to the router as script calls.
         */
        val ITEM_ACTIONS = setOf(
            ACTION_IMAGE, ACTION_FEEDBACK, ACTION_PAGE, ACTION_POEM, ACTION_LEARN_MORE, ACTION_LOG_EVENT,
            ACTION_SIMILAR_SPECIES
        )

        /**
         * The message of [action] with its JSON [parameter]; throws on malformed JSON.
         */
        @JvmStatic
        fun parse(action: String, parameter: String?): JsData {
            val json = if (parameter.isNullOrEmpty()) JSONObject() else JSONObject(parameter)
            fun text(key: String): String? = if (json.isNull(key)) null else json.optString(key)
            val value: Any? = when (action) {
                ACTION_IMAGE -> JsImgParam(
                    text("url"), text("author"), text("certLink"), text("license"), text("authorLink"), text("detailUrl")
                )
                ACTION_FEEDBACK -> JsFeedbackParam(text("layoutName"), text("uid"))
                ACTION_PAGE -> JsPageParam(text("type"), text("uid"), text("url"), text("name"), text("title"))
                ACTION_POEM -> JsPoemParam()
                ACTION_LOG_EVENT -> JsLogEventParam(text("eventName"), json.optJSONObject("parameters")?.let { params ->
                    var bundle: Bundle? = null
                    params.keys().forEach { key -> bundle = bundle.logEventBundleAdd(key to params.opt(key)) }
                    bundle
                })
                else -> parameter
            }
            return JsData(action, value)
        }
    }
}

/**
 * A picture of the page with its credits.
 */
class JsImgParam(
    val url: String?,
    val author: String?,
    val licenseLink: String?,
    val license: String?,
    val authorLink: String?,
    val referral: String?
)

/**
 * The page section ([layoutName]) of species [uid] that the user gives feedback on.
 */
class JsFeedbackParam(val layoutName: String?, val uid: String?)

/**
 * A link of the page: to a species ("uid"), a topic page ("subpage") or any page ("link").
 */
class JsPageParam(
    private val type: String?,
    val uid: String?,
    val url: String?,
    val name: String?,
    val title: String?
) {
    fun isUid(): Boolean = type == "uid"

    fun isSubPage(): Boolean = type == "subpage"

    fun isCommonLink(): Boolean = type == "link"
}

/**
 * A poem the page offers to download; the app takes no action on it.
 */
class JsPoemParam

/**
 * An analytics event the page logs, with its parameters.
 */
class JsLogEventParam(val eventName: String?, val parameters: Bundle?)

/**
 * The JSON form of a CMS name, as the header pages read it.
 */
class CmsObject(val json: JSONObject) {

    val preferredName: String get() = json.optJSONObject("name")?.optString("preferred_name").orEmpty()

    val mainImageUrl: String? get() = json.optJSONObject("main_image")?.optString("image_url")
}
