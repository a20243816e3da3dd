/*
 * Pairs one section with the ordered menu items listed under it.
 */
package com.bravilio.featureGlobal.utils

data class MenuGroup(
	val section: Section,
	val items: List<MenuItems>
)
