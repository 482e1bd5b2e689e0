package com.zaldanor.base.utils

import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

object ImagePickerUtil {
    private val nextKey = AtomicInteger()

    /**
     * Lets the user pick one picture from the album and gives its Uri to [onSelected]; with
     * [copyToCache] the picture is first copied into the app's cache and the copy's file Uri is
     * given. Nothing is called when the user picks nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun selectSingleImage(fragment: Fragment, copyToCache: Boolean = false, onSelected: (Uri) -> Unit) {
        val activity = fragment.requireActivity()
        val registry = activity.activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<PickVisualMediaRequest>? = null
        launcher = registry.register("image_picker_${nextKey.incrementAndGet()}", ActivityResultContracts.PickVisualMedia()) { uri ->
            launcher?.unregister()
            uri ?: return@register
            if (copyToCache) {
                val file = File(activity.cacheDir, "picked_${System.currentTimeMillis()}.jpg")
                activity.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                } ?: return@register
                onSelected(Uri.fromFile(file))
            } else {
                onSelected(uri)
            }
        }
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
