/*
 * Reads the in-app update mode from Firebase Remote Config. Construction starts a
 * fetch-and-activate with a minimum fetch interval of zero, so each new instance asks the server
 * again instead of using cached values. When that task completes, the success flag is set and the
 * action callback receives this manager. Before then getInAppUpdateType returns null, so callers
 * should read it from inside the action.
 */
package com.bravilio.manager

import android.app.Activity
import android.util.Log

import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class FirebaseRemoteConfigManager(private val activity: Activity, var action: (FirebaseRemoteConfigManager) -> Unit) {

    enum class RemoteKey(val value: String) {
        IN_APP_UPDATE_TYPE("in_app_update_type")
    }

    private var remoteConfig: FirebaseRemoteConfig
    private var remoteSuccessful = false

    init {
        Log.d("WAD", "init firebase remote config")
        remoteConfig = Firebase.remoteConfig
        Log.d("WAD", "init firebase remote config $remoteConfig")
        val remoteConfigSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 0L
        }
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        Log.d("WAD", "init firebase remote config setConfigSettingsAsync")
        // The listener is scoped to the activity, so it is removed if the activity stops before
        // the fetch completes, and action then never runs.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task ->
            Log.d("WAD", "init firebase remote config task $task")
            if (task.isSuccessful) {
                val updated = task.result
                Log.d("WAD", "Config params updated: $updated")
                remoteSuccessful = true
            } else {
                Log.d("WAD", "Config params error")
                remoteSuccessful = false
            }
            action(this)
        }
    }

    fun getInAppUpdateType(): Int? {
        Log.d("WAD", "Config params : $remoteSuccessful")
        var type: Int? = null

        // For example "Immediate" lowercases to a match and gives AppUpdateType.IMMEDIATE; any
        // other text gives null.
        if (remoteSuccessful) {
            val value = remoteConfig.getString(RemoteKey.IN_APP_UPDATE_TYPE.value)
            when (value.lowercase()) {
                "flexible" -> type = AppUpdateType.FLEXIBLE
                "immediate" -> type = AppUpdateType.IMMEDIATE
            }
        }
        return type
    }
}
