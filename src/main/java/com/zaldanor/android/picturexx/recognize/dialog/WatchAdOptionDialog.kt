/*
 * Center dialog with three choices: watch an ad, pay to skip ads, or close. checkAndShow builds
 * and shows it. onViewCreated makes it non-cancelable, wires each button to the listener with this
 * dialog, labels the pay button with the NO_ADS_099 price from the billing client, and then
 * reports onPopup. onDismiss forwards to the listener before the base class runs, and each
 * onResume sets the width to 85% of the screen.
 */
package com.zaldanor.android.picturexx.recognize.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.ProductType
import com.zaldanor.android.picturexx.payment.billingUI.InAppBillingGuideClient
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.base.dialog.BaseCenterDialog
import com.zaldanor.utils.stability.LogUtils

class WatchAdOptionDialog(private val inAppBillingGuideClient: InAppBillingGuideClient? = null, private var listener: OnAdOptionClickListener? = null): BaseCenterDialog() {

    companion object {
        /**
         * Nothing happens without a fragment manager, and any exception from building or showing
         * the dialog is swallowed and logged only in debug builds.
         */
        fun checkAndShow(inAppBillingGuideClient: InAppBillingGuideClient?, listener: OnAdOptionClickListener?, fragmentManager: FragmentManager?) {
            if (fragmentManager == null) return
            try {
                val watchAdOptionDialog = WatchAdOptionDialog(inAppBillingGuideClient, listener)
                // The fragment manager records the dialog under this tag.
                watchAdOptionDialog.show(fragmentManager, "watch_ad_option_dialog")
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_watch_ad_layout, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener hears of every dismissal, whatever its cause, before the base class
        // finishes it.
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        setWidthPercent(85)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCancelable(false)
        initListener()
        initView()
        // This is called last, so the listener sees a dialog whose buttons and price are already
        // set.
        listener?.onPopup()
    }

    private fun initListener() {
        view!!.findViewById<View>(R.id.iv_watch_add_close)
            .setSingleClickListener {
            listener?.onDialogCloseClick(this)
        }
        view!!.findViewById<View>(R.id.tv_watch_ad)
            .setSingleClickListener {
                listener?.onWatchAdClick(this)
            }
        view!!.findViewById<View>(R.id.tv_pay_to_skip_ad)
            .setSingleClickListener {
                listener?.onPayToSkipClick(this)
            }
    }

    private fun initView() {
        // Fall back to the default price when no localized price is available
        if (inAppBillingGuideClient == null) {
            setPrice("$0.99")
            return
        }
        // The currency code is placed before the price; for example, code USD and price 0.99 give
        // "USD 0.99".
        val currencySymbol = inAppBillingGuideClient.getCurrencyCodeBySku( ProductType.NO_ADS_099)
        val currencyPrice = inAppBillingGuideClient.getPriceBySku(ProductType.NO_ADS_099)
        // A missing or empty code or price falls back to the same default text used when there is
        // no billing client.
        if (currencySymbol.isNullOrEmpty() || currencyPrice.isNullOrEmpty()) {
            setPrice("$0.99")
        } else {
            setPrice("$currencySymbol $currencyPrice")
        }
    }

    /**
     * This writes onto the pay-to-skip button itself, so the price becomes that button's label.
     */
    private fun setPrice(price: String) {
        (view?.findViewById<View>(R.id.tv_pay_to_skip_ad) as TextView).text = price
    }

    private fun setWidthPercent(percentage: Int) {
        val percent = percentage.toFloat() / 100
        try {
            val dm = Resources.getSystem().displayMetrics
            val rect = Rect(0, 0, dm.widthPixels, dm.heightPixels)
            val percentX = rect.width() * percent
            dialog?.window?.setLayout(percentX.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    fun setListener(listener: OnAdOptionClickListener?) {
        this.listener = listener
    }

    /**
     * onPopup and onDismiss have empty defaults, so implementers only have to handle the three
     * clicks.
     */
    interface OnAdOptionClickListener {
        fun onWatchAdClick(dialog: DialogFragment)
        fun onPayToSkipClick(dialog: DialogFragment)
        fun onDialogCloseClick(dialog: DialogFragment)
        fun onPopup() {}
        fun onDismiss() {}
    }
}
