package com.zaldanor.android.picturexx.entity

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.R
import com.zaldanor.android.picturexx.widget.WidgetNameCardView
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName

/**
 * The name card: the species name (or, without one, the [predictedName]) with the change-result
 * button, and for a saved item the user's note with add, edit and expand.
 */
class CustomNameCardItem(
    private val cmsName: CmsName?,
    private val showResultChange: Boolean,
    private val onResultChangeClick: WidgetNameCardView.OnResultChangeClickListener?,
    private val showAddNote: Boolean,
    private var note: String? = null,
    private val onNoteEditListener: OnNoteEditListener? = null,
    private val predictedName: String? = null,
    from: String
) : BaseItem(from) {

    /**
     * The card of a result page, named by [pageName], without a note.
     */
    constructor(
        cmsName: CmsName?,
        showResultChange: Boolean,
        onResultChangeClick: WidgetNameCardView.OnResultChangeClickListener?,
        showAddNote: Boolean,
        pageName: String
    ) : this(cmsName, showResultChange, onResultChangeClick, showAddNote, null, null, null, pageName)

    interface OnNoteEditListener {
        /**
         * The user wants to write the note; [note] is the current one, null when there is none.
         */
        fun onNoteEdit(note: String?)

        fun onNoteControl(expand: Boolean)
    }

    private var noteExpanded = false
    private var boundHelper: BaseViewHolder? = null

    override fun getLayoutId(): Int = R.layout.cms_custom_name_card

    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
        boundHelper = helper
        val nameCard = helper.getView<WidgetNameCardView>(R.id.name_card_view)
        nameCard.setOnResultChangeClickListener(onResultChangeClick)
        nameCard.updateUI(cmsName, predictedName)
        nameCard.findViewById<View>(R.id.iv_change_result)?.isVisible = showResultChange
        renderNote(helper)
    }

    /**
     * Shows [note] (as the server keeps it) in place of the old one.
     */
    fun updateNote(note: String?) {
        this.note = note
        boundHelper?.let { renderNote(it) }
    }

    private fun renderNote(helper: BaseViewHolder) {
        val hasNote = !note.isNullOrEmpty()
        helper.getView<View>(R.id.ll_note_container).isVisible = showAddNote && hasNote
        helper.getView<View>(R.id.tv_add_note).isVisible = showAddNote && !hasNote
        if (!showAddNote) return
        val tvNote = helper.getView<TextView>(R.id.tv_note)
        val tvExpand = helper.getView<TextView>(R.id.tv_note_expand)
        tvNote.text = note
        tvNote.maxLines = if (noteExpanded) Int.MAX_VALUE else COLLAPSED_LINES
        tvExpand.setText(if (noteExpanded) R.string.cms_label_less else R.string.cms_label_more)
        tvExpand.setSingleClickListener {
            noteExpanded = !noteExpanded
            onNoteEditListener?.onNoteControl(noteExpanded)
            renderNote(helper)
        }
        helper.getView<View>(R.id.tv_note_edit).setSingleClickListener { onNoteEditListener?.onNoteEdit(note) }
        helper.getView<View>(R.id.tv_add_note).setSingleClickListener { onNoteEditListener?.onNoteEdit(null) }
    }

    companion object {
        private const val COLLAPSED_LINES = 3
    }
}
