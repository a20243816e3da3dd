/*
 * Describes whole menu screens as named, ordered lists of grouped entries, and lets callers swap
 * an entry's label and icon in place. Pages hold the singleton MenuItems objects rather than
 * copies, so updateMenuItem changes the shared object and every page and group holding it sees the
 * change.
 */
package com.bravilio.featureGlobal.utils

import kotlin.reflect.KClass

sealed class MenuPage(
    val name: String,
    val groups: List<MenuGroup>,
) {
    /**
     * Four groups, built with Section numbers 1 to 4 and no title argument.
     */
    object MyAccountPage : MenuPage(
        name = "Mon compte",
        listOf(
            MenuGroup(
                Section(1), listOf(
                    MenuItems.Profile,
                    MenuItems.Tastings,
                    MenuItems.MyCommunity,
                    MenuItems.Notifications
                )
            ),
            MenuGroup(
                Section(2),
                listOf(
                    MenuItems.CardFid,
                    MenuItems.PersonalInfos,
                    MenuItems.ComPreferences,
                )
            ),
            MenuGroup(
                Section(3),
                listOf(
                    MenuItems.LegalInformations,
                )
            ),
            MenuGroup(
                Section(4),
                listOf(
                    MenuItems.Contact,
                )
            ),
        )
    )

    /**
     * Only the first two groups pass a title string to Section.
     */
    object LegalPage : MenuPage(
        name = "Legal",
        groups = listOf(
            MenuGroup(
                section = Section(1, "Application maCave"),
                items = listOf(
                    MenuItems.CGU,
                    MenuItems.CGV,
                    MenuItems.Charte,
                    MenuItems.Cookies,
                    MenuItems.Accessibility,
                    MenuItems.ExportData,
                )
            ),
            MenuGroup(
                section = Section(2, "Carte Enseigne Demo"),
                items = listOf(
                    MenuItems.CGUFidelity,
                    MenuItems.CharteFidelity,
                )
            ),
            MenuGroup(
                Section(3),
                items = listOf(
                    MenuItems.DeleteAccount
                )
            )
        )
    )

    /**
     * Compares runtime classes, and each entry object has its own class, so only that entry
     * matches. For example, passing MenuItems.Contact::class with new ids rewrites Contact's title
     * and resId; a class not used on this page changes nothing.
     */
    fun updateMenuItem(menuItem: KClass<out MenuItems>, title: Int, resId: Int) = groups.forEach {
        it.items.forEach { menuItems ->
            if (menuItems::class == menuItem)
                menuItems.apply {
                    this.title = title
                    this.resId = resId
                }
        }
    }
}
