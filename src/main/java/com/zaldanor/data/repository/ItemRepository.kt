/*
 * Builds request messages for item recognition, collections, item and CMS name details, articles,
 * map search, seasonality, nearby recommendations and item edits, and hands each to
 * appServer.sendMessage, returning the LiveData<Resource<...>> it yields unchanged. Most methods
 * read languageCode and countryCode from AppViewModel.instance at call time, so a change there
 * affects only requests made afterwards. The class holds no fields of its own; callers share the
 * one object created by the companion's lazy holder.
 */
package com.zaldanor.data.repository

import androidx.lifecycle.LiveData
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.repository.BaseRepository
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.article.GetArticleListMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.GetCmsArticlesMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.GetCmsNameMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.ListSimpleItemsMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.GetNameListByUidsMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.GetNameListMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.Category
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.CmsFormat
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.PhotoFrom
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.SearchType
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ChangeItemCmsNameMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.DeleteItemMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.GetItemDetailMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ListMyCollectionsMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.UpdateItemCustomNoteMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.UpdateItemLocationMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.map.GetItemOccurrenceByMonthMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.map.GetItemRecommendListMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.map.SearchMapItemsMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.RecognizeMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.RecognizeSampleMessage
import com.zaldanor.network.model.Resource
import java.io.File
import java.util.Date

class ItemRepository : BaseRepository() {

    companion object {
        /**
         * Without this JvmName, the property getter would compile to getInstance() and clash with
         * the getInstance() function below; with it, Java sees instance() and getInstance(), and
         * both return the same object.
         */
        @get:JvmName("instance")
        val instance: ItemRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ItemRepository()
        }

