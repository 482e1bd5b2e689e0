package com.zaldanor.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.network.exception.NetworkException
import com.zaldanor.network.model.Resource
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Sends API messages to one server over HTTP and fills each message from the response.
 *
 * The URL is host + api(); the method is methods()[0]. A GET sends getParams() as query
 * parameters, a POST as a JSON body, or as multipart/form-data when getFiles() is not empty.
 * Nested maps and lists go as JSON text wherever a value must be a plain string.
 */
class ApiServer private constructor(private val host: String) {

    class Builder {
        private var host: String = ""

        fun host(host: String): Builder {
            this.host = host
            return this
        }

        fun build(): ApiServer = ApiServer(host)
    }

    companion object {
        /**
         * The user's access token, sent as X-Access-Token; null until the user has logged in.
         */
        @JvmStatic
        @Volatile
        var accessToken: String? = null

        private const val CONNECT_TIMEOUT_MS = 15000
        private const val READ_TIMEOUT_MS = 30000

        private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "api-server").apply { isDaemon = true }
        }
    }

    /**
     * Sends the message on a background thread. The returned LiveData receives one value, the
     * result, posted to the main thread.
     */
    fun <T : APIDefinition> sendMessage(message: T): LiveData<Resource<T>> {
        val result = MutableLiveData<Resource<T>>()
        executor.execute {
            result.postValue(sendMessageBlocking(message))
        }
        return result
    }

    /**
     * Sends the message on the calling thread (never the main thread) and returns the result.
     */
    fun <T : APIDefinition> sendMessageBlocking(message: T): Resource<T> {
        return try {
            val connection = openConnection(message)
            try {
                val status = connection.responseCode
                val stream = if (status < 400) connection.inputStream else connection.errorStream
                val body = stream?.use { it.readBytes() } ?: ByteArray(0)
                if (status !in 200..299) {
                    Resource.error(errorOf(status, body))
                } else {
                    if (message.binaryResponse()) {
                        message.updateWithBinary(body)
                    } else {
                        message.updateWithJson(JSONObject(String(body, Charsets.UTF_8)))
                    }
                    Resource.success(message)
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            Resource.error(NetworkException(-1, e.message, e))
        } catch (e: Exception) {
            // A response that does not read as the message expects: ParameterCheckFailException,
            // JSONException, ClassCastException.
            Resource.error(e)
        }
    }

    private fun openConnection(message: APIDefinition): HttpURLConnection {
        val method = (message.methods().firstOrNull() ?: "get").uppercase(Locale.ROOT)
        val params = message.getParams().filterValues { it != null }
        val files = message.getFiles()
        var url = urlOf(message)
        if (method == "GET" && params.isNotEmpty()) {
            url += "?" + params.entries.joinToString("&") { encode(it.key) + "=" + encode(textOf(it.value)) }
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.connectTimeout = CONNECT_TIMEOUT_MS
        connection.readTimeout = READ_TIMEOUT_MS
        connection.setRequestProperty("Accept", "application/json")
        val token = accessToken
        if (token != null && (message.needAuth() || message.mustAuth())) {
            connection.setRequestProperty("X-Access-Token", token)
        }
        if (method != "GET") {
            connection.doOutput = true
            if (files.isEmpty()) {
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(JSONObject(params).toString().toByteArray()) }
            } else {
                val boundary = "----ApiServer" + System.nanoTime()
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                connection.outputStream.use { writeMultipart(it, boundary, params, files) }
            }
        }
        return connection
    }

    /**
     * A host without a scheme gets https when the message asks for it, else http.
     */
    private fun urlOf(message: APIDefinition): String {
        var base = host
        if (!base.contains("://")) {
            base = (if (message.forceHttps()) "https://" else "http://") + base
        }
        if (!base.endsWith("/")) {
            base += "/"
        }
        return base + message.api()
    }

    private fun writeMultipart(out: OutputStream, boundary: String, params: Map<String, Any?>, files: Map<String, File>) {
        for ((key, value) in params) {
            out.write("--$boundary\r\nContent-Disposition: form-data; name=\"$key\"\r\n\r\n".toByteArray())
            out.write(textOf(value).toByteArray())
            out.write("\r\n".toByteArray())
        }
        for ((key, file) in files) {
            out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"$key\"; filename=\"${file.name}\"\r\n" +
                    "Content-Type: application/octet-stream\r\n\r\n").toByteArray())
            file.inputStream().use { it.copyTo(out) }
            out.write("\r\n".toByteArray())
        }
        out.write("--$boundary--\r\n".toByteArray())
    }

    /** Scalars as their string form, nested maps and lists as JSON text. */
    private fun textOf(value: Any?): String = when (value) {
        is Map<*, *> -> JSONObject(value).toString()
        is Collection<*> -> JSONArray(value).toString()
        else -> value.toString()
    }

    private fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")

    private fun errorOf(status: Int, body: ByteArray): NetworkException {
        return try {
            val obj = JSONObject(String(body, Charsets.UTF_8))
            NetworkException(obj.optInt("code", status), obj.optString("message", "HTTP $status"))
        } catch (e: JSONException) {
            NetworkException(status, "HTTP $status")
        }
    }
}
