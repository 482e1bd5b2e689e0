package com.zaldanor.base.utils

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.IOException

object ExifUtil {

    /**
     * The EXIF data of the picture at [uri]; null without a context or when it cannot be read.
     */
    @JvmStatic
    fun getExifInterface(context: Context?, uri: Uri): ExifInterface? {
        context ?: return null
        return try {
            context.contentResolver.openInputStream(uri)?.use { ExifInterface(it) }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }
}
