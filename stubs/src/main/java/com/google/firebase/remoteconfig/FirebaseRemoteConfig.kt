// Stand-in for Firebase Remote Config, written from the app's calls: there is no remote service
// here, so the values are the in-app defaults and a fetch activates them.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Configuration values by key. */
class FirebaseRemoteConfig private constructor() {

    /** The settings last given. */
    var settings = FirebaseRemoteConfigSettings(FirebaseRemoteConfigSettings.Builder().minimumFetchIntervalInSeconds)
        private set

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Activates the values (the in-app defaults, none here); answers true. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    /** The value of [key]: the app sets no in-app defaults and nothing is fetched, so "" as the SDK gives. */
    fun getString(key: String): String = ""
}

/** How often the values may be fetched. */
class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    /** Builds the settings; the interval defaults to 12 hours. */
    class Builder {
        var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
