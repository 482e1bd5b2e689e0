/*
 * Holds the state behind a nearby-mushroom screen: a location LiveData, a flag for whether a
 * location update has happened, and three maps keyed by month index. Recommendations for a month
 * and location come straight from the repository as LiveData. getNextBatchUidList pages through
 * the uids stored in monthUidDataMap and removes each batch it returns, so that map must be filled
 * before paging starts.
 */
package com.zaldanor.android.picturexx.splash.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaldanor.base.viewmodel.BaseViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.SimpleCmsItem
import com.zaldanor.component.generatedAPI.kotlinAPI.map.GetItemRecommendListMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import com.zaldanor.data.repository.ItemRepository
import com.zaldanor.network.model.Resource

class MushroomNearViewModel : BaseViewModel() {
    val locationUpdate by lazy {
        MutableLiveData<Location?>()
    }

    var hasUpdatedLocation = false

    val monthUidCountMap: MutableMap<Int, Int> = mutableMapOf()
    val monthUidDataMap: MutableMap<Int, List<String>> = mutableMapOf()
    val monthDataMap: MutableMap<Int, MutableList<SimpleCmsItem>> = mutableMapOf()

    fun getNearMushroomData(
        month: Int,
        location: Location?
    ): LiveData<Resource<GetItemRecommendListMessage>> = ItemRepository.getInstance().getMushroomNearDataMethod(location, month)

    fun getNextBatchUidList(monthIndex: Int): MutableList<String> {
        val uidList: List<String> = monthUidDataMap[monthIndex] ?: mutableListOf()
        if (uidList.isEmpty()) {
            return mutableListOf()
        }
        // At most BATCH_SIZE uids are taken. With 45 stored, calls return 20, then 20, then 5, and
        // after that an empty list, because the remainder replaces the map entry each time.
        val splitCount = minOf(uidList.size, BATCH_SIZE)
        val resultList = uidList.subList(0, splitCount).toMutableList()
        val remainingList = uidList.drop(splitCount).toMutableList()
        monthUidDataMap[monthIndex] = remainingList
        return resultList
    }

    companion object {
        const val BATCH_SIZE: Int = 20
    }
}
