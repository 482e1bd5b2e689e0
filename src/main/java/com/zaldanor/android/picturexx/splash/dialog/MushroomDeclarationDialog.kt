/*
 * Shows a bottom declaration sheet with a toggle image and an OK button. The toggle's state lives
 * only in the image view's selected flag and is handed to the caller's listener when OK is tapped.
 * The static show creates the fragment with the listener and adds it under a fixed tag when a
 * FragmentManager is supplied.
 */
package com.zaldanor.android.picturexx.splash.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.picturexx.splash.databinding.DialogMushroomDeclarationBinding
import com.zaldanor.base.dialog.BaseBottomDialog

class MushroomDeclarationDialog(private val listener: OnClickListener? = null) :
    BaseBottomDialog() {

    private lateinit var binding: DialogMushroomDeclarationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_mushroom_declaration,
            container,
            true
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored after recreation, it has no listener and could never close; the page shows a new one.
        if (listener == null) return dismiss()
        // Back presses and outside taps are blocked, so closing is left to the listener, which
        // receives this fragment.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        initListener()
    }

    private fun initListener() {
        binding.tvDeclarationOk.setSingleClickListener {
            // This passes the current toggle state, which stays at the view's initial selection if
            // the user never taps the image.
            listener?.onOkClick(this, binding.ivChecked.isSelected)
        }
        binding.ivChecked.setSingleClickListener {
            // Each tap flips the flag, which is the only record of the user's choice and is not
            // saved in the bundle.
            binding.ivChecked.isSelected = !binding.ivChecked.isSelected
        }
    }

    interface OnClickListener {
        fun onOkClick(dialogFragment: DialogFragment, selected: Boolean)
    }

    companion object {
        /**
         * The fixed tag is the name under which the fragment is added to the manager.
         */
        private const val TAG = "__mushroom_declaration_dialog__"

        @JvmStatic
        fun show(fragmentManager: FragmentManager?, listener: OnClickListener?) {
            // The fragment is built even when the manager is null, but it is only shown when one
            // is present.
            val dialog = MushroomDeclarationDialog(listener)
            fragmentManager?.let {
                dialog.show(it, TAG)
            }
        }

    }

}
