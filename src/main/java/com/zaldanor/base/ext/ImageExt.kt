package com.zaldanor.base.ext

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.zaldanor.base.R
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.store.SandboxUtils
import com.zaldanor.utils.ui.ToastUtils

/**
 * Downloads the picture at [url] in the background and saves it to the Pictures/[album] folder;
 * a toast tells whether it worked.
 */
fun Context.saveImageFromUrl(url: String, album: String) {
    val context = applicationContext
    Thread {
        val uri = try {
            val bitmap: Bitmap = Glide.with(context).asBitmap().load(url).submit().get()
            SandboxUtils.saveImage(bitmap, album)
        } catch (e: Exception) {
            LogUtils.e("saveImageFromUrl", e)
            null
        }
        Handler(Looper.getMainLooper()).post {
            ToastUtils.showShort(if (uri != null) R.string.save_album_text_saved else R.string.text_failed)
        }
    }.start()
}
