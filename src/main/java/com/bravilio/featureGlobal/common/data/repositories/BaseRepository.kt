/*
 * Loads the full configuration through BasicRemoteService and passes the same token and ccu
 * managers up to BaseDataSource.
 */
package com.bravilio.featureGlobal.common.data.repositories

import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.featureGlobal.common.models.config.ConfigAll
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager

class BaseRepository(
    val remoteService: BasicRemoteService,
    val tokenManager: TokenManager,
    val ccuManager: CcuManager
) : BaseDataSource(
    tokenManager, ccuManager
) {

    suspend fun getConfigAll(panonceau: String?): DataResult<ConfigAll> {
        // The inherited getResult wraps the remote call, so callers receive a DataResult, and a
        // null panonceau is forwarded unchanged.
        return getResult {
            remoteService.getConfigAll(panonceau = panonceau)
        }
    }
}
