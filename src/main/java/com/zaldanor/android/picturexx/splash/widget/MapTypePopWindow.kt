/*
 * A popup for choosing between a normal and a satellite map, drawn as a white rounded card with a
 * small triangle pointer on its top edge. The selectedIndex passed to the constructor decides
 * which option is highlighted. Tapping an option stores 1 or 2 and dismisses the popup. dismiss
 * reports the current selectedIndex to clickListener before closing. Because the report happens in
 * dismiss, closing by any route, including an outside touch, reports an index, which may be the
 * unchanged starting value.
 */
package com.zaldanor.android.picturexx.splash.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.picturexx.splash.databinding.PopMapTypeBinding
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment

class MapTypePopWindow(
    val context: Context,
    var selectedIndex: Int,
    val clickListener: (Int) -> Unit
) : PopupWindow(context) {

    private val mBinding = PopMapTypeBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        // An outside touch closes the popup through dismiss, so it still calls clickListener.
        isOutsideTouchable = true
        width = context.resources.getDimensionPixelSize(R.dimen.x332)
        height = context.resources.getDimensionPixelSize(R.dimen.x254)
        contentView = mBinding.root
        elevation = 0.0f
        // Transparent, so that only the shape drawable set on llPop is visible, including its
        // rounded corners and triangle.
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        initView()
    }

    @SuppressLint("RestrictedApi")
    private fun initView() {
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(context.resources.getDimension(R.dimen.x24))
        val triangleWidth = context.resources.getDimension(R.dimen.x16)
        // With inside set to false, the triangle of size triangleWidth points outward from the top
        // edge.
        shapeAppearanceModel.setTopEdge(object : TriangleEdgeTreatment(triangleWidth, false) {
            override fun getEdgePath(
                length: Float,
                center: Float,
                interpolation: Float,
                shapePath: ShapePath
            ) {
                // The triangle's center is moved. For Arabic it sits at x36 minus x12 from the
                // start of the edge. Otherwise it sits at twice center, minus x36, plus x12. When
                // center is half the edge length, that puts it the same distance from the far end.
                // For example, with length 332, x36 = 36 and x12 = 12, the Arabic center is 24 and
                // the other center is 332 - 36 + 12 = 308.
                if (AppViewModel.getInstance().languageCode.value == LanguageCode.Arabic.value) {
                    super.getEdgePath(
                        length,
                        context.resources.getDimension(
                            R.dimen.x36
                        ) - context.resources.getDimension(R.dimen.x12),
                        interpolation,
                        shapePath
                    )
                } else {
                    super.getEdgePath(
                        length,
                        (center * 2).minus(
                            context.resources.getDimension(
                                R.dimen.x36
                            )
                        ) + context.resources.getDimension(R.dimen.x12),
                        interpolation,
                        shapePath
                    )
                }
            }
        })
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel.build()).apply {
            fillColor = ContextCompat.getColorStateList(context, R.color.white)
        }
        mBinding.llPop.background = shapeDrawable
        // 1 highlights the normal option. Any other value, 0 for instance, highlights satellite.
        if (selectedIndex == 1) {
            mBinding.ivMapTypeNormalBox.visibility = View.VISIBLE
            mBinding.ivMapTypeSatelliteBox.visibility = View.GONE
            mBinding.tvMapTypeNormal.setTextColor(context.resources.getColor(R.color.FF527B))
            mBinding.tvMapTypeSatellite.setTextColor(context.resources.getColor(R.color.black))
        } else {
            mBinding.ivMapTypeNormalBox.visibility = View.GONE
            mBinding.ivMapTypeSatelliteBox.visibility = View.VISIBLE
            mBinding.tvMapTypeNormal.setTextColor(context.resources.getColor(R.color.black))
            mBinding.tvMapTypeSatellite.setTextColor(context.resources.getColor(R.color.FF527B))
        }

        // Each option only records its index and closes. dismiss then forwards that index, so the
        // listener is not called here.
        mBinding.ivMapTypeNormal.setSingleClickListener {
            selectedIndex = 1
            dismiss()
        }
        mBinding.ivMapTypeSatellite.setSingleClickListener {
            selectedIndex = 2
            dismiss()
        }
    }

    /**
     * clickListener runs before the window closes, on every call to dismiss, and receives whatever
     * selectedIndex holds at that moment.
     */
    override fun dismiss() {
        clickListener(selectedIndex)
        super.dismiss()
    }
}
