package com.zaldanor.base.utils

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.zaldanor.base.R

interface OnSuggestNameListener {
    fun onSuggestName(name: String)
}

object DialogUtil {

    /**
     * Asks the user for the name they think fits; a non-blank answer goes to [listener].
     */
    @JvmStatic
    fun showSuggestName(context: Context, listener: OnSuggestNameListener) {
        val input = EditText(context)
        input.setSingleLine()
        AlertDialog.Builder(context)
            .setTitle(R.string.text_suggest_name)
            .setView(input)
            .setPositiveButton(R.string.text_confirm) { _, _ ->
                val name = input.text.toString().trim()
                if (name.isNotEmpty()) listener.onSuggestName(name)
            }
            .setNegativeButton(R.string.text_cancel, null)
            .show()
    }

    /**
     * Thanks the user for a suggested name; [onDismiss] runs when the dialog closes.
     */
    @JvmStatic
    fun showThanksForIdentificationDialog(fragment: Fragment, onDismiss: () -> Unit) {
        val context = fragment.context ?: return onDismiss()
        AlertDialog.Builder(context)
            .setMessage(R.string.text_thanks_for_identification)
            .setPositiveButton(R.string.text_confirm, null)
            .setOnDismissListener { onDismiss() }
            .show()
    }
}
