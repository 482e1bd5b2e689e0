/*
 * Shows the picture already chosen in a crop view, lets the user pick a different one, and returns
 * the cropped bitmap and its Uri through the shared CoreViewModel before navigating up.
 * doCreateView reads the selected Uri from the view model, then initView draws the cover overlay,
 * sets visibility and loads the image, and initListeners wires the buttons. The
 * "key_has_shown_zoom_gesture" flag is shared state: it is set when the gesture hint finishes
 * fading and again in onDestroy, so the hint appears only until one of those happens.
 */
package com.zaldanor.android.picturexx.recognize.fragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.zaldanor.android.core.ext.navigateUp
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.instructions.InstructionUtils
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.databinding.FragmentCropBinding
import com.zaldanor.android.picturexx.recognize.vm.CoreViewModel
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.utils.ImagePickerUtil
import com.zaldanor.base.utils.applyNavigationBarMargin
import com.zaldanor.base.utils.crop.CropCoverDrawable
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.data.abtest.AbTestUtil

class CropFragment : BaseFragment<FragmentCropBinding>() {
    /**
     * Read for the initial image and written with the crop result. Lazy, so it is fetched on first
     * use in doCreateView.
     */
    private val vm: CoreViewModel by lazy { getSharedViewModel(CoreViewModel::class.java) }
    /**
     * Starts from vm.onImageSelected and is replaced by either picker. If it is null when
     * cropping, null is written to vm.imageUri.
     */
    private var pickedPicUri: Uri? = null

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts. runCatching discards any exception thrown while loading the result.
     */
    private val pickVisualMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        runCatching {
            pickedPicUri = uri
            context?.let {
                Glide.with(it).load(pickedPicUri).into(binding.ivImage)
            }
        }
    }

    /**
     * Screen size passed to CropCoverDrawable as ints.
     */
    val width = AppViewModel.SCREEN_WIDTH
    val height = AppViewModel.SCREEN_HEIGHT

    override fun getLayoutId() = R.layout.fragment_crop

    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent("photograph_crop")
        pickedPicUri = vm.onImageSelected.value as Uri?
        initView()
        initListeners()
        binding.ivCrop.applyNavigationBarMargin()
    }

    private fun initView() {
        binding.vCover.background =
            CropCoverDrawable(width.toInt(), height.toInt()).apply {
                setShape(0)
            }

        // The hint is visible only while the flag is still false.
        val hasShownTips = PersistData.get("key_has_shown_zoom_gesture", false)
        binding.ivGesture.visibility = if (hasShownTips) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (InstructionUtils.instructionData.isEmpty()) {
            binding.llInstruction.visibility = View.GONE
        } else {
            binding.llInstruction.visibility = View.VISIBLE
        }
        pickedPicUri?.let { uri ->
            Glide.with(this).load(uri).into(binding.ivImage)
        }
    }

    private fun initListeners() {
        binding.ivClose.setOnClickListener {
            navigateUp()
        }

        // The 600 ms single-click guard keeps a double tap from opening two pickers.
        binding.tvAlbum.setSingleClickListener(600L) {
            logEvent("photograph_album_rechoose")

            // Android 13+ uses the system photo picker
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pickVisualMediaLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            } else {
                // Older releases use ImagePickerUtil, with the same handling as the launcher
                // callback.
                ImagePickerUtil.selectSingleImage(this) { uri ->
                    pickedPicUri = uri
                    context?.let {
                        Glide.with(it).load(pickedPicUri).into(binding.ivImage)
                    }
                }
            }
        }

        binding.ivCrop.setSingleClickListener(600L) { it ->
            logEvent("photograph_album_shooting")
            // Disabling the button blocks a second crop while navigation is pending.
            it.isEnabled = false

            // Both values are stored before navigateUp, so they are in the view model when this
            // screen closes.
            vm.cropImageBitmap = binding.ivImage.croppedBitmap
            vm.imageUri.value = pickedPicUri

            navigateUp()
        }

        binding.llInstruction.visibility = View.GONE
        binding.llSnapTips.setSingleClickListener {
            showSnapTips()
        }
        // Uses the same condition as initView, so the fade runs only when the hint is visible.
        if (!PersistData.get("key_has_shown_zoom_gesture", false)) {
            startGestureIconFadeOutAnim()
        }
    }

    private fun showSnapTips() {
        AbTestUtil.toSnapTipsPage(TAG, binding.llSnapTips)
    }

    private fun startGestureIconFadeOutAnim() {
        // startOffset 3000 and duration 2000 make the icon vanish about 5 s after start. fillAfter
        // keeps it transparent until onAnimationEnd hides it and sets the flag.
        val alphaAnimation = AlphaAnimation(1f, 0f).apply {
            interpolator = AccelerateInterpolator()
            duration = 2000
            fillAfter = true
            startOffset = 3000
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}
                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationEnd(p0: Animation?) {
                    binding.ivGesture.visibility = View.GONE
                    PersistData.set("key_has_shown_zoom_gesture", true)
                }
            })
        }
        binding.ivGesture.animation = alphaAnimation
        alphaAnimation.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set even if the fade never ended, so the hint is not shown on a later visit.
        PersistData.set("key_has_shown_zoom_gesture", true)
    }

    companion object {
        /**
         * Passed to AbTestUtil when opening the tips page.
         */
        private val TAG: String = CropFragment::class.java.simpleName
    }
}
