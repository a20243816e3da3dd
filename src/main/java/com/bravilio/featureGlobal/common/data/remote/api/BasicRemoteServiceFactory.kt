package com.bravilio.featureGlobal.common.data.remote.api

import android.content.Context
import android.util.Log
import com.bravilio.featureGlobal.R
import com.bravilio.manager.InvitedTokenManager
import com.bravilio.manager.PreferenceManager
import com.bravilio.manager.TokenManager
import com.google.gson.Gson
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app API's Retrofit service: base URL from the `basic_api_base_url` setting, the
 * signed-in (else invited) token as a bearer header, and the session cookies kept in preferences.
 */
object BasicRemoteServiceFactory {

    /** Makes the service; when [isDebug], each call's method, URL and status are logged. */
    fun makeRemoteService(
        isDebug: Boolean,
        context: Context,
        tokenManager: TokenManager,
        invitedTokenManager: InvitedTokenManager,
    ): BasicRemoteService {
        val client = OkHttpClient.Builder()
            .cookieJar(PreferenceCookieJar(PreferenceManager(context, Gson())))
            .addInterceptor { chain ->
                val token = tokenManager.authToken?.accessToken ?: invitedTokenManager.getInvitedToken()
                val request = chain.request().newBuilder()
                token?.let { request.header("Authorization", "Bearer $it") }
                val response = chain.proceed(request.build())
                if (isDebug) Log.d("WAD", "${response.request.method} ${response.request.url} -> ${response.code}")
                response
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.basic_api_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BasicRemoteService::class.java)
    }

    /** Keeps the server's cookies (the e-mail sign-in session) in the preferences. */
    private class PreferenceCookieJar(private val preferenceManager: PreferenceManager) : CookieJar {

        /** Stores the new cookies in place of stored ones with the same name, domain and path. */
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            val kept = preferenceManager.getCookies().filter { old ->
                cookies.none { it.name == old.name && it.domain == old.domain && it.path == old.path }
            }
            preferenceManager.addCookies(kept + cookies)
        }

        /** Gives the stored, unexpired cookies that match the request URL. */
        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            preferenceManager.getCookies().filter { it.matches(url) && it.expiresAt > System.currentTimeMillis() }
    }
}
