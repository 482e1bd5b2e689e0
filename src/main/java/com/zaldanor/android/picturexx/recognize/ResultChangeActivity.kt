package com.zaldanor.android.picturexx.recognize

import android.os.Bundle
import com.zaldanor.android.core.route.RouteableActivity
import com.zaldanor.android.picturexx.recognize.databinding.ActivityResultChangeBinding
import com.zaldanor.android.picturexx.recognize.fragment.ResultChangeFragment
import com.zaldanor.base.activity.BaseBindingActivity

/**
 * The "change result" page of an item; its extras (param_itemId, param_from and the request id)
 * are the arguments of its [ResultChangeFragment].
 */
class ResultChangeActivity : BaseBindingActivity<ActivityResultChangeBinding>(), RouteableActivity {

    override fun getLogPageName(): String = "result_change"

    override fun getLayoutId(): Int = R.layout.activity_result_change

    override fun doCreateView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, ResultChangeFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
