/*
 * Fetches one page of community content as a DataResult by forwarding the page number to
 * BasicRemoteService.getCommunity inside the inherited getResult wrapper.
 */
package com.bravilio.featureGlobal.common.data.repositories

import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.featureGlobal.common.models.home.CommunityWrapper
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager

class CommunityRepository(val remoteService: BasicRemoteService, val tokenManager: TokenManager, val ccuManager: CcuManager) : BaseDataSource(tokenManager, ccuManager) {

    /**
     * No paging bounds are checked here; page goes to the remote call unchanged.
     */
    suspend fun getCommunity(page: Int): DataResult<CommunityWrapper> {
        return getResult { remoteService.getCommunity(page) }
    }
}
