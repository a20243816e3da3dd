/*
 * Lists the settings entries, each with a display label, drawable icon, chevron flag and a
 * visibility flag that defaults to true.
 */
package com.bravilio.featureGlobal.utils

import com.bravilio.featureGlobal.R

/**
 * Because visible is a var on enum singletons, setting it changes that entry for every reader in
 * the process.
 */
enum class SettingsScreens(val title: String, val resId: Int, val chevron: Boolean, var visible: Boolean=true) {
    PERSONAL_INFOS("Mes informations personnelles", R.drawable.ic_settings_infos, true),
    CGU("Conditions Générales d'Utilisation", R.drawable.ic_settings_cgu, false),
    CHARTE("Charte des données personnelles", R.drawable.ic_settings_charte,  false),
    COM_PREFERENCES("Préférences de communication", R.drawable.ic_settings_com, true),
    ONETRUST("Cookies et traceurs", R.drawable.cookies, true),
    TRUSTBADGE("Badge de confiance", R.drawable.ic_settings_badge, false),
    CONTACT("Nous contacter",R.drawable.ic_settings_contact, false),
    RATE("Donner 5 étoiles",R.drawable.ic_settings_rate, false),
    LOGOUT("Se déconnecter",R.drawable.ic_settings_logout, false),
    /**
     * Only this entry is declared hidden, and its title is empty.
     */
    CHOICE_SHOP("",R.drawable.ic_settings_logout, false, false);
}
