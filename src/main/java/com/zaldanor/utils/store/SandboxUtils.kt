package com.zaldanor.utils.store

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.stability.LogUtils
import java.io.File
import java.io.OutputStream

/**
 * Saves pictures to the shared Pictures/<album> folder of the device.
 */
object SandboxUtils {

    /**
     * Saves [bitmap] as a JPEG; returns its Uri, or null when there is no bitmap or saving fails.
     */
    @JvmStatic
    fun saveImage(bitmap: Bitmap?, album: String): Uri? {
        bitmap ?: return null
        return save(album) { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    }

    /**
     * Saves the JPEG [data]; returns its Uri, or null when saving fails.
     */
    @JvmStatic
    fun saveImage(data: ByteArray, album: String): Uri? {
        return save(album) { it.write(data) }
    }

    private fun save(album: String, write: (OutputStream) -> Unit): Uri? {
        val resolver = AppContext.getApplication().contentResolver
        val name = "IMG_${System.currentTimeMillis()}.jpg"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$album")
        } else {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), album)
            dir.mkdirs()
            @Suppress("DEPRECATION")
            values.put(MediaStore.Images.Media.DATA, File(dir, name).absolutePath)
        }
        var uri: Uri? = null
        return try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            resolver.openOutputStream(uri)?.use(write) ?: return null
            uri
        } catch (e: Exception) {
            LogUtils.e("saveImage", e)
            uri?.let { resolver.delete(it, null, null) }
            null
        }
    }
}
