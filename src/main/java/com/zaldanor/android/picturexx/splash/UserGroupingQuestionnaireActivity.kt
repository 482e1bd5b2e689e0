/*
 * Lists the answers from the questionnaire_options array in a RecyclerView and lets the user pick
 * one, logging the pick when Continue is tapped. No thanks and Back close the page with their own
 * events. The pick lives only in selected, which the adapter's convert reads to mark the chosen
 * row.
 */
package com.zaldanor.android.picturexx.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.splash.databinding.ActivityUserGroupingQuestionnaireBinding
import com.zaldanor.base.activity.BaseBindingActivity

/**
 * The one-time question after the first billing page: which group of users the user belongs to.
 * The chosen answer is logged when the user continues.
 */
class UserGroupingQuestionnaireActivity : BaseBindingActivity<ActivityUserGroupingQuestionnaireBinding>() {

    /**
     * Adapter position of the chosen answer; -1 means none is chosen, so no row is marked.
     */
    private var selected = -1

    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_grouping_questionnaire_option_layout) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_option, item)
            // Every bound row compares its position with selected, so a redraw of all rows moves
            // the mark.
            helper.itemView.isSelected = helper.layoutPosition == selected
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_user_grouping_questionnaire

    override fun getLogPageName(): String = "usergrouping_questionnaire"

    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent("usergrouping_questionnaire_show")
        mBinding.rvOptions.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(mBinding.rvOptions)
        adapter.setNewData(resources.getStringArray(R.array.questionnaire_options).toMutableList())
        // Picking an answer enables Continue and redraws every row, which clears the old mark and
        // sets the new one.
        adapter.setOnItemClickListener { _, _, position ->
            selected = position
            mBinding.tvContinue.isEnabled = true
            adapter.notifyDataSetChanged()
        }
        mBinding.tvContinue.setSingleClickListener {
            // Logs the text of the chosen option, read from the adapter's list at selected.
            logEvent("usergrouping_done_click", logEventBundleOf("option" to adapter.data[selected]))
            finish()
        }
        mBinding.tvNoThanks.setSingleClickListener {
            logEvent("usergrouping_nothanks_click")
            finish()
        }
        mBinding.ivBack.setSingleClickListener {
            logEvent("usergrouping_back_click")
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, UserGroupingQuestionnaireActivity::class.java))
        }
    }
}
