package com.zaldanor.utils.ui

import android.graphics.Bitmap
import android.graphics.Matrix

object ImageUtils {

    /**
     * A copy of [bitmap] scaled by [scaleX] and [scaleY].
     */
    @JvmStatic
    fun scale(bitmap: Bitmap, scaleX: Float, scaleY: Float): Bitmap {
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
