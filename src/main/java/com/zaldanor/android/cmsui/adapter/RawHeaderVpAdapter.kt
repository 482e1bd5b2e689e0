/*
 * Binds each Uri in the adapter's list to an ImageView row, loading it with Glide, center-cropped
 * with rounded corners, over a placeholder drawable. A tap on the image goes through the
 * single-click extension to onImageClick, which forwards the full data list and the tapped
 * position to imageClickListener.
 */
package com.zaldanor.android.cmsui.adapter

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.listener.ClickListenerWithExtra
import com.zaldanor.android.cmsui.R
import com.zaldanor.android.cmsui.routers.GetDefaultImageDrawableRequest
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils

class RawHeaderVpAdapter : BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.item_info_raw_header_vp) {
    override fun convert(helper: BaseViewHolder, item: Uri?) {
        // A null item leaves the row's views untouched, so a recycled holder keeps whatever it
        // showed last.
        if (item != null) {
            val ivImage = helper.getView<ImageView>(R.id.iv_raw_item)
            Glide.with(ivImage)
                    .load(item).transform(
                            CenterCrop(),
                            RoundedCorners(
                                    ResUtils.getDimension(R.dimen.x8).toInt()
                            )
                    )
                    .let {
                        // Falls back to the bundled banner when the default image cannot be resolved
                        val defaultBg: Int = try {
                            GetDefaultImageDrawableRequest().toResult()
                        } catch (e: Exception) {
                            // The stack trace is logged only in debug builds; elsewhere the
                            // failure falls back silently.
                            if (AppContext.isDebugMode()) {
                                LogUtils.e(Log.getStackTraceString(e))
                            }
                            R.drawable.common_background_banner
                        }
                        // The placeholder request runs again on every bind, because it sits inside
                        // convert.
                        it.placeholder(defaultBg)
                    }.into(ivImage)
            ivImage.setSingleClickListener {
                onImageClick(it, helper)
            }
        }
    }

        private fun onImageClick(it: View, helper: BaseViewHolder) {
            // The listener gets the whole list rather than just the tapped Uri; adapterPosition is
            // -1 when the holder is no longer bound.
            imageClickListener?.onClick(it, data, helper.adapterPosition)
        }

        /**
         * While this is null, taps are ignored because of the safe call above.
         */
        var imageClickListener: ClickListenerWithExtra<List<Uri>>? = null
    }
