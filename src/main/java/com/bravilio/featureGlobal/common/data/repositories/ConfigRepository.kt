/*
 * Fetches paged reference lists of countries, regions and docs, each narrowed by an optional
 * search string, from BasicRemoteService. Each method passes its remote call as a lambda to
 * getResult, inherited from BaseDataSource, which is built with the token and CCU managers. The
 * result comes back as a DataResult.
 */
package com.bravilio.featureGlobal.common.data.repositories

import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager
import com.bravilio.models.scan.productSummary.vintage.wine.CountriesWrapper
import com.bravilio.models.scan.productSummary.vintage.wine.DocsWrapper
import com.bravilio.models.scan.productSummary.vintage.wine.RegionsWrapper

class ConfigRepository(
    val remoteService: BasicRemoteService,
    val tokenManager: TokenManager,
    val ccuManager: CcuManager
) : BaseDataSource(tokenManager, ccuManager) {

    /**
     * Callers pass page, pageCount and search, but the service takes search first, so the
     * arguments are reordered on the way through; getRegions and getDocs do the same.
     */
    suspend fun getCountries(page: Int, pageCount: Int, search:String?): DataResult<CountriesWrapper> {
        return getResult {
            remoteService.getCountries(search, page, pageCount)
        }
    }

    suspend fun getRegions(page: Int, pageCount: Int, search:String?): DataResult<RegionsWrapper> {
        return getResult {
            remoteService.getRegions(search, page, pageCount)
        }
    }

    suspend fun getDocs(page: Int, pageCount: Int, search:String?): DataResult<DocsWrapper> {
        return getResult {
            remoteService.getDocs(search, page, pageCount)
        }
    }

}
