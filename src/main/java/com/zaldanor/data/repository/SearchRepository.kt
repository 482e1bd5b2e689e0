/*
 * Sends keyword searches through its own ApiServer, pointed at the host read from the
 * CMS_SEARCH_HOST config when the shared instance is first created. build() can rebuild that
 * server for another host and returns the same repository. Both paths run checkHost first, so a
 * blank or "null" host throws InvalidParameterException before any server is created.
 */
package com.zaldanor.data.repository

import androidx.lifecycle.LiveData
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.cmssearch.CmsSearchMessage
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.enums.EntranceType
import com.zaldanor.network.ApiServer
import com.zaldanor.network.model.Resource
import java.security.InvalidParameterException

class SearchRepository {

    companion object {
        val instance: SearchRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SearchRepository()
        }
    }

    /**
     * The constructor always assigns this, but searchMethod still checks it for null before use.
     */
    private var searchServer: ApiServer? = null

    constructor() {
        // A missing config may come back as the text "null"; checkHost rejects it, ignoring case,
        // as well as an empty string.
        val host = AppContext.getConfig("CMS_SEARCH_HOST")
        checkHost(host)
        searchServer = ApiServer.Builder().host(host).build()
    }

    /**
     * checkHost runs before assignment, so an invalid host throws and leaves the previous
     * searchServer in place.
     */
    fun build(host: String): SearchRepository {
        checkHost(host)
        searchServer = ApiServer.Builder().host(host).build()
        return this
    }

    private fun checkHost(host: String) {
        if (host.isEmpty() || host.equals("null", true)) {
            throw InvalidParameterException("Cannot find Search host, please specify a valid Search Host in corresponding Gradle file(dev.gradle, stage.gradle, prod.gradle)")
        }
    }

    /**
     * entranceType defaults to PLANTS; language and country come from AppViewModel.instance when
     * each search is made.
     */
    fun searchMethod(keyword: String, entranceType: EntranceType = EntranceType.PLANTS) : LiveData<Resource<CmsSearchMessage>> {
        if (searchServer == null) {
            throw UninitializedPropertyAccessException("search Server not Initialized")
        }
        val languageCode = AppViewModel.instance.languageCode
        val countryCode = AppViewModel.instance.countryCode
        return searchServer!!.sendMessage(
            CmsSearchMessage(keyword, languageCode, countryCode, entranceType)
        )
    }
}
