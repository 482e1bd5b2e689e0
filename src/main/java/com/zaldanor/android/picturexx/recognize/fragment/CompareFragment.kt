package com.zaldanor.android.picturexx.recognize.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.common.CmsMarkdown
import com.zaldanor.android.cmsui.routers.GetDefaultImageDrawableRequest
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.navigateUp
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.adapter.CompareRawAdapter
import com.zaldanor.android.picturexx.recognize.databinding.FragmentComparePageBinding
import com.zaldanor.android.picturexx.recognize.vm.BaseCmsViewModel
import com.zaldanor.base.ext.getCopyrightSSB
import com.zaldanor.base.ext.saveImageFromUrl
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.utils.applyNavigationBarPadding
import com.zaldanor.base.utils.applyStatusBarMargin
import com.zaldanor.base.manager.BitmapManager
import com.zaldanor.base.widget.ImageViewer
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsImage
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils
import com.zaldanor.utils.ui.ViewUtils

class CompareFragment : BaseFragment<FragmentComparePageBinding>() {
    /**
     * The view model is shared with the screen that opened this page and supplies every list shown
     * here. It is resolved lazily, on first use inside doCreateView.
     */
    private val vm by lazy { getSharedViewModel<BaseCmsViewModel>() }

    private val adapter = Adapter()
    /**
     * Flipped by each tap on a similar image; it decides whether the next tap hides or shows
     * clItemContainer. It is one flag for the whole fragment, not one per page.
     */
    private var showCopyright = true
    /**
     * Seeded from vm.compareIndex and overwritten by the bottom pager's page callback;
     * setNavigateButton reads this field rather than its own parameter.
     */
    private var index = 0
    /**
     * Set in doCreateView so onDestroy can log how long the page was open.
     */
    private var startTime = 0L
    override fun getLayoutId(): Int = R.layout.fragment_compare_page

    override fun doCreateView(savedInstanceState: Bundle?) {
        startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        index = vm.compareIndex
        // With no raw images, only a toast is shown and neither initView nor initListener runs, so
        // no views are filled and no listeners are attached.
        if (vm.compareRawImageUrl.isEmpty()) {
            ToastUtils.showShort(R.string.error_text_internal_error)
            return
        }
        initView()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs elapsed milliseconds; for example, opened at 1000 and destroyed at 6000 gives a
        // time of 5000.
        logCompareBundle("flow_similar_large_viewtime", logEventBundleOf("time" to System.currentTimeMillis() - startTime))
    }

