/*
 * Defines the fixed set of menu entries, each a singleton holding a string resource for its label
 * and an optional drawable for its icon. Pages group these same instances, so a change to one
 * entry shows everywhere it appears.
 */
package com.bravilio.featureGlobal.utils

import com.bravilio.featureGlobal.R

/**
 * Both fields are var so a page can swap an entry's label and icon at runtime; resId stays null
 * when no icon is given.
 */
sealed class MenuItems(
    var title: Int,
    var resId: Int? = null
) {
    object Profile : MenuItems(R.string.menu_profile, com.bravilio.R.drawable.ic_account_profile)
    object Tastings : MenuItems(R.string.menu_tastings, com.bravilio.R.drawable.ic_account_tastings)
    object MyCommunity : MenuItems(R.string.menu_my_community, com.bravilio.R.drawable.ic_account_community)
    object Notifications : MenuItems(R.string.menu_notifications, com.bravilio.R.drawable.ic_account_notifications)
    object CardFid : MenuItems(R.string.menu_card_fid_link, com.bravilio.R.drawable.ic_account_card_link)
    object PersonalInfos : MenuItems(R.string.menu_personal_infos, com.bravilio.R.drawable.ic_account_infos)
    object ComPreferences : MenuItems(R.string.menu_com_preferences, com.bravilio.R.drawable.ic_account_com_prefs)
    object LegalInformations : MenuItems(R.string.menu_legal_informations, com.bravilio.R.drawable.ic_account_cgu)
    object Contact : MenuItems(R.string.menu_contact, com.bravilio.R.drawable.ic_account_contact)

    /**
     * Entries from here on pass no icon, so their resId is null.
     */
    object CGU : MenuItems(R.string.menu_cgu)
    object CGV : MenuItems(R.string.menu_cgv)
    object Charte : MenuItems(R.string.menu_charte)
    object Cookies : MenuItems(R.string.menu_cookies)
    object Accessibility : MenuItems(R.string.menu_accessibility)
    object CGUFidelity : MenuItems(R.string.menu_cgu_fidelity)
    object CharteFidelity : MenuItems(R.string.menu_charte_fidelity)
    object ExportData : MenuItems(R.string.menu_export_data)
    object DeleteAccount : MenuItems(R.string.menu_delete_account)
}
