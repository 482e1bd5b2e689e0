package com.zaldanor.android.picturexx.instructions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One numbered tip for a better photo: its text and its example picture.
 */
class Instruction(val index: Int, @StringRes val text: Int, @DrawableRes val image: Int)

/**
 * The photo tips the crop page and the no-match page show. This build ships none (their texts and
 * pictures are not in the tree), so both pages show their plain forms.
 */
object InstructionUtils {

    @get:JvmName("instructionData")
    val instructionData: List<Instruction> = emptyList()

    @JvmStatic
    fun getInstructionData(): List<Instruction> = instructionData
}
