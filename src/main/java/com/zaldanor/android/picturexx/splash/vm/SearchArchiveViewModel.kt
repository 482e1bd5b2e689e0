/*
 * Searches the in-memory SimpleItemCache list for a keyword and publishes the matches through
 * simpleItemList.
 */
package com.zaldanor.android.picturexx.splash.vm

import androidx.lifecycle.MutableLiveData

import com.zaldanor.base.viewmodel.BaseViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.item.SimpleItem
import com.zaldanor.data.SimpleItemCache

class SearchArchiveViewModel : BaseViewModel() {
    val simpleItemList: MutableLiveData<List<SimpleItem>> by lazy {
        MutableLiveData()
    }

    var keyword: String = ""

    fun filterSimpleItem(keyword: String) {
        // An empty keyword publishes an empty list rather than the whole cache.
        if (keyword.isEmpty()) {
            simpleItemList.value = emptyList()
            return
        }
        // An item matches when the keyword appears anywhere in its name, ignoring case. It also
        // matches on latinName or customName when those are non-empty, so "cap" matches a name of
        // "Death Cap". Assigning value directly means this must run on the main thread.
        val filteredList = SimpleItemCache.simpleItemCacheList.filter {
            it.name.indexOf(keyword, ignoreCase = true) >= 0 ||
                    ((!it.latinName.isNullOrEmpty() && (it.latinName?.indexOf(
                        keyword,
                        ignoreCase = true
                    ) ?: -1) >= 0) ||
                            (!it.customName.isNullOrEmpty() && (it.customName?.indexOf(
                                keyword,
                                ignoreCase = true
                            ) ?: -1) >= 0))
        }
        simpleItemList.value = filteredList
    }
}
