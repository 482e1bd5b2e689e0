/*
 * Lets the user edit their nickname and avatar. On creation it requests the profile, shows
 * progress and observes both the fetch and the update responses, routing each to its response
 * handler. Picking an image stores its Uri in avatar and previews it. Saving from the toolbar
 * either uploads that avatar on a background coroutine before saving, or saves the name alone.
 * updateProfile sends an update only when the name changed or an image is given, and otherwise
 * just goes back.
 */
package com.zaldanor.android.picturexx.settings.fragment.setting

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.settings.R
import com.zaldanor.android.picturexx.settings.databinding.FragmentProfileBinding
import com.zaldanor.android.picturexx.settings.vm.ProfileViewModel
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.utils.ImagePickerUtil
import com.zaldanor.base.utils.applyNavigationBarPadding
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.user.GetUserMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.user.UpdateMessage
import com.zaldanor.utils.ui.ToastUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class ProfileFragment : BaseFragment<FragmentProfileBinding>() {
    private val vm: ProfileViewModel by lazy {
        getViewModel(
            ProfileViewModel::class.java
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }


    /**
     * The launcher is registered as a field initializer because registerForActivityResult must be
     * called before the fragment is created. A cancelled pick returns a null Uri and leaves avatar
     * unchanged.
     */
    private val pickMediaRequest =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Handle the returned Uri
            if (uri == null) return@registerForActivityResult
            onImageSelected(uri)
        }

    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent("settings_edit_profile_page")
        initToolbar()
        initListener()
        addSubscription()
        vm.getUserProfile()
        showProgress()
        binding.root.applyNavigationBarPadding()
    }

    private fun initToolbar() {
        val toolbar = binding.naviBar.toolbar
        toolbar.setTitle(R.string.edit_profile_text_title)
        toolbar.setNavigationIcon(R.drawable.arrow_back_black)
        toolbar.inflateMenu(R.menu.save_menu)
        toolbar.setNavigationOnClickListener { v ->
            activity?.onBackPressed()
        }
        toolbar.setOnMenuItemClickListener {
            logEvent("settings_profile_save")
            // With a picked image, uploadAvatarAndSave runs in GlobalScope with that Uri. With
            // none, only the name is saved through updateProfile.
            avatar?.let {
                GlobalScope.launch { uploadAvatarAndSave(this@ProfileFragment, it) }
            } ?: updateProfile()
            true
        }
    }

    /**
     * Fills the form from fetched profile values. A null or empty email hides the whole email row,
     * and the avatar is shown as a circular crop with the default portrait as placeholder.
     */
    fun initView(nickname: String?, avatarUrl: String?, email: String?) {
        binding.etName.setText(nickname ?: "")
        binding.etEmail.setText(email ?: "")
        binding.clEmailContainer.visibility = if (email.isNullOrEmpty()) View.GONE else View.VISIBLE
        Glide.with(this)
            .asBitmap()
            .load(avatarUrl)
            .centerCrop()
            .circleCrop()
            .placeholder(R.drawable.default_portrait)
            .into(binding.ivAvatar)
    }

    /**
     * Stays null until an image pick succeeds, and its nullness chooses which save path the
     * toolbar menu takes.
     */
    private var avatar: Uri? = null

    private fun initListener() {
        binding.ivAvatar.setSingleClickListener(600L) {
            logEvent("settings_profile_headimg")
            // On Android 13 and later the system photo picker limited to images is used. Older
            // versions fall back to ImagePickerUtil, and both paths end in onImageSelected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pickMediaRequest.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
                return@setSingleClickListener
            }
            ImagePickerUtil.selectSingleImage(this, true, ::onImageSelected)
        }
    }

    fun onImageSelected(uri: Uri) {
        avatar = uri
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .centerCrop()
            .circleCrop()
            .placeholder(R.drawable.default_portrait)
            .into(binding.ivAvatar)
    }

    private fun addSubscription() {
        vm.getObservable(GetUserMessage::class.java).observe(this) {
            ResponseUtil.handleResult(it, GetUserResponseHandler(this))
        }
        vm.getObservable(UpdateMessage::class.java).observe(this) {
            ResponseUtil.handleResult(it, UpdateResponseHandler(this))
        }
    }

    fun updateProfile(image: File? = null) {
        val inputName = binding.etName.text.toString()
        // An empty name stops the save with a toast, and no request is sent.
        if (inputName.isEmpty()) {
            ToastUtils.showShort(R.string.error_name_is_empty)
            return
        }
        val value = AppViewModel.getInstance().user.value
        // If there is no cached user, the nickname compares as null, so any non-empty name is
        // sent. If the name is unchanged and there is no image, the screen simply closes without a
        // request.
        if (inputName != value?.nickname) {
            vm.updateProfile(inputName, image, null)
            showProgress()
        } else if (image != null) {
            vm.updateProfile(inputName, image, null)
            showProgress()
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logEvent("settings_edit_profile_page_close")
    }
}
