package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.material.LocalContentColor
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.TabRowDefaults as MaterialTabRowDefaults

/**
 * The indicator drawn under the selected tab of a [CustomScrollableTabRow], and its placement.
 */
object TabRowDefaults {

    /** A bar of [height] in [color] under the selected tab. */
    @Composable
    fun Indicator(modifier: Modifier = Modifier, height: Dp = 2.dp, color: Color = LocalContentColor.current) {
        MaterialTabRowDefaults.Indicator(modifier, height, color)
    }

    /** Places the indicator under [currentTabPosition], sliding when the tab changes. */
    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier =
        with(MaterialTabRowDefaults) { this@tabIndicatorOffset.tabIndicatorOffset(currentTabPosition) }
}
