package com.zaldanor.android.picturexx.recognize.camera

import com.zaldanor.android.core.app.AppContext
import java.io.File

/**
 * Stand-in for the camera device, which this host lacks (CameraX finds no camera here). A shot is
 * the picture file named by the setting CAMERA_STAND_IN_PICTURE, whose bytes go to the listener as
 * a real shot's JPEG bytes do; flash and zoom have nothing to drive.
 */
class StandInCamera(private val listener: CustomCameraListener) : CustomCameraControlInterface {

    override fun takeCapture() {
        try {
            listener.onPictureTaken(CaptureResult(File(AppContext.getConfig("CAMERA_STAND_IN_PICTURE")).readBytes()))
        } catch (e: Exception) {
            listener.onError(e)
        }
    }

    override fun setFlash(flashMode: Int) {
    }

    override fun zoom(zoom: Int) {
    }

    override fun release() {
    }
}
