/*
 * Renders a detail-page header with these parts: a ViewPager2 over the items of a shared
 * RawHeaderItemAdapter, prev and next arrows, an "n / total" counter, an optional shoot-date row
 * and an optional location row filled by reverse geocoding. Each render binds the adapter and
 * removes the page callback that an earlier render registered on its pager. It then restores the
 * page kept in curRawIndex, so the selected page survives rebinding. The geocoding runs on a new
 * thread, and its result is posted back to the location container. That container is tagged with
 * this item, so a view rebound to another item ignores a stale result. A click on the location row
 * goes to the optional OnLocationClickListener.
 */
package com.zaldanor.android.picturexx.recognize.entity

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.extensions.formatAddressText
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.adapter.RawHeaderItemAdapter
import com.zaldanor.base.utils.DateTimeFormatter
import com.zaldanor.base.utils.LocaleManager
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils

import java.io.IOException
import java.util.Date

class CustomDetailHeaderItem(
    private val shootDate: Date?,
    private val latitude: Double?,
    private val longitude: Double?,
    private val onLocationClickListener: OnLocationClickListener?,
    val rawAdapter: RawHeaderItemAdapter,
    pageFrom: String
) : BaseItem(pageFrom) {

    /**
     * The callback registered by the last render that had more than one page. It is kept together
     * with rawPager so that a later render can remove it from the pager it was added to.
     */
    var rawPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var rawPager: ViewPager2? = null
    /**
     * The last page reported by onPageSelected. It starts at 0, and render jumps back to it, which
     * keeps the position across rebinds.
     */
    var curRawIndex = 0
    override fun getLayoutId(): Int {
        return R.layout.cms_custom_detail_header
    }

    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
        val vpRaw: ViewPager2 = helper.getView(R.id.vp_raw)
        val detailHeaderImagePrev: View = helper.getView(R.id.iv_detail_header_image_prev)
        val detailHeaderImageNext: View = helper.getView(R.id.iv_detail_header_image_next)
        val tvCount: TextView = helper.getView(R.id.tv_indicator_count)
        vpRaw.adapter = rawAdapter
        val rawList = rawAdapter.data
        // With one page or none, no callback is wired, and the arrows and counter are hidden.
        if (rawList.size > 1) {
            tvCount.text = "1 / ${rawList.size}"
            // The earlier pager may be a different ViewPager2 after recycling. Removing the old
            // callback stops it from reacting to pages of this item.
            rawPageChangeCallback?.let { rawPager?.unregisterOnPageChangeCallback(it) }
            rawPager = vpRaw
            rawPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

                // Updated only in the manual-scroll branch, so the direction logged for a drag is
                // measured from the page where the previous drag ended.
                private var lastPosition = 0

                // True from the start of a drag until the pager is idle again. Selections made by
                // the arrow buttons or by setCurrentItem are therefore not logged as manual.
                private var manualScroll = false
                override fun onPageSelected(position: Int) {
                    this@CustomDetailHeaderItem.curRawIndex = position
                    // The arrows hide at the ends. With 3 pages, position 0 hides prev and
                    // position 2 hides next.
                    detailHeaderImagePrev.visibility = if (position == 0) View.GONE else View.VISIBLE
                    detailHeaderImageNext.visibility = if (position == rawList.size - 1) View.GONE else View.VISIBLE
                    tvCount.text = "${position + 1} / ${rawList.size}"
                    if (manualScroll) {
                        // The status is true when the drag went to a higher index, for example
                        // from 0 to 1.
                        logEvent(
                            "detailheader_manualscroll_click",
                            logEventBundleOf(
                                "status" to (lastPosition < position)
                            )
                        )
                        LogUtils.e(if (lastPosition < position) "manual scroll, to right" else "manual scroll, to left")
                        lastPosition = position
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    when (state) {
                        // The settling state is not matched, so manualScroll stays true while a
                        // drag settles, and the resulting onPageSelected still counts as manual.
                        ViewPager2.SCROLL_STATE_IDLE -> manualScroll = false
                        ViewPager2.SCROLL_STATE_DRAGGING -> manualScroll = true
                    }
                }
            }
            // Unregistering first keeps the same callback from being added twice to this pager.
            rawPageChangeCallback?.let {
                vpRaw.unregisterOnPageChangeCallback(it)
                vpRaw.registerOnPageChangeCallback(it)
            }
        } else {
            detailHeaderImagePrev.visibility = View.GONE
            detailHeaderImageNext.visibility = View.GONE
            tvCount.visibility = View.GONE
        }
        // Jumps to the saved page without animation. When the page changes, onPageSelected fires
        // and brings the counter and arrows in line.
        vpRaw.setCurrentItem(curRawIndex, false)

        val tvTime: TextView = helper.getView(R.id.tv_post_time)
        val timeContainer: LinearLayout = helper.getView(R.id.ll_detail_header_time_container)
        if (shootDate == null) {
            timeContainer.visibility = View.GONE
        } else {
            timeContainer.visibility = View.VISIBLE
            val day = DateTimeFormatter.getDay(shootDate)
            val month = DateTimeFormatter.getMonth(shootDate)
            // The post-date string is filled with the day and month text from DateTimeFormatter,
            // and its first letter is upper-cased.
            tvTime.text = ResUtils.getString(R.string.item_detail_text_post_date, day, month).capitalize()
        }

        detailHeaderImagePrev.setSingleClickListener {
            logEvent("detailheader_prev_click")
            // No bounds check is made here. The arrow that would step past either end is hidden by
            // onPageSelected.
            vpRaw.currentItem = vpRaw.currentItem - 1
        }

        detailHeaderImageNext.setSingleClickListener {
            logEvent("detailheader_next_click")
            vpRaw.currentItem = vpRaw.currentItem + 1
        }

        val locationContainer = helper.getView<View>(R.id.ll_detail_header_location_container)
        // Hidden until the background lookup finds an address. The tag records which item this
        // container is currently bound to.
        locationContainer.visibility = View.GONE
        locationContainer.tag = this
        try {
            if (latitude != null && longitude != null) {
                // Every render starts a new lookup thread. Failures inside it are only logged, and
                // the location row stays hidden.
                Thread {
                try {
                    var addresses: MutableList<Address>? = null
                    val geocoder = Geocoder(context, LocaleManager.getInstance().currentLocale)
                    // Blocking lookup on a worker thread that asks for one result at most. It
                    // throws IOException when the service fails and IllegalArgumentException for
                    // coordinates out of range.
                    addresses = geocoder.getFromLocation(latitude, longitude, 1)
                    val address = addresses?.getOrNull(0)
                    val addressStr = address?.formatAddressText
                    // The location row is shown only when the first address formats to non-empty
                    // text. Otherwise it stays hidden.
                    if (!addresses.isNullOrEmpty() && !addressStr.isNullOrEmpty()) locationContainer.post {
                        // Drops the result if the container has since been bound to another item,
                        // as happens with a recycled view.
                        if (locationContainer.tag !== this@CustomDetailHeaderItem) return@post
                        helper.getView<TextView>(R.id.tv_post_location).text = addressStr
                        helper.getView<View>(R.id.ll_detail_header_location_container)
                            .apply {
                                visibility = View.VISIBLE
                                setSingleClickListener {
                                    // Passes the geocoded Address together with the coordinates,
                                    // which were checked for null before the thread started.
                                    this@CustomDetailHeaderItem.onLocationClickListener?.onLocationClick(address, this@CustomDetailHeaderItem.latitude, this@CustomDetailHeaderItem.longitude)
                                }
                            }
                    }
                } catch (e: IllegalArgumentException) {
                    LogUtils.e(e)
                } catch (ex: IOException) {
                    LogUtils.e(ex)
                } catch (ex: Throwable) {
                    LogUtils.e(ex)
                }
                }.start()
            }
        } catch (ex: Exception) {
            // Catches only failures in starting the lookup, and logs them only in debug mode.
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(ex))
            }
        }
    }

    companion object {

        /**
         * A factory that takes the adapter last and passes the values to the constructor in the
         * constructor's own order.
         */
        fun create(
            shootAtDate: Date?,
            latitude: Double?,
            longitude: Double?,
            onLocationClickListener: OnLocationClickListener?,
            pageFrom: String,
            rawAdapter: RawHeaderItemAdapter
        ): CustomDetailHeaderItem {
            return CustomDetailHeaderItem(
                shootAtDate,
                latitude,
                longitude,
                onLocationClickListener,
                rawAdapter,
                pageFrom
            )
        }

    }

    /**
     * Receives the tapped address and the coordinates it was looked up from. The address is typed
     * as nullable.
     */
    interface OnLocationClickListener {
        fun onLocationClick(address: Address?, latitude: Double, longitude: Double)
    }
}
