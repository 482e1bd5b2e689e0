package com.zaldanor.android.picturexx.recognize.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaldanor.base.viewmodel.BaseViewModel
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.cmssearch.CmsSearchMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ChangeItemCmsNameMessage
import com.zaldanor.data.repository.ItemRepository
import com.zaldanor.data.repository.SearchRepository
import com.zaldanor.network.model.Resource

/**
 * The "change result" page: the typed keyword, the species search for it, and the new name sent
 * for the item.
 */
class ResultChangeViewModel : BaseViewModel() {

    val searchWord = MutableLiveData<String?>()

    /**
     * Searches species named like [keyword]; the answer replaces that of the previous search.
     */
    fun searchResult(keyword: String): LiveData<Resource<CmsSearchMessage>> =
        request(CmsSearchMessage::class.java, SearchRepository.instance.searchMethod(keyword))

    /**
     * Gives item [itemId] the species [uid], shown as [name].
     */
    fun sendResultConfirmMessage(itemId: Long, name: String, uid: String): LiveData<Resource<ChangeItemCmsNameMessage>> =
        request(ChangeItemCmsNameMessage::class.java, ItemRepository.getInstance().confirmItemMethod(itemId, uid, name))
}
