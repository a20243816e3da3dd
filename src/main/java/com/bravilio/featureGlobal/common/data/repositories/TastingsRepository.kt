/*
 * Fetches a page of tastings from the remote service and returns it as a DataResult. The
 * TastingsManager and CcuManager it receives are handed on to BaseDataSource.
 */
package com.bravilio.featureGlobal.common.data.repositories

import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.featureGlobal.common.models.tasting.TastingsWrapper
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager

class TastingsRepository
constructor(
    val remoteService: BasicRemoteService,
    val tokenManager: TokenManager,
    val ccuManager: CcuManager
) : BaseDataSource(tokenManager, ccuManager) {

    suspend fun getTastings(
        page: Int,
        favorite: Boolean,
        searchTerms: String?
    ): DataResult<TastingsWrapper> {
        // The remote call is passed as a lambda, so the inherited getResult runs it and builds the
        // DataResult.
        return getResult { remoteService.getTastings(page, favorite, searchTerms) }
    }
}
