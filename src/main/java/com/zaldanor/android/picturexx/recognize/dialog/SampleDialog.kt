/*
 * Full-screen dialog that shows a sample image picked by an A/B test id and offers to shoot with
 * it or to close. onViewCreated resolves the id to a drawable named sample_<id> by reflection,
 * falling back to the default sample, and wires both buttons. Each button logs an event whose key
 * depends on isAuto; its id is empty when the default image is used. The shot button passes the
 * drawable and id to Callback before dismissing, and every dismissal is reported through
 * Callback.onDismiss.
 */
package com.zaldanor.android.picturexx.recognize.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.databinding.DialogSampleBinding
import com.zaldanor.base.dialog.BaseCenterDialog
import com.zaldanor.data.abtest.AbTestUtil
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils

class SampleDialog : BaseCenterDialog() {

    private lateinit var binding: DialogSampleBinding

    /**
     * Must be set before the buttons are pressed; it selects the auto or the manual event keys.
     */
    var isAuto: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSampleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvHint.text = ResUtils.getString(R.string.text_sample_hint_1) + "\n" + ResUtils.getString(R.string.camera_text_guide_2)
        val sampleId = AbTestUtil.getSampleId()
        // A null sample id yields a null name and so the default drawable.
        val imageResource = getDrawableResourceByName(sampleId?.let { "sample_$it" })
        // The default sample image has no id
        val sampleUid = if (imageResource == R.drawable.sample) null else sampleId

        binding.btnShot.setSingleClickListener(600) {
            val key = if (isAuto) "photograph_sample_auto_shooting" else "photograph_sample_shooting"
            logEvent(key, bundleOf("id" to (sampleUid ?: "")))
            // onShot is followed by dismiss, so onDismiss is called as well.
            callback?.onShot(imageResource, sampleUid)
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            val key = if (isAuto) "photograph_sample_auto_close" else "photograph_sample_close"
            logEvent(key, bundleOf("id" to (sampleUid ?: "")))
            dismiss()
        }
        binding.iv.setImageResource(imageResource)
    }

    // Looks up a drawable by name, falling back to the default sample
    private fun getDrawableResourceByName(imageName: String?): Int {
        // An id of "3" looks up a field sample_3 in R.drawable; null or empty names skip the
        // lookup.
        return if (imageName.isNullOrEmpty()) {
            R.drawable.sample
        } else {
            try {
                val field = R.drawable::class.java.getDeclaredField(imageName)
                // The drawable ids are static fields, so the object passed to getInt is ignored.
                field.getInt(field)
            } catch (e: Exception) {
                // A missing field throws NoSuchFieldException; it is logged only in debug mode,
                // and the default sample is returned.
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
                R.drawable.sample
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the dialog window fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Not saved with the fragment, so it is null after recreation until it is set again.
     */
    var callback: Callback? = null

    interface Callback {
        fun onShot(drawableRes: Int, sampleUid: String?)
        fun onDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }
}
