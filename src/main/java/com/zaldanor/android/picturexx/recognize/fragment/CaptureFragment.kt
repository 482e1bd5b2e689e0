/*
 * Runs a capture screen that collects up to three mushroom photos (side, top, bottom) into the
 * shared view model's captureDataList before sending them for recognition. The camera starts only
 * once camera permission is held. The first grant also starts the side-sample hint and defers the
 * snap tips until the camera opens. Shutter bytes go through handlePictureTaken, and picked or
 * cropped images go through imageUri and processImageUri; both end in showPhoto, which scales,
 * caches, detects, locates and then, on Main, appends a CaptureData and refreshes previews,
 * placeholders and the tip box. Delete buttons and clearTemp roll that UI back, and PersistData
 * flags remember permission requests, tips and hint counts across launches.
 */
package com.zaldanor.android.picturexx.recognize.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.location.Criteria
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.navigate
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.camera.CameraArgs
import com.zaldanor.android.picturexx.recognize.camera.CameraFactory
import com.zaldanor.android.picturexx.recognize.camera.CaptureResult
import com.zaldanor.android.picturexx.recognize.camera.CustomCameraControlInterface
import com.zaldanor.android.picturexx.recognize.camera.CustomCameraListener
import com.zaldanor.android.picturexx.recognize.camera.CustomCameraX
import com.zaldanor.android.picturexx.recognize.databinding.FragmentCaptureBinding
import com.zaldanor.android.picturexx.recognize.enum_.MushroomCapType
import com.zaldanor.android.picturexx.recognize.interpreter.Interpreter
import com.zaldanor.android.picturexx.recognize.vm.CaptureData
import com.zaldanor.android.picturexx.recognize.vm.CoreViewModel
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.utils.ExifUtil
import com.zaldanor.base.utils.FileHelper
import com.zaldanor.base.utils.ImagePickerUtil
import com.zaldanor.base.utils.StatusBarUtil
import com.zaldanor.base.utils.applyNavigationBarHeight
import com.zaldanor.base.utils.applyNavigationBarMargin
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.PhotoFrom
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import com.zaldanor.data.abtest.AbTestUtil
import com.zaldanor.utils.app.AppUtils
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.permission.PermissionUtils
import com.zaldanor.utils.permission.callback.PermissionResultCallback
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.store.SandboxUtils
import com.zaldanor.utils.ui.ToastUtils
import com.zaldanor.utils.ui.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CaptureFragment : BaseFragment<FragmentCaptureBinding>() {
    /**
     * Fetched lazily through getSharedViewModel, so captureDataList, cropImageBitmap,
     * onImageSelected and imageUri are state shared with the other screens this fragment navigates
     * to.
     */
    private val vm by lazy { getSharedViewModel(CoreViewModel::class.java) }

    /**
     * Set to true right after takeCapture is issued, and back to false when a picture is handled
     * or the camera reports an error.
     */
    private var capturing = false
    /**
     * Non-null only from onCameraOpened until onDestroyView. Every use goes through ?., so flash,
     * zoom and shutter calls made before the camera opens are dropped.
     */
    private var cameraControl: CustomCameraControlInterface? = null
    /**
     * Flash state kept by the fragment. onCameraOpened re-applies it, so a toggle made before or
     * across a camera reopen still takes effect.
     */
    private var isLightOn = false
    /**
     * Acts as the started-once guard for attachCameraIfPermitted. It is released and nulled in
     * onDestroyView so a new view can build a fresh camera.
     */
    private var customCamera: CustomCameraX? = null
    /**
     * Makes the seek bar listener attach once per view, even though onZoomChanged calls
     * bindSeekBarListener on every zoom report. It is reset in onDestroyView.
     */
    private var seekBarListenerBound = false
    /** 权限刚授予后，待摄像头打开再显示拍摄提示。 */
    private var pendingSnapTipsAfterFirstGrant = false

    /**
     * Number of one-second ticks the side tip stays up. With 3, the runnable runs at 0s, 1s and
     * 2s, and the run at 3s hides the tip. onActivityCreated lowers it to 1, which hides the tip
     * after about one second.
     */
    var MAX_LOOP = 3
    /**
     * Created lazily once per fragment, so its loopCount is shared by every post and is never
     * reset. A later showSideSampleAnimation continues counting from wherever the previous run
     * stopped.
     */
    private val sideSampleRunnable: Runnable by lazy {
        object : Runnable {
            private var loopCount = 0

            override fun run() {
                // A detached fragment ends the loop without touching the binding, leaving the tip
                // as it is.
                if (!isAdded) return
                loopCount++
                if (loopCount > MAX_LOOP) {
                    binding.tvCameraMultiSideTip.isVisible = false
                    return
                }
                // Reposts itself on the root view. onDestroyView and the shutter tap remove it
                // with removeCallbacks on the same runnable.
                binding.root.postDelayed(this, 1000L)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_capture
    }

    /**
     * Builds the view state first and then tries to attach the camera. That attach does nothing
     * until camera permission is granted; on a first launch the grant callback attaches it later.
     */
    override fun doCreateView(savedInstanceState: Bundle?) {
        logCam("doCreateView hasCam=${hasCamPerm()} cv=${cvSize()}")
        initView()
        initCamera()
    }

    /**
     * Observers are registered against the fragment itself, not the view lifecycle, so they are
     * added once per fragment instance and outlive individual views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addSubscription()
    }

    /**
     * On the very first visit it asks for camera permission. On later visits with permission held
     * it shows the short side hint, which is still capped by the persisted display count; without
     * permission it shows the allow-access container instead.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logCam(
            "onActivityCreated hasCam=${hasCamPerm()} " +
                "requested=${PersistData.get("key_has_requested_camera_permission", false)}"
        )
        if (!PersistData.get("key_has_requested_camera_permission", false)) {
            requestCameraPermission()
        } else {
            if (PermissionUtils.hasPermissions(
                    activity as RuntimePermissionActivity,
                    PERMISSION_CAMERA
                )
            ) {
                // Shortens the hint to about one second for returning users; this must be set
                // before the runnable is posted.
                MAX_LOOP = 1
                showSideSampleAnimation()
                binding.llAccessContainer.isVisible = false
            } else {
                binding.llAccessContainer.isVisible = true
            }
        }
    }

    private fun initView() {
        // The two dimensions only shape layout: the white bottom area gets the shadow height plus
        // the navigation bar, and the shutter is centred in the leftover space.
        val bottomShadowHeight = resources.getDimensionPixelSize(R.dimen.x236)
        val otherPadding = resources.getDimensionPixelSize(R.dimen.x152)

        binding.bgWhite.applyNavigationBarHeight(bottomShadowHeight)
        // Half of the difference centres the shutter. For example, a 200px shadow and 120px
        // padding give a 40px margin above the navigation bar.
        binding.ivShot.applyNavigationBarMargin((bottomShadowHeight - otherPadding) / 2)
        // Initial value only; the vipInfo observer in addSubscription keeps it in step afterwards.
        binding.tvUnlock.isVisible = !AppViewModel.isVip()

        // header matches the status bar height
        binding.vHeader.run {
            layoutParams.height = StatusBarUtil.getStatusBarHeight()
        }

        binding.ivClose.setOnClickListener {
            activity?.finish()
        }

        // allow access
        binding.btnAllowAccess.setOnClickListener {
            requestCameraPermission()
        }
        //flash toggle
        binding.ivFlash.setSingleClickListener(500) {
            logEvent("photograph_flash")
            if (activity == null) return@setSingleClickListener
            PermissionUtils.checkPermission(
                activity as RuntimePermissionActivity, PERMISSION_CAMERA
            ) {
                isLightOn = !isLightOn
                cameraControl?.setFlash(if (isLightOn) 1 else 0)
                binding.ivFlash.setImageResource(
                    if (isLightOn) R.drawable.icon_flash_open else R.drawable.icon_flash_close
                )
            }
        }
        //拍照
        binding.ivShot.setSingleClickListener(1500L) {
            binding.root.removeCallbacks(sideSampleRunnable)
            binding.tvCameraMultiSideTip.isVisible = false
            if (!PermissionUtils.hasPermissions(activity, PERMISSION_CAMERA)) {
                requestCameraPermission()
            } else {
                logEvent("photograph_shooting")
                if (activity == null) return@setSingleClickListener
                cameraControl?.takeCapture()
                capturing = true
                captureButtonAnimator?.cancel()
                // Scales the shutter from 1 to 1.2 and back, each half 300 ms, so about 600 ms in
                // all. Any previous set is cancelled first so overlapping taps do not stack scale
                // animations.
                val set = AnimatorSet()
                set.setTarget(binding.ivShot)
                val oa1 = ObjectAnimator.ofFloat(binding.ivShot, "scaleX", 1f, 1.2f)
                val oa2 = ObjectAnimator.ofFloat(binding.ivShot, "scaleY", 1f, 1.2f)
                val oa3 = ObjectAnimator.ofFloat(binding.ivShot, "scaleX", 1.2f, 1f)
                val oa4 = ObjectAnimator.ofFloat(binding.ivShot, "scaleY", 1.2f, 1f)
                set.duration = 300
                set.play(oa1).with(oa2)
                set.play(oa3).with(oa4).after(oa1)
                set.start()
                captureButtonAnimator = set
            }
        }
        //相册
        binding.llAlbum.setSingleClickListener(600) {
            logEvent("photograph_album")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pickVisualMediaLauncher.launch(
                    PickVisualMediaRequest(
                        mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            } else {
                val message = ResUtils.getString(
                    R.string.text_set_permission_in_settings,
                    ResUtils.getString(R.string.text_storage_permission)
                )
                PermissionUtils.checkPermission(
                    activity as RuntimePermissionActivity,
                    PERMISSION_STORAGE,
                    getPermissionResultCallback(message) {
                        ImagePickerUtil.selectSingleImage(this) { uri ->
                            vm.onImageSelected.value = uri
                        }
                    }
                )
            }
        }
        if (!AppUtils.isKitKat()) {
            var lp = binding.ivClose.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = ViewUtils.dp2px(7f)
            binding.ivClose.layoutParams = lp
            lp = binding.ivFlash.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = ViewUtils.dp2px(7f)
            binding.ivFlash.layoutParams = lp
        }
        binding.tvUnlock.setSingleClickListener(600) {
            logEvent("photograph_limit")
            OpenBillingActivityRequest("limit_photo").post()
        }
        binding.tvSample.isVisible = false
        // forceShow bypasses the persisted shown flag, so tapping the icon always opens the tips.
        binding.ivSnapTips.setSingleClickListener {
            showSnapTips(true)
        }

        //多拍
        setCameraDoneEnable(false)
        // Deleting the side shot clears every preview and the whole list, returning to the empty
        // state.
        binding.ivMultiSideDelete.setSingleClickListener {
            logEvent("photograph_multi_delete")
            clearImagePreview(MushroomCapType.Side)
            clearImagePreview(MushroomCapType.Top)
            clearImagePreview(MushroomCapType.Bottom)
            setPlaceholderStatus(0)
            setCameraDoneEnable(false)
            setShowTipBox(MushroomCapType.Side)
            vm.captureDataList.clear()
        }
        // Keeps the side photo. With placeholder status 1 the next photo gets index 1 and fills
        // the Top slot again.
        binding.ivMultiTopDelete.setSingleClickListener {
            logEvent("photograph_multi_delete")
            clearImagePreview(MushroomCapType.Top)
            clearImagePreview(MushroomCapType.Bottom)
            setPlaceholderStatus(1)
            setCameraDoneEnable(true)
            setShowTipBox(MushroomCapType.Top)
            // Every entry after the first (side) one is removed. With one entry or none this does
            // nothing.
            while (vm.captureDataList.size > 1) {
                vm.captureDataList.removeAt(vm.captureDataList.lastIndex)
            }
        }
        // A tap on an empty list does nothing, whatever background the button shows.
        binding.tvCameraDone.setSingleClickListener {
            if (vm.captureDataList.isNotEmpty()) {
                logEvent(
                    "photograph_multi_done",
                    logEventBundleOf(
                        "count" to vm.captureDataList.size
                    )
                )
                sendToRecognize()
            }
        }
        // Puts the tip box and placeholders in the empty-list state before any photo is taken.
        setShowTipBox(MushroomCapType.Side)
        setPlaceholderStatus(0)
    }

    /**
     * Kept so the next shutter tap and onDestroyView can cancel a running scale animation.
     */
    private var captureButtonAnimator: AnimatorSet? = null
    private fun initCamera() {
        LogUtils.d(
            TAG,
            "ScreenWidth: ${AppViewModel.SCREEN_WIDTH},  ScreenHeight: ${AppViewModel.SCREEN_HEIGHT}",
            "PictureWidth: 1080, PictureHeight: ${AppViewModel.PICTURE_HEIGHT}"
        )
        // Only logging precedes this call; the fixed 1080 in the message is just log text.
        attachCameraIfPermitted()
    }

    /**
     * 权限已授予时启动 CustomCameraX；isAdded 保证回调安全。
     * [customCamera] 非 null 表示已在本实例启动；onDestroyView 释放后可重建。
     */
    private fun attachCameraIfPermitted() {
        if (!isAdded) return
        if (!PermissionUtils.hasPermissions(activity, PERMISSION_CAMERA)) {
            logCam("skip attachCamera no permission")
            return
        }
        if (customCamera != null) {
            logCam("attachCamera already started cv=${cvSize()}")
            return
        }
        // The camera is bound to viewLifecycleOwner, so it follows the view rather than the
        // fragment, and onDestroyView releases it explicitly as well.
        val camera = CameraFactory.useCameraX(binding.cv.context, binding.cv)
        customCamera = camera
        logCam("attachCamera CameraX init lifecycle=${viewLifecycleOwner.lifecycle.currentState} cv=${cvSize()}")
        camera.init(
            CameraArgs(),
            viewLifecycleOwner,
            object : CustomCameraListener {
                override fun onCameraOpened(
                    customCameraControlInterface: CustomCameraControlInterface
                ) {
                    // From here on, flash, zoom and shutter calls reach the camera.
                    cameraControl = customCameraControlInterface
                    logCam(
                        "onCameraOpened cv=${cvSize()} pendingTips=$pendingSnapTipsAfterFirstGrant"
                    )
                    if (isLightOn) {
                        customCameraControlInterface.setFlash(1)
                    }
                    // The flag is consumed once, so the tips appear only after the first grant and
                    // not on later camera reopens.
                    if (pendingSnapTipsAfterFirstGrant) {
                        pendingSnapTipsAfterFirstGrant = false
                        // Posting defers the tips until after the current callback. The isAdded
                        // check covers a fragment detached in between.
                        binding.root.post {
                            if (isAdded) showSnapTips()
                        }
                    }
                }

                override fun onPictureTaken(captureResult: CaptureResult) {
                    handlePictureTaken(captureResult.imageData)
                }

                // The seek bar range is copied from the camera on each report. Progress is set
                // only when it differs, and because these are programmatic changes, fromUser is
                // false and nothing is sent back to the camera.
                override fun onZoomChanged(zoom: Int, maxZoom: Int, minZoom: Int) {
                    binding.seekBar.min = minZoom
                    binding.seekBar.max = maxZoom
                    if (binding.seekBar.progress != zoom) {
                        binding.seekBar.progress = zoom
                    }
                    bindSeekBarListener()
                }

                override fun onFocusTap() {
                    logEvent("photograph_focus")
                }

                // Only clears the capturing flag; no message is shown to the user.
                override fun onError(throwable: Throwable) {
                    logCam("onError ${throwable.message}")
                    capturing = false
                }
            }
        )
    }

    private fun bindSeekBarListener() {
        if (seekBarListenerBound) return
        seekBarListenerBound = true
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are forwarded. Updates coming from onZoomChanged arrive with
                // fromUser false, which prevents a feedback loop between the bar and the camera.
                if (fromUser) {
                    logEvent("photograph_zoom")
                    cameraControl?.zoom(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
    }

    /**
     * Does two independent things. It may save the raw bytes to the sandbox, and it always decodes
     * them for showPhoto. Saving happens only when the auto-save flag is on. From Android 13 no
     * permission is checked. Below that, a missing storage permission is asked for once ever (a
     * persisted flag), and later shots taken without it are simply not saved. Save errors are
     * swallowed.
     */
    private fun handlePictureTaken(data: ByteArray) {
        LogUtils.d(TAG, "onPictureTaken")
        val act = activity
        if (act != null && !act.isFinishing && !act.isDestroyed) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PersistData.get("key_enable_auto_save_images", false)) {
                        LogUtils.d(TAG, "save image to the disk")
                        SandboxUtils.saveImage(data, "PictureMushroom")
                    }
                } else {
                    if (!PermissionUtils.hasPermissions(activity, PERMISSION_STORAGE)) {
                        if (!PersistData.get("key_has_requested_storage_permission", false)) {
                            PersistData.set("key_has_requested_storage_permission", true)
                            PermissionUtils.checkPermission(
                                activity as RuntimePermissionActivity, PERMISSION_STORAGE
                            ) {
                                if (PersistData.get("key_enable_auto_save_images", false)) {
                                    LogUtils.d(TAG, "save image to the disk")
                                    SandboxUtils.saveImage(data, "PictureMushroom")
                                }
                            }
                        }
                    } else {
                        if (PersistData.get("key_enable_auto_save_images", false)) {
                            LogUtils.d(TAG, "save image to the disk")
                            SandboxUtils.saveImage(data, "PictureMushroom")
                        }
                    }
                }
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            }
        }
        // Decoding runs on IO. Bytes that do not decode to a bitmap are dropped with no message.
        // Camera photos carry Uri.EMPTY because they have no content uri.
        lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size) ?: return@launch
            showPhoto(bitmap, Uri.EMPTY, PhotoFrom.BACK_CAMERA)
        }
        // Cleared as soon as the decode job is launched, before showPhoto has finished.
        capturing = false
    }

    /**
     * Without forceShow, the tips are skipped once the persisted shown flag is true; this method
     * reads that flag but does not set it.
     */
    private fun showSnapTips(forceShow: Boolean = false) {
        if (PersistData.get("key_has_shown_snap_tips", false) && !forceShow) {
            return
        }
        AbTestUtil.toSnapTipsPage(TAG, binding.ivSnapTips)
    }

    /**
     * The allow-access container stays hidden until key_has_shown_sample is true. After that, it
     * shows only when camera permission is missing and has already been requested once.
     */
    override fun onResume() {
        super.onResume()
        logCam(
            "onResume hasCam=${hasCamPerm()} cv=${cvSize()} " +
                "display=${binding.cv.display?.rotation} lifecycle=${lifecycle.currentState}"
        )
        LogUtils.d(TAG, "onResume..")
        binding.ivShot.isVisible = true
        if (!PersistData.get("key_has_shown_sample", false)) {
            binding.llAccessContainer.isVisible = false
        } else {
            if (PermissionUtils.hasPermissions(activity, PERMISSION_CAMERA)) {
                binding.llAccessContainer.isVisible = false
            } else {
                binding.llAccessContainer.isVisible = PersistData.get(
                    "key_has_requested_camera_permission", false
                )
            }
        }
    }

    override fun onPause() {
        logCam("onPause hasCam=${hasCamPerm()} cv=${cvSize()}")
        super.onPause()
    }

    /**
     * Clears the preview, stops the hint, releases the camera and resets the per-view flags so a
     * later view starts clean. Everything, including the super call, runs inside runCatching, so
     * an exception ends the remaining steps without being rethrown.
     */
    override fun onDestroyView() {
        runCatching {
            LogUtils.d(TAG, "onDestroyView()")
            logCam("onDestroyView")
            binding.ivImage.isVisible = false
            binding.ivImage.setImageResource(0)
            binding.root.removeCallbacks(sideSampleRunnable)
            customCamera?.release()
            customCamera = null
            cameraControl = null
            seekBarListenerBound = false
            super.onDestroyView()
            captureButtonAnimator?.cancel()
        }
    }

    override fun onDestroy() {
        // Logged in onDestroy, so it fires once per fragment instance rather than once per view.
        logEvent("photograph_close")
        super.onDestroy()
    }

    /**
     * With permission already held, this only shows the snap tips. Otherwise each of the three
     * outcomes (grant, denial or rationale) marks the permission as requested, which switches
     * onActivityCreated and onResume to their returning-user branches.
     */
    private fun requestCameraPermission() {
        logCam("requestCameraPermission hasCam=${hasCamPerm()} cv=${cvSize()}")
        if (PermissionUtils.hasPermissions(activity as RuntimePermissionActivity, PERMISSION_CAMERA)) {
            showSnapTips()
            return
        }
        PermissionUtils.checkPermission(
            activity as RuntimePermissionActivity,
            PERMISSION_CAMERA,
            object : PermissionResultCallback {
                override fun onGetAllPermissions() {
                    logCam(
                        "onGetAllPermissions hasCam=${hasCamPerm()} " +
                            "cv=${cvSize()} display=${binding.cv.display?.rotation}"
                    )
                    binding.llAccessContainer.isVisible = false
                    PersistData.set("key_has_requested_camera_permission", true)
                    showSideSampleAnimation()
                    // Set before attachCameraIfPermitted, so the camera's onCameraOpened sees it
                    // and shows the tips once.
                    pendingSnapTipsAfterFirstGrant = true
                    attachCameraIfPermitted()
                }

                override fun onPermissionNotGranted(
                    vararg deniedPermissions: String
                ): Boolean {
                    logCam("onPermissionNotGranted")
                    ToastUtils.showShort(R.string.text_permission_denied_try_after)
                    binding.llAccessContainer.isVisible = true
                    PersistData.set("key_has_requested_camera_permission", true)
                    // The tips are offered even after a denial; showSnapTips still respects the
                    // persisted shown flag.
                    showSnapTips()
                    return true
                }

                // Points the user to settings with a camera-specific message and keeps the access
                // button visible.
                override fun showPermissionsRationale(vararg deniedPermissions: String): Boolean {
                    binding.llAccessContainer.isVisible = true
                    val message = ResUtils.getString(
                        R.string.text_set_permission_in_settings,
                        ResUtils.getString(R.string.text_camera_permission)
                    )
                    (activity as RuntimePermissionActivity).showSetPermissionDialog(message)
                    PersistData.set("key_has_requested_camera_permission", true)
                    return true
                }
            }
        )
    }

    private fun hasCamPerm(): Boolean =
        PermissionUtils.hasPermissions(activity, PERMISSION_CAMERA)

    /**
     * Returns "unbound" when reading the binding throws, for example when no view exists, so
     * logging never crashes.
     */
    private fun cvSize(): String =
        runCatching { "${binding.cv.width}x${binding.cv.height}" }.getOrDefault("unbound")

    private fun logCam(msg: String) {
        Log.i(CAM_ROT, msg)
    }

    /**
     * Builds a callback that runs the action only on a full grant. A rationale opens the settings
     * dialog with the given message, and a denial shows a toast.
     */
    private fun getPermissionResultCallback(
        rationaleMessage: String,
        onGetAllPermissions: () -> Unit
    ): PermissionResultCallback = object : PermissionResultCallback {
        override fun onGetAllPermissions() {
            onGetAllPermissions.invoke()
        }

        override fun showPermissionsRationale(vararg deniedPermissions: String): Boolean {
            (activity as RuntimePermissionActivity).showSetPermissionDialog(rationaleMessage)
            return true
        }

        override fun onPermissionNotGranted(vararg deniedPermissions: String): Boolean {
            ToastUtils.showShort(R.string.text_permission_denied_try_after)
            return true
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. A null uri means the picker was cancelled and is ignored.
     */
    private val pickVisualMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) vm.onImageSelected.value = uri
        }

    /**
     * The hint is shown at most twice across launches. With a stored count of 0 it shows and
     * stores 1, with 1 it shows and stores 2, and with 2 it does nothing. PersistData errors are
     * swallowed.
     */
    private fun showSideSampleAnimation() {
        try {
            val hasShownCount =
                PersistData.get("key_has_side_sample_animation_display_count", 0)
            if (hasShownCount < 2) {
                PersistData.set(
                    "key_has_side_sample_animation_display_count",
                    hasShownCount + 1
                )
                binding.tvCameraMultiSideTip.isVisible = true
                // Posted with no delay, so the first tick runs on the next loop and the tip's
                // lifetime is counted from then.
                binding.root.post(sideSampleRunnable)
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
        }
    }

    private fun addSubscription() {
        // Keeps the unlock entry hidden for VIP users whenever VIP info changes.
        AppViewModel.getInstance().vipInfo.observe(this) {
            binding.tvUnlock.isVisible = !AppViewModel.isVip()
        }
        // Any emission navigates to the crop screen; the uri itself is read there through the
        // shared view model.
        vm.onImageSelected.observe(this) {
            navigate(R.id.action_capture_to_crop)
        }
        // A null uri is ignored. Decoding happens off the main thread because processImageUri may
        // read the whole image.
        vm.imageUri.observe(this) { uri: Uri? ->
            if (uri != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    processImageUri(uri)
                }
            }
        }
        // Only the previews, tip box and Done background are reset here. captureDataList and the
        // placeholder colours are left untouched, and false values are ignored.
        vm.clearTemp.observe(this) { clear ->
            if (clear) {
                try {
                    clearImagePreview(MushroomCapType.Side)
                    clearImagePreview(MushroomCapType.Top)
                    clearImagePreview(MushroomCapType.Bottom)
                    binding.tvCameraDone.isEnabled = true
                    setShowTipBox(MushroomCapType.Side)
                    setCameraDoneEnable(false)
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
        }
    }

    /**
     * A pending cropImageBitmap wins over the uri. showPhoto clears it after caching, so the next
     * image decodes from its own uri. Decode failures return silently, with no toast.
     */
    private suspend fun processImageUri(uri: Uri) {
        // The crop page's crop is used when there is one. Otherwise, before Android P,
        // MediaStore.getBitmap is used; from P on, ImageDecoder decodes the same content uri. This
        // runs on the IO dispatcher.
        val bitmap: Bitmap = try {
            vm.cropImageBitmap ?: when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.P ->
                    MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                else -> {
                    val source = ImageDecoder.createSource(requireContext().contentResolver, uri)
                    ImageDecoder.decodeBitmap(source)
                }
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            return
        }

        // The uri is passed on so showPhoto can read EXIF location from album images.
        showPhoto(bitmap, uri, PhotoFrom.ALBUM)
    }

    /**
     * 处理拍摄或相册图片并加入多拍列表
     * @param bitmap 原始图片
     */
    private suspend fun showPhoto(bitmap: Bitmap, uri: Uri, photoFrom: PhotoFrom) {
        // The Done background turns active before any work, and stays that way even if a later
        // step fails.
        withContext(Dispatchers.Main) {
            setCameraDoneEnable(true)
        }
        try {
            // The scaled copy becomes the crop file. If caching it fails, the photo is dropped
            // silently and the list is unchanged.
            val bitmapScale = vm.scaleImage(bitmap)
            val cropFile = FileHelper.cacheImageFile(bitmapScale) ?: return
            vm.cropImageBitmap = null
            LogUtils.d(TAG, "store small file to ${cropFile.path}")
            // Detection runs on the original bitmap, not the scaled one. With no context or a
            // failed detect cache, detectFile falls back to cropFile, so both uris point to the
            // same file.
            val interpreter = context?.let { Interpreter(it) }
            val detectBitmap = interpreter?.run(bitmap)
            val detectFile = FileHelper.cacheImageFile(detectBitmap) ?: cropFile

            // Album images take location from their own EXIF, while camera shots use the last
            // known device location. Either one becomes null without location permission, and
            // nothing here requests that permission.
            val location: Location? = when {
                photoFrom == PhotoFrom.ALBUM -> {
                    if (activity != null &&
                        PermissionUtils.hasPermissions(activity, PERMISSION_LOCATION)
                    ) {
                        val latLong = try {
                            val exif = ExifUtil.getExifInterface(context, uri)
                            exif?.latLong
                        } catch (e: Exception) {
                            if (AppContext.isDebugMode()) {
                                LogUtils.e(Log.getStackTraceString(e))
                            }
                            null
                        }
                        // EXIF latLong is read as [latitude, longitude]. Any other shape gives no
                        // location.
                        if (latLong != null && latLong.size == 2) {
                            Location().apply {
                                this.latitude = latLong[0]
                                this.longitude = latLong[1]
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                else -> {
                    val locationManager: LocationManager? = context
                        ?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    // The provider is chosen with fine accuracy and high power among enabled
                    // providers only. A null or empty name skips the lookup.
                    val providerString = getBestProviderString(locationManager)
                    val lastKnownLocation: android.location.Location? = if (
                        activity != null &&
                        !providerString.isNullOrEmpty() &&
                        PermissionUtils.hasPermissions(activity, PERMISSION_LOCATION)
                    ) {
                        locationManager?.getLastKnownLocation(providerString)
                    } else {
                        null
                    }
                    if (lastKnownLocation != null) {
                        Location().apply {
                            this.latitude = lastKnownLocation.latitude
                            this.longitude = lastKnownLocation.longitude
                        }
                    } else {
                        null
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // The list size is read on Main in the same step as the add below.
                val index = vm.captureDataList.size
                // The slot follows the list size. An empty list gives Side, one entry gives Top
                // and two give Bottom. A fourth photo is labelled Side again and replaces the side
                // preview image while the list grows to four.
                val capType = when (index) {
                    0 -> MushroomCapType.Side
                    1 -> MushroomCapType.Top
                    2 -> MushroomCapType.Bottom
                    else -> MushroomCapType.Side
                }
                val data = CaptureData(
                    Uri.fromFile(cropFile), Uri.fromFile(detectFile), location, capType, photoFrom
                )
                vm.captureDataList.add(data)
                when (capType) {
                    MushroomCapType.Side -> {
                        binding.ivMultiSide.isVisible = true
                        // The preview shows the original bitmap; only the cached files are scaled.
                        binding.ivMultiSide.setImageBitmap(bitmap)
                        binding.ivMultiSideDelete.isVisible = true
                        setShowTipBox(MushroomCapType.Top)
                    }
                    MushroomCapType.Top -> {
                        binding.ivMultiTop.isVisible = true
                        binding.ivMultiTop.setImageBitmap(bitmap)
                        binding.ivMultiTopDelete.isVisible = true
                        setShowTipBox(MushroomCapType.Bottom)
                    }
                    // The bottom slot has no delete button, and the tip box is not advanced past
                    // Bottom.
                    MushroomCapType.Bottom -> {
                        binding.ivMultiBottom.isVisible = true
                        binding.ivMultiBottom.setImageBitmap(bitmap)
                    }
                }
                // Sizes 0 to 2 recolour the placeholders. Larger sizes match no branch in
                // setPlaceholderStatus, so the colours stay as they were.
                setPlaceholderStatus(vm.captureDataList.size)
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            ToastUtils.showShort(R.string.text_upload_failed)
        }
    }

    /**
     * Changes only the background; the view's enabled state and click handling are untouched.
     */
    private fun setCameraDoneEnable(enable: Boolean) {
        if (enable) {
            binding.tvCameraDone.setBackgroundResource(R.drawable.shape_rect_solid_e60b75_r_15)
        } else {
            binding.tvCameraDone.setBackgroundResource(R.drawable.shape_rect_solid_d6c4c4c4_r_15)
        }
    }

    /**
     * Filled slots plus the next one to fill are drawn white. For example, size 1 makes side and
     * top white and bottom gray. Values other than 0, 1 or 2 leave every placeholder unchanged.
     */
    private fun setPlaceholderStatus(size: Int) {
        when (size) {
            0 -> {
                binding.ivPlaceholderSide.setImageResource(R.drawable.pic_multi_placeholder_white)
                binding.tvPlaceholderHintSide.setTextColor(
                    ResUtils.getColor(R.color.white)
                )
                binding.ivPlaceholderTop.setImageResource(R.drawable.pic_multi_placeholder_gray)
                binding.tvPlaceholderHintTop.setTextColor(
                    ResUtils.getColor(R.color.C999999)
                )
                binding.ivPlaceholderBottom.setImageResource(R.drawable.pic_multi_placeholder_gray)
                binding.tvPlaceholderHintBottom.setTextColor(
                    ResUtils.getColor(R.color.C999999)
                )
            }
            1 -> {
                binding.ivPlaceholderSide.setImageResource(R.drawable.pic_multi_placeholder_white)
                binding.tvPlaceholderHintSide.setTextColor(
                    ResUtils.getColor(R.color.white)
                )
                binding.ivPlaceholderTop.setImageResource(R.drawable.pic_multi_placeholder_white)
                binding.tvPlaceholderHintTop.setTextColor(
                    ResUtils.getColor(R.color.white)
                )
                binding.ivPlaceholderBottom.setImageResource(R.drawable.pic_multi_placeholder_gray)
                binding.tvPlaceholderHintBottom.setTextColor(
                    ResUtils.getColor(R.color.C999999)
                )
            }
            2 -> {
                binding.ivPlaceholderSide.setImageResource(R.drawable.pic_multi_placeholder_white)
                binding.tvPlaceholderHintSide.setTextColor(
                    ResUtils.getColor(R.color.white)
                )
                binding.ivPlaceholderTop.setImageResource(R.drawable.pic_multi_placeholder_white)
                binding.tvPlaceholderHintTop.setTextColor(
                    ResUtils.getColor(R.color.white)
                )
                binding.ivPlaceholderBottom.setImageResource(R.drawable.pic_multi_placeholder_white)
                binding.tvPlaceholderHintBottom.setTextColor(
                    ResUtils.getColor(R.color.white)
                )
            }
        }
    }

    /**
     * Sets the instruction text and framing box for the slot that the next photo is expected to
     * fill.
     */
    private fun setShowTipBox(capType: MushroomCapType) {
        when (capType) {
            MushroomCapType.Side -> {
                binding.tvCameraMultiTips.text = getString(R.string.text_camera_side)
                binding.ivCameraMultiBox.setImageResource(R.drawable.pic_box_side)
            }
            MushroomCapType.Top -> {
                binding.tvCameraMultiTips.text = getString(R.string.camera_multi_top_title)
                binding.ivCameraMultiBox.setImageResource(R.drawable.pic_box_top)
            }
            MushroomCapType.Bottom -> {
                binding.tvCameraMultiTips.text = getString(R.string.text_camera_bottom)
                binding.ivCameraMultiBox.setImageResource(R.drawable.pic_box_bottom)
            }
        }
    }

    /**
     * Hides and empties one preview. The Bottom slot has no delete button to hide, and
     * captureDataList is left for the caller to adjust.
     */
    private fun clearImagePreview(capType: MushroomCapType) {
        when (capType) {
            MushroomCapType.Side -> {
                binding.ivMultiSide.isVisible = false
                binding.ivMultiSide.setImageDrawable(null)
                binding.ivMultiSideDelete.isVisible = false
            }
            MushroomCapType.Top -> {
                binding.ivMultiTop.isVisible = false
                binding.ivMultiTop.setImageDrawable(null)
                binding.ivMultiTopDelete.isVisible = false
            }
            MushroomCapType.Bottom -> {
                binding.ivMultiBottom.isVisible = false
                binding.ivMultiBottom.setImageDrawable(null)
            }
        }
    }

    /**
     * The start time is recorded before navigating, so it includes the transition. The recognize
     * count and upload are triggered only after navigation to the result screen; an empty list
     * does nothing.
     */
    private fun sendToRecognize() {
        if (vm.captureDataList.isEmpty()) return
        vm.detectionStartTime = System.currentTimeMillis()
        navigate(R.id.action_capture_to_result)
        vm.addRecognizeCount()
        vm.uploadItemToRecognize()
    }

    /**
     * Returns the enabled provider that best matches fine accuracy at high power. A null manager,
     * no match or an exception gives null, which skips the last-known lookup.
     */
    private fun getBestProviderString(locationManager: LocationManager?): String? {
        return try {
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_FINE
            criteria.powerRequirement = Criteria.POWER_HIGH
            locationManager?.getBestProvider(criteria, true)
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            null
        }
    }

    /**
     * CAM_ROT tags every logCam line. The three permission codes are passed to PermissionUtils as
     * they stand.
     */
    companion object {
        private val TAG = CaptureFragment::class.java.simpleName
        private const val CAM_ROT = "PM_CAM_ROT"
        private const val PERMISSION_CAMERA = 65289
        private const val PERMISSION_STORAGE = 65281
        private const val PERMISSION_LOCATION = 65283
    }
}
