/*
 * Renders a header list item: a card carousel whose side cards peek in from the edges, a blurred
 * and muted background built from the raw pictures, a bottom card counter, and a second pager over
 * the raw photos. currentIndex and curRawIndex live on the item, so each render restores both
 * pagers to the pages last selected. The page-change callbacks are kept in fields, so a new render
 * unregisters the previous callback before it creates and registers a new one. Selecting a card
 * moves the counter and reports the position through onItemSelected, and selecting a raw page
 * swaps the background image.
 */
package com.zaldanor.android.cmsui.entity

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.cms.listener.ClickListener
import com.zaldanor.android.cmsui.R
import com.zaldanor.android.cmsui.adapter.InfoHeaderVpAdapter
import com.zaldanor.android.cmsui.adapter.RawHeaderVpAdapter
import com.zaldanor.android.cmsui.common.ZoomOutTransformer
import com.zaldanor.android.cmsui.util.BlurTransformation
import com.zaldanor.android.cmsui.util.StatusBarUtil
import com.zaldanor.android.cmsui.widget.InfoHeaderBottomView
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.ui.ViewUtils

data class InfoHeaderItem(
    val enableMultiPhotos: Boolean,
    val rawPics: List<Uri>,
    val rawAdapter: RawHeaderVpAdapter,
    val vpAdapter: InfoHeaderVpAdapter,
    val pageName:String? = null,
    val onItemSelected: (Int) -> Unit
) : BaseItem(pageName) {

    /**
     * Index of the centred card; it also decides whether a card tap scrolls to the card or counts
     * as a click.
     */
    var currentIndex = 0
    var curRawIndex = 0
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    var rawPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Called only for a tap on the iv_image view of the centred card.
     */
    var imageClick: ClickListener<Int>? = null
    override fun getLayoutId(): Int {
        return R.layout.item_info_header
    }

    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
        val vp = helper.getView<ViewPager2>(R.id.vp_header)
        val bottomView = helper.getView<InfoHeaderBottomView>(R.id.count_view)
        // The top padding adds the status bar height to the x32 dimension so that the cards start
        // below the status bar.
        vp.setPaddingRelative(
            0, ResUtils.getDimension(R.dimen.x32).toInt() + StatusBarUtil.getStatusBarHeight(), 0, (ResUtils.getDimension(R.dimen.x84)).toInt()
        )
        //两边露出小卡片
        val exposurePadding =
            (ViewUtils.getScreenWidth() - ResUtils.getDimension(R.dimen.x416).toInt()) / 2
        // The first child of ViewPager2 is its internal RecyclerView; with clipToPadding off, the
        // neighbouring pages are drawn inside that padding.
        val recyclerView = vp.getChildAt(0) as RecyclerView
        //设置recyclerview 左右padding
        recyclerView.setPadding(exposurePadding, 0, exposurePadding, 0)
        recyclerView.clipToPadding = false

        //预加载界面
        vp.offscreenPageLimit = 2
        //切换动画
        vp.setPageTransformer(ZoomOutTransformer())

        //渲染背景图片
        val ivBg = helper.getView<ImageView>(R.id.iv_bg)
        // With no raw pictures, firstOrNull gives null, so nothing is loaded into the view.
        Glide.with(ivBg)
            .load(rawPics.firstOrNull()?.toString())
            .transform(BlurTransformation(25, 4))
            .into(ivBg)
        // Saturation 0.35 mutes the colours; the filter stays on ivBg, so the raw pager's later
        // reloads are muted too.
        val cm = ColorMatrix()
        cm.setSaturation(0.35f)
        ivBg.colorFilter = ColorMatrixColorFilter(cm)

        //设置adapter
        vp.adapter = vpAdapter
        // Tapping a side card only scrolls to it. Only the centred card's image logs the event and
        // reports the click, with that card's index.
        vpAdapter.setOnItemChildClickListener { _, view, position ->
            if (position != currentIndex) {
                vp.setCurrentItem(position)
            } else {
                //点击处理
                if (view.id == R.id.iv_image) {
                    logEvent("result_image")
                    imageClick?.onClick(view, position)
                }
            }
        }

        //底部卡片计数器
        val count = vpAdapter.itemCount
        // True only when the last adapter entry has itemType 1; empty data gives false.
        val showLoading = vpAdapter.data.lastOrNull()?.itemType == 1
        bottomView.setCount(count, currentIndex, showLoading)
        //页卡切换监听
        pageChangeCallback?.let { vp.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Skips a repeat of the page already held, so the counter and the caller see each
                // change only once.
                if (currentIndex == position) return
                currentIndex = position

                // Posted to the view's queue, so the counter update and the caller run after
                // onPageSelected returns.
                vp.post {
                    //卡片计数器设置选中卡片位置
                    bottomView.select(position)
                    //回调位置
                    onItemSelected.invoke(position)
                }
            }
        }
        val callback = pageChangeCallback
        // Calling unregister before register keeps this callback object registered at most once.
        if (null != callback) {
            vp.unregisterOnPageChangeCallback(callback)
            vp.registerOnPageChangeCallback(callback)
        }
        //设置当前卡片位置
        vp.setCurrentItem(currentIndex, false)

        val vpRaw = helper.getView<ViewPager2>(R.id.vp_raw)
        //设置raw viewpager
        vpRaw.adapter = rawAdapter
        // The two indicator views appear only when multiple photos are enabled and there are at
        // least two pictures.
        val showRaw = enableMultiPhotos && rawPics.size > 1
        helper.getView<View>(R.id.iv_raw_0).visibility = if (showRaw) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.iv_raw_1).visibility = if (showRaw) View.VISIBLE else View.GONE
        rawPageChangeCallback?.let { vpRaw.unregisterOnPageChangeCallback(it) }
        rawPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                curRawIndex = position
                // Only pages 0 and 1 have indicators; a higher page leaves both unselected.
                helper.getView<ImageView>(R.id.iv_raw_0).isSelected = curRawIndex == 0
                helper.getView<ImageView>(R.id.iv_raw_1).isSelected = curRawIndex == 1
                // Shows the selected raw picture as the background; an index out of range loads
                // null.
                Glide.with(ivBg)
                    .load(rawPics.getOrNull(position)?.toString())
                    .transform(BlurTransformation(25, 4))
                    .into(ivBg)
            }
        }
        val rawCallback = rawPageChangeCallback
        if (null != rawCallback) {
            vpRaw.unregisterOnPageChangeCallback(rawCallback)
            vpRaw.registerOnPageChangeCallback(rawCallback)
        }

        // Moves the raw pager straight to the page held before this render, without animation.
        vpRaw.setCurrentItem(curRawIndex, false)
    }

}
