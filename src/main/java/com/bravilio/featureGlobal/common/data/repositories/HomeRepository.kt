/*
 * Fetches home and shop page content from the remote service, passing each suspend call to the
 * inherited getResult so callers receive a DataResult.
 */
package com.bravilio.featureGlobal.common.data.repositories

import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.strapi.StrapiRemoteService
import com.bravilio.featureGlobal.common.models.home.HomeWrapper
import com.bravilio.models.ShopWrapper

class HomeRepository(
    val remoteService: StrapiRemoteService
) : BaseDataSource() {

    suspend fun getHomePage(): DataResult<HomeWrapper> =
        getResult { remoteService.getHomePage() }

    /**
     * The filters map goes to the service unchanged, and the annotation keeps its Java signature
     * free of wildcard types.
     */
    suspend fun getShopPage(filters: @JvmSuppressWildcards Map<String, Int>): DataResult<ShopWrapper> = getResult {
        remoteService.getShopPage(filters)
    }
}
