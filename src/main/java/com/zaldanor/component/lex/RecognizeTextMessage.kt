/*
 * Represents one POST request to v1/lex/recognize_text. The constructor fields are the request,
 * and getParams turns them into snake_case parameters. updateWithJson fills results and
 * responseContext from the JSON reply, so those fields are only read after it runs. requestEquals
 * compares the five request fields only, while equals and hashCode also include the reply fields.
 */
package com.zaldanor.component.lex

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

data class RecognizeTextMessage(
        var userId: String,
        var localeId: String,
        var recognizeText: String,
        var requestContext: String?,
        var chatBotName: String?
) : APIBase(), APIDefinition, Serializable {

    /**
     * Set only by updateWithJson. It holds one parsed entry per element of the reply's results
     * array, in the same order.
     */
    lateinit var results: MutableList<RecognizeTextResult>

    var responseContext: String? = null

    /**
     * Throws ParameterCheckFailException before changing anything when results is absent or JSON
     * null. If an element fails to parse partway through the loop, results keeps only the entries
     * before it.
     */
    override fun updateWithJson(obj: JSONObject) {
        if (!obj.has("results") || obj.isNull("results")) {
            throw ParameterCheckFailException("results is missing in api RecognizeText")
        }
        val resultsJsonArr = obj.getJSONArray("results")
        results = mutableListOf()
        for (i in 0 until resultsJsonArr.length()) {
            val value = resultsJsonArr[i]
            // An empty JSONArray element becomes an empty JSONObject. The RecognizeTextResult
            // constructor then rejects it because content_type is missing. Any other non-object
            // element fails the cast.
            val tValue = (if (value is JSONArray && value.length() == 0) JSONObject() else value) as JSONObject
            val model = RecognizeTextResult(tValue)
            results.add(model)
        }
        responseContext = if (obj.has("response_context") && !obj.isNull("response_context")) obj.getString("response_context") else null
        // Stamped after both reply fields have been set.
        _response_at = Date()

    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    /**
     * Optional fields are added only when they are non-null. For example, a null chatBotName sends
     * no chat_bot_name key at all.
     */
    override fun getParams(): Map<String, Any> {
        val jsonMap = mutableMapOf<String, Any>()
        jsonMap["user_id"] = userId
        jsonMap["locale_id"] = localeId
        jsonMap["recognize_text"] = recognizeText
        requestContext?.let { jsonMap["request_context"] = it }
        chatBotName?.let { jsonMap["chat_bot_name"] = it }
        return jsonMap
    }

    override fun getFiles(): Map<String, File> {
        val jsonMap = mutableMapOf<String, File>()
        return jsonMap
    }

    /**
     * Two messages with the same five inputs but different results compare true here and false
     * under equals.
     */
    override fun requestEquals(other: Any?): Boolean {
        other ?: return false
        other as? RecognizeTextMessage ?: return false

        if (other.userId != this.userId) return false
        if (other.localeId != this.localeId) return false
        if (other.recognizeText != this.recognizeText) return false
        if (other.requestContext != this.requestContext) return false
        if (other.chatBotName != this.chatBotName) return false
        return true
    }

    override fun api(): String { return RecognizeTextMessage.api }

    override fun methods(): Array<String> { return arrayOf("post") }

    override fun equals(other: Any?): Boolean {
        other ?: return false
        other as? RecognizeTextMessage ?: return false

        if (other.userId != this.userId) return false
        if (other.localeId != this.localeId) return false
        if (other.recognizeText != this.recognizeText) return false
        if (other.requestContext != this.requestContext) return false
        if (other.chatBotName != this.chatBotName) return false
        if (other.results != this.results) return false
        if (other.responseContext != this.responseContext) return false
        return true
    }

    /**
     * Folds the same seven fields as equals using the multiplier 31, starting from the class's
     * hash. Null optionals count as 0.
     */
    override fun hashCode(): Int {
        var result: Int = javaClass.hashCode()
        result = 31 * result + this.userId.hashCode()
        result = 31 * result + this.localeId.hashCode()
        result = 31 * result + this.recognizeText.hashCode()
        result = 31 * result + (this.requestContext?.hashCode() ?: 0)
        result = 31 * result + (this.chatBotName?.hashCode() ?: 0)
        result = 31 * result + this.results!!.hashCode()
        result = 31 * result + (this.responseContext?.hashCode() ?: 0)
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true

    companion object {
        val api: String get() = "v1/lex/recognize_text"
    }
}
