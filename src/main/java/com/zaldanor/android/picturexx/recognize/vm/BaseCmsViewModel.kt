/*
 * Base view model for CMS detail screens. It keeps the current item, CMS name, detail images and
 * comparison-page state as plain mutable fields, and wraps four ItemRepository calls. Each fetch
 * builds a request from the repository singleton, then passes it with the expected message class
 * to the inherited request helper, which returns LiveData of Resource for the caller to observe.
 * No code here fills the fields, so subclasses or callers set them once results arrive.
 */
package com.zaldanor.android.picturexx.recognize.vm

import androidx.lifecycle.LiveData
import com.zaldanor.base.viewmodel.BaseViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsImage
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.GetCmsNameMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.SearchType
import com.zaldanor.component.generatedAPI.kotlinAPI.item.GetItemDetailMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ItemDetail
import com.zaldanor.component.generatedAPI.kotlinAPI.map.GetItemOccurrenceByMonthMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.map.SearchMapItemsMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import com.zaldanor.data.repository.ItemRepository
import com.zaldanor.network.model.Resource

open class BaseCmsViewModel : BaseViewModel() {
    /**
     * Stays 0 until a caller assigns an item id.
     */
    var itemUUid = 0L
    var itemDetail: ItemDetail? =null
    var cmsName: CmsName? = null
    val detailImageUrl: MutableList<CmsImage> = ArrayList()

    //是否是示例图
    var isSample = false

    //对比页数据
    var compareRawImageUrl: MutableList<CmsImage> = ArrayList()
    /**
     * Position within the compare lists; nothing here checks it against their size.
     */
    var compareIndex = 0
    var compareSimilarImages: List<CmsImage> = listOf()
    /**
     * Unlike the other compare lists this one is nullable, so readers must handle null.
     */
    var compareDescriptions: List<String>? = listOf()
    var compareTags = listOf<String>()

    fun getItemDetail(itemId: Long): LiveData<Resource<GetItemDetailMessage?>> {
        val request =
            ItemRepository.getInstance().getItemDetailMethod(itemId)
        // The class argument pairs the repository request with the response type the LiveData will
        // carry.
        return request(GetItemDetailMessage::class.java, request)
    }

    fun getCmsNameDetail(cmsNameId: String): LiveData<Resource<GetCmsNameMessage>> {
        val request =
            ItemRepository.getInstance().getCmsNameDetailMethod(cmsNameId)
        return request(GetCmsNameMessage::class.java, request)
    }

    /**
     * The map viewport is given as two corners and a centre, and uid and searchType are passed
     * through unchanged even when null.
     */
    fun getMushroomLocation(
        topLeftLocation: Location,
        bottomRightLocation: Location,
        centerLocation: Location,
        uid: String?,
        searchType: SearchType?,
    )
            : LiveData<Resource<SearchMapItemsMessage?>> {
        val request =
            ItemRepository.getInstance().getMushroomLocation(
                topLeftLocation,
                bottomRightLocation,
                centerLocation,
                uid,
                searchType
            )
        return request(SearchMapItemsMessage::class.java, request)
    }


    /**
     * location may be null, but uid is required.
     */
    fun getMushroomSeasonalityData(location: Location?, uid: String): LiveData<Resource<GetItemOccurrenceByMonthMessage?>> {
        val request =
            ItemRepository.getInstance().getSeasonalityDataMethod(location, uid)
        return request(GetItemOccurrenceByMonthMessage::class.java, request)
    }
}
