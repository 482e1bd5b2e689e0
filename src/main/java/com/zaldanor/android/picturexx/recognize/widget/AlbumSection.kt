/*
 * Shows a pile of up to five overlapping images with a "+N" count badge and an optional text
 * label. Its styling comes from XML attributes read at construction or from setters. setImageList
 * rebuilds the pile: it removes the image views from the previous call, adds one view per shown
 * image with margins that grow by the shrink step, then moves the badge and label to fit the
 * pile's width. Setters for step and maximum count take effect only on the next setImageList.
 */
package com.zaldanor.android.picturexx.recognize.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.databinding.LayoutWidgetAlbumSectionBinding

class AlbumSection : ConstraintLayout {
    /**
     * Pixel offset between neighbouring images in the pile; 0 stacks them exactly on top of each
     * other.
     */
    private var mShrinkStep = 0f
    private var mMaxDisplay = 1
    /**
     * Full length of the last list given, not limited to the number shown; it feeds the badge.
     */
    private var mImageCount = 0
    private var mImageRadius = 0f
    private var mLabelBackground = 0
    private var mLabelTextColor = Color.parseColor("#FFFFFF")
    private var mLabelTextSize = sp2px(14f).toFloat()
    private var binding: LayoutWidgetAlbumSectionBinding
    /**
     * Views added by the last setImageList, kept so the next call can remove exactly those.
     */
    private val mImageViews = mutableListOf<ImageView>()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated before init because init styles tvLabel through this binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_widget_album_section, this, true)
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        var array: TypedArray? = null
        try {
            if (attrs != null) {
                array = context.obtainStyledAttributes(attrs, R.styleable.AlbumSection, 0, 0)
                mShrinkStep = array.getDimension(R.styleable.AlbumSection_image_shrink_step, 0f)
                // Kept between 1 and 5, e.g. 8 becomes 5 and 0 becomes 1.
                mMaxDisplay = array.getInt(R.styleable.AlbumSection_max_display, 1)
                    .coerceAtMost(5)
                    .coerceAtLeast(1)
                mImageRadius = array.getDimension(R.styleable.AlbumSection_image_radius, 0f)
                mLabelBackground = array.getColor(R.styleable.AlbumSection_label_background_color, Color.parseColor("#7FFFFFFF"))
                mLabelTextColor = array.getColor(R.styleable.AlbumSection_label_text_color, Color.parseColor("#FFFFFF"))
                mLabelTextSize = array.getDimension(R.styleable.AlbumSection_label_text_size, mLabelTextSize)

                binding.tvLabel.setBackgroundColor(mLabelBackground)
                binding.tvLabel.setTextColor(mLabelTextColor)
                binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLabelTextSize)
            }

            // Runs even without XML attributes, so the label's top margin always matches
            // mImageRadius.
            initUI()

        } finally {
            // Recycled in finally so the TypedArray is released even if an attribute read throws.
            array?.recycle()
        }
    }

    private fun initUI() {
        val params = binding.tvLabel.layoutParams as LayoutParams
        params.setMargins(0, mImageRadius.toInt(), 0, 0)
        binding.tvLabel.layoutParams = params
    }

    fun setMaxDisplay(max: Int) {
        mMaxDisplay = max
    }

    fun setImageRadius(mImageRadius: Float) {
        this.mImageRadius = mImageRadius
        // Re-applies the label margin at once; images already loaded keep their old corner radius
        // until the next setImageList.
        initUI()
    }

    fun setShrinkStep(mShrinkStep: Float) {
        this.mShrinkStep = mShrinkStep
    }

    fun setLabelTextColor(color: Int) {
        binding.tvLabel.setTextColor(color)
    }

    fun setLabelTextSize(size: Float) {
        binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    fun setImageList(imageList: List<String>?) {
        // A null or empty list returns early and leaves the previous images, badge and label
        // untouched.
        imageList ?: return
        if (imageList.isEmpty()) return
        mImageCount = imageList.size
        mImageViews.forEach { binding.clAlbumContainer.removeView(it) }
        mImageViews.clear()
        // Reversed so the first image is added last and, as the last child, is drawn on top.
        imageList.take(mMaxDisplay).reversed().apply {
            val count = size
            forEachIndexed { index, img ->
                val imageView = getImageView(count, index)
                Glide.with(context)
                    .load(img)
                    .transform(CenterCrop(), RoundedCorners(mImageRadius.toInt().coerceAtLeast(1)))
                    .into(imageView)
            }
        }

        // Caps the displayed number at 99, e.g. 150 images show "+99"; with a single image the
        // badge is hidden.
        binding.tvCount.text = "+${mImageCount.coerceAtMost(99)}"
        if (mImageCount <= 1) {
            binding.tvCount.visibility = View.GONE
        } else {
            binding.tvCount.visibility = View.VISIBLE
        }

        val minMargin = dp2px(10f)
        // One step per image behind the front one, e.g. 4 images, max 3 and a step of 8px give
        // (3-1)*8 = 16px, so the badge's end margin is 10dp plus 16px.
        val increaseMargin = (imageList.size.coerceAtMost(mMaxDisplay) - 1) * mShrinkStep
        val endMargin = minMargin + increaseMargin
        var params = binding.tvCount.layoutParams as LayoutParams
        params.marginStart = 0
        params.marginEnd = endMargin.toInt()
        params.topMargin = 0
        params.bottomMargin = minMargin
        binding.tvCount.layoutParams = params

        params = binding.tvLabel.layoutParams as LayoutParams
        params.marginStart = 0
        // The label's end margin is the same extra width, which keeps it lined up with the front
        // image.
        params.marginEnd = increaseMargin.toInt()
        params.topMargin = mImageRadius.toInt()
        params.bottomMargin = 0
        binding.tvLabel.layoutParams = params
    }

    fun setLabelInfo(label: String) {
        binding.tvLabel.text = label
        if (label.isEmpty()) {
            binding.tvLabel.visibility = View.GONE
        } else {
            binding.tvLabel.visibility = View.VISIBLE
        }
    }

    fun setLabelBackgroundColor(color: Int) {
        binding.tvLabel.setBackgroundColor(color)
    }

    private fun getImageView(imageCount: Int, index: Int): ImageView {
        val imageView = ImageView(context)
        val group: ConstraintLayout = binding.clAlbumContainer
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val offset = mShrinkStep
        // index counts positions in the reversed list; realIndex is the image's position in the
        // original order.
        val realIndex = imageCount - 1 - index
        layoutParams.marginStart = 0
        // Example with 3 images and a step of 10: the back view (index 0) gets end margin 0 and
        // top/bottom margins of 20, so it is shorter and sits flush at the end. The front view
        // (index 2) gets an end margin of 20 and full height. The rear images therefore peek out
        // past the front one on the end side.
        layoutParams.marginEnd = (index * offset).toInt()
        layoutParams.topMargin = (realIndex * offset).toInt()
        layoutParams.bottomMargin = (realIndex * offset).toInt()
        imageView.layoutParams = layoutParams
        group.addView(imageView)
        mImageViews.add(imageView)
        return imageView
    }

    private fun sp2px(spValue: Float): Int {
        // Converts using the screen's display metrics and truncates to whole pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.resources.displayMetrics).toInt()
    }

    private fun dp2px(value: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
    }
}
