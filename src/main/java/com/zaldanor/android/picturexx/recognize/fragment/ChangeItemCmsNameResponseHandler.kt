package com.zaldanor.android.picturexx.recognize.fragment

import android.app.Activity
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ChangeItemCmsNameMessage
import com.zaldanor.data.events.ResultChangeEvent
import com.zaldanor.utils.ui.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * The item has its new name: the page that asked for the change gets "result_change_result", the
 * pages showing items hear a [ResultChangeEvent], and the "change result" page closes. On failure
 * the page stays open for another try.
 */
internal class ChangeItemCmsNameResponseHandler(private val fragment: ResultChangeFragment) :
    DefaultResponseHandler<ChangeItemCmsNameMessage>() {

    override fun success(data: ChangeItemCmsNameMessage?) {
        fragment.hideProgress()
        EventBus.getDefault().post(ResultChangeEvent())
        if (fragment.routerId.isNotEmpty()) {
            Router.onResponse(fragment.routerId, "result_change_result")
        }
        fragment.activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun error(e: Throwable?) {
        super.error(e)
        fragment.hideProgress()
        ToastUtils.showShort(R.string.error_text_internal_error)
    }
}
