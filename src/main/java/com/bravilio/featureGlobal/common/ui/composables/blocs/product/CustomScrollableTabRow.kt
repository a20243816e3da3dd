/*
 * Passes every argument unchanged to Material's ScrollableTabRow, which does the selection,
 * scrolling and layout. This wrapper only sets which parameters callers must give and their
 * defaults: zero edge padding, so the first tab starts at the row's start edge, and a shared
 * divider composable.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Scrollable row of tabs whose [indicator] follows the selected tab, with a plain divider under it
 * unless [divider] replaces it.
 */
@Composable
fun CustomScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    edgePadding: Dp = 0.dp,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    divider: @Composable () -> Unit = ComposableSingletons.CustomScrollableTabRowKt.divider,
    tabs: @Composable () -> Unit,
) {
    // indicator has no default, so each caller builds it from the tab positions, for example with
    // TabRowDefaults.Indicator and tabIndicatorOffset from this package.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        edgePadding = edgePadding,
        indicator = indicator,
        divider = divider,
        tabs = tabs,
    )
}
