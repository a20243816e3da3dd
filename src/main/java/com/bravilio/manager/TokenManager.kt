/*
 * Keeps an authentication token and its expiry stamp in encrypted shared preferences. Writing
 * authToken stores the token as Gson JSON and stamps an expiry 23 hours ahead, and reading parses
 * that JSON back. isExpired compares the stamp with the current clock, so it reports expired until
 * a first write, because the stamp defaults to 0.
 */
package com.bravilio.manager

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.reach5.identity.sdk.core.models.responses.AuthToken

class TokenManager(val context: Context) {

    private val gson = Gson()

    private val encryptSharedPreferences: SharedPreferences =
        EncryptedSharedPreferences.create(
            context, "tools_preferences", MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    var authTokenExpireAt: Long
        get() = encryptSharedPreferences.getLong("auth_token_expire_at", 0)
        set(value) = encryptSharedPreferences
            .edit().putLong("auth_token_expire_at", value).apply()

    // A stored token is treated as valid for 23 hours
    private fun setExpireAt() {
        // The product is 82,800,000 ms, which fits in an Int before it is added to the Long clock
        // value.
        authTokenExpireAt = System.currentTimeMillis() + 23 * 60 * 60 * 1000
    }

    fun isExpired(): Boolean {
        return authTokenExpireAt < System.currentTimeMillis()
    }

    var authToken: AuthToken?
        get() {
            val string = encryptSharedPreferences.getString("auth_token", null)
            val token: AuthToken? = gson.fromJson<AuthToken>(
                string,
                object : TypeToken<AuthToken?>() {
                }.type
            )
            return token
        }
        set(value) {
            // A null token also refreshes the expiry stamp, so isExpired follows the last write,
            // not whether a token is present.
            setExpireAt()
            encryptSharedPreferences
                .edit().putString("auth_token", gson.toJson(value)).apply()
        }

}
