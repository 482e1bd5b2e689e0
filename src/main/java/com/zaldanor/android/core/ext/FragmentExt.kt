package com.zaldanor.android.core.ext

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Closes the activity that holds this fragment.
 */
fun Fragment.finish() {
    activity?.finish()
}

fun Fragment.navigate(resId: Int) {
    findNavController().navigate(resId)
}

fun Fragment.navigateUp() {
    findNavController().navigateUp()
}
