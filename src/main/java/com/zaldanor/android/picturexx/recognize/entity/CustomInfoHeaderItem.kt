/*
 * Renders a header list item that holds two ViewPager2 pagers: a carousel of info pages, and a
 * pager of raw pictures over a blurred, desaturated background. The item stores the selected
 * position of each pager in its own fields, so a later render on a recycled view puts both pagers
 * back where they were. Selecting a header page updates the bottom count view and passes the
 * position to onItemSelected. Selecting a raw page moves the top indicator and reloads the
 * background from that picture. Both page callbacks are kept in fields so each render can remove
 * the old one before adding its own.
 */
package com.zaldanor.android.picturexx.recognize.entity

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.cms.listener.ClickListener
import com.zaldanor.android.cmsui.adapter.InfoHeaderVpAdapter
import com.zaldanor.android.cmsui.adapter.RawHeaderVpAdapter
import com.zaldanor.android.cmsui.common.ZoomOutTransformer
import com.zaldanor.android.cmsui.util.BlurTransformation
import com.zaldanor.android.cmsui.util.StatusBarUtil
import com.zaldanor.android.cmsui.widget.InfoHeaderBottomView
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.base.widget.CommonCountView
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.ui.ViewUtils

class CustomInfoHeaderItem(
    val rawPics: List<Uri>,
    val rawAdapter: RawHeaderVpAdapter,
    val vpAdapter: InfoHeaderVpAdapter,
    val pageName: String? = null,
    val onItemSelected: (Int) -> Unit
) : BaseItem(pageName) {

    var imageClick: ClickListener<Int>? = null

    /**
     * Selected header page: the page callback checks it to skip repeat selections, and child
     * clicks check it to choose between scrolling and firing imageClick.
     */
    var currentIndex = 0
    /**
     * Last raw-picture position reported by the raw pager, restored on the next render.
     */
    var curRawIndex = 0

    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    var rawPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
        val vpHeader = helper.getView<ViewPager2>(R.id.vp_header)
        val countView = helper.getView<InfoHeaderBottomView>(R.id.count_view)

        // 初始化 Header VP
        vpHeader.setPaddingRelative(
            0,
            ResUtils.getDimension(R.dimen.x32).toInt() + StatusBarUtil.getStatusBarHeight(), 0,
            ResUtils.getDimension(R.dimen.x84).toInt()
        )
        // Side padding that centres a page whose width is x416; if x416 resolves to 416 px on a
        // 1080 px screen, each side gets (1080 - 416) / 2 = 332 px.
        val width =
            (ViewUtils.getScreenWidth() - ResUtils.getDimension(R.dimen.x416)
                .toInt()) / 2
        // The pager's first child is its inner RecyclerView; padding it with clipToPadding off
        // lets the neighbouring pages show at both edges, and offscreenPageLimit keeps them laid
        // out.
        val recyclerView = vpHeader.getChildAt(0) as RecyclerView
        recyclerView.setPadding(width, 0, width, 0)
        recyclerView.clipToPadding = false
        vpHeader.offscreenPageLimit = 2
        vpHeader.setPageTransformer(ZoomOutTransformer())

        // 初始化背景
        val ivBg = helper.getView<ImageView>(R.id.iv_bg)
        // The background starts from the first raw picture; with an empty list the load gets null.
        Glide.with(ivBg).load(rawPics.firstOrNull()?.toString())
            .transform(BlurTransformation(25, 4))
            .into(ivBg)
        val cMatrix = ColorMatrix()
            .also {
                it.setSaturation(0.35f)
            }
        val filter = ColorMatrixColorFilter(cMatrix)
        ivBg.colorFilter = filter

        vpHeader.adapter = vpAdapter
            .also {
                // A click on a page other than the current one only scrolls to that page; only a
                // click on iv_image of the current page reaches imageClick.
                it.setOnItemChildClickListener { _, view, position ->
                    if (position != this.currentIndex) {
                        vpHeader.setCurrentItem(position, true)
                    } else {
                        when (view.id) {
                            R.id.iv_image -> {
                                this.imageClick?.onClick(view, position)
                            }

                            else -> {}
                        }
                    }
                }
            }
        // A last item of type 1 is passed to the count view as a footer; empty data gives false.
        val hasFooter =
            vpAdapter.data.lastOrNull()?.itemType == 1
        countView.setCount(
            vpAdapter.itemCount,
            currentIndex,
            hasFooter
        )
        countView.setOnIndexClickListener(object : InfoHeaderBottomView.OnIndexClickListener {
            override fun onIndexClick(position: Int) {
                vpHeader.setCurrentItem(position, true)
            }
        })
        pageChangeCallback?.let { vpHeader.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Skips a selection that matches the stored position, such as the restore at the
                // end of this header setup.
                if (currentIndex == position) return
                currentIndex = position
                // Posting runs the count update and the listener on the view's queue after this
                // callback returns.
                vpHeader.post {
                    countView.select(position)
                    onItemSelected.invoke(position)
                }
            }
        }
        // The callback is made again on each render, for this holder's views; unregistering first
        // keeps repeated render calls on a reused view from registering it twice.
        pageChangeCallback?.let {
            vpHeader.unregisterOnPageChangeCallback(it)
            vpHeader.registerOnPageChangeCallback(it)
        }
        // Restores the saved header page without animation.
        vpHeader.setCurrentItem(currentIndex, false)


        val vpRaw = helper.getView<ViewPager2>(R.id.vp_raw)
        vpRaw.adapter = rawAdapter
        // The top indicator is shown only for two or more pictures.
        val isShow = rawPics.size > 1
        val flIndicator = helper.getView<CommonCountView>(R.id.cv_top_indicator)
        flIndicator.isVisible = isShow
        flIndicator.countNum = rawPics.size
        flIndicator.selectOrder = 0
        rawPageChangeCallback?.let { vpRaw.unregisterOnPageChangeCallback(it) }
        rawPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                curRawIndex = position
                flIndicator.selectOrder = position
                // getOrNull makes a position past the list load null instead of throwing.
                Glide.with(ivBg).load(rawPics.getOrNull(position)?.toString())
                    .transform(BlurTransformation(25, 4))
                    .into(ivBg)
            }
        }
        rawPageChangeCallback?.let {
            vpRaw.unregisterOnPageChangeCallback(it)
            vpRaw.registerOnPageChangeCallback(it)
        }
        // Moves the raw pager back to the last position its callback recorded.
        vpRaw.setCurrentItem(curRawIndex, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.cms_info_header_item
    }
}
