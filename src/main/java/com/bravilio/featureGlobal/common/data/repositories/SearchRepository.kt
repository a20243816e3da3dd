/*
 * Forwards wine search requests to the remote service and returns each reply wrapped in a
 * DataResult. Every method hands its single remote call to getResult, inherited from
 * BaseDataSource, which receives the same token and ccu managers given to this class. The methods
 * keep no state between calls and need no particular call order.
 */
package com.bravilio.featureGlobal.common.data.repositories

import android.util.Log
import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.featureGlobal.common.models.search.FiltersWrapper
import com.bravilio.featureGlobal.common.models.search.SearchWrapper
import com.bravilio.featureGlobal.common.models.search.SearchWrapperV4
import com.bravilio.featureGlobal.common.models.search.SectionsWrapper
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager

class SearchRepository(
    val remoteService: BasicRemoteService,
    val tokenManager: TokenManager,
    val ccuManager: CcuManager,
) : BaseDataSource(tokenManager, ccuManager) {

    /**
     * All eight arguments pass through unchanged, in the order the remote method takes them. page
     * and pageSize default to null when the caller leaves them out.
     */
    suspend fun searchWines(
        terms: String?, listId: String?, listName: String?,
        selections: Map<String, Int>?, others: Map<String, String>?, page: Int? = null, pageSize: Int? = null,
        onlyAvailable: Boolean,
    ): DataResult<SearchWrapper> {
        return getResult {
            // The log line sits inside the block given to getResult, just before the remote call.
            Log.d("WAd", "search wines repo")
            remoteService.searchWines(
                terms,
                listId,
                listName,
                selections,
                others,
                page,
                pageSize,
                onlyAvailable
            )
        }
    }
    suspend fun searchWinesV4(
        terms: String?, listId: String?,
        page: Int? = null, pageSize: Int? = null,
        onlyAvailable: Boolean,
    ): DataResult<SearchWrapperV4> {
        return getResult {
            remoteService.searchWinesV4(terms, listId, page, pageSize, onlyAvailable)
        }
    }
    /**
     * slug is the last parameter here but the first argument of the remote call, so change both
     * together if either order changes.
     */
    suspend fun searchWinesBySlug(
        terms: String?,
        page: Int? = null, pageSize: Int? = null,
        onlyAvailable: Boolean,
        slug: String?,
    ): DataResult<SearchWrapperV4> {
        return getResult {
            remoteService.searchWinesBySlug(slug, terms, page, pageSize, onlyAvailable)
        }
    }
    /**
     * The reply is a SectionsWrapper rather than a paged list, so this call takes no page or
     * pageSize.
     */
    suspend fun searchWinesSections(
        terms: String?,
        onlyAvailable: Boolean,
    ): DataResult<SectionsWrapper> {
        return getResult {
            remoteService.searchWinesSections(terms, onlyAvailable)
        }
    }

    /**
     * Takes no input; the filter set depends only on what the remote service returns.
     */
    suspend fun getSearchFilters(): DataResult<FiltersWrapper> {
        return getResult {
            remoteService.getSearchFilters()
        }
    }
}
