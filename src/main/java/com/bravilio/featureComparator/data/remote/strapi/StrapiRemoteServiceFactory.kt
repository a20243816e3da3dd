package com.bravilio.featureComparator.data.remote.strapi

import android.content.Context
import com.bravilio.data.remote.makeRetrofitService
import com.bravilio.featureComparator.R

/**
 * Builds the comparator CMS's Retrofit service, whose base URL is the `strapi_base_url` setting.
 */
object StrapiRemoteServiceFactory {

    /** Makes the service; when [isDebug], each call's URL and status are logged. */
    fun makeRemoteService(isDebug: Boolean, context: Context): StrapiRemoteService =
        makeRetrofitService(isDebug, context.getString(R.string.strapi_base_url), StrapiRemoteService::class.java)
}