        fun getInstance(): ItemRepository = instance
    }

    /**
     * The first message argument is always sent as null; only signatureImageUrl varies, defaulting
     * to true.
     */
    fun getAllCollectionsMethod(signatureImageUrl: Boolean = true) : LiveData<Resource<ListMyCollectionsMessage>> {
        val requestMessage = ListMyCollectionsMessage(null, signatureImageUrl)
        return appServer.sendMessage(requestMessage)
    }

    /**
     * itemImage is required while itemImage2 and itemImage3 may be null, and each is passed to
     * RecognizeMessage as given, along with both locations and the shoot date.
     */
    fun uploadItemToSaveMethod(itemImage: File,
                               itemImage2: File?,
                               itemImage3: File?,
                               photoFroms: List<PhotoFrom>,
                               wifi: Boolean?,
                               shootLocation: Location?,
                               uploadLocation: Location?,
                               shootDate: Date?,
                               includeVersionInfo: Boolean = true) : LiveData<Resource<RecognizeMessage>> {
        val language = AppViewModel.instance.languageCode
        val countryCode = AppViewModel.instance.countryCode
        // The persisted count defaults to 0 when the key is absent; the stored value must be an
        // Int, or the cast throws before any request is built.
        val startRecognizeCount = PersistData.get("key_start_recognize_count", 0) as Int
        // The single photoFrom field takes only the first entry, while photoFromValues carries the
        // value of every entry in order. For a list of three sources, photoFrom is the first and
        // photoFromValues has three values. An empty list sends BACK_CAMERA with an empty value
        // list.
        val photoFrom = photoFroms.firstOrNull() ?: PhotoFrom.BACK_CAMERA
        val photoFromValues = photoFroms.map { it.value }.toMutableList()
        val requestMessage = RecognizeMessage(
            language,
            countryCode,
            CmsFormat.MARKDOWN,
            itemImage,
            itemImage2,
            itemImage3,
            shootLocation,
            uploadLocation,
            shootDate,
            photoFrom,
            photoFromValues,
            wifi ?: true,
            startRecognizeCount,
            includeVersionInfo
        )
        return appServer.sendMessage(requestMessage)
    }

    /**
     * With no sampleUid the request carries null for it.
     */
    fun uploadSampleItemToSaveMethod(sampleUid: String? = null) : LiveData<Resource<RecognizeSampleMessage>> {
        val language = AppViewModel.instance.languageCode
        val countryCode = AppViewModel.instance.countryCode
        val requestMessage = RecognizeSampleMessage(language, countryCode, sampleUid)
        return appServer.sendMessage(requestMessage)
    }

    fun getItemDetailMethod(itemId: Long, signatureImageUrl: Boolean = true) : LiveData<Resource<GetItemDetailMessage>> {
        val language = AppViewModel.instance.languageCode
        val countryCode = AppViewModel.instance.countryCode
        return appServer.sendMessage(GetItemDetailMessage(itemId, language, countryCode, signatureImageUrl))
    }

    fun getCmsNameDetailMethod(cmsNameId: String) : LiveData<Resource<GetCmsNameMessage>> {
        val language = AppViewModel.instance.languageCode
        val countryCode = AppViewModel.instance.countryCode
        return appServer.sendMessage(GetCmsNameMessage(cmsNameId, language, countryCode))
    }

    fun deleteItemMethod(itemId: Long) : LiveData<Resource<DeleteItemMessage>> {
        return appServer.sendMessage(DeleteItemMessage(itemId))
    }

    fun confirmItemMethod(itemId: Long, cmsNameId: String, cmsNameName: String) : LiveData<Resource<ChangeItemCmsNameMessage>> {
        return appServer.sendMessage(ChangeItemCmsNameMessage(itemId, cmsNameId, cmsNameName)
        )
    }

    /**
     * An explicit languageCode overrides the app language; unlike most methods here, no country
     * code is sent.
     */
    fun getHomeArticlesMethod(languageCode: LanguageCode? = null) : LiveData<Resource<GetCmsArticlesMessage>> {
        val language = languageCode ?: AppViewModel.instance.languageCode
        return appServer.sendMessage(GetCmsArticlesMessage(null, language))
    }

    /**
     * The category is passed through with the current app language and country.
     */
    fun getMushroomCategoryData(category: Category) : LiveData<Resource<GetNameListMessage>> {
        val language = AppViewModel.instance.languageCode
        val countryCode = AppViewModel.instance.countryCode
        return appServer.sendMessage(GetNameListMessage(language, countryCode, category))
    }

    /**
     * The three corner and centre locations, uid and searchType go into the message exactly as
     * given, with no language or country added.
     */
    fun getMushroomLocation(
        topLeftLocation: com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location,
        bottomRightLocation: com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location,
        centerLocation: com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location,
        uid: String?,
        searchType: SearchType?
    ) : LiveData<Resource<SearchMapItemsMessage>> {
        return appServer.sendMessage(SearchMapItemsMessage(topLeftLocation, bottomRightLocation, centerLocation, uid, searchType))
    }

    /**
     * Only the country code is added from app state here; location may be null and is passed
     * through.
     */
    fun getSeasonalityDataMethod(location: Location?, uid: String) : LiveData<Resource<GetItemOccurrenceByMonthMessage>> {
        val countryCode = AppViewModel.instance.countryCode
        return appServer.sendMessage(GetItemOccurrenceByMonthMessage(countryCode, location, uid))
    }

    fun getMushroomNearDataMethod(location: Location?, month: Int) : LiveData<Resource<GetItemRecommendListMessage>> {
        val countryCode = AppViewModel.instance.countryCode
        return appServer.sendMessage(GetItemRecommendListMessage(countryCode, location, month))
    }

    /**
     * The caller's list is copied into a new MutableList, so later changes to either list do not
     * affect the other.
     */
    fun getSimpleCmsItemByUidsMethod(uidList: List<String>) : LiveData<Resource<GetNameListByUidsMessage>> {
        val language = AppViewModel.instance.languageCode
        val countryCode = AppViewModel.instance.countryCode
        return appServer.sendMessage(GetNameListByUidsMessage(language, countryCode, uidList.toMutableList()))
    }

    fun getSimpleItemListMethod(contentType: String) : LiveData<Resource<ListSimpleItemsMessage>> {
        val language = AppViewModel.instance.languageCode
        val countryCode = AppViewModel.instance.countryCode
        return appServer.sendMessage(ListSimpleItemsMessage(language, countryCode, contentType))
    }

    /**
     * The note is sent as given; an empty string is not filtered out.
     */
    fun updateCustomNoteMethod(itemId: Long, note: String) : LiveData<Resource<UpdateItemCustomNoteMessage>> {
        return appServer.sendMessage(UpdateItemCustomNoteMessage(itemId, note))
    }

    fun updateItemLocationMethod(itemId: Long, lat: Double, lng: Double) : LiveData<Resource<UpdateItemLocationMessage>> {
        // The message receives lng before lat, the reverse of this method's own parameter order.
        return appServer.sendMessage(UpdateItemLocationMessage(itemId, lng, lat))
    }

    /**
     * Takes the language from the caller only and never falls back to the app language.
     */
    fun getArticleListMethod(languageCode: LanguageCode) : LiveData<Resource<GetArticleListMessage>> {
        return appServer.sendMessage(GetArticleListMessage(languageCode))
    }
}
