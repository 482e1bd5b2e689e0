/*
 * Builds a feed card that shows a species' similar images as album blocks inside a flow layout.
 * create turns a CmsName into GalleryItem blocks through handleData. When asked, it first takes
 * the first image out as a header item, and it gives each block its starting offset into the
 * flattened image list. render sets the title and the feedback icon, then fills the container.
 * When there are more than MIN_SHRINK_NUMBER blocks, only that many are shown until the "more"
 * click rebuilds the container with every block. A block click passes its offset, the whole block
 * list and the header to the listener.
 */
package com.zaldanor.android.picturexx.recognize.entity

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.cmsui.widget.AppFlowLayout
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.utils.generateTag
import com.zaldanor.android.picturexx.recognize.widget.AlbumSection
import com.zaldanor.base.utils.toInteger
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsImage
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import com.zaldanor.data.abtest.AbTestUtil
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ViewUtils

/**
 * 类似相册item
 */
class CustomSimilarGalleryItem(
    private val uid: String,
    private val speciesName: String,
    private val infoHeaderItem: GalleryItem?,
    val galleryList: List<GalleryItem>,
    val listener: OnGalleryClick?,
    private val onCmsFeedbackClick: (Rect, String) -> Unit,
    private val isLatinName: Boolean,
    private val pageFrom: String
) : BaseItem(pageFrom) {

    // 基于气泡布局方案计算宽度
    private val flowerImageWidth1 by lazy { ViewUtils.getScreenWidth() - ResUtils.getDimension(R.dimen.x72).toInt() }
    /**
     * Subtracts the gap between two blocks and halves the rest. For example, a width1 of 1000 with
     * a gap of 36 gives 482 per block.
     */
    private val flowerImageWidth2 by lazy { (flowerImageWidth1 - ResUtils.getDimension(R.dimen.x18).toInt()) / 2 }
    /**
     * Blocks are square at the half width, and the full-width last block keeps this same height so
     * rows line up.
     */
    private val flowerImageHeight by lazy { flowerImageWidth2 }

    /**
     * index is the block's position, meaning the offset of its first image across all blocks, not
     * its index in the layout.
     */
    interface OnGalleryClick {
        fun onClick(index: Int, galleryItemList: List<GalleryItem>, infoHeaderItem: GalleryItem? = null)
    }

    override fun getLayoutId(): Int {
        return R.layout.cms_similar_gallery_item
    }

    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
        initTitle(context, helper)
        val container = helper.getView<AppFlowLayout>(R.id.flow_layout)

        // Clears the container first so it can be rebuilt on expand; number is how many leading
        // blocks to show.
        fun initContent(number: Int, firstInit: Boolean) {
            container.removeAllViews()
            galleryList.take(number).forEachIndexed { i, galleryItem ->
                val albumSectionView = getAlbumSectionView(context, i, galleryItem)
                // On the first build every tagged block logs a show event. On expand, only blocks
                // at index MIN_SHRINK_NUMBER or later log one, so the first four are not logged
                // twice. Untagged blocks never log.
                if (galleryItem.tag.isNotEmpty() && (firstInit || i >= MIN_SHRINK_NUMBER)) {
                    logEvent(
                        if (galleryItem.list.size == 1) {
                            "result_illustration_show"
                        } else {
                            "result_illustrationalbum_show"
                        }, logEventBundleOf("id" to uid, "value" to galleryItem.tag)
                    )
                }
                container.addView(albumSectionView)
                albumSectionView.setSingleClickListener {
                    if (galleryItem.tag.isNotEmpty()) {
                        logEvent(
                            "result_illustrationalbum_click",
                            logEventBundleOf("id" to uid, "value" to galleryItem.tag)
                        )
                    }
                    // Sends the precomputed position rather than i, so the receiver can find the
                    // block's first image in the flattened list.
                    listener?.onClick(galleryItem.position, galleryList, infoHeaderItem)
                }
            }
        }


        // 超过 MIN_SHRINK_NUMBER 个区块时先折叠，点击“更多”后全部展示
        val isFolder = galleryList.size > MIN_SHRINK_NUMBER
        val showMoreContainer = helper.getView<View>(R.id.show_more_container)
        showMoreContainer.visibility = if (isFolder) View.VISIBLE else View.GONE
        showMoreContainer.setSingleClickListener {
            // Passes the local initContent as a function reference; the learn-more event logs
            // isFolded as false.
            renderLearnMoreClick(showMoreContainer, ::initContent, this, false)
        }

        // For example, 6 blocks show 4 with "more" visible, while 3 blocks show all 3 and hide
        // "more".
        initContent(if (isFolder) MIN_SHRINK_NUMBER else galleryList.size, true)
    }

    /**
     * Logs the learn-more event, hides the trigger so it cannot fire again, and then rebuilds the
     * container with every block.
     */
    private fun renderLearnMoreClick(
        it: View,
        initContent: (Int, Boolean) -> Unit,
        item: CustomSimilarGalleryItem,
        isFolded: Boolean
    ) {
        LogEventRequest(
            "flow_similar_learn_more",
            logEventBundleOf("integer1" to isFolded.toInteger())
        ).post()
        it.visibility = View.GONE
        initContent(item.galleryList.size, false)
    }

    private fun initTitle(context: Context, helper: BaseViewHolder) {
        val title = ResUtils.getString(com.zaldanor.android.cmsui.R.string.item_detail_similar_images_title, speciesName)

        // 学名以斜体显示
        val span = if (isLatinName) {
            val spannableString = SpannableString(title)
            // This is the first occurrence of the name in the formatted title. If the string does
            // not contain it, the index is -1 and the title stays plain.
            val index = title.indexOf(speciesName)
            if (index != -1) {
                val boldStyle = StyleSpan(Typeface.ITALIC)
                spannableString.setSpan(boldStyle, index, index + speciesName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spannableString
        } else {
            title
        }
        helper.setText(R.id.tv_title, span)

        val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
        Glide.with(context).load(R.drawable.icon_images).into(ivIcon)

        // CMS纠错的反馈入口
        val ivCmsFeedback: View? = helper.getView(R.id.iv_cms_feedback)
        // The feedback icon is only wired when the view is found; an A/B switch controls whether
        // it is visible.
        if (ivCmsFeedback != null) {
            ivCmsFeedback.visibility = if (AbTestUtil.enableCmsContentFeedback()) View.VISIBLE else View.GONE
            ivCmsFeedback.setOnClickListener { view ->
                try {
                    // The icon's window coordinates become a Rect anchor for the callback, along
                    // with this card's source key.
                    val location = IntArray(2)
                    view.getLocationInWindow(location)
                    val x = location[0]
                    val y = location[1]
                    onCmsFeedbackClick(Rect(x, y, x + view.width, y + view.height), "cms_similar_images")
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
        }
    }

    // 生成单个相册区块视图；奇数个区块时最后一个占满整行
    private fun getAlbumSectionView(context: Context, index: Int, galleryItem: GalleryItem) : View {
        val bubbleImageWidth: Int
        val bubbleImageHeight: Int
        // Only the last block of an odd total spans the full row. With 5 blocks, index 4 is full
        // width and 0–3 are half. While folded to 4, every shown block is half width.
        if ((galleryList.size % 2 == 1) && (index == galleryList.size - 1)) {
            bubbleImageWidth = flowerImageWidth1
            bubbleImageHeight = flowerImageHeight
        } else {
            bubbleImageWidth = flowerImageWidth2
            bubbleImageHeight = flowerImageHeight
        }

        // The view is inflated without a parent, so explicit layout params must be set before it
        // is added.
        val view = LayoutInflater.from(context).inflate(R.layout.item_album_section, null)
        view.layoutParams = ViewGroup.LayoutParams(bubbleImageWidth, bubbleImageHeight)
        (view.findViewById<View>(R.id.as_album) as AlbumSection?)?.let {
            // The album receives only this block's image URLs, in group order.
            it.setImageList(galleryItem.list.map { it.cmsImage.imageUrl })
            it.setLabelInfo(galleryItem.tag)
        }
        return view
    }

    companion object {
        private const val MAX_BLOCK_NUMBER = 7
        /**
         * This is both the folding threshold in render and the image count at or below which
         * handleData splits tag groups into single images.
         */
        private const val MIN_SHRINK_NUMBER = 4

        /**
         * Returns null when cmsName is missing or grouping yields no blocks.
         */
        fun create(
            cmsName: CmsName?,
            listener: OnGalleryClick?,
            onCmsFeedbackClick: (Rect, String) -> Unit,
            isInfoGallery: Boolean,
            pageFrom: String
        ): CustomSimilarGalleryItem? {
            if (cmsName == null) {
                return null
            }
            val dataList = mutableListOf<Pair<CmsImage, String>>()
            // Each image is paired with an empty description.
            cmsName.matchedSimilarImages.map { Pair(it, "") }.toMutableList().let {list ->

                val headerItem = if (isInfoGallery && list.isNotEmpty()) {
                    // With isInfoGallery, the first image becomes a single-image header at
                    // position 0. It is removed here so it does not appear in any block.
                    with(list.removeAt(0)) {
                        GalleryItem(generateTag(this.first), mutableListOf(GalleryData(this.first, generateTag(this.first), "")), 0)
                    }
                } else {
                    null
                }

                dataList.addAll(list)
                val subGalleryList = handleData(dataList)
                if (subGalleryList.isEmpty()) return null
                // Positions are running offsets; the first block keeps the default 0. For sizes 3,
                // 1, 2 this gives 0, 3, 4. The offsets exclude the removed header.
                var position = subGalleryList.first().list.size
                for (i in 1 until subGalleryList.size) {
                    subGalleryList[i].position = position
                    position += subGalleryList[i].list.size
                }
                // The title italicizes the name only when the preferred name is the Latin name.
                val isLatinName = cmsName.name.preferredName == cmsName.name.latinName
                return CustomSimilarGalleryItem(cmsName.uid, cmsName.name.preferredName, headerItem, subGalleryList, listener, onCmsFeedbackClick, isLatinName, pageFrom)
            }
        }

        // 按标签分组；图片较少时每张图单独成块，无标签的图片放在最后
        private fun handleData(list: List<Pair<CmsImage, String>>): List<GalleryItem> {
            val result = mutableListOf<GalleryItem>()
            val otherList = mutableListOf<GalleryData>()
            list.forEach {
                val tag = generateTag(it.first)
                if (tag.isNotEmpty()) {
                    // A linear search merges images into their tag's group, so groups keep the
                    // order in which each tag first appears.
                    val index = result.indexOfFirst { it.tag == tag }
                    if (index != -1) {
                        result[index].list.add(GalleryData(it.first, tag, it.second))
                    } else {
                        result.add(GalleryItem(tag, mutableListOf(GalleryData(it.first, tag, it.second))))
                    }
                } else {
                    otherList.add(GalleryData(it.first, "", it.second))
                }
            }

            // With MIN_SHRINK_NUMBER images or fewer, each group is split into single-image
            // blocks. Each pass removes the head and appends its images, so the order is kept. For
            // example, A[a1,a2] and B[b1] become A(a1), A(a2), B(b1).
            if (list.size <= MIN_SHRINK_NUMBER) {
                repeat(result.size) {
                    val firstItem = result.removeAt(0)
                    firstItem.list.forEach {
                        result.add(GalleryItem(firstItem.tag, mutableListOf(it)))
                    }
                }
            }

            // Untagged images get blocks with an empty tag, which render skips when logging
            // events.
            otherList.forEach {
                result.add(GalleryItem("", mutableListOf(it)))
            }
            return result
        }
    }
}
