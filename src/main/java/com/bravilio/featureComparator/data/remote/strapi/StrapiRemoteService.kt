/*
 * Fetches the shop page, sending is_instant (true by default) plus one query parameter per filter
 * entry, with keys and values passed without further encoding.
 */
package com.bravilio.featureComparator.data.remote.strapi

import com.bravilio.models.ShopWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface StrapiRemoteService {

    @GET("shop-page")
    suspend fun getShopPage(
        @Query("is_instant") isInstant: Boolean = true,
        @QueryMap(encoded = true) filters: Map<String, Int>
    ): Response<ShopWrapper>
}
