/*
 * Runs a bundled TensorFlow Lite detection model on a bitmap and returns a crop of the bitmap
 * around one detected region. The constructor memory-maps detect.tflite and builds the
 * interpreter. run scales the image to 320x320, normalizes it into a float tensor, and fills the
 * buffers from getInterpreterOutput. It keeps boxes whose value exceeds 0.5, widens the last one
 * with calculateOuterBox and cuts that area from the original bitmap. If loading fails, every
 * later run returns null.
 */
package com.zaldanor.android.picturexx.recognize.interpreter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.os.bundleOf
import com.zaldanor.base.presenter.ILogEvent
import com.zaldanor.utils.stability.LogUtils
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class Interpreter(context: Context) : ILogEvent {

    companion object {
        const val WIDTH = 320
        const val HEIGHT = 320
    }

    private var interpreter: org.tensorflow.lite.Interpreter? = null
    private var detectStartTime: Long = 0

    init {
        try {
            // Both catch blocks swallow the failure, so construction never throws, and callers see
            // it only as null results from run.
            interpreter = org.tensorflow.lite.Interpreter(loadModelFile(context))
            LogUtils.d("TFLite interpreter initialized successfully!")
        } catch (ex: IOException) {
            LogUtils.e("IOException loading the tflite file failed.", ex.message)
            interpreter = null
        } catch (ex: Exception) {
            LogUtils.e("IOException loading the tflite file failed.", ex.message)
            interpreter = null
        }
    }


    fun run(bitmap: Bitmap): Bitmap? {
        detectStartTime = System.currentTimeMillis()
        if (interpreter == null) {
            LogUtils.e("Interpreter NOT initialized!!!")
            return null
        }

        // preprocess the bitmap
        val processedBitmap: Array<Array<Array<FloatArray>>> = preProcessBitmap(bitmap)
        val output = getInterpreterOutput()

        // run the interpreter to produce outputs
        interpreter?.runForMultipleInputsOutputs(arrayOf(processedBitmap), output)

        // postprocess the result
        val result = postProcessResult(output)?.takeIf {
            it.isNotEmpty()
        }?.let { box ->
            val left = box[1] * bitmap.width
            val right = box[3] * bitmap.width
            val top = box[0] * bitmap.height
            val bottom = box[2] * bitmap.height

            val cost = System.currentTimeMillis() - detectStartTime
            LogUtils.i("After detecting, a box like -- left: ${left}, top: ${top}, right: ${right}, bottom: ${bottom} was found")
            LogUtils.i("Detection Time cost: $cost ms")
            logEvent("det_to_result", bundleOf("time" to cost))
            Bitmap.createBitmap(
                bitmap,
                left.toInt(),
                top.toInt(),
                (right - left).toInt(),
                (bottom - top).toInt()
            )
        }
        if (result == null) {
            LogUtils.e("No valid detection results found!")
        }
        return result
    }

    private fun loadModelFile(context: Context): ByteBuffer {
        // Maps the asset read-only from its start offset for its declared length, so only this
        // asset's bytes within the package file are used; the mapping remains valid after use
        // closes the descriptor and stream.
        context.assets.openFd("detect.tflite").use { fileDescriptor ->
            FileInputStream(fileDescriptor.getFileDescriptor()).use { inputStream ->
                val fileChannel = inputStream.getChannel();
                val startOffset = fileDescriptor.getStartOffset();
                val declaredLength = fileDescriptor.getDeclaredLength();
                val map = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
                return map
            }
        }
    }

    private fun preProcessBitmap(bitmap: Bitmap): Array<Array<Array<FloatArray>>> {
        return resizeBitmap(bitmap).normalizeBitmap()
    }

    @Suppress("UNCHECKED_CAST")
    private fun postProcessResult(output: MutableMap<Int, Any>): ArrayList<Float>? {
        // The unchecked casts rely on the shapes built in getInterpreterOutput: entry 0 is 1x100x4
        // and entry 2 is 1x100; entries 1 and 3 are filled but not read.
        val bBoxes = (output[0] as Array<Array<FloatArray>>).getOrNull(0)
        val rawResults = (output[2] as Array<FloatArray>).getOrNull(0)
        val boxes: MutableList<FloatArray> = ArrayList<FloatArray>()
        var index = 0
        // index pairs each value with the box at the same position, so kept boxes stay in model
        // output order.
        rawResults?.forEach results@{
            if (it > 0.5f && bBoxes != null) {
                bBoxes.getOrNull(index)?.let { box ->
                    boxes.add(box)
                }
            }
            index++
        }

        // last box whose distance to the center could be computed
        val center = boxes.lastOrNull {
            calculateDistanceToCenter(it) < Float.MAX_VALUE
        }
        return calculateOuterBox(center, 1f)
    }

    private fun resizeBitmap(bitmap: Bitmap) =
        Bitmap.createScaledBitmap(bitmap, WIDTH, HEIGHT, false)

    private fun Bitmap.normalizeBitmap(): Array<Array<Array<FloatArray>>> {
        val input = Array(1) { Array(height) { Array(width) { FloatArray(3) } } }
        for (y in 0 until height) {
            for (x in 0 until width) {
                val px = this.getPixel(x, y)

                // Normalize channel values to [-1.0, 1.0].
                val r = Color.red(px)
                val g = Color.green(px)
                val b = Color.blue(px)

                // Maps 0 to -1.0, 255 to 1.0 and 128 to about 0.004.
                input[0][y][x][0] = r / 255.0f * 2 - 1.0f
                input[0][y][x][1] = g / 255.0f * 2 - 1.0f
                input[0][y][x][2] = b / 255.0f * 2 - 1.0f
            }
        }
        return input
    }

    private fun getInterpreterOutput(): MutableMap<Int, Any> {

        val dim = 100
        val output = mutableMapOf<Int, Any>()
        output[0] = arrayOf(Array(dim) { FloatArray(4) })
        output[1] = arrayOf(FloatArray(dim))
        output[2] = arrayOf(FloatArray(dim))
        output[3] = FloatArray(1)

        return output
    }

    private fun calculateDistanceToCenter(array: FloatArray): Float {
        if (array.size != 4) {
            return Float.MAX_VALUE
        }
        // Returns the squared distance from (0.5, 0.5); arrays not of length four get
        // Float.MAX_VALUE.
        val centerX = (array[0] + array[2]) / 2
        val centerY = (array[1] + array[3]) / 2
        return (centerX - 0.5).pow(2.0).plus((centerY - 0.5).pow(2.0)).toFloat()
    }

    /**
     * array: like-- top, left, bottom, right
     */
    private fun calculateOuterBox(
        array: FloatArray?, xScale: Float = 3f, minOuter: Float? = null
    ): ArrayList<Float>? {
        // With xScale 1 and [0.2, 0.4, 0.4, 0.5]: the centers are 0.3 and 0.45 and the extents 0.2
        // and 0.1. The else branch sets newW to 0.2 and returns [0.1, 0.25, 0.5, 0.65].
        if (array == null) {
            return null
        }
        if (array.size != 4) {
            return null
        }
        val xCenter = (array[0] + array[2]) / 2
        val yCenter = (array[1] + array[3]) / 2
        val origW = array[2] - array[0]
        val origH = array[3] - array[1]

        var left = 0f
        var top = 0f
        var right = 0f
        var bottom = 0f
        // Here newH is the full span on its own axis but is applied to each side on the other
        // axis; the else branch uses newW as a half-span on both axes.
        if (origH > origW) {
            val ratio = xScale
            var newH = origH * ratio
            // minOuter is null by default and in postProcessResult's call; when set, it raises the
            // span so that twice its value reaches at least minO.
            minOuter?.let { minO ->
                if (newH * 2 < minO) {
                    newH = minO / 2
                }
            }
            top = yCenter - newH / 2
            bottom = yCenter + newH / 2
            // Clamping keeps the center fixed by shrinking toward the crossed edge. The second
            // check may shrink it again, the other axis reuses the reduced value, and max and min
            // keep every result inside [0, 1], so the crop stays within the bitmap.
            if (top < 0) {
                top = 0f
                bottom = 2 * yCenter
                newH = yCenter
            }
            if (bottom > 1) {
                bottom = 1f
                newH = 1f - yCenter
                top = yCenter - newH
            }
            left = max(0f, xCenter - newH)
            right = min(1f, xCenter + newH)
        } else {
            val ratio = xScale
            var newW = origW * ratio
            minOuter?.let { minO ->
                if (newW * 2 < minO) {
                    newW = minO / 2
                }
            }
            left = xCenter - newW
            right = xCenter + newW
            if (left < 0) {
                left = 0f
                right = 2 * xCenter
                newW = xCenter
            }
            if (right > 1) {
                right = 1f
                newW = 1f - xCenter
                left = xCenter - newW
            }
            top = max(0f, yCenter - newW)
            bottom = min(1f, yCenter + newW)
        }

        return arrayListOf(left, top, right, bottom)
    }
}
