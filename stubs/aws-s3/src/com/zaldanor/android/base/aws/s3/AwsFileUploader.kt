package com.zaldanor.android.base.aws.s3

import android.os.Handler
import android.os.Looper
import com.zaldanor.android.core.app.AppContext
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * Stand-in for the maker's S3 uploader, which is not served on Maven Central: it stores the file
 * in the app server stand-in's storage (`s3/<scope>` on APP_SERVER_HOST) and reports the file's
 * URL, or the failure, on the main thread.
 */
object AwsFileUploader {

    interface ResultListener {
        fun onSuccess(url: String?)

        fun onError(msg: String?)
    }

    @JvmStatic
    fun uploadImageFile(filePath: String, scope: String, listener: ResultListener) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val url = upload(File(filePath), AppContext.getConfig("APP_SERVER_HOST") + "s3/" + scope)
                main.post { listener.onSuccess(url) }
            } catch (e: Exception) {
                main.post { listener.onError(e.message) }
            }
        }.start()
    }

    private fun upload(file: File, target: String): String {
        val boundary = UUID.randomUUID().toString()
        val connection = URL(target).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        connection.outputStream.use { out ->
            out.write("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"${file.name}\"\r\nContent-Type: application/octet-stream\r\n\r\n".toByteArray())
            out.write(file.readBytes())
            out.write("\r\n--$boundary--\r\n".toByteArray())
        }
        if (connection.responseCode != 200) {
            throw IllegalStateException("upload of ${file.name} failed: ${connection.responseCode}")
        }
        return JSONObject(connection.inputStream.use { String(it.readBytes()) }).getString("url")
    }
}
