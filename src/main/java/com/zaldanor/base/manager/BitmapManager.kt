package com.zaldanor.base.manager

import android.graphics.Bitmap

object BitmapManager {

    /**
     * A copy of [bitmap] scaled by [scale] on both sides.
     */
    @JvmStatic
    fun resize(bitmap: Bitmap, scale: Float): Bitmap {
        val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val height = (bitmap.height * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
