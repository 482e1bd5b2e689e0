package com.zaldanor.base.activity

import com.zaldanor.android.ui.base.BaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * The base of the app's pages; a page may take EventBus events while it lives.
 */
abstract class CommonActivity : BaseActivity() {

    /**
     * Delivers EventBus events to this page's @Subscribe methods until it is destroyed.
     */
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
