/*
 * Runs the capture page's camera through a CameraX LifecycleCameraController. init builds and
 * binds the controller, then reports to CustomCameraListener once CameraX has finished
 * initializing. The listener gets either this object, after the requested flash and zoom are
 * applied, or a StandInCamera built on the same listener when no controller can be built or the
 * chosen lens is missing. Shots come back on the main thread as the bytes of the captured JPEG,
 * and zoom changes are reported on a 0..100 scale. controller is null before init, after release
 * and after a fallback, and every control call then does nothing.
 */
package com.zaldanor.android.picturexx.recognize.camera

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import kotlin.math.roundToInt

/**
 * The capture page's camera on CameraX: the preview in [previewView], shots as JPEG bytes, the
 * torch as flash and a linear zoom of 0..100. Where CameraX finds no camera (a host without one),
 * [StandInCamera] takes the shots instead.
 */
class CustomCameraX(
    private val context: Context,
    private val previewView: CustomCameraPreviewView
) : CustomCameraControlInterface {

    private var controller: LifecycleCameraController? = null
    private var listener: CustomCameraListener? = null

    fun init(args: CameraArgs, owner: LifecycleOwner, listener: CustomCameraListener) {
        this.listener = listener
        // If the constructor fails, CameraX can't run here. controller stays null, so this
        // object's controls stay inert.
        val controller = try {
            LifecycleCameraController(context)
        } catch (e: IllegalStateException) {
            // CameraX has no camera implementation here
            listener.onCameraOpened(StandInCamera(listener))
            return
        }
        this.controller = controller
        // Only LENS_FACING_FRONT picks the front camera; any other lens value gives the back
        // camera.
        val selector = if (args.lensFacing == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        controller.cameraSelector = selector
        // Image capture is the only use case enabled, so video and analysis stay off.
        controller.setEnabledUseCases(CameraController.IMAGE_CAPTURE)
        previewView.setCameraController(controller)
        previewView.setOnTapFocus { listener.onFocusTap() }
        controller.bindToLifecycle(owner)
        // This callback runs on the main thread after CameraX finishes initializing, so hasCamera
        // and the zoom observer run only once the set of cameras is known.
        controller.initializationFuture.addListener({
            // released before CameraX was ready
            if (this.controller !== controller) return@addListener
            // get() rethrows an initialization failure, and that failure counts as having no
            // camera.
            val hasCamera = try {
                controller.initializationFuture.get()
                controller.hasCamera(selector)
            } catch (e: Exception) {
                false
            }
            if (!hasCamera) {
                // release clears controller before the fallback, so later control calls on this
                // object do nothing.
                release()
                listener.onCameraOpened(StandInCamera(listener))
                return@addListener
            }
            // linearZoom runs from 0 to 1. For example, 0.456 × 100 rounds to 46 and is reported
            // as (46, 100, 0).
            controller.zoomState.observe(owner) { state ->
                listener.onZoomChanged((state.linearZoom * MAX_ZOOM).roundToInt(), MAX_ZOOM, 0)
            }
            // Flash and zoom from args are applied before onCameraOpened, so the listener receives
            // a camera that is already set up.
            setFlash(args.flashMode)
            zoom(args.zoom)
            listener.onCameraOpened(this)
        }, ContextCompat.getMainExecutor(context))
    }

    override fun takeCapture() {
        val controller = controller ?: return
        controller.takePicture(ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // use closes the ImageProxy after the copy. An image left open holds its capture
                // buffer and can stall later shots.
                val bytes = image.use { jpegBytes(it) }
                listener?.onPictureTaken(CaptureResult(bytes))
            }

            override fun onError(exception: ImageCaptureException) {
                listener?.onError(exception)
            }
        })
    }

    override fun setFlash(flashMode: Int) {
        // Flash is the torch: any mode other than FLASH_TORCH turns it off.
        controller?.enableTorch(flashMode == CustomCameraControlInterface.FLASH_TORCH)
    }

    override fun zoom(zoom: Int) {
        // The value is clamped, then scaled: 37 gives 0.37, 150 gives 1.0 and -5 gives 0.0.
        controller?.setLinearZoom(zoom.coerceIn(0, MAX_ZOOM) / MAX_ZOOM.toFloat())
    }

    override fun release() {
        // Calling release again only repeats the preview and tap resets, because controller is
        // already null.
        controller?.unbind()
        previewView.setCameraController(null)
        previewView.setOnTapFocus(null)
        controller = null
    }

    /**
     * The shot of an image capture without an output file is one JPEG plane.
     */
    private fun jpegBytes(image: ImageProxy): ByteArray {
        val buffer = image.planes[0].buffer
        // Rewinding starts the copy at byte 0 whatever the buffer's position, so remaining is then
        // the whole JPEG length.
        buffer.rewind()
        return ByteArray(buffer.remaining()).also { buffer.get(it) }
    }

    companion object {
        private const val MAX_ZOOM = 100
    }
}
