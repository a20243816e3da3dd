/*
 * Gives suspend access to autocompletion, shop and merchant lookups on the remote service. Each
 * method is a single expression that passes one remote call to getResult from BaseDataSource, so
 * every reply comes back wrapped in DataResult. Nothing is kept between calls.
 */
package com.bravilio.featureGlobal.common.data.repositories

import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager
import com.bravilio.models.AutocompletionWrapper
import com.bravilio.models.Infos
import com.bravilio.models.MerchantsWrapper
import com.bravilio.models.BraviLioLocation

class ShopRepository(
    val remoteService: BasicRemoteService,
    val tokenManager: TokenManager,
    val ccuManager: CcuManager
) : BaseDataSource(tokenManager, ccuManager) {

    suspend fun getAutocompletion(search: String?): DataResult<List<AutocompletionWrapper>> = getResult {
        remoteService.getAutocompletion(search)
    }

    /**
     * For example, a location with longitude 2.35 and latitude 48.85 sends the strings "2.35" and
     * "48.85", longitude before latitude, after the location name.
     */
    suspend fun getShops(shopType: String?, location: BraviLioLocation?): DataResult<List<ShopAddress>> = getResult {
        // A null shopType becomes "shop". A null location, or a null coordinate, is left out of
        // the query.
        remoteService.getShops(shopType ?: "shop", location?.name, location?.longitude?.toString(), location?.latitude?.toString())
    }

    suspend fun getMerchants(panonceau: String?): DataResult<MerchantsWrapper> = getResult {
        remoteService.getMerchants(panonceau)
    }

    /**
     * merchantId is passed as given, with no range check here.
     */
    suspend fun getMerchantInfos(merchantId: Int): DataResult<Infos> = getResult {
        remoteService.getMerchantInfos(merchantId)
    }
}
