/*
 * Receives the SettingsScreens entry of a row tapped in SettingsAdapter.
 */
package com.bravilio.featureGlobal.settings.callback

import com.bravilio.featureGlobal.utils.SettingsScreens

interface SettingsListCallback {
    fun onClick(settingsScreens: SettingsScreens)
}
