/*
 * Runs Retrofit calls and turns their outcome into DataResult values. getResult may first refresh
 * an expired auth token through the CCU manager and store it back in the token manager, then hands
 * off to callResult. callResult maps success, JSON error bodies and thrown exceptions to results
 * built by the private error helper.
 */
package com.bravilio.data.repositories

import android.util.Log
import com.google.gson.Gson
import com.reach5.identity.sdk.core.models.responses.AuthToken
import com.bravilio.data.DataResult
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager
import com.bravilio.models.result.FacebookMetadata
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import retrofit2.Response
import java.net.UnknownHostException
import javax.net.ssl.SSLPeerUnverifiedException

abstract class BaseDataSource(
    private val tokenManager: TokenManager? = null,
    private val ccuManager: CcuManager? = null
) {

    protected suspend fun <T> getResult(call: suspend () -> Response<T>): DataResult<T> {
        // Refresh an expired token before making the call
        if (tokenManager?.authToken != null && tokenManager.isExpired() && ccuManager?.initialized == true && ccuManager.refreshing == false) {
            var authToken: AuthToken? = null
            coroutineScope {
                authToken = ccuManager.refreshToken(tokenManager.authToken!!, onSuccess = { }, onError = { })
            }
            authToken?.let {
                tokenManager.authToken = it
            }
        }
        return callResult(call)
    }

    suspend fun <T> callResult(call: suspend () -> Response<T>): DataResult<T> {
        try {
            Log.d("WAD", "before call")
            val response = call()
            if (response.isSuccessful) {
                return DataResult.success(response.body(), "", response.code())
            } else {
                response.errorBody()?.string()?.let {
                    if (it.isNotBlank()) {
                        // A body that is not JSON makes JSONObject throw, which the catch below
                        // turns into an error result.
                        val errorObj = JSONObject(it)
                        // error_description wins over code; for example
                        // {"code":"E1","message":"bad"} gives errorCode E1 and errorMsg bad.
                        val errorCode: String = errorObj.optString(
                            "error_description",
                            errorObj.optString("code", "")
                        )
                        val errorMsg: String = errorObj.optString("message")
                        // The whole error object is re-read as FacebookMetadata, which is null if
                        // Gson cannot map it.
                        val facebookData = errorObj.toString()
                        val data = convertFacebookData(facebookData)
                        // errorCode lands in the positional data parameter, so a non-blank code
                        // selects the branch that keeps message and metadata unchanged.
                        return error(
                            message = errorMsg,
                            errorCode,
                            isNetworkError = response.code() == 500,
                            code = response.code(),
                            facebookMetadata = data
                        )
                    }
                }

                // Empty or missing error bodies end here; only status 500 counts as a network
                // error.
                return error(
                    message = "",
                    isNetworkError = response.code() == 500,
                    code = response.code(),
                    data = null
                )
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation propagating instead of surfacing as a failed
            // result.
            if (e is CancellationException) throw e
            Log.d("WAD", "catch exception : $e")
            return error(
                message = if (e is SSLPeerUnverifiedException) "CertificateError" else (e.message
                    ?: e.toString()),
                null,
                isNetworkError = e is UnknownHostException
            )
        }
    }

    /**
     * With blank data and blank message the result gets a fixed prefixed text and no metadata;
     * otherwise message and metadata pass through, and the second DataResult.error argument is
     * always null.
     */
    private fun <T> error(
        message: String,
        data: String? = null,
        isNetworkError: Boolean? = null,
        code: Int? = null,
        facebookMetadata: FacebookMetadata? = null
    ): DataResult<T> {
        if (data.isNullOrBlank()) {
            return if (message.isBlank()) {
                DataResult.error(
                    "Network call has failed for a following reason: ${message}",
                    null,
                    isNetworkError,
                    code
                )
            } else {
                DataResult.error(message, null, isNetworkError, code, facebookMetadata)
            }
        } else {
            return DataResult.error(message, null, isNetworkError, code, facebookMetadata)
        }
    }

    private fun convertFacebookData(data: String) = try {
        val gson = Gson()
        gson.fromJson(data, FacebookMetadata::class.java)
    } catch (e: Exception) {
        null
    }
}
