/*
 * Shows the result screen for a captured photo that has been sent for recognition. The photo and
 * the list slide up, and while the request is pending a shrinking mask shows percentage progress.
 * initView builds the views and starts the opening animation. When that animation ends and
 * recognition is still pending, startScanAnim runs. addSubscriptions reacts to RecognizeMessage
 * from the shared CoreViewModel: on success it fills the view model's name and probability lists,
 * stores the confidence, uploads the originals and moves on; on an error or null data it shows a
 * retry view. goBack, retake and quitPage share the retake flag to choose between returning to the
 * capture screen and finishing the activity.
 */
package com.zaldanor.android.picturexx.recognize.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.addCallback
import androidx.core.animation.doOnCancel
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.zaldanor.android.base.aws.s3.AwsFileUploader
import com.zaldanor.android.base.aws.s3.Scope
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.navigate
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.instructions.InstructionUtils
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.adapter.ResultItemAdapter
import com.zaldanor.android.picturexx.recognize.databinding.FragmentResultBinding
import com.zaldanor.android.picturexx.recognize.databinding.IdentifyErrorViewBinding
import com.zaldanor.android.picturexx.recognize.databinding.IdentifyingViewBinding
import com.zaldanor.android.picturexx.recognize.vm.CoreViewModel
import com.zaldanor.base.databinding.EmptyViewBinding
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.utils.EngineVersionManager
import com.zaldanor.base.utils.StatusBarUtil
import com.zaldanor.base.utils.applyNavigationBarPadding
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.base.utils.toInteger
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.base.widget.ImageViewerFragment
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.RecognizeMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.RecognizeSampleMessage
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.device.NetworkUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.store.FileUtils
import com.zaldanor.utils.ui.ToastUtils
import com.zaldanor.utils.ui.ViewUtils

import kotlinx.coroutines.launch

class ResultFragment : BaseFragment<FragmentResultBinding>() {
    companion object {
        private const val TAG = "ResultFragment"
    }

