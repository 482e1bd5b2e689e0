/*
 * Shows a grid of captured items as multi-type list rows, with a picture card for each item and a
 * trailing "add" tile, and routes taps on those rows. Adapter binds the image, name and date.
 * MeNewAdapter swaps in other layouts and adds the Latin name and a location line. setAddress
 * reverse-geocodes coordinates off the main thread and keeps results in a cache that every adapter
 * shares. It uses the row's view tag to drop results for rows that have since been rebound.
 * handleItemChildClickListener turns the child-click ids registered in convert into navigation,
 * analytics events or a caller-supplied dialog.
 */
package com.zaldanor.android.picturexx.splash

import android.location.Geocoder
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.R
import com.zaldanor.android.picturexx.extensions.formatAddressText
import com.zaldanor.base.entity.BaseMultiEntity
import com.zaldanor.base.ext.toDp
import com.zaldanor.base.routers.OpenCoreActivityRequest
import com.zaldanor.base.routers.OpenDetailActivityRequest
import com.zaldanor.base.utils.DateUtils
import com.zaldanor.base.utils.LocaleManager
import com.zaldanor.base.utils.toInteger
import com.zaldanor.component.generatedAPI.kotlinAPI.item.SimpleItem
import com.zaldanor.utils.stability.LogUtils
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SplashExtraHelper {
    /**
     * These values must match the itemType each BaseMultiEntity reports, or convert binds nothing
     * for that row.
     */
    const val TYPE_ITEM = 0
    const val TYPE_EMPTY = 1

    fun doExtraInitInMe() {

    }

    fun doExtraDestroyInMe() {

    }

    /**
     * Starts with an empty list, and data is supplied later, and registers one layout per item
     * type.
     */
    open class Adapter : BaseMultiItemQuickAdapter<BaseMultiEntity, BaseViewHolder>(emptyList()) {
        init {
            addItemType(TYPE_ITEM, R.layout.item_me_collection)
            addItemType(TYPE_EMPTY, R.layout.item_me_collection_add)
        }

        override fun convert(helper: BaseViewHolder, item: BaseMultiEntity) {
            when (item.itemType) {
                TYPE_ITEM -> {
                    // TYPE_ITEM entities must carry a SimpleItem, since this hard cast throws for
                    // anything else.
                    val simpleItemEntity = item.item as SimpleItem
                    val itemImage = simpleItemEntity.itemImage
                    // Prefer the signature image, then the original, otherwise load nothing
                    val url =
                        if (!itemImage.signatureImageUrl.isNullOrEmpty()) {
                            itemImage.signatureImageUrl
                        } else if (!itemImage.originalUrl.isNullOrEmpty()) {
                            itemImage.originalUrl
                        } else {
                            ""
                        }
                    // The placeholder request gets the same crop and corner transform, so the
                    // card's shape stays the same when the real image replaces it.
                    Glide.with(helper.itemView.context)
                        .load(url)
                        .transform(CenterCrop(), RoundedCorners(R.dimen.x20.toDp.toInt()))
                        .thumbnail(
                            Glide.with(helper.itemView.context).load(R.drawable.default_picture_square)
                                .transform(CenterCrop(), RoundedCorners(R.dimen.x20.toDp.toInt()))
                        )
                        .into(helper.getView<ImageView>(R.id.iv_me_collection_picture))
                    helper.setText(R.id.tv_me_collection_name, simpleItemEntity.name)
                    helper.setText(
                        R.id.tv_me_collection_date,
                        DateUtils.formatDate(simpleItemEntity.shootAt)
                    )
                    // The ids registered here reach the adapter's child-click listener, and
                    // handleItemChildClickListener expects exactly these ids.
                    helper.setVisible(R.id.iv_me_collection_more, true)
                    helper.addOnClickListener(
                        R.id.ll_me_collection_container,
                        R.id.iv_me_collection_more
                    )
                }

                TYPE_EMPTY -> {
                    helper.addOnClickListener(R.id.cl_me_collection_add)
                }
            }
        }
    }

    /**
     * Its init runs after Adapter's init, so its layouts are registered last for the same two
     * types.
     */
    class MeNewAdapter : Adapter() {
        init {
            addItemType(TYPE_ITEM, R.layout.item_me_collection_new)
            addItemType(TYPE_EMPTY, R.layout.item_me_collection_add_new)
        }

        override fun convert(helper: BaseViewHolder, item: BaseMultiEntity) {
            // The parent binds the shared image, name, date and click ids first, and this method
            // only adds the extra views in the new layouts.
            super.convert(helper, item)
            when (item.itemType) {
                TYPE_ITEM -> {
                    val simpleItemEntity = item.item as? SimpleItem ?: return
                    // Tagging the row with its bound item lets setAddress's main-thread callback
                    // check that the row still shows this item.
                    helper.itemView.tag = item.item
                    val latinName = simpleItemEntity.latinName
                    helper.getView<TextView>(R.id.tv_me_collection_latin_name).apply {
                        // INVISIBLE rather than GONE keeps the row's height fixed whether or not a
                        // Latin name exists.
                        visibility =
                            if (!latinName.isNullOrEmpty())
                                View.VISIBLE
                            else
                                View.INVISIBLE
                        text = latinName
                    }
                    setAddress(helper, helper.itemView, simpleItemEntity)
                }

                TYPE_EMPTY -> {
                    helper.addOnClickListener(R.id.cl_me_collection_add)
                }

                else -> {}
            }

        }

    }

    /**
     * Keyed by "lat_lng", e.g. lat 1.5 and lng 2.0 give "1.5_2.0". It is a concurrent map because
     * lookups run on IO threads.
     */
    private val locationCache: MutableMap<String, String> = ConcurrentHashMap()

    fun setAddress(helper: BaseViewHolder, itemView: View, currentData: SimpleItem) {
        val tvAddress = helper.getView<TextView>(R.id.tv_me_collection_location)
        val llLocation = helper.getView<LinearLayout>(R.id.ll_me_collection_location_container)
        val location = currentData

        val lat = location.lat
        val lng = location.lng
        // Hiding first stops a recycled row from showing the previous item's address while the
        // lookup runs.
        llLocation.visibility = View.INVISIBLE

        if (lat == null || lng == null) {
            return
        }

        // Geocoder.getFromLocation blocks, so the lookup runs on the IO dispatcher and only the
        // result is posted back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            var address = locationCache["${lat}_${lng}"]
            // A cached empty string is non-null, so coordinates that once resolved to nothing skip
            // geocoding and end with the container hidden.
            if (address == null)
                try {
                    val addressMatchLng = Geocoder(
                        tvAddress.context,
                        LocaleManager.getInstance().getCurrentLocale()
                    )
                        .getFromLocation(lat, lng, 1)?.firstOrNull()
                    address = addressMatchLng?.formatAddressText
                    // An empty result is stored as "" so it is not geocoded again. On an exception
                    // nothing is stored, and a later bind retries.
                    locationCache["${lat}_${lng}"] = address ?: ""
                } catch (e: IOException) {
                    LogUtils.e(e)
                } catch (e: IllegalArgumentException) {
                    LogUtils.e(e)
                } catch (e: Throwable) {
                    LogUtils.e(e)
                }

            // View changes must happen on the main thread, so the result is applied inside a child
            // coroutine on Dispatchers.Main.
            launch(Dispatchers.Main) {
                // The view may have been rebound to another item meanwhile
                if (itemView.tag != currentData)
                    return@launch

                if (!address.isNullOrEmpty()) {
                    llLocation.visibility = View.VISIBLE
                    tvAddress.text = address
                } else
                    llLocation.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Dispatches a child click by view id, and ids not listed here are ignored.
     */
    fun handleItemChildClickListener(
        viewId: Int,
        data: Any?,
        view: View,
        position: Int,
        showMoreActionDialog: (position: Int, view: View) -> Unit
    ) {
        when (viewId) {
            R.id.ll_me_collection_container -> {
                // Returns without navigating or logging when the clicked row does not wrap a
                // SimpleItem with an itemId.
                val id = (data as? BaseMultiEntity)
                    ?.let { (it.item as? SimpleItem) }
                    ?.itemId
                    ?: return
                OpenDetailActivityRequest(id).post()

                LogEventRequest(
                    "me_item", logEventBundleOf(
                        "integer1" to false.toInteger()
                    )
                ).post()
            }
            R.id.iv_me_collection_more -> {
                LogEventRequest("me_more_action").post()
                // The position and view are passed through unchanged, so the caller decides which
                // item the dialog acts on and where it is anchored.
                showMoreActionDialog(position, view)
            }
            R.id.cl_me_collection_add -> {
                LogEventRequest("me_take_a_picture").post()
                OpenCoreActivityRequest("me_take_photo").post()
            }
        }
    }
}
