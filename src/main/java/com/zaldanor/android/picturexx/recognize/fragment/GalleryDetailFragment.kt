/*
 * Shows a list of CMS pictures full screen in a ViewPager2, one page per picture, with the current
 * picture's credit in a text view laid over the bottom. open() passes the list and a starting
 * index to a new instance through the fragment arguments. onCreateView reads them back, builds the
 * view tree in code and fills the pager from the list. Each page loads its picture with Glide
 * behind a spinner; a tap finishes the activity and a long press asks whether to save the picture
 * to the "MushroomID" album.
 */
package com.zaldanor.android.picturexx.recognize.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.ui.base.FragmentHelper
import com.zaldanor.base.ext.getCopyrightSSB
import com.zaldanor.base.ext.saveImageFromUrl
import com.zaldanor.base.widget.ImageViewer
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsImage

/**
 * CMS pictures full screen, one page each, with the credit of the picture shown; a tap closes the
 * page and a long press offers to save the picture.
 */
class GalleryDetailFragment : Fragment() {

    /**
     * Set once in onCreateView and read by the adapter and the page callback; empty when the
     * arguments carry no list.
     */
    private lateinit var images: List<CmsImage>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // open() stores an ArrayList, which is Serializable; with the safe cast, a missing or
        // non-list value gives an empty list and so an empty pager.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        images = (arguments?.getSerializable(KEY_IMAGES) as? List<CmsImage>).orEmpty()
        val context = inflater.context
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        val credit = TextView(context)
        credit.setTextColor(Color.WHITE)
        // Lets links inside the credit text respond to taps.
        credit.movementMethod = LinkMovementMethod.getInstance()
        val padding = resources.getDimensionPixelSize(R.dimen.x32)
        credit.setPadding(padding, padding, padding, padding)

        val pager = ViewPager2(context)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.gallery_pager_item_image_viewer, parent, false)
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Each page shows the picture at its own position, so page n is images[n].
                val url = images[position].imageUrl
                val viewer = ViewCompat.requireViewById<ImageViewer>(holder.itemView, R.id.iv)
                val progress = ViewCompat.requireViewById<ProgressBar>(holder.itemView, R.id.pb)
                // Made visible again on each bind, since a recycled holder may have hidden it for
                // an earlier picture.
                progress.visibility = View.VISIBLE
                viewer.setOnClickListener { activity?.finish() }
                viewer.setOnLongPressedListener { askToSave(url) }
                Glide.with(viewer).load(url).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        progress.visibility = View.GONE
                        // Returning false lets Glide still update the viewer itself; the listener
                        // only hides the spinner.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        progress.visibility = View.GONE
                        return false
                    }
                }).into(viewer)
            }

            override fun getItemCount(): Int = images.size
        }
        // Registered before the starting page is set, so moving to that page also goes through
        // this callback.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getOrNull leaves the credit empty rather than failing for a position the list
                // lacks.
                credit.text = images.getOrNull(position)?.imageCopyright?.getCopyrightSSB(activity)
            }
        })
        // getInt gives 0 when no index was passed, so the gallery then starts at the first
        // picture.
        pager.setCurrentItem(arguments?.getInt(KEY_INDEX) ?: 0, false)
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Added after the pager so the credit is drawn on top of it, pinned to the bottom edge.
        root.addView(credit, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        return root
    }

    private fun askToSave(url: String) {
        // Nothing is offered once the fragment has no context.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setItems(arrayOf(getString(R.string.text_save))) { _, _ -> context.saveImageFromUrl(url, ALBUM) }
            .show()
    }

    companion object {
        private const val KEY_IMAGES = "__extra_key_images"
        private const val KEY_INDEX = "__extra_key_index"
        private const val ALBUM = "MushroomID"

        /**
         * Shows [images] over the current page, from the one at [index].
         */
        @JvmStatic
        fun open(images: ArrayList<CmsImage>, index: Int) {
            // The gallery opens over the current activity; when the current context is not an
            // activity, nothing opens.
            val activity = AppContext.peekContext() as? Activity ?: return
            FragmentHelper.open(GalleryDetailFragment::class.java)
                .put(KEY_IMAGES, images)
                .put(KEY_INDEX, index)
                .launch(activity)
        }
    }
}
