/*
 * Stores the session's config, locale config and user through PreferenceManager. Each property
 * reads and writes straight through on every access, with no copy kept here, so the preferences
 * are the single source of truth.
 */
package com.bravilio.featureGlobal.core.manager

import android.content.Context
import com.google.gson.Gson
import com.bravilio.featureGlobal.common.models.config.Config
import com.bravilio.featureGlobal.common.models.config.LocaleConfig
import com.bravilio.featureGlobal.common.models.user.User

class SessionManager(val context: Context) {

    /**
     * Although declared lateinit, it is assigned in init, so it is already set by the time the
     * constructor returns. Reassigning it redirects all three properties.
     */
    lateinit var preferenceManager: PreferenceManager

    init {
        preferenceManager = PreferenceManager(context, Gson())
    }

    var config: Config?
        get() = preferenceManager.config
        set(value) {
            preferenceManager.config = value
        }

    var localeConfig: LocaleConfig?
        get() = preferenceManager.localeConfig
        set(value) {
            preferenceManager.localeConfig = value
        }

    var user: User?
        get() = preferenceManager.user
        set(value) {
            preferenceManager.user = value

        }

}
