/*
 * Supplies the user's own collection list to a refreshable base view model, which is told the
 * message and item classes, loads through the item repository and takes the items from parseData.
 * Profile and delete calls go through the base request helper, and identified appends an item
 * locally and republishes the list.
 */
package com.zaldanor.android.picturexx.splash.vm.main

import androidx.lifecycle.LiveData
import com.zaldanor.android.picturexx.splash.SortType
import com.zaldanor.android.picturexx.splash.vm.RefreshableViewModel
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.component.generatedAPI.kotlinAPI.item.DeleteItemMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ListMyCollectionsMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.SimpleItem
import com.zaldanor.component.generatedAPI.kotlinAPI.user.GetUserMessage
import com.zaldanor.data.SimpleItemCache
import com.zaldanor.data.repository.ItemRepository
import com.zaldanor.network.model.Resource

class MeViewModel : RefreshableViewModel<ListMyCollectionsMessage, SimpleItem>() {
    /**
     * 排序类型
     */
    var sortType = SortType.SortByDate

    override fun getApiClass(): Class<ListMyCollectionsMessage>? {
        return ListMyCollectionsMessage::class.java
    }

    override fun getItemClass(): Class<SimpleItem>? {
        return SimpleItem::class.java
    }

    override fun getItemId(item: SimpleItem): Any? {
        return item.itemId
    }

    override fun loadData(): LiveData<Resource<ListMyCollectionsMessage>>? {
        return ItemRepository.getInstance().getAllCollectionsMethod()
    }

    override fun parseData(data: ListMyCollectionsMessage?): List<SimpleItem>? {
        //替换数据
        SimpleItemCache.simpleItemCacheList.clear()
        SimpleItemCache.simpleItemCacheList.addAll(data?.items ?: emptyList())
        return data?.items
    }

    /**
     * 获取头部数据
     */
    fun getMeProfile(): LiveData<Resource<GetUserMessage>> {
        return request(
            GetUserMessage::class.java,
            UserRepository.getInstance().getUserProfileMethod()
        )
    }

    /**
     * 删除Item
     */
    fun deleteItem(itemId: Long): LiveData<Resource<DeleteItemMessage>> {
        return request(
            DeleteItemMessage::class.java,
            ItemRepository.getInstance().deleteItemMethod(itemId)
        )
    }

    /**
     * 识别成功，添加一条数据
     */
    fun identified(item: SimpleItem) {
        // If the list has no value yet, the add is skipped.
        dataList.value?.add(item)
        // Adding in place does not notify observers, so the same list is reassigned to trigger
        // them.
        dataList.value = dataList.value
        // The list is also pushed as a success into the SimpleItem list observable.
        getListObservable(SimpleItem::class.java)?.value = Resource.success(dataList.value)
    }
}
