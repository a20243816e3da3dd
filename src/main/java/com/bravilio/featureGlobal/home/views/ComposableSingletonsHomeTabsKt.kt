package com.bravilio.featureGlobal.home.views

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable

/**
 * HomeTabs.kt: the default indicator under the selected home tab.
 */
@Composable
internal fun HomeTabsIndicator(@Suppress("UNUSED_PARAMETER") tabPositions: List<TabPosition>) {
    TabRowDefaults.Indicator()
}
