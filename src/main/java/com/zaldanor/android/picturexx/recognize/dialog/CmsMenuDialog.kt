/*
 * Shows a list of strings as a numbered, single-line menu in a bottom sheet and reports the picked
 * item, or the dismissal, to a Listener. newInstance packs the items and the current item into the
 * arguments, and onCreate reads them back. onCreateView then builds one text row per item. onStart
 * runs after the view exists: it sizes the sheet to fit the rows up to a cap and places a mask
 * view near the sheet's bottom edge. The current item is drawn in the theme colour, and when it
 * lies far down the list, the list is scrolled to its end.
 */
package com.zaldanor.android.picturexx.recognize.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import com.zaldanor.android.core.ext.setRipple
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.base.utils.LocaleManager
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.ui.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CmsMenuDialog : BottomSheetDialogFragment() {

    /**
     * Set by the caller and not stored in the arguments, so a recreated fragment has no listener
     * until one is set again.
     */
    var listener: Listener? = null
    /**
     * Inflated in onCreateView; getView returns it, and onStart finds the mask through it.
     */
    private var rootView: View? = null

    private var items: List<String>? = null
    private var currentItem: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            // If the argument is missing or is not a List, items stays null and no rows are built.
            items = it.getSerializable(ARG_ITEMS) as? List<String>
            currentItem = it.getString(ARG_CURRENT_ITEM)
        }
    }

    override fun onStart() {
        super.onStart()
        val activity = activity ?: return
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay

        val point = Point()
        display.getSize(point)
        // The sheet may take at most 70% of the screen height.
        val maxHeight = ViewUtils.getScreenHeight() * 0.70f

        val itemHeight = ResUtils.getDimension(R.dimen.x74)
        val maskHeight = ResUtils.getDimension(R.dimen.x72)
        // At most 13 items are taken into account for the sheet height
        val sheetHeight = itemHeight * (items?.size ?: 0).coerceAtMost(13) + maskHeight
        // With rows of 100 px and a mask of 80 px, 5 items give 5*100+80 = 580, and 20 items give
        // 13*100+80 = 1380 before this cap is applied.
        val result = sheetHeight.coerceAtMost(maxHeight)

        // The mask is shown only when rows are cut off: more than 13 items, or a height clipped by
        // the cap.
        if ((items?.size ?: 0) > 13 || sheetHeight > maxHeight) {
            val maskMaxHeight = ResUtils.getDimension(R.dimen.x80)
            rootView?.findViewById<View>(R.id.v_mask)?.let { mask ->
                (mask.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = (result - maskMaxHeight).toInt()
                    // Top margin is result minus maskMaxHeight, so a 1000 px sheet with an 80 px
                    // mask height gives a margin of 920, overlapping the last visible rows.
                    mask.requestLayout()
                    mask.visibility = View.VISIBLE
                }
            }
        }
        (dialog as? BottomSheetDialog)?.run {
            window?.let { window ->
                window.setGravity(Gravity.BOTTOM)
                // Sets the Material bottom sheet container to exactly result, so it does not grow
                // past the computed height.
                val bottomSheet: View? = window.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    it.layoutParams.height = result.toInt()
                    it.requestLayout()
                }
            }
            // Peek height equals the sheet height, so the collapsed sheet already shows all of it.
            behavior.peekHeight = result.toInt()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_cms_menu, container, false)
        initView()
        return rootView
    }

    override fun getView(): View? {
        return rootView
    }

    /**
     * Runs on any dismissal, including after a row is picked, so onDismiss follows selections as
     * well as the close view.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    private fun initView() {
        val padding = ResUtils.getDimension(R.dimen.x40).toInt()
        val itemHeight = ResUtils.getDimension(R.dimen.x74).toInt()
        val textSize = ResUtils.getDimension(R.dimen.x32)

        val llContainer = rootView?.findViewById<LinearLayout>(R.id.ll_container)
        val nsv = rootView?.findViewById<NestedScrollView>(R.id.nsv)
        val vClose = rootView?.findViewById<View>(R.id.v_close)
        var scrollY = 0

        items?.forEachIndexed { index, item ->
            val itemIndex = index + 1
            // Without a context, no row is added for this item.
            context?.run {
                val view = AppCompatTextView(this)
                view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
                // For Arabic, each row's text direction is forced to right-to-left.
                if (LocaleManager.getInstance().language == "ar") {
                    view.textDirection = View.TEXT_DIRECTION_RTL
                }
                view.gravity = Gravity.CENTER_VERTICAL
                view.includeFontPadding = false
                view.setPaddingRelative(padding, 0, padding, 0)
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                // Highlighting uses string equality, so duplicate entries equal to currentItem are
                // all highlighted.
                view.setTextColor(ResUtils.getColor(if (item == currentItem) R.color.Theme else R.color.Grey))
                view.text = "${if (index >= 9) "" else "0"}${itemIndex}. $item"
                view.setRipple()
                // The sheet is dismissed first, then the listener receives the chosen string.
                view.setSingleClickListener {
                    dismissAllowingStateLoss()
                    listener?.onSelect(item)
                }

                if (item == currentItem) {
                    // scrollY holds the row index of the last matching item, not a pixel offset.
                    scrollY = index
                }

                view.maxLines = 1
                view.ellipsize = TextUtils.TruncateAt.END
                llContainer?.addView(view)
            }
        }

        // Scroll to the bottom when the current item lies far down the list
        if (scrollY >= 11 && nsv != null) {
            // Posted so that the scroll runs after the added rows are laid out; an index of 11 or
            // more jumps to the very bottom rather than to the item.
            nsv.post {
                nsv.fullScroll(View.FOCUS_DOWN)
            }
        }

        vClose?.setSingleClickListener {
            dismissAllowingStateLoss()
        }
    }

    interface Listener {
        fun onSelect(menu: String)
        fun onDismiss()
    }

    companion object {
        private const val ARG_ITEMS = "arg_items"
        private const val ARG_CURRENT_ITEM = "arg_current_item"
        /**
         * bundleOf stores the list as a Serializable, so a non-serializable list type makes it
         * throw.
         */
        fun newInstance(items: List<String>, currentItem: String): CmsMenuDialog {
            val dialog = CmsMenuDialog()
            dialog.arguments = bundleOf(ARG_ITEMS to items, ARG_CURRENT_ITEM to currentItem)
            return dialog
        }
    }
}
