// Stand-in for the ReachFive identity SDK client, written from the app's calls: a thin HTTP client
// (OkHttp + Gson) to the identity endpoints of the backend replacement. It keeps no accounts.
package com.reach5.identity.sdk.core

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.ReachFiveApiError
import com.reach5.identity.sdk.core.models.ReachFiveError
import com.reach5.identity.sdk.core.models.requests.ProfileSignupRequest
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.reach5.identity.sdk.core.models.responses.OpenIdUser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Client of the identity service at [baseUrl] (ending with "/"). Each call runs on OkHttp's
 * threads and delivers onSuccess or onError on the main looper.
 */
class ReachFive(baseUrl: String) {

    private val base = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
    private val http = OkHttpClient()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Creates the account and signs it in. */
    fun signup(profile: ProfileSignupRequest, onSuccess: (AuthToken) -> Unit, onError: (ReachFiveError) -> Unit) =
        call("signup", profile, null, ::token, onSuccess, onError)

    /** Signs in with email and password. */
    fun loginWithPassword(email: String, password: String, onSuccess: (AuthToken) -> Unit, onError: (ReachFiveError) -> Unit) =
        call("login", mapOf("email" to email, "password" to password), null, ::token, onSuccess, onError)

    /** Trades the refresh token of [authToken] for a new token. */
    fun refreshAccessToken(authToken: AuthToken, onSuccess: (AuthToken) -> Unit, onError: (ReachFiveError) -> Unit) =
        call("refresh", mapOf("refreshToken" to authToken.refreshToken), null, ::token, onSuccess, onError)

    /** Reads the profile of the signed-in user. */
    fun getProfile(authToken: AuthToken, onSuccess: (Profile) -> Unit, onError: (ReachFiveError) -> Unit) =
        call("profile", null, authToken, { gson.fromJson(it, Profile::class.java) }, onSuccess, onError)

    /** Sends the non-null fields of [profile]; answers the whole updated profile. */
    fun updateProfile(authToken: AuthToken, profile: Profile, onSuccess: (Profile) -> Unit, onError: (ReachFiveError) -> Unit) =
        call("profile", profile, authToken, { gson.fromJson(it, Profile::class.java) }, onSuccess, onError)

    /** Asks the service to send a password reset message to [email]. */
    fun requestPasswordReset(email: String, onSuccess: () -> Unit, onError: (ReachFiveError) -> Unit) =
        call("password/forgot", mapOf("email" to email), null, {}, { onSuccess() }, onError)

    /** Ends the session of [authToken] on the service. */
    fun logout(authToken: AuthToken, onSuccess: () -> Unit, onError: (ReachFiveError) -> Unit) =
        call("logout", emptyMap<String, String>(), authToken, {}, { onSuccess() }, onError)

    /** Reads a token answer; the id token "id.<user id>.<nonce>" names the signed-in user. */
    private fun token(json: String): AuthToken {
        val token = gson.fromJson(json, AuthToken::class.java)
        return token.copy(user = OpenIdUser(token.idToken?.split(".")?.getOrNull(1)))
    }

    /**
     * POSTs [body] as JSON (or GETs when null) to [path], parses a 2xx answer with [parse] off the
     * main thread, and turns a failure into a [ReachFiveError] built from the error body.
     */
    private fun <T> call(
        path: String,
        body: Any?,
        authToken: AuthToken?,
        parse: (String) -> T,
        onSuccess: (T) -> Unit,
        onError: (ReachFiveError) -> Unit
    ) {
        val request = Request.Builder().url(base + path)
        authToken?.let { request.header("Authorization", "Bearer ${it.accessToken}") }
        body?.let { request.post(gson.toJson(it).toRequestBody("application/json".toMediaType())) }
        http.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { onError(ReachFiveError(e.message ?: e.toString())) }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string().orEmpty() }
                val value = if (response.isSuccessful) runCatching { parse(text) } else null
                mainHandler.post {
                    when {
                        value == null -> {
                            val data = runCatching { gson.fromJson(text, ReachFiveApiError::class.java) }.getOrNull()
                            onError(ReachFiveError(data?.error ?: "http_${response.code}", response.code, data))
                        }
                        value.isSuccess -> onSuccess(value.getOrThrow())
                        else -> onError(ReachFiveError(value.exceptionOrNull().toString(), response.code))
                    }
                }
            }
        })
    }
}
