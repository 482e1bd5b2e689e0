/*
 * Binds each search result row to a rounded, center-cropped thumbnail loaded through Glide, a
 * common-name line with the keyword highlighted, and the Latin name. The keyword LiveData is read
 * at bind time. Each row therefore shows whatever keyword the LiveData holds when that row is
 * bound or rebound.
 */
package com.zaldanor.android.picturexx.search.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.picturexx.search.R
import com.zaldanor.utils.app.ResUtils

class SearchResultAdapter(private val keyWord: MutableLiveData<String>) : BaseQuickAdapter<SearchResultData, BaseViewHolder>(R.layout.item_search_result) {
  override fun convert(helper: BaseViewHolder, item: SearchResultData?) {
    // A null item leaves the row's views as the recycled holder last set them.
    if (item == null) {
      return
    }
    helper.apply {
      getView<ImageView>(R.id.iv_search_result_pic)?.let {
        // A resize query is appended to the main image URL, and the default picture shows both
        // while loading and on failure.
        Glide.with(mContext)
          .load("${item.mainImageUrl}?x-oss-process=image/resize,s_100")
          .transform(CenterCrop(), RoundedCorners(ResUtils.getDimension(R.dimen.x16).toInt()))
          .error(R.drawable.pic_search_result_default)
          .placeholder(R.drawable.pic_search_result_default)
          .into(it)
      }
      setText(R.id.tv_search_result_name, getCommonName(item))
      setText(R.id.tv_search_result_latin_name, item.latinName)
    }
  }

  // Joins the common names as "first (second, third)" and highlights the search keyword in each
  private fun getCommonName(data: SearchResultData): SpannableStringBuilder {
    val searchKeyWord = keyWord.value ?: ""
    val spannable = SpannableStringBuilder()
    // Empty names are dropped; if none remain, the Latin name becomes the only entry.
    val nameList = data.name.filter { it.isNotEmpty() }.toMutableList()
    if (nameList.isEmpty()) {
      nameList.add(data.latinName)
    }
    nameList.forEachIndexed { index, name ->
      if (index == 1) {
        spannable.append(" (")
      }
      val originName = SpannableStringBuilder(name)
      // Only the first case-insensitive match in each name is colored, and an empty keyword colors
      // nothing.
      val startIndex: Int = if (searchKeyWord.isNotEmpty()) {
        name.indexOf(searchKeyWord, ignoreCase = true)
      } else -1
      if (startIndex != -1) {
        originName.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.FF527B)), startIndex, startIndex + searchKeyWord.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      spannable.append(originName)
      // Example: [Rose, Rosa, Briar] gives "Rose (Rosa, Briar)", while a single name gets no
      // parentheses.
      if (index >= 1) {
        if (index == nameList.size - 1) spannable.append(")") else spannable.append(", ")
      }
    }

    return spannable
  }
}