    private fun initView() {
        binding.root.applyNavigationBarPadding()
        (binding.root as? ViewGroup)?.let {
            it.clipToPadding = true
        }
        binding.ivBack.applyStatusBarMargin(resources.getDimensionPixelSize(R.dimen.x16))

        val rawAdapter = CompareRawAdapter()
        rawAdapter.setNewData(vm.compareRawImageUrl)
        binding.vpRaw.adapter = rawAdapter
        val hasMultiRaw = vm.compareRawImageUrl.size > 1
        if (hasMultiRaw) {
            binding.vpRaw.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.cvTopIndicator.setSelectOrder(position)
                }
            })
        }
        binding.cvTopIndicator.isVisible = hasMultiRaw
        val imageCopyright = vm.compareRawImageUrl.firstOrNull()
        val copyright = imageCopyright?.imageCopyright?.getCopyrightSSB(activity)
        binding.llTopCopyrightsContainer.isVisible = !hasMultiRaw && !copyright.isNullOrEmpty()
        binding.vpRaw.setCurrentItem(0, false)

        // Posted so the adapter is set and the pager jumps to index without animation after the
        // view has been laid out. zip pairs images and tags by position and stops at the shorter
        // list.
        binding.rvImages.post {
            binding.rvImages.adapter = adapter
            adapter.setNewData(vm.compareSimilarImages.zip(vm.compareTags))
            binding.rvImages.setCurrentItem(index, false)
        }
        // Fills the bottom info for the starting page after layout, then requests a layout pass so
        // the container can resize to its new text.
        binding.llBottomInfoContainer.post {
            setBottomInfo(index)
            setNavigateButton(index)
            binding.llBottomInfoContainer.requestLayout()
        }
        binding.cvIndicator.setCountNum(vm.compareSimilarImages.size)
        binding.cvIndicator.setSelectOrder(index)

        binding.cvTopIndicator.setCountNum(vm.compareRawImageUrl.size)
        binding.cvTopIndicator.setSelectOrder(0)

        if (binding.llTopCopyrightsContainer.isVisible) {
            binding.tvTopCopyrightSymbol.setSingleClickListener {
                logEvent("flowsimilar_topcopyright_click")
                binding.tvTopCopyrightContent.text = copyright
                binding.tvTopCopyrightContent.isVisible = true
                binding.tvTopCopyrightContent.movementMethod = LinkMovementMethod.getInstance()
                binding.tvTopCopyrightSymbol.isVisible = false
            }
        }
    }

    private fun setBottomInfo(index: Int) {
        binding.llCopyrightsContainer.visibility = View.GONE
        binding.tvCopyrightContent.visibility = View.GONE
        binding.tvCopyrightSymbol.visibility = View.VISIBLE
        val copyright = vm.compareSimilarImages.getOrNull(index)?.imageCopyright?.getCopyrightSSB(activity)
        if (copyright.isNullOrEmpty())
            binding.llCopyrightsContainer.isVisible = false
        else {
            binding.tvCopyrightContent.text = copyright
            binding.llCopyrightsContainer.isVisible = true
            binding.tvCopyrightContent.movementMethod = LinkMovementMethod.getInstance()
        }
        // compareDescriptions may be null or shorter than the image list; either case passes an
        // empty string and hides the view.
        CmsMarkdown.setText(null, binding.tvFlowerInfo, vm.compareDescriptions?.getOrNull(index) ?: "")
        binding.tvFlowerInfo.isVisible = !(vm.compareDescriptions?.getOrNull(index)).isNullOrEmpty()
    }

    /**
     * Visibility is decided from this.index, so callers must assign the field first. For example,
     * with 5 images and index 4 the next arrow is hidden; with a single image both arrows are
     * hidden.
     */
    private fun setNavigateButton(index: Int) {
        binding.cvIndicator.setSelectOrder(index)
        binding.ivPrevious.isVisible = true
        binding.ivNext.isVisible = true
        if (this.index == 0) {
            binding.ivPrevious.isVisible = false
        }
        if (this.index == vm.compareSimilarImages.size - 1) {
            binding.ivNext.isVisible = false
        }
    }

    private fun initListener() {
        // A tap on a similar image toggles clItemContainer. isInvisible keeps its layout space, so
        // the pager does not shift.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv -> {
                    if (showCopyright) {
                        binding.clItemContainer.isInvisible = true
                    } else {
                        binding.clItemContainer.isVisible = true
                    }
                    showCopyright = !showCopyright
                }
            }
        }

        binding.tvCopyrightSymbol.setOnClickListener {
            binding.tvCopyrightContent.isVisible = true
            binding.tvCopyrightSymbol.isVisible = false
        }

        binding.rvImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Ignores positions outside the similar-image list.
                if (position < 0 || position >= vm.compareSimilarImages.size) {
                    return
                }
                binding.clItemContainer.isVisible = true
                // The scroll event is only logged when the page really changes, so the initial
                // jump to the starting index is not logged.
                if (position != index) {
                    logCompareBundle("flow_similar_large_scroll")
                }
                index = position
                setBottomInfo(index)
                setNavigateButton(index)
            }
        })

        // The arrows are hidden at either end, so while one is visible index - 1 and index + 1
        // stay within the list.
        binding.ivPrevious.setOnClickListener {
            binding.rvImages.setCurrentItem(index - 1)
        }

        binding.ivNext.setOnClickListener {
            binding.rvImages.setCurrentItem(index + 1)
        }

        binding.ivBack.setOnClickListener {
            navigateUp()
        }

        binding.llBottomInfoContainer.setSingleClickListener {
        }
    }

    /**
     * Each item pairs a CMS image with an optional tag string that is painted onto the displayed
     * bitmap.
     */
    inner class Adapter : BaseQuickAdapter<Pair<CmsImage, String?>, BaseViewHolder>(R.layout.gallery_pager_item_image_viewer) {
        @SuppressLint("CheckResult")
        override fun convert(holder: BaseViewHolder, item: Pair<CmsImage, String?>) {
            holder.run {
                val iv = getView<ImageViewer>(R.id.iv)
                val pb = getView<ProgressBar>(R.id.pb)
                Glide.with(itemView.context)
                        .load(
                                if (item.first.imageUrl.endsWith("std/default.jpg")) {
                                    try {
                                        GetDefaultImageDrawableRequest().toResult()
                                    } catch (e: Exception) {
                                        if (AppContext.isDebugMode()) {
                                            LogUtils.e(Log.getStackTraceString(e))
                                        }
                                        R.drawable.image_loading_place_holder_circle
                                    }
                                } else {
                                    item.first.imageUrl
                                }
                        )
                        .into(object : ImageViewTarget<Drawable>(iv) {
                            // The progress bar is shown when loading starts and hidden once the
                            // resource is ready.
                            override fun onLoadStarted(placeholder: Drawable?) {
                                pb.isVisible = true
                                super.onLoadStarted(placeholder)
                            }

                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                pb.isVisible = false
                                super.onResourceReady(resource, transition)
                            }

                            // Only a BitmapDrawable that has a bitmap is displayed. The bitmap is
                            // scaled to the screen width (screen 1080, bitmap 540 gives a scale of
                            // 2.0), and the tag is drawn on the resized bitmap before it is set on
                            // the view.
                            override fun setResource(resource: Drawable?) {
                                resource?.let {
                                    (it as? BitmapDrawable)?.let {
                                        it.bitmap?.let {
                                            val scale = ViewUtils.getScreenWidth() * 1.0 / it.width
                                            val bitmap = BitmapManager.resize(it, scale.toFloat())
                                            drawTag(bitmap, item.second, itemView.layoutDirection == View.LAYOUT_DIRECTION_RTL)
                                            iv.setImageBitmap(bitmap)
                                        }
                                    }
                                }
                            }
                        })
                // A long press with a single finger offers a single Save item, so the chosen index
                // is not checked. Saving uses the original URL, so the saved image has no tag
                // drawn on it.
                iv.setOnLongPressedListener { motionEvent ->
                    if (motionEvent.pointerCount == 1 && itemView.context != null) {
                        AlertDialog.Builder(iv.context)
                                .setItems(arrayOf(ResUtils.getString(com.zaldanor.base.R.string.text_save))) { dialog, which ->
                                    itemView.context?.let { context ->
                                        context.saveImageFromUrl(item.first.imageUrl, "PictureMushroom")
                                    }
                                }
                                .show()
                    }
                }
                // Registers the image as a child view, so that setOnItemChildClickListener in
                // initListener receives its taps.
                addOnClickListener(R.id.iv)
            }
        }

        /**
         * Paints the tag onto the given bitmap in place; a null or empty tag leaves the bitmap
         * unchanged. The box has one margin of inset and one margin of padding on each side of the
         * text. For a margin of 28 and text of 100 by 30, the LTR box is (28, 28, 184, 114); in
         * RTL the box is measured from the right edge.
         */
        fun drawTag(bitmap: Bitmap, tag: String?, isRtl: Boolean) {
            if (tag.isNullOrEmpty()) {
                return
            }
            val margin = ResUtils.getDimension(R.dimen.x28).toInt()
            val canvas = Canvas(bitmap)
            val textPaint = Paint()
            textPaint.textSize = ResUtils.getDimension(R.dimen.x28)
            textPaint.color = ResUtils.getColor(R.color.White)
            textPaint.textAlign = Paint.Align.CENTER
            val textRect = Rect()
            textPaint.getTextBounds(tag, 0, tag.length, textRect)
            val rectPaint = Paint().apply {
                style = Paint.Style.FILL
                color = ResUtils.getColor(R.color.Theme)
            }
            val rect = if (isRtl) {
                Rect(bitmap.width - margin, margin, bitmap.width - margin * 3 - textRect.width(), margin * 3 + textRect.height())
            } else {
                Rect(margin, margin, margin * 3 + textRect.width(), margin * 3 + textRect.height())
            }
            canvas.drawRect(rect, rectPaint)
            //计算baseline
            val fontMetrics = textPaint.fontMetrics;
            // This is half the font height minus the descent, added to the box's centerY. With top
            // -26 and bottom 7 it gives 33/2 - 7 = 9.5, which centres the glyphs vertically.
            val distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            val baseline = rect.centerY() + distance;
            // The paint is centre-aligned, so x is the box's horizontal centre.
            canvas.drawText(tag, rect.centerX().toFloat(), baseline, textPaint)
        }
    }

    /**
     * Every event carries this fragment's TAG as its name, with any extra values merged in on top.
     */
    private fun logCompareBundle(event: String, array: Bundle? = null) {
        val bundle = logEventBundleOf("name" to TAG)
        array?.let {
            bundle.putAll(it)
        }
        logEvent(event, bundle)
    }

    companion object {
        private const val TAG = "CompareFragment"
    }
}
