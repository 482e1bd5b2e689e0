package com.zaldanor.base.ext

import com.zaldanor.utils.app.ResUtils

/**
 * The size of this dimension resource (an R.dimen id) in pixels.
 */
val Int.toDp: Float
    get() = ResUtils.getDimension(this)