    /**
     * Fetched lazily through getSharedViewModel; captureDataList, cmsNameList, probabilityList and
     * rawImageUriList are read and written on this object directly.
     */
    private val vm: CoreViewModel by lazy {
        getSharedViewModel(CoreViewModel::class.java)
    }
    /**
     * Created with null data; this class only clears its data and swaps its empty view.
     */
    private val adapter: ResultItemAdapter by lazy {
        ResultItemAdapter(null)
    }
    /**
     * All three bindings are inflated against binding.rv without being attached, and they appear
     * only when passed to adapter.setEmptyView. This one is the initial loading view and also
     * holds the percentage text.
     */
    private val identifyingViewBinding: IdentifyingViewBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.identifying_view, binding.rv, false)
    }
    /**
     * Shown by onUploadSuccess(true) when recognition returns no names.
     */
    private val identifyRetakeViewBinding: IdentifyErrorViewBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.identify_error_view, binding.rv, false)
    }
    /**
     * Shown by onUploadFailed; its button restarts recognition.
     */
    private val identifyErrorViewBinding: EmptyViewBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.empty_view, binding.rv, false)
    }
    private var scanAnim: ObjectAnimator? = null
    /**
     * Set only by retake(), then read and cleared in quitPage.
     */
    private var retake = false
    /**
     * Stays true until a response or error arrives, so the opening animation's end listener starts
     * the scan only while a request is still pending.
     */
    internal var isRecognizing = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routes the system back press through goBack, so it stops the scan and resets the view
        // model like the on-screen back button.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            goBack()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_result
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
        addSubscriptions()
    }

    private fun initView() {
        binding.vHeader.layoutParams.height = StatusBarUtil.getStatusBarHeight()
        getRawImageUri()?.let {
            LogUtils.d(TAG, "set ${it.path} to ivImage")
            // Glide loads asynchronously, so the opening animation can start before the image is
            // drawn.
            lifecycleScope.launch {
                Glide.with(this@ResultFragment)
                    .load(it)
                    .into(binding.ivRaw)
                startOpenAnim()
            }
        }
        binding.ivBack.setSingleClickListener(600) {
            goBack()
        }
        binding.llRetake.setSingleClickListener(600) {
            logEvent("identifying_retake")
            retake()
        }
        // The list starts fully below the screen, with a height of 70% of the screen and a top
        // margin of one screen height. For example, with SCREEN_HEIGHT 2000 it is 1400 tall at y
        // 2000, and startOpenAnim's -1400 translation moves it to the span from 600 to 2000.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.height = (AppViewModel.SCREEN_HEIGHT * 0.7).toInt()
        params.topMargin = AppViewModel.SCREEN_HEIGHT
        binding.rv.layoutParams = params
        binding.rv.applyNavigationBarPadding()
        adapter.bindToRecyclerView(binding.rv)
        binding.rv.layoutManager = object : LinearLayoutManager(context) {}
        adapter.openLoadAnimation(3) // slide in from the bottom
        // With no instruction data a plain retake panel is used; otherwise each instruction adds
        // one row with its numbered text and image to llTips.
        val instructionData = InstructionUtils.getInstructionData()
        if (instructionData.isEmpty()) {
            identifyRetakeViewBinding.clInstructionRetake.visibility = View.GONE
            identifyRetakeViewBinding.clPlaneRetake.visibility = View.VISIBLE
            identifyRetakeViewBinding.tvRetake.setSingleClickListener(600) {
                retake()
            }
        } else {
            identifyRetakeViewBinding.clInstructionRetake.visibility = View.VISIBLE
            identifyRetakeViewBinding.clPlaneRetake.visibility = View.GONE
            identifyRetakeViewBinding.llInstructionRetake.setSingleClickListener {
                logEvent("result_no_result_retake")
                retake()
            }
            instructionData.forEach {
                val view = LayoutInflater.from(context).inflate(R.layout.item_instructions_item_layout, null)
                // For example, index 2 gives "2. " followed by the resolved string.
                view.findViewById<TextView>(R.id.tv_instruction_text).text = it.index.toString() + ". " + ResUtils.getString(it.text)
                val imageView = view.findViewById<ImageView>(R.id.iv_instructions_image)
                Glide.with(this).load(it.image).into(imageView)
                identifyRetakeViewBinding.llTips.addView(view)
            }
        }
        // Swaps the loading view back in before restarting the scan, so the progress text updates
        // a visible view. It then marks the request as pending and asks the view model to upload
        // again.
        identifyErrorViewBinding.btn.setSingleClickListener(600) {
            logEvent("photograph_no_networking_retry")
            adapter.setEmptyView(identifyingViewBinding.root)
            startScanAnim()
            isRecognizing = true
            vm.uploadItemToRecognize()
        }
        adapter.setEmptyView(identifyingViewBinding.root)
        binding.ivRaw.setSingleClickListener(600) {
            logEvent("identifying_raw_image")
            ImageViewerFragment.open(context, ArrayList<Uri>().apply {
                // With no raw image URI, the return leaves the click lambda before the viewer
                // opens.
                add(getRawImageUri() ?: return@setSingleClickListener)
            })
        }
    }


    private fun addSubscriptions() {
        vm.getObservable(RecognizeMessage::class.java).observe(this, Observer {
            ResponseUtil.handleResult(it, object : DefaultResponseHandler<RecognizeMessage>() {
                override fun success(data: RecognizeMessage?) {
                    super.success(data)
                    // Logs the milliseconds elapsed since vm.detectionStartTime.
                    logEvent("det_to_identify_result", bundleOf("time" to System.currentTimeMillis() - vm.detectionStartTime))
                    isRecognizing = false
                    if (data == null) {
                        ToastUtils.showShort(R.string.text_upload_failed)
                        onUploadFailed()
                        return
                    }
                    LogUtils.d("RecognizeMessage Requested Successfully!")
                    val itemId = data.itemId
                    val cmsNames = data.cmsNames
                    val probabilities = data.probabilities
                    EngineVersionManager.setEngineVersion(data.engineVersions)
                    vm.isSample = false
                    // The originals are uploaded for every non-null response, before the names are
                    // checked.
                    uploadItemOriginalImage(data.itemIds)
                    // An itemId of 0 logs whether the name list was empty, as an integer.
                    if (itemId == 0L) {
                        logEvent("change_item_cms_name_check", logEventBundleOf("from" to "RecognizeResult", "integer1" to cmsNames.isEmpty().toInteger()))
                    }
                    // An empty name list leads to the retake view. Otherwise both lists are
                    // cleared before addAll, so no entries from an earlier result remain.
                    if (cmsNames.isEmpty()) {
                        onUploadSuccess(true)
                    } else {
                        vm.cmsNameList.clear()
                        vm.cmsNameList.addAll(cmsNames)
                        vm.probabilityList.clear()
                        vm.probabilityList.addAll(probabilities)
                        // The top-1 confidence is the first probability, or 0.0 when the list is
                        // empty.
                        val confidence = probabilities.firstOrNull() ?: 0.0
                        saveConfidence(confidence)
                        vm.uuid = itemId
                        onUploadSuccess(false)
                    }
                }

                override fun error(e: Throwable?) {
                    super.error(e)
                    isRecognizing = false
                    e?.printStackTrace()
                    LogUtils.e("RecognizeMessage Requested Failure!: \n${e?.message}")
                    onUploadFailed()
                }
            })
        })

        vm.getObservable(RecognizeSampleMessage::class.java).observe(this, Observer {
            // Sample responses go only to the default handler and change nothing on this screen.
            ResponseUtil.handleResult(it, object : DefaultResponseHandler<RecognizeSampleMessage>() {})
        })
    }

    private fun goBack() {
        stopScanAnim()
        quitPage()
    }

    private fun retake() {
        retake = true
        goBack()
    }

    // Stores the new top-1 confidence followed by the previously stored one
    internal fun saveConfidence(confidence: Double) {
        // For example, if "0.8:0.5" is stored and the new value is 0.9, then "0.9:0.8" is written.
        // A missing or unparsable first part counts as 0.0, and the default "0:0" yields "x:0.0".
        val pair = PersistData.get("key_last_top_1_confidence", "0:0") as String
        val list = pair.split(":")
        val last1 = list.firstOrNull()?.toDoubleOrNull() ?: 0.0
        PersistData.set("key_last_top_1_confidence", "$confidence:$last1")
    }


    private fun quitPage() {
        // The view model is reset on both paths. A retake sets clearTemp and pops back to
        // capture_fragment while keeping it on the stack; otherwise the activity finishes with
        // RESULT_OK and an empty intent.
        vm.reset()
        if (retake) {
            vm.clearTemp.value = true
            findNavController().popBackStack(R.id.capture_fragment, false)
        } else {
            val intent = Intent()
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
        // Cleared so that a later plain back press finishes the activity instead of retaking.
        retake = false
    }

    private fun startOpenAnim() {
        // Over 400 ms with a linear interpolator, the photo rises by 30% of the screen height and
        // the list by 70%, while the back and retake controls fade in.
        val animatorSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.ivRaw, View.TRANSLATION_Y, 0f, -AppViewModel.SCREEN_HEIGHT * 0.3f),
                ObjectAnimator.ofFloat(binding.rv, View.TRANSLATION_Y, 0f, -AppViewModel.SCREEN_HEIGHT * 0.7f),
                ObjectAnimator.ofFloat(binding.ivBack, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(binding.llRetake, View.ALPHA, 0f, 1f)
            )
            duration = 400
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // If the result arrived during the opening animation, no scan is started.
                    if (isRecognizing) {
                        startScanAnim()
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
        }
        animatorSet.start()
    }

    private fun startScanAnim() {
        // The mask's scaleX goes from 1 to 0.02 over 5 s with its pivot at the screen width, so it
        // shrinks toward the right edge. Progress is (1 - scale) * 100 and the text changes only
        // when it has risen by at least one point; for example, a scale of 0.75 shows "25%".
        // Because the scale stops at 0.02, the text never passes 98%.
        binding.mask.scaleX = 1f
        var progress = 0.0f
        binding.mask.pivotX = ViewUtils.getScreenWidth().toFloat()
        scanAnim = ObjectAnimator
            .ofFloat(binding.mask, "scaleX", 1f, 0.02f)
            .apply {
                duration = 5000
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    val animatedValue = it.animatedValue as Float
                    val currentProgress = (1 - animatedValue) * 100
                    if (currentProgress - progress >= 1) {
                        progress = currentProgress
                        identifyingViewBinding.tvIdentifying.text = ResUtils.getString(R.string.text_auto_recognizing, "${progress.toInt()}%")
                    }
                }
                // Progress is local to this run; a cancel resets it, and each call replaces
                // scanAnim with a new animator.
                doOnCancel {
                    progress = 0f
                }
                start()
            }
        binding.mask.visibility = View.VISIBLE
    }

    private fun stopScanAnim() {
        // Only a running animator is cancelled, but the mask is hidden in every case.
        if (scanAnim?.isRunning == true) {
            scanAnim?.cancel()
            binding.mask.visibility = View.GONE
        }
        binding.mask.visibility = View.GONE
    }

    internal fun onUploadSuccess(shouldRetake: Boolean) {
        stopScanAnim()
        // A result with names opens the result page and increments the total recognition count.
        // The own-photo count is incremented only when vm.isSample is false.
        if (!shouldRetake) {
            navigate(R.id.action_result_to_cms)
            PersistData.set("key_local_recognize_count", PersistData.get("key_local_recognize_count", 0) as Int + 1)
            if (!vm.isSample) {
                PersistData.set("key_local_recognize_own_count", PersistData.get("key_local_recognize_own_count", 0) as Int + 1)
            }
        } else {
            // With no names, the data is cleared and the retake view is shown instead.
            adapter.setNewData(null)
            adapter.setEmptyView(identifyRetakeViewBinding.root)
            logEvent("result_no_result_page")
        }
    }

    internal fun onUploadFailed() {
        // Stops the scan and shows the error view, whose button retries through
        // vm.uploadItemToRecognize.
        stopScanAnim()
        adapter.setNewData(null)
        adapter.setEmptyView(identifyErrorViewBinding.root)
    }


    //上传原始图片
    internal fun uploadItemOriginalImage(itemIds: List<Long>) {
        // Logs only whether Wi-Fi is connected; the upload runs either way.
        if (NetworkUtils.isWifiConnected()) {
            logEvent("photograph_upload_wifi")
        } else {
            logEvent("photograph_upload_data")
        }

        LogUtils.e("uploadItemOriginalImage", vm.rawImageUriList.map { it?.path }.joinToString("\n"), itemIds)
        // Pairs raw URIs with item IDs by position and drops any surplus on either side; for
        // example, 3 URIs and 2 IDs give 2 uploads. A null URI is passed on as an empty path.
        vm.rawImageUriList.zip(itemIds).forEach { pair ->
            val filePath = pair.first?.let { FileUtils.getFilePath(it) } ?: ""
            AwsFileUploader.uploadImageFile(filePath, Scope.ITEM.value, object : AwsFileUploader.ResultListener {
                override fun onSuccess(url: String?) {
                    // Only a non-empty URL is reported to the view model, together with the item
                    // ID and the local path; upload errors are only logged.
                    if (!url.isNullOrEmpty()) {
                        LogUtils.e("onSuccess", filePath, url, pair.second)
                        vm.uploadOriginalImage(pair.second, url, filePath)
                    }
                }

                /**
                 * 上传失败
                 *
                 * @param msg 返回原因
                 */
                override fun onError(msg: String?) {
                    LogUtils.e(msg)
                }
            })

        }
    }

    override fun onDestroy() {
        LogUtils.d(TAG, "onDestroy()")
        logEvent("identifying_close")
        super.onDestroy()
    }

    private fun getRawImageUri(): Uri? {
        // The photo shown is the cropImageUri of the first capture, or null when there are no
        // captures.
        return vm.captureDataList.firstOrNull()?.cropImageUri
    }
}
