/*
 * Reads guide configuration and wine proposals through InstantRemoteService, adding TOKEN as the
 * app token on each call and passing every filter through unchanged, nulls included. Each call
 * runs inside getResult from BaseDataSource, which receives the Retrofit Response.
 */
package com.bravilio.featureComparator.data.repositories

import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureComparator.data.remote.api.InstantRemoteService

class GuideRepository(
    val remoteService: InstantRemoteService
) : BaseDataSource() {

    /**
     * Read at each request, so reassigning it affects only later calls.
     */
    var TOKEN: String = "YOUR_INSTANT_APP_TOKEN"

    suspend fun getConfig(panonceau: String?) = getResult {
        remoteService.instantConfigAll(token = TOKEN, panonceau = panonceau)
    }

    suspend fun getResults(
        panonceau: String?,
        wineTypeId: Int?,
        foodId: Int?,
        fruitPosition: Int?,
        characterPosition: Int?
    ) = getResult {
        remoteService.instantGetResults(
            token = TOKEN,
            panonceau = panonceau,
            wineTypeId = wineTypeId,
            foodId = foodId,
            fruitPosition = fruitPosition,
            characterPosition = characterPosition
        )
    }
}
