package com.bravilio.featureGlobal.common.data.remote.strapi

import android.content.Context
import android.util.Log
import com.bravilio.featureGlobal.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the CMS's Retrofit service, whose base URL is the `strapi_base_url` setting.
 */
object StrapiRemoteServiceFactory {

    /** Makes the service; when [isDebug], each call's URL and status are logged. */
    fun makeRemoteService(isDebug: Boolean, context: Context): StrapiRemoteService {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                if (isDebug) Log.d("WAD", "${response.request.url} -> ${response.code}")
                response
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.strapi_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(StrapiRemoteService::class.java)
    }
}
