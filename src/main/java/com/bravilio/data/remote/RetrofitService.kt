package com.bravilio.data.remote

import android.util.Log
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Makes a Retrofit [service] on [baseUrl] with Gson; when [isDebug], each call's URL and status are logged. */
fun <T> makeRetrofitService(isDebug: Boolean, baseUrl: String, service: Class<T>): T {
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            if (isDebug) Log.d("WAD", "${response.request.url} -> ${response.code}")
            response
        }
        .build()
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
