package com.zaldanor.base.utils

import android.graphics.Bitmap
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.stability.LogUtils
import java.io.File

object FileHelper {

    /**
     * Writes [bitmap] as a JPEG into the app's cache; returns the file, or null without a bitmap
     * or when writing fails.
     */
    @JvmStatic
    fun cacheImageFile(bitmap: Bitmap?): File? {
        bitmap ?: return null
        return try {
            val dir = File(AppContext.getApplication().cacheDir, "images")
            dir.mkdirs()
            val file = File(dir, "${System.currentTimeMillis()}_${System.nanoTime()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            file
        } catch (e: Exception) {
            LogUtils.e("cacheImageFile", e)
            null
        }
    }
}
