/*
 * Bottom-aligned, full-width dialog for editing one item's note. It prefills the field with the
 * existing note and shows a live character count against 800. It then hands either the new and old
 * note, or a cancel, to OnEditNoteCallback. Neither button handler here dismisses the dialog, so
 * closing it is left to the callback or to BaseDialog.
 */
package com.zaldanor.android.picturexx.recognize.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.ui.base.BaseDialog

class EditNoteDialog constructor(
    activity: Activity,
    private val itemId: Long,
    private val note: String? = null,
    private var callback: OnEditNoteCallback? = null
) : BaseDialog(activity){
    /**
     * Uses item id 0 and has no note or callback; a callback can be added later through
     * setEditNoteCallback.
     */
    constructor(activity: Activity) : this(activity, 0L)

    interface OnEditNoteCallback {
        fun onSaveClick(itemId: Long, note: String?, oldNote: String?)
        fun onCancelClick()
    }

    override fun getLogPageName() =
        "edit_note_dialog"

    override fun getLayoutId() =
        R.layout.dialog_edit_note

    override fun initView() {
        logEvent("addnote_dialog_exposure", logEventBundleOf("id" to itemId))
        window?.setGravity(Gravity.BOTTOM)
        setDialogWidthPercent(1f)

        // The non-null assertion throws if the layout has no et_note_input.
        val cetNoteInput = findViewById<AppCompatEditText>(R.id.et_note_input)!!
        val tvNoteCharCount = findViewById<TextView>(R.id.tv_note_char_count)
        cetNoteInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length, e.g. 12/800 for a twelve-character note, and 0/800
                // when the text is empty.
                tvNoteCharCount.text = "${s?.length ?: 0}/800"
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        findViewById<View>(R.id.tv_edit_note_cancel).setSingleClickListener {
            callback?.onCancelClick()
        }
        findViewById<View>(R.id.tv_edit_note_save).setSingleClickListener {
            val newNote = cetNoteInput.text?.toString()
            // newNote is the field's current text, which is empty rather than null once cleared;
            // the original note is passed alongside it.
            callback?.onSaveClick(itemId, newNote, note)
        }

        // Keep the parent from intercepting touches while the note is scrolled
        cetNoteInput.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_MOVE) {
                v?.parent?.requestDisallowInterceptTouchEvent(true)
            } else if (event?.action == MotionEvent.ACTION_UP) {
                v?.parent?.requestDisallowInterceptTouchEvent(false)
            }

            // Returning false lets the EditText still handle the touch itself for cursor placement
            // and scrolling.
            false
        }

        // Set after the watcher is attached, so the counter reflects the prefilled note at once; a
        // null note leaves the field empty.
        cetNoteInput.setText(note)
        cetNoteInput.requestFocus()
    }

    fun setEditNoteCallback(callback: OnEditNoteCallback?) {
        this.callback = callback
    }
}
