/*
 * Builds an intent for FragmentHostActivity that carries the fragment's class name and a bundle of
 * arguments. It starts that page from an activity, or from a fragment to get a result. Call open,
 * then put once for each argument, then launch.
 */
package com.zaldanor.android.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf

/**
 * Opens a fragment on its own page ([FragmentHostActivity]) with the arguments put here.
 */
object FragmentHelper {

    @JvmStatic
    fun open(fragmentClass: Class<out Fragment>): Builder = Builder(fragmentClass)

    class Builder(private val fragmentClass: Class<out Fragment>) {
        private val arguments = Bundle()

        // bundleOf picks the Bundle type from the value's run-time class and throws for a type it
        // cannot store. A repeated key replaces the earlier value.
        fun put(key: String, value: Any?): Builder {
            arguments.putAll(bundleOf(key to value))
            return this
        }

        fun launch(activity: Activity) {
            activity.startActivity(intent(activity))
        }

        // The result returns to this fragment's onActivityResult with the same requestCode.
        fun launch(fragment: Fragment, requestCode: Int, options: Bundle?) {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent(fragment.requireContext()), requestCode, options)
        }

        private fun intent(context: android.content.Context): Intent =
            Intent(context, FragmentHostActivity::class.java)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragmentClass.name)
                .putExtra(FragmentHostActivity.EXTRA_ARGUMENTS, arguments)
    }
}
