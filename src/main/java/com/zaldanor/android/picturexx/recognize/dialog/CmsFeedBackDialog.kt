/*
 * A bottom dialog offering like, dislike and report buttons for one piece of content that is
 * identified by a layout name and a uid. Those two values are stored in the fragment arguments and
 * read lazily. A like or dislike tap notifies the optional listener, updates the selected state
 * and then posts the choice as JSON through the view model. A success response hides the spinner
 * and closes the dialog, while a failure only hides the spinner.
 */
package com.zaldanor.android.picturexx.recognize.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.zaldanor.android.cmsui.model.JsFeedbackParam
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.recognize.databinding.DialogCmsFeedbackBinding
import com.zaldanor.android.picturexx.recognize.vm.CmsFeedBackViewModel
import com.zaldanor.android.picturexx.recognize.vm.FeedBackData
import com.zaldanor.base.dialog.BaseBottomDialog
import com.google.gson.Gson

class CmsFeedBackDialog() : BaseBottomDialog() {

    /** The parameter goes in the arguments, so the dialog is made again after a rotation or a restore. */
    constructor(jsFeedbackParam: JsFeedbackParam) : this() {
        arguments = bundleOf(ARG_LAYOUT_NAME to jsFeedbackParam.layoutName, ARG_UID to jsFeedbackParam.uid)
    }

    /**
     * Rebuilt from the arguments on first use, and either field is null when its key is missing.
     */
    private val jsFeedbackParam by lazy {
        JsFeedbackParam(arguments?.getString(ARG_LAYOUT_NAME), arguments?.getString(ARG_UID))
    }

    private lateinit var binding: DialogCmsFeedbackBinding

    var likeListener: LikeOrDisLikeClickListener? = null

    /**
     * A plain object owned by this dialog instance and not obtained from a ViewModelProvider.
     */
    val vm = CmsFeedBackViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCmsFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    private fun setListener() {
        // "1" stands for like and "0" for dislike, in the listener, the selection state and the
        // request alike.
        binding.llLike.setSingleClickListener {
            likeListener?.click("1")
            setLikeStatus("1")
            sendData2Server("1")
        }
        binding.llDislike.setSingleClickListener {
            likeListener?.click("0")
            setLikeStatus("0")
            sendData2Server("0")
        }
        binding.llReport.setSingleClickListener {
        }
    }

    private fun sendData2Server(value: String) {
        // Without a uid nothing is sent and the dialog stays open, but the listener and selection
        // have already been updated.
        if (jsFeedbackParam.uid == null) return
        binding.pbLoading.isVisible = true
        val data = FeedBackData(
            jsFeedbackParam.layoutName,
            null,
            "0",
            jsFeedbackParam.uid!!,
            value
        )
        // The data object is serialised with Gson and passed to feedback together with the "3"
        // argument and the two result callbacks.
        val json = Gson().toJson(data)
        vm.feedback("3", json, {
            binding.pbLoading.isVisible = false
            dismiss()
        }, {
            // On failure the dialog stays open with the selection kept, so the user can tap again.
            binding.pbLoading.isVisible = false
        })
    }

    /**
     * Exactly one of the two buttons is selected for "1" or "0", and any other value clears both.
     */
    private fun setLikeStatus(like: String) {
        if (like == "1") {
            binding.llLike.isSelected = true
            binding.llDislike.isSelected = false
        } else if (like == "0") {
            binding.llLike.isSelected = false
            binding.llDislike.isSelected = true
        } else {
            binding.llLike.isSelected = false
            binding.llDislike.isSelected = false
        }
    }

    interface LikeOrDisLikeClickListener {
        fun click(value: String)
    }

    companion object {
        private const val ARG_LAYOUT_NAME = "arg_layout_name"
        private const val ARG_UID = "arg_uid"
    }
}
