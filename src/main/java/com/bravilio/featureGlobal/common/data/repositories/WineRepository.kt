/*
 * Gives suspend access to the remote service's tasting, stats and content calls. Each method
 * passes its arguments on unchanged and wraps the call in the inherited getResult, so callers
 * always get a DataResult. The class keeps no state beyond the service and the two managers, which
 * also go to BaseDataSource. getTastings here matches the one in TastingsRepository.
 */
package com.bravilio.featureGlobal.common.data.repositories

import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.scan.content.Contents
import com.bravilio.featureGlobal.common.models.tasting.TastingsWrapper
import com.bravilio.featureGlobal.common.models.user.Stats
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager
import com.bravilio.models.result.InfoMessage

class WineRepository
constructor(
    val remoteService: BasicRemoteService,
    val tokenManager: TokenManager,
    val ccuManager: CcuManager
) : BaseDataSource(tokenManager, ccuManager) {

    // Both scanId and scan may be null; they reach the service as given.
    suspend fun addTasting(
        scanId: String?,
        fromScreen: String,
        scan: Scan?
    ): DataResult<Scan> {
        return getResult { remoteService.addTasting(scanId, fromScreen, scan) }
    }

    suspend fun getStats(userId: String): DataResult<Stats> {
        return getResult { remoteService.getStats(userId) }
    }

    // The out projection lets the DataResult carry any subtype of List<Contents>.
    suspend fun getContents(userId: String): DataResult<out List<Contents>> {
        return getResult { remoteService.getContents(userId) }
    }

    suspend fun getTastings(
        page: Int,
        favorite: Boolean,
        searchTerms: String?
    ): DataResult<TastingsWrapper> {
        return getResult { remoteService.getTastings(page, favorite, searchTerms) }
    }

    // Unlike getTastings, this takes a userId and has no search terms.
    suspend fun getUserTastings(
        userId: String,
        page: Int,
        favorite: Boolean
    ): DataResult<TastingsWrapper> {
        return getResult { remoteService.getUserTastings(userId, page, favorite) }
    }

    suspend fun deleteTasting(scanId: String): DataResult<InfoMessage> {
        return getResult { remoteService.deleteTasting(scanId) }
    }
}
