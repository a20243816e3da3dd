/*
 * Exposes one suspending shop-page fetch that delegates to the Strapi remote service.
 */
package com.bravilio.featureComparator.data.repositories

import com.bravilio.data.DataResult
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureComparator.data.remote.strapi.StrapiRemoteService
import com.bravilio.models.ShopWrapper

class InstantStrapiRepository(val remoteService: StrapiRemoteService): BaseDataSource() {
    /**
     * Filters pass to the service unchanged; the inherited getResult turns the call into a
     * DataResult.
     */
    suspend fun getShopPage(
            filters: Map<String, Int>
    ): DataResult<ShopWrapper> = getResult { remoteService.getShopPage(filters = filters) }
}
