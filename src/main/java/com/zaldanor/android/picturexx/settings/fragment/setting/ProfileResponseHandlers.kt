package com.zaldanor.android.picturexx.settings.fragment.setting

import android.net.Uri
import com.zaldanor.android.picturexx.settings.R
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.user.GetUserMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.user.UpdateMessage
import com.zaldanor.utils.ui.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Shows the user read from the server in the profile's fields.
 */
class GetUserResponseHandler(private val fragment: ProfileFragment) : DefaultResponseHandler<GetUserMessage>() {
    override fun success(data: GetUserMessage?) {
        fragment.hideProgress()
        val user = data?.user ?: return
        AppViewModel.getInstance().updateUser(user)
        fragment.initView(user.nickname, user.avatarUrl, user.email)
    }

    override fun error(e: Throwable?) {
        fragment.hideProgress()
        ToastUtils.showShort(R.string.text_failed)
    }
}

/**
 * Keeps the saved user as the app's user and closes the profile.
 */
class UpdateResponseHandler(private val fragment: ProfileFragment) : DefaultResponseHandler<UpdateMessage>() {
    override fun success(data: UpdateMessage?) {
        fragment.hideProgress()
        data?.let { AppViewModel.getInstance().updateUser(it.user) }
        fragment.activity?.finish()
    }

    override fun error(e: Throwable?) {
        fragment.hideProgress()
        ToastUtils.showShort(R.string.text_failed)
    }
}

/**
 * Copies the picked picture [uri] into a file of the cache and saves the profile with it as the
 * new avatar (uploaded with UpdateMessage).
 */
suspend fun uploadAvatarAndSave(fragment: ProfileFragment, uri: Uri) {
    val context = fragment.context ?: return
    val file = withContext(Dispatchers.IO) {
        val file = File(context.cacheDir, "avatar_${System.currentTimeMillis()}.jpg")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return@withContext null
        file
    }
    withContext(Dispatchers.Main) {
        if (file == null) ToastUtils.showShort(R.string.text_failed) else fragment.updateProfile(file)
    }
}
