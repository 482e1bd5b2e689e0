/*
 * Shows a centered update prompt whose button opens the app market. setForced must be called
 * before the view is created, because onViewCreated turns the flag into cancelability once.
 */
package com.zaldanor.android.picturexx.splash.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.picturexx.splash.databinding.DialogForceUpdateBinding
import com.zaldanor.base.dialog.BaseCenterDialog
import com.zaldanor.base.utils.SystemUtil

class ForceUpdateDialog : BaseCenterDialog() {

    private lateinit var binding: DialogForceUpdateBinding
    /**
     * This is a plain field, so a dialog rebuilt by the fragment manager starts as not forced.
     */
    private var isForced: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogForceUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContent.setText(R.string.warning_text_update)

        // A forced dialog cannot be closed by back presses or outside taps.
        this.isCancelable = !isForced
        binding.tvUpdate.setSingleClickListener(600) {
            SystemUtil.startMarket(activity)
            // This checks cancelability rather than isForced, so a forced dialog stays open after
            // the market is launched.
            if (isCancelable) {
                dismiss()
            }
        }
    }

    fun setForced(isForced: Boolean): ForceUpdateDialog {
        this.isForced = isForced
        return this
    }
}
