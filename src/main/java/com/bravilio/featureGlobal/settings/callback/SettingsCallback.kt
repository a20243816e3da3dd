/*
 * Lists settings actions on top of AbstractCallback: most methods take no arguments, the two edit
 * methods carry the edited optins or the profile, account and merchant together, and onLogoutCcu
 * takes the user with a no-argument callbackSuccess function.
 */
package com.bravilio.featureGlobal.settings.callback

import com.bravilio.callback.AbstractCallback
import com.bravilio.featureGlobal.common.models.user.Optins
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.common.models.user.UserProfile
import com.bravilio.featureGlobal.common.models.user.account.Account
import com.bravilio.featureGlobal.common.models.user.account.Merchant

interface SettingsCallback : AbstractCallback {
    fun openGuide()
    fun onPreferencesShown()

    fun onPreferencesEdited(optins: Optins)

    fun onPersonalInfosShown()

    fun onPersonalInfosEdited(profile: UserProfile, account: Account, merchant: Merchant)

    fun onGamePreferencesShown()
    fun onRate()

    fun contactUs()
    fun onTrustbadge()

    fun onLogout()

    fun onLogoutCcu(user: User, callbackSuccess: () -> Unit)
}
