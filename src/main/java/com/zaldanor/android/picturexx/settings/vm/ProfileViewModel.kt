/*
 * Wraps the repository's profile read and update calls in the base view model's request, so each
 * returns LiveData of a Resource typed to its reply message.
 */
package com.zaldanor.android.picturexx.settings.vm

import androidx.lifecycle.LiveData
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.viewmodel.BaseViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.user.GetUserMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.user.UpdateMessage
import com.zaldanor.network.model.Resource
import java.io.File

class ProfileViewModel : BaseViewModel() {

    fun getUserProfile(): LiveData<Resource<GetUserMessage>> {
        return request(GetUserMessage::class.java, UserRepository.getInstance().getUserProfileMethod())
    }

    /**
     * Null values are left unchanged on the server; an [avatar] file is uploaded with the request.
     */
    fun updateProfile(nickname: String?, avatar: File?, email: String?): LiveData<Resource<UpdateMessage>> {
        return request(UpdateMessage::class.java, UserRepository.getInstance().updateProfileMethod(nickname, avatar, email))
    }
}
