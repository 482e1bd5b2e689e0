/*
 * Callbacks through which camera code reports opening, zoom changes, captured pictures, focus taps
 * and errors.
 */
package com.zaldanor.android.picturexx.recognize.camera

interface CustomCameraListener {
    fun onCameraOpened(cameraControl: CustomCameraControlInterface)

    fun onZoomChanged(zoom: Int, maxZoom: Int, minZoom: Int)

    fun onPictureTaken(result: CaptureResult)

    fun onFocusTap()

    fun onError(throwable: Throwable)
}
