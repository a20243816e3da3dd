package com.bravilio.featureComparator.data.remote.api

import android.content.Context
import com.bravilio.data.remote.makeRetrofitService
import com.bravilio.featureComparator.R

/**
 * Builds the instant guide API's Retrofit service, whose base URL is the `instant_api_base_url` setting.
 */
object InstantRemoteServiceFactory {

    /** Makes the service; when [isDebug], each call's URL and status are logged. */
    fun makeRemoteService(isDebug: Boolean, context: Context): InstantRemoteService =
        makeRetrofitService(isDebug, context.getString(R.string.instant_api_base_url), InstantRemoteService::class.java)
}
