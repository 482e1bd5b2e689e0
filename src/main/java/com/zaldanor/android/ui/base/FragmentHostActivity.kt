/*
 * Rebuilds a fragment from the class name in its intent and puts it in the content view, with the
 * intent's arguments.
 */
package com.zaldanor.android.ui.base

import android.os.Bundle

/**
 * The page of a fragment opened through [FragmentHelper].
 */
class FragmentHostActivity : RuntimePermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would place a second copy.
        if (savedInstanceState == null) {
            // With no class name, the page closes at once.
            val className = intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish()
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_FRAGMENT = "__extra_fragment"
        const val EXTRA_ARGUMENTS = "__extra_arguments"
    }
}
