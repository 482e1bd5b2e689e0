/*
 * Shows a swipeable pager of images loaded from a list of URLs, starting at a given page, with an
 * optional caption. open packs the arguments into an Intent. doCreateView reads them back and
 * clamps the start index before initView builds the adapter and the caption. A long press on a
 * page offers to save it. Saving downloads the bitmap on the IO dispatcher, stores it through
 * SandboxUtils and reports the result in a toast on the main thread.
 */
package com.zaldanor.android.picturexx.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.R
import com.zaldanor.android.picturexx.resourcemod.databinding.ActivitySwiperImagesBinding
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.base.activity.BaseBindingActivity
import com.zaldanor.utils.permission.PermissionUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.store.SandboxUtils
import com.zaldanor.utils.ui.ToastUtils
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwiperImagesActivity : BaseBindingActivity<ActivitySwiperImagesBinding>(){


    companion object {
        /**
         * The activity is started from AppContext.peekContext() rather than from a caller-supplied
         * context. The cast requires the runtime list to implement Serializable, otherwise it
         * throws ClassCastException.
         */
        fun open(desc: String, partName: String, index: Int, urls: List<String>) {
            val context = AppContext.peekContext()
            val intent = Intent(context, SwiperImagesActivity::class.java)
            intent.putExtra(PART_NAME, partName)
            intent.putExtra(DESC, desc)
            intent.putExtra(INDEX, index)
            intent.putExtra(URLS, urls as Serializable)
            context.startActivity(intent)
        }

        /**
         * These keys must match between open and doCreateView, since they are the only link
         * between the two.
         */
        private const val PART_NAME = "PART_NAME"
        private const val DESC = "DESC"
        private const val INDEX = "INDEX"
        private const val URLS = "URLS"

    }

    private lateinit var partName: String
    private lateinit var desc: String
    private var index: Int = 0
    private lateinit var urls: List<String>
    private lateinit var imageAdapter: ImageAdapter

    override fun getLogPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_swiper_images
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        partName = intent.getStringExtra(PART_NAME) ?: ""
        desc = intent.getStringExtra(DESC) ?: ""
        index = intent.getIntExtra(INDEX, 0)
        // A missing or non-list extra yields an empty list, and the element type is not checked by
        // the cast.
        urls = intent.getSerializableExtra(URLS) as? MutableList<String> ?: arrayListOf()
        // An out-of-range index falls back to the first page. For example, index 5 with three URLs
        // shows page 0, and with an empty list any index becomes 0.
        if (index < 0){
            index = 0
        }
        else if (index >= urls.size){
            index = 0
        }
        initView()
    }

    private fun initView() {
        imageAdapter = ImageAdapter()
        imageAdapter.setNewData(urls)
        // Returning true consumes the long press. On API 33 and above the save runs directly;
        // below that, saveImage is handed to the permission check as its callback.
        imageAdapter.setOnItemLongClickListener { adapter, view, position ->
            val url = imageAdapter.getItem(position)
            url?.let {
                if ( Build.VERSION.SDK_INT  >= 33){
                    saveImage(it)
                }else{
                    PermissionUtils.checkPermission(this@SwiperImagesActivity as RuntimePermissionActivity, 65281){
                        saveImage(it)
                    }
                }
            }
            return@setOnItemLongClickListener true
        }
        mBinding.vpImages.adapter = imageAdapter
        // The current item is set after the adapter is attached, so the requested page exists.
        mBinding.vpImages.setCurrentItem(index)
        // With partName "Cap" the text becomes "Cap:" followed by desc. The bold span covers 0 to
        // 4, which is partName.length + 1, so the colon is included. When desc is empty, tvDesc
        // keeps whatever its layout defines.
        if (desc.isNotEmpty()){
            val ssb = SpannableStringBuilder()
            if (partName.isNotEmpty()){
                ssb.append("${partName}:")
                val styleSpan = StyleSpan(Typeface.BOLD)
                ssb.setSpan(styleSpan,0,partName.length + 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            ssb.append(desc)
            mBinding.tvDesc.text = ssb
        }
    }

    inner class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_swiper_image) {
        override fun convert(helper: BaseViewHolder, item: String?) {
           // Each page loads its URL into iv_content. Failures are logged only in debug mode and
           // otherwise ignored.
           try {
               val imageView = helper.getView<ImageView>(R.id.iv_content)
               Glide.with(imageView).load(item).into(imageView)
           }catch (e: Exception){
               if (AppContext.isDebugMode()) {
                   LogUtils.e(Log.getStackTraceString(e))
               }
           }
        }

    }

    private fun saveImage(downUrl: String) {
        // that keeps a reference to the activity, because inside the coroutine lambda this refers
        // to the CoroutineScope.
        val that = this
        AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.text_save))) { _: DialogInterface?, which: Int ->
                lifecycleScope.launch(Dispatchers.IO) {
                    var bitmap: Bitmap? = null
                    try {
                        bitmap = Glide.with(that).asBitmap().load(downUrl).submit().get()
                    } catch (e: Exception) {
                        if (AppContext.isDebugMode()) {
                            LogUtils.e(Log.getStackTraceString(e))
                        }
                    }
                    // If the download threw, bitmap is still null here and is passed on as is. The
                    // toast then depends only on whether a URI came back.
                    val newUri = SandboxUtils.saveImage(bitmap, "PictureMushroom")
                    withContext(Dispatchers.Main) {
                        ToastUtils.showShort(if (newUri != null) R.string.save_album_text_saved else R.string.text_failed)
                    }
                }
            }
            .show()
    }
}
