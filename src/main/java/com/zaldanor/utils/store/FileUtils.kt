package com.zaldanor.utils.store

import android.net.Uri
import android.provider.MediaStore
import com.zaldanor.android.core.app.AppContext

object FileUtils {

    /**
     * The file system path of [uri]: the path of a file Uri, or the data column of a media Uri;
     * null when it has none.
     */
    @JvmStatic
    fun getFilePath(uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") {
            return uri.path
        }
        @Suppress("DEPRECATION")
        val column = MediaStore.Images.Media.DATA
        AppContext.getApplication().contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(column)
                if (index >= 0) return cursor.getString(index)
            }
        }
        return null
    }
}
