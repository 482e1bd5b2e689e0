/*
 * Declares the commands a caller can send to a camera, plus two flash-mode constants for setFlash.
 */
package com.zaldanor.android.picturexx.recognize.camera

interface CustomCameraControlInterface {
    companion object {
        const val FLASH_OFF: Int = 0
        const val FLASH_TORCH: Int = 1
    }

    fun takeCapture()

    fun setFlash(flashMode: Int)

    fun zoom(zoom: Int)

    fun release()
}
