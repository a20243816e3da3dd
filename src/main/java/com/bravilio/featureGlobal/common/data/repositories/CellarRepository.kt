/*
 * Gives the cellar screens one suspend method per remote cellar operation: reading sections,
 * contents, paged items, quantities and movements, and writing movements and items. Each method
 * forwards its arguments unchanged, nulls included, to the matching BasicRemoteService call. That
 * call is wrapped in a lambda handed to the inherited getResult, so the request runs only when
 * getResult invokes it, and the caller gets back a DataResult.
 */
package com.bravilio.featureGlobal.common.data.repositories

import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.featureGlobal.common.models.cellar.CellarItem
import com.bravilio.featureGlobal.common.models.cellar.CellarMouvement
import com.bravilio.featureGlobal.common.models.cellar.CellarQuantity
import com.bravilio.featureGlobal.common.models.cellar.CellarSection
import com.bravilio.featureGlobal.common.models.cellar.CellarWrapper
import com.bravilio.featureGlobal.common.models.cellar.EditCellarPayload
import com.bravilio.featureGlobal.common.models.scan.content.Contents
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager
import com.bravilio.models.result.InfoMessage

/**
 * The token and CCU managers are not used in this class; they go to the BaseDataSource superclass,
 * which supplies getResult.
 */
class CellarRepository(val remoteService: BasicRemoteService, val tokenManager: TokenManager, val ccuManager: CcuManager) : BaseDataSource(tokenManager, ccuManager) {

    suspend fun getCellarSections(foodPairings: Array<Int>?, searchTerms: String?): DataResult<CellarSection> {
        return getResult { remoteService.getCellarSections(foodPairings, searchTerms) }
    }

    suspend fun getCellarContents(slug: String?): DataResult<List<Contents>> {
        return getResult { remoteService.getCellarContents(slug) }
    }

    /**
     * Page is passed as is, so the caller tracks which page to load next; the filters and sort key
     * may be null.
     */
    suspend fun getCellarItemsBySlug(slug: String?, page: Int, foodPairings: Array<Int>?, sortBy: String?, searchTerms: String?): DataResult<CellarWrapper> {
        return getResult { remoteService.getCellarItemsBySlug(slug, page, foodPairings, sortBy, searchTerms) }
    }

    /**
     * Forwards to getCellarQuantity, scoped by scan id, year and type id.
     */
    suspend fun getQuantity(scanId: String?, year: Int, typeId: Int): DataResult<CellarQuantity> {
        return getResult { remoteService.getCellarQuantity(scanId, year, typeId) }
    }

    suspend fun getMouvements(scanId: String?): DataResult<List<CellarMouvement>> {
        return getResult { remoteService.getMouvements(scanId) }
    }

    suspend fun updateMouvement(mouvementId: String?, mouvement: CellarMouvement?): DataResult<CellarMouvement> {
        return getResult { remoteService.updateMouvement(mouvementId, mouvement) }
    }

    suspend fun updateCellarItem(scanId: String?, payload: EditCellarPayload?): DataResult<InfoMessage> {
        return getResult { remoteService.updateCellarItem(scanId, payload) }
    }

    /**
     * Unlike updateCellarItem, which yields an InfoMessage, adding yields the CellarItem returned
     * by the remote call.
     */
    suspend fun addCellarItem(scanId: String?, payload: EditCellarPayload?): DataResult<CellarItem> {
        return getResult { remoteService.addCellarItem(scanId, payload) }
    }

    suspend fun removeCellarItem(scanId: String?): DataResult<InfoMessage> {
        return getResult { remoteService.removeCellarItem(scanId) }
    }
}
