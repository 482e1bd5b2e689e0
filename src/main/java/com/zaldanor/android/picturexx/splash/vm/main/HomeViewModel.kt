/*
 * Plugs the article feed into RefreshableViewModel by overriding its hooks. Articles are loaded
 * for the app's current language code, the list is pulled out of the response, and each article is
 * identified by its feedsId. The response and item classes are supplied for the base class to use.
 * Two one-off requests, a map search and a CMS name lookup, go through the inherited request
 * helper together with their response class.
 */
package com.zaldanor.android.picturexx.splash.vm.main

import androidx.lifecycle.LiveData

import com.zaldanor.android.picturexx.splash.vm.RefreshableViewModel
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.article.Article
import com.zaldanor.component.generatedAPI.kotlinAPI.article.GetArticleListMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.GetCmsNameMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.SearchType
import com.zaldanor.component.generatedAPI.kotlinAPI.map.SearchMapItemsMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import com.zaldanor.data.repository.ItemRepository
import com.zaldanor.network.model.Resource

class HomeViewModel : RefreshableViewModel<GetArticleListMessage, Article>() {
    override fun loadData(): LiveData<Resource<GetArticleListMessage>> {
        return ItemRepository.getInstance().getArticleListMethod(AppViewModel.getInstance().languageCode)
    }

    override fun parseData(resp: GetArticleListMessage?): List<Article>? {
        // A null response yields null, not an empty list.
        return resp?.articleList
    }

    override fun getItemId(item: Article): Any {
        return item.feedsId
    }

    override fun getApiClass(): Class<GetArticleListMessage> {
        return GetArticleListMessage::class.java
    }

    override fun getItemClass(): Class<Article> {
        return Article::class.java
    }


    /**
     * Sends the rectangle given by the top-left and bottom-right corners together with its center.
     * uid and searchType may be null and are passed to the repository as they are.
     */
    fun getMushroomLocation(
        topLeftLocation: Location,
        bottomRightLocation: Location,
        centerLocation: Location,
        uid: String?,
        searchType: SearchType?
    ) = request(SearchMapItemsMessage::class.java, ItemRepository.getInstance().getMushroomLocation(
        topLeftLocation,
        bottomRightLocation,
        centerLocation,
        uid,
        searchType
    ))

    fun getCmsNameDetail(cmsNameId: String) = request(GetCmsNameMessage::class.java, ItemRepository.getInstance().getCmsNameDetailMethod(cmsNameId))
}
