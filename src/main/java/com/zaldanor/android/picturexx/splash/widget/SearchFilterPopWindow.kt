/*
 * Shows a popup with three filter choices, marks the one currently chosen, and reports the final
 * choice through clickListener whenever the popup closes. The init block sets up the window and
 * then calls initView. initView draws a white rounded background with a triangular pointer on its
 * top edge and wires the three item clicks. Each item click only stores its index and dismisses.
 * The dismiss override is the single place that delivers selectedIndex to the caller.
 */
package com.zaldanor.android.picturexx.splash.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.picturexx.splash.databinding.PopSearchFilterBinding
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment
import android.widget.PopupWindow

/**
 * selectedIndex starts as the caller's current choice, is overwritten by item clicks, and is read
 * back in dismiss.
 */
class SearchFilterPopWindow(
    val context: Context,
    var selectedIndex: Int,
    val clickListener: ((Int) -> Unit)
) : PopupWindow(context) {

    /**
     * The binding is inflated without a parent because the popup's content has no container until
     * it is shown.
     */
    private var mBinding = PopSearchFilterBinding
        .inflate(LayoutInflater.from(context), null, false)

    init {
        // A touch outside the popup closes it through the dismiss override, so the callback still
        // fires, carrying the unchanged index.
        isOutsideTouchable = true
        width = context.resources.getDimensionPixelSize(R.dimen.x524)
        contentView = mBinding.root
        elevation = 0f
        // The window background is transparent, so only the shape drawable set on llPop is
        // visible.
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        initView()
    }

    private fun initView() {
        val shapeAppearanceModelBuilder = ShapeAppearanceModel.builder()
        shapeAppearanceModelBuilder.setAllCorners(RoundedCornerTreatment())
        shapeAppearanceModelBuilder.setAllCornerSizes(context.resources.getDimension(R.dimen.x24))

        val triangleSize = context.resources.getDimension(R.dimen.x16)
        // Passing false to TriangleEdgeTreatment makes the triangle stick out of the edge rather
        // than cut into it. The override moves the apex away from the middle of the edge. center *
        // 2 is the edge length, so the non-Arabic position sits as far from the end as the Arabic
        // position sits from the start.
        shapeAppearanceModelBuilder.setTopEdge(object : TriangleEdgeTreatment(triangleSize, false) {
            override fun getEdgePath(
                length: Float,
                center: Float,
                interpolation: Float,
                shapePath: ShapePath
            ) {
                // The arrow sits near the start edge for right-to-left (Arabic) layouts, near the end otherwise
                if (AppViewModel.getInstance()
                        .getLanguageCode().value == LanguageCode.Arabic.value
                ) {
                    super.getEdgePath(length,
                        0 + context.resources.getDimension(com.zaldanor.android.picturexx.splash.R.dimen.x36) - context.resources.getDimension(
                            R.dimen.x12),
                        interpolation,
                        shapePath)
                } else {
                    super.getEdgePath(length,
                        center * 2  - context.resources.getDimension(com.zaldanor.android.picturexx.splash.R.dimen.x36) + context.resources.getDimension(
                            R.dimen.x12),
                        interpolation,
                        shapePath)
                }
            }
        })


        val shapeAppearanceModel = shapeAppearanceModelBuilder.build()


        val backgroundDrawable =
            MaterialShapeDrawable(shapeAppearanceModel)
        backgroundDrawable.fillColor = ContextCompat.getColorStateList(context,
            R.color.white)
        mBinding.llPop.background = backgroundDrawable

        // Items only record their index here; the value reaches clickListener when dismiss runs.
        mBinding.mfiType0.setSingleClickListener {
            selectedIndex = 0
            dismiss()
        }

        mBinding.mfiType1.setSingleClickListener {
            selectedIndex = 1
            dismiss()
        }

        mBinding.mfiType2.setSingleClickListener {
            selectedIndex = 2
            dismiss()
        }

        // Only 0, 1 and 2 are matched, so any other starting index leaves all three items
        // unselected.
        when (selectedIndex) {
            0 -> {
                mBinding.mfiType0.setSelectType(true)
                mBinding.mfiType1.setSelectType(false)
                mBinding.mfiType2.setSelectType(false)
            }

            1 -> {
                mBinding.mfiType0.setSelectType(false)
                mBinding.mfiType1.setSelectType(true)
                mBinding.mfiType2.setSelectType(false)
            }

            2 -> {
                mBinding.mfiType0.setSelectType(false)
                mBinding.mfiType1.setSelectType(false)
                mBinding.mfiType2.setSelectType(true)
            }
        }
    }

    override fun dismiss() {
        // The callback runs before the window closes, on every dismissal path, including outside
        // touches and external dismiss calls.
        clickListener(selectedIndex)
        super.dismiss()
    }

}
