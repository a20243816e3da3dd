/*
 * Keeps two invited-token strings, a current one and a cached one, in a private preferences file
 * of their own, apart from PreferenceManager's file. Each setter writes with apply, so the next
 * read sees the value at once while the disk write finishes in the background. Passing null
 * removes the key, and the getter then returns null.
 */
package com.bravilio.manager

import android.content.Context
import android.content.SharedPreferences

import com.bravilio.manager.InvitedTokenManager.Keys.*

class InvitedTokenManager(private val context: Context) {

    enum class Keys(val key: String) {
        KEY_INVITED_TOKEN("invited_token"),
        KEY_CACHE_INVITED_TOKEN("cache_invited_token")
    }

    private fun getDefaultSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            context.packageName + "invited_preferences",
            Context.MODE_PRIVATE
        )
    }

    fun getInvitedToken(): String? {
        return getDefaultSharedPreferences(context).getString(
            KEY_INVITED_TOKEN.key,
            null
        )
    }

    fun setInvitedToken(value: String?) {
        getDefaultSharedPreferences(context)
            .edit()
            .putString(KEY_INVITED_TOKEN.key, value)
            .apply()
    }

    fun getCacheInvitedToken(): String? {
        return getDefaultSharedPreferences(context)
            .getString(KEY_CACHE_INVITED_TOKEN.key, null)
    }

    fun setCacheInvitedToken(value: String?) {
        getDefaultSharedPreferences(context)
            .edit()
            .putString(KEY_CACHE_INVITED_TOKEN.key, value)
            .apply()
    }
}
