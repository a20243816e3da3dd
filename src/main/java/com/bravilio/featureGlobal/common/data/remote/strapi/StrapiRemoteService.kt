/*
 * Retrofit endpoints that suspend and return raw Responses carrying the home page and shop page
 * content.
 */
package com.bravilio.featureGlobal.common.data.remote.strapi

import com.bravilio.featureGlobal.common.models.home.HomeWrapper
import com.bravilio.models.ShopWrapper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface StrapiRemoteService {

    @GET("home-page")
    suspend fun getHomePage(@Query("populate") populate: String = "deep"): Response<HomeWrapper>

    /**
     * Filter keys and values are appended as query parameters without further URL escaping.
     */
    @GET("shop-page")
    suspend fun getShopPage(@QueryMap(encoded = true) filters: Map<String, Int>): Response<ShopWrapper>

}
