/*
 * Holds a search category's display name, drawable background resource and Category value.
 */
package com.zaldanor.android.picturexx.search.adapter

import androidx.annotation.DrawableRes
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.Category

data class SearchCategoryData(val categoryName: String, @DrawableRes val bgResId: Int, val category: Category)
