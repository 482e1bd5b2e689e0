/*
 * A LinearLayout that shows one map filter option. It inflates its own layout, takes its label
 * from the filter_name XML attribute, and lets the caller switch between a selected and an
 * unselected look.
 */
package com.zaldanor.android.picturexx.splash.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.picturexx.splash.databinding.ItemFilterTypeBinding

class MapFilterItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {
    /**
     * Inflated without a parent and attached in init through addView, where it is sized to fill
     * this layout.
     */
    private val binding: ItemFilterTypeBinding =
        ItemFilterTypeBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.MapFilterItem)
        val filterName =
            typedArray.getString(R.styleable.MapFilterItem_filter_name)
        // The typed array is recycled once the string is read. If the attribute is missing the
        // string is null, and the label is left empty.
        typedArray.recycle()
        binding.tvFilterName.text = filterName
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Selected shows bold dark gray text with the check icon visible. Unselected shows normal gray
     * text and sets the icon to GONE, so it takes no space.
     */
    fun setSelectType(selected: Boolean) {
        if (selected) {
            binding.tvFilterName.setTextColor(context.resources.getColor(R.color.DarkGray))
            binding.tvFilterName.setTypeface(null, Typeface.BOLD)
            binding.ivFilterSelected.visibility = View.VISIBLE
        } else {
            binding.tvFilterName.setTextColor(context.resources.getColor(R.color.Grey666666))
            binding.tvFilterName.setTypeface(null, Typeface.NORMAL)
            binding.ivFilterSelected.visibility = View.GONE
        }
    }
}
