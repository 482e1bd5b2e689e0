/*
 * A bottom dialog that asks the user to turn on location and passes the choice to a listener. It
 * logs a show event each time its view is created and wires two buttons to the listener's enable
 * and not-now methods. Neither button closes the dialog itself, because the listener receives the
 * dialog and decides what happens next. The start helper creates and shows an instance under a
 * fixed tag.
 */
package com.zaldanor.android.picturexx.recognize.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.recognize.databinding.DialogCmsLocationPermissionBinding
import com.zaldanor.base.dialog.BaseBottomDialog

class CmsLocationPermissionDialog constructor() : BaseBottomDialog() {

    interface OnLocationListener {
        fun onEnableClick(dialogFragment: DialogFragment)
        fun onNotNowClick(dialogFragment: DialogFragment)
    }

    private lateinit var binding: DialogCmsLocationPermissionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCmsLocationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated dialog logs the event again.
        logEvent("resultlocationpermission_show")

        initListener()
    }

    /**
     * Set only through the secondary constructor and not stored in arguments, so an instance
     * rebuilt with the no-argument constructor has no listener and its buttons do nothing.
     */
    private var onLocationListener: OnLocationListener? = null

    constructor(onLocationListener: OnLocationListener?) : this() {
        this.onLocationListener = onLocationListener
    }

    private fun initListener() {
        binding.btnEnableLocation.setSingleClickListener {
            onLocationListener?.onEnableClick(this)
        }

        binding.tvNotNow.setSingleClickListener {
            onLocationListener?.onNotNowClick(this)
        }
    }

    companion object {
        @JvmStatic
        fun start(fragmentManager: FragmentManager?, listener: OnLocationListener?) {
            CmsLocationPermissionDialog(listener).apply {
                fragmentManager?.let { show(it, "__cms_location_permission_dialog__") }
            }
        }
    }

}
