/*
 * A full-size CameraX PreviewView inside a FrameLayout, with tap-to-focus and pinch-to-zoom
 * handled by this view instead of the controller. The parent intercepts every touch, so gestures
 * reach only the tap and scale detectors here and never the inner PreviewView. A tap builds a
 * focus-and-metering action at the touch point and then calls the optional tap callback. A pinch
 * multiplies the current zoom ratio by a doubled scale factor and clamps it to the camera's range.
 * Focus and zoom are no-ops until setCameraController supplies a controller, and zoom also waits
 * until the controller reports a zoom state.
 */
package com.zaldanor.android.picturexx.recognize.camera

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView

import kotlin.math.max
import kotlin.math.min

class CustomCameraPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ScaleGestureDetector.OnScaleGestureListener {

    val cameraXPreviewView: PreviewView
    private var cameraController: CameraController? = null
    private val scaleGestureDetector: ScaleGestureDetector =
        ScaleGestureDetector(context, this)
    private val onTapGestureDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            // Focus is requested before the callback runs; returning true marks the tap as
            // consumed.
            override fun onSingleTapUp(e: MotionEvent) = run {
                focusOn(e.x, e.y)
                onTapFocus?.invoke()
                true
            }
        })

    private var onTapFocus: (() -> Unit)? = null

    fun getOnTapFocus(): (() -> Unit)? {
        return onTapFocus
    }

    fun setOnTapFocus(onTapFocus: (() -> Unit)?) {
        this.onTapFocus = onTapFocus
    }

    init {
        keepScreenOn = true
        // PERFORMANCE mode favours a faster surface, and FILL_CENTER crops the preview to fill the
        // view without letterboxing.
        cameraXPreviewView = PreviewView(context).apply {
            implementationMode = PreviewView.ImplementationMode.PERFORMANCE
            scaleType = PreviewView.ScaleType.FILL_CENTER
        }
        this.addView(
            cameraXPreviewView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * The controller's own tap and pinch handling is turned off, so only this view's detectors
     * drive focus and zoom; passing null detaches the preview and makes gestures do nothing.
     */
    fun setCameraController(cameraController: CameraController?) {
        this.cameraController = cameraController
        cameraXPreviewView.controller = cameraController
        cameraController?.isTapToFocusEnabled = false
        cameraController?.isPinchToZoomEnabled = false
    }


    /**
     * Taking every event here keeps touches away from the child PreviewView, so all gestures go
     * through onTouchEvent below.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    /**
     * Because of ||, an event the tap detector consumes, such as the up of a single tap, is not
     * passed on to the scale detector.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return onTapGestureDetector.onTouchEvent(event) ||
                scaleGestureDetector.onTouchEvent(event) ||
                super.onTouchEvent(event)
    }


    /**
     * scaleFactor is relative to the previous scale event, so each call scales the current ratio
     * again rather than a ratio fixed at gesture start.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        cameraController?.let { onPinchToZoom(detector.scaleFactor, it) }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {}

    private fun onPinchToZoom(pinchToZoomScale: Float, cameraController: CameraController) {
        // The zoom state is null until the camera is bound, and the pinch is then ignored.
        val zoomState = cameraController.zoomState.value ?: return
        // Update the camera's zoom ratio, clamped to the supported range.
        val scale = min(
            max(
                zoomState.zoomRatio * speedUpZoomBy2X(pinchToZoomScale),
                zoomState.minZoomRatio
            ),
            zoomState.maxZoomRatio
        )
        // Example: ratio 2.0 and pinch factor 1.1 give 2.0 × 1.2 = 2.4, which is then held between
        // minZoomRatio and maxZoomRatio.
        cameraController.setZoomRatio(
            scale
        )
    }


    /**
     * Doubles the effect of a pinch gesture's scale factor.
     */
    private fun speedUpZoomBy2X(scaleFactor: Float): Float {
        // Example: 1.1 becomes 1.2 and 0.9 becomes 0.8, while 1.0 stays 1.0. Factors at or below
        // 0.5 give zero or less, which the clamp turns into minZoomRatio.
        return if (scaleFactor > 1f) {
            (scaleFactor - 1f) * 2 + 1f
        } else {
            1f - (1f - scaleFactor) * 2
        }
    }

    /**
     * Metering region sizes as fractions of the preview: 1/6 for focus, and 1.5 × 1/6 = 0.25 for
     * exposure.
     */
    private val afSize: Float
    private val aeSize: Float

    init {
        this.afSize = 1 / 6f
        this.aeSize = 1.5f * this.afSize
    }

    /**
     * View coordinates are mapped to metering points by the preview's factory, and the larger
     * exposure region shares the focus centre.
     */
    private fun focusOn(x: Float, y: Float) {
        val afPoint = cameraXPreviewView.meteringPointFactory
            .createPoint(x, y, this.afSize)
        val aePoint = cameraXPreviewView.meteringPointFactory
            .createPoint(x, y, this.aeSize)
        val focusAction = FocusMeteringAction.Builder(afPoint, FocusMeteringAction.FLAG_AF)
            .addPoint(aePoint, FocusMeteringAction.FLAG_AE).build()
        cameraController?.cameraControl?.startFocusAndMetering(focusAction)
    }
}
