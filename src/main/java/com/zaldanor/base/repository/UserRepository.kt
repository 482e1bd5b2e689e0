package com.zaldanor.base.repository

import androidx.lifecycle.LiveData
import com.component.generatedAPI.kotlinAPI.support.SendSupportTicketMessage
import com.component.generatedAPI.kotlinAPI.user.GetConfigMessage
import com.component.generatedAPI.kotlinAPI.user.LoginOrCreateMessage
import com.component.generatedAPI.kotlinAPI.vip.GetVipCardMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.user.GetUserMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.user.UpdateMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.user.UpdateUserAdditionalDataMessage
import com.zaldanor.network.model.Resource
import java.io.File

/**
 * The user's account on the app server: login (a guest user per device, or a restored one),
 * profile, VIP card, client config and support tickets.
 */
class UserRepository : BaseRepository() {

    companion object {
        private val sharedInstance: UserRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserRepository()
        }

        @JvmStatic
        fun getInstance(): UserRepository = sharedInstance
    }

    /**
     * Without userId and loginSecret the server creates (or finds) the guest user of this device;
     * with them it logs that user in again, as after a purchase restore.
     */
    fun loginOrCreateMethod(deviceId: String, userId: String? = null, loginSecret: String? = null): LiveData<Resource<LoginOrCreateMessage>> {
        return appServer.sendMessage(LoginOrCreateMessage(deviceId, userId, loginSecret))
    }

    fun getUserProfileMethod(): LiveData<Resource<GetUserMessage>> {
        return appServer.sendMessage(GetUserMessage())
    }

    /**
     * Null values are left unchanged on the server; an avatar file is uploaded with the request.
     */
    fun updateProfileMethod(nickname: String?, avatar: File?, email: String?): LiveData<Resource<UpdateMessage>> {
        return appServer.sendMessage(UpdateMessage(nickname, avatar, email))
    }

    fun updateUserAdditionalDataMethod(todayUser: Boolean, growsPriceLabel: String): LiveData<Resource<UpdateUserAdditionalDataMessage>> {
        return appServer.sendMessage(UpdateUserAdditionalDataMessage(todayUser, growsPriceLabel))
    }

    fun getVipInfoMethod(): LiveData<Resource<GetVipCardMessage>> {
        return appServer.sendMessage(GetVipCardMessage())
    }

    fun getClientConfigMethod(): LiveData<Resource<GetConfigMessage>> {
        return appServer.sendMessage(GetConfigMessage())
    }

    fun sendSupportTicketMethod(email: String, content: String): LiveData<Resource<SendSupportTicketMessage>> {
        return appServer.sendMessage(SendSupportTicketMessage(email, content))
    }
}
