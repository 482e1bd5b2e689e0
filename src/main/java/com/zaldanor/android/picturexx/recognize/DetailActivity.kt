/*
 * Opens the detail page for either a saved item or a species. The two static starters each put one
 * extra on an intent, and doCreateView reads them back. On a fresh start it installs a
 * NavHostFragment for nav_detail in fragment_container, passing the intent extras as the graph's
 * start arguments. It then asks BaseCmsViewModel to load the item or, with no item id, the species
 * name. The item id is stored on the view model before any load, so code that reads itemUUid sees
 * 0 when the page was opened by name.
 */
package com.zaldanor.android.picturexx.recognize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.zaldanor.android.core.route.RouteableActivity
import com.zaldanor.android.picturexx.recognize.databinding.ActivityDetailBinding
import com.zaldanor.android.picturexx.recognize.vm.BaseCmsViewModel
import com.zaldanor.base.activity.BaseBindingActivity

/**
 * The detail of a saved item ([EXTRA_ITEM_ID]) or of a species ([EXTRA_CMS_NAME_ID]): the
 * navigation graph nav_detail (detail page, compare page) over the item or name it loads.
 */
class DetailActivity : BaseBindingActivity<ActivityDetailBinding>(), RouteableActivity {

    override fun getLogPageName(): String = "result_detail"

    override fun getLayoutId(): Int = R.layout.activity_detail

    override fun doCreateView(savedInstanceState: Bundle?) {
        val vm = getViewModel(BaseCmsViewModel::class.java)
        // getLongExtra yields 0 when EXTRA_ITEM_ID is absent, so 0 here means the page was opened
        // by species name.
        vm.itemUUid = intent.getLongExtra(EXTRA_ITEM_ID, 0L)
        // Runs only on a fresh start. After recreation the fragment manager restores the host
        // itself, and a second replace would build a new graph and repeat the load.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_detail, intent.extras)
            // Making the host the primary navigation fragment lets it handle system back presses
            // before the activity does.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, host)
                .setPrimaryNavigationFragment(host)
                .commit()
            val cmsNameId = intent.getStringExtra(EXTRA_CMS_NAME_ID)
            // An item id wins when both extras are present. With neither a nonzero id nor a
            // non-empty name, nothing is loaded.
            if (vm.itemUUid != 0L) {
                vm.getItemDetail(vm.itemUUid)
            } else if (!cmsNameId.isNullOrEmpty()) {
                vm.getCmsNameDetail(cmsNameId)
            }
        }
    }

    companion object {
        const val EXTRA_ITEM_ID = "extra_item_id"
        const val EXTRA_CMS_NAME_ID = "extra_cms_name_id"

        /**
         * Opens the detail of the user's saved item [itemId].
         */
        @JvmStatic
        fun startByItemId(context: Context?, itemId: Long) {
            start(context, Intent().putExtra(EXTRA_ITEM_ID, itemId))
        }

        /**
         * Opens the detail of the species [uid].
         */
        @JvmStatic
        fun startByCmsNameId(context: Context?, uid: String) {
            start(context, Intent().putExtra(EXTRA_CMS_NAME_ID, uid))
        }

        private fun start(context: Context?, intent: Intent) {
            // A null context is ignored. Outside an Activity, starting an activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            context ?: return
            intent.setClass(context, DetailActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
