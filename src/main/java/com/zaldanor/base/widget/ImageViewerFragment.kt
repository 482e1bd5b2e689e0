/*
 * open turns a mixed list into plain url strings and passes them, with the start index, through
 * FragmentHelper to the given activity. The fragment rebuilds a black ViewPager2 from those
 * arguments, with one full-size ImageViewer per url loaded by Glide. A tap on any page finishes
 * the host activity.
 */
package com.zaldanor.base.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.zaldanor.android.ui.base.FragmentHelper
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsImage

/**
 * Pictures full screen, one page each, starting at a given one; a tap closes the page.
 */
class ImageViewerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments the list is empty and the pager shows no pages.
        val urls = arguments?.getStringArrayList(KEY_URLS).orEmpty()
        val pager = ViewPager2(inflater.context)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageViewer(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setOnClickListener { activity?.finish() }
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // urls is read once when the view is created, and getItemCount uses its size, so
                // each position indexes that same list.
                Glide.with(holder.itemView).load(urls[position]).into(holder.itemView as ImageView)
            }

            override fun getItemCount(): Int = urls.size
        }
        // False jumps straight to the start page without the scroll animation.
        pager.setCurrentItem(arguments?.getInt(KEY_INDEX) ?: 0, false)
        return pager
    }

    companion object {
        private const val KEY_URLS = "__extra_key_urls"
        private const val KEY_INDEX = "__extra_key_index"

        /**
         * Shows [images] (Uris, urls or CMS pictures) from the one at [index].
         */
        @JvmStatic
        @JvmOverloads
        fun open(context: Context?, images: ArrayList<*>, index: Int = 0) {
            // A context that is not an Activity opens nothing.
            val activity = context as? Activity ?: return
            // Entries of any other type are dropped by mapNotNull, so the url list can be shorter
            // than images.
            val urls = ArrayList(images.mapNotNull {
                when (it) {
                    is CmsImage -> it.imageUrl
                    is Uri -> it.toString()
                    is String -> it
                    else -> null
                }
            })
            FragmentHelper.open(ImageViewerFragment::class.java)
                .put(KEY_URLS, urls)
                .put(KEY_INDEX, index)
                .launch(activity)
        }
    }
}
