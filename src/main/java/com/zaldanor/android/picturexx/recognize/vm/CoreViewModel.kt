/*
 * Holds the state of one recognition session: the captured images, the candidate names with their
 * probabilities, and the index of the chosen candidate. Uploads and confirmations go through the
 * inherited request call, keyed by the message class. The result of a confirmation comes back as
 * LiveData. reset clears the session lists and the cached results for both recognition message
 * types before a new session starts.
 */
package com.zaldanor.android.picturexx.recognize.vm

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaldanor.android.core.route.aws.UpdateItemHighQualityRequest
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.base.viewmodel.BaseViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ChangeItemCmsNameMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.RecognizeMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.RecognizeSampleMessage
import com.zaldanor.data.repository.ItemRepository
import com.zaldanor.network.model.Resource
import com.zaldanor.utils.device.NetworkUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ImageUtils
import java.util.Date
import kotlin.math.max

class CoreViewModel : BaseViewModel() {
    val captureDataList = mutableListOf<CaptureData>()
    val imageUri = MutableLiveData<Uri?>(null)
    val onImageSelected: MutableLiveData<Uri?> by lazy { MutableLiveData<Uri?>() }
    var cropImageBitmap: Bitmap? = null
    var clearTemp: MutableLiveData<Boolean> = MutableLiveData(false)
    var showSatisfactionDialog: Boolean = true
    /**
     * False whenever the session is a sample, whatever showSatisfactionDialog holds.
     */
    val surveyPopup: Boolean get() = !isSample && showSatisfactionDialog

    val cmsNameList = mutableListOf<CmsName>()
    val probabilityList = mutableListOf<Double>()
    /**
     * Index into cmsNameList, and probabilityList beside it; reset puts it back to 0.
     */
    var targetIndex = 0

    var detectionStartTime: Long = 0L
    var sampleImageUrl: String? = null
    var isSample: Boolean = false
    var uuid: Long = 0L

    /**
     * getOrNull gives null instead of throwing when the list is empty or targetIndex is out of
     * range.
     */
    val currentCmsName: CmsName?
        get() = cmsNameList.getOrNull(targetIndex)

    // Cropped images when there are any, otherwise the raw ones
    val displayImageUri: List<Uri>
        get() {
            val cropImageUris = captureDataList.map { it.cropImageUri }.toMutableList()
            val rawImageUris = captureDataList.map { it.rawImageUri }.toMutableList()
            return cropImageUris.takeIf { it.isNotEmpty() } ?: rawImageUris
        }

    /**
     * Builds a new list on each read, so changing the result leaves captureDataList unchanged.
     */
    val rawImageUriList: List<Uri>
        get() = captureDataList.map { it.rawImageUri }.toMutableList()

    /**
     * Only the session lists, targetIndex and isSample are reset; imageUri, cropImageBitmap, uuid,
     * sampleImageUrl and detectionStartTime keep their values.
     */
    fun reset() {
        captureDataList.clear()
        cmsNameList.clear()
        probabilityList.clear()
        targetIndex = 0
        isSample = false
        cmsNameList.clear()
        probabilityList.clear()
        clearObservable(RecognizeMessage::class.java)
        clearObservable(RecognizeSampleMessage::class.java)
    }

    fun uploadItemToRecognize() {
        // With no captures, no request is made and no observable changes.
        if (captureDataList.isEmpty()) return
        val date = Date()
        val isWifiConnected = NetworkUtils.isWifiConnected()
        // At most the first three captures supply files; the first is required, and the second and
        // third become null when those captures don't exist.
        val rawFile1 = captureDataList.first().cropImageUri.toFile()
        val rawFile2 = captureDataList.getOrNull(1)?.cropImageUri?.toFile()
        val rawFile3 = captureDataList.getOrNull(2)?.cropImageUri?.toFile()
        val location = captureDataList.first().location
        // photoFrom takes one entry per capture, even beyond the third, while location comes from
        // the first capture only.
        val photoFrom = captureDataList.map { it.photoFrom }
        // The date and Wi-Fi state are sampled once, at the moment of the call.
        request(RecognizeMessage::class.java, ItemRepository.getInstance().uploadItemToSaveMethod(rawFile1, rawFile2, rawFile3, photoFrom, isWifiConnected, location, location, date))
    }

    fun confirmItem(itemId: Long, cmsNameUid: String, cmsNameName: String): LiveData<Resource<ChangeItemCmsNameMessage?>?> {
        return request(
            ChangeItemCmsNameMessage::class.java,
            ItemRepository.getInstance().confirmItemMethod(itemId, cmsNameUid, cmsNameName)
        )
    }

    /**
     * The result is not returned to the caller; it is only logged.
     */
    fun uploadOriginalImage(itemId: Long, imageUrl: String, filePath: String) {
        UpdateItemHighQualityRequest(itemId, imageUrl, true, filePath)
            .subscribe {
                LogUtils.e("uploadOriginalImage " + "result: $it")
            }
    }

    fun scaleImage(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return null
        }
        val scaleWidth: Float = AppViewModel.getInstance().uploadWidth.toFloat() / bitmap.width
        val scaleHeight: Float = AppViewModel.getInstance().uploadHeight.toFloat() / bitmap.height
        // Taking the larger ratio keeps both sides at or above the upload size. For example, with
        // a 1024x768 target, a 4000x3000 bitmap gets 0.256 and shrinks to 1024x768, while a
        // 2000x500 bitmap gets max(0.512, 1.536) and is left unscaled.
        var scaleRatio = max(scaleWidth, scaleHeight)
        if (scaleRatio < 1.0f) {
            try {
                return ImageUtils.scale(bitmap, scaleRatio, scaleRatio)
            } catch (e: Throwable) {
                // Any failure while scaling, including running out of memory, turns into a null
                // result.
                return null
            }
        }
        return bitmap
    }

    fun addRecognizeCount() {
        // When the start counter is still 0, it is seeded from the local count plus one, e.g.
        // local 3 gives 4; after that it only goes up by one per call.
        var startCount = PersistData.get("key_start_recognize_count", 0)
        if (startCount == 0) {
            val localCount = PersistData.get("key_local_recognize_own_count", 0)
            PersistData.set("key_start_recognize_count", localCount + 1)
        } else {
            PersistData.set("key_start_recognize_count", ++startCount)
        }

        // The first-recognize time is written only while it is still unset (0), so later calls
        // keep the first timestamp.
        if (PersistData.get("key_first_recognize_time", 0L) == 0L) {
            PersistData.set("key_first_recognize_time", System.currentTimeMillis())
        }
    }
}
