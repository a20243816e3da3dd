/*
 * Draws a five-tab bottom bar: a full-width 1dp divider above a row of equal-width tabs, each an
 * icon stacked over a label. The caller's modifier is applied only to the row, so it can size or
 * pad the tabs but not the divider. It keeps no state of its own, and four of the tabs report taps
 * only through the single openInstallPrompt callback.
 */
package com.bravilio.featureComparator.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography

/**
 * Non-functional bottom bar: the home tab does nothing, every other tab opens the install prompt.
 */
@Composable
fun FakeBottomNavigation(
    modifier: Modifier = Modifier,
    openInstallPrompt: () -> Unit,
) {
    // The Context is read once per composition, and every tab label below is resolved from it with
    // getString.
    val context = LocalContext.current

    // The outer column stacks the divider above the tab row, with both starting at the top-left.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The divider gets its own fillMaxWidth modifier rather than the caller's modifier, so it
        // spans the column width whatever the caller passes.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.grayThree,
            thickness = 1.dp,
        )
        // Every child column uses weight(1f), so the row's width is split evenly: a 360dp row
        // gives each of the five tabs 72dp.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The empty clickable still gives the home tab press feedback and consumes its taps,
            // but it runs nothing.
            Column(
                modifier = Modifier
                    .clickable { }
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This is the only icon with ContentScale.Fit and no colorFilter, so it keeps its
                // drawable's own colors; each icon box is 20dp tall with 10dp above and below,
                // 40dp in all.
                Image(
                    painter = painterResource(R.drawable.ic_nav_home),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .height(20.dp),
                    contentScale = ContentScale.Fit,
                )
                // This label uses book10Secondary and has no bottom padding, unlike the other four
                // labels, so this column is 3dp shorter; with Top alignment in the row, every
                // label still starts at the same height.
                Text(
                    text = context.getString(R.string.menu_home),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    textAlign = TextAlign.Center,
                    style = Typography.book10Secondary,
                )
            }
            // Each of the remaining four tabs calls the same openInstallPrompt, so the caller
            // cannot tell which tab was pressed.
            Column(
                modifier = Modifier
                    .clickable { openInstallPrompt() }
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // ContentScale.Inside shrinks a drawable larger than the 20dp box but never
                // enlarges a smaller one, and the tint draws the icon in grayTwo regardless of its
                // own colors.
                Image(
                    painter = painterResource(R.drawable.ic_nav_shop),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .height(20.dp),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(Color.grayTwo),
                )
                // The 3dp bottom padding comes after the wrap modifiers, so it adds space below
                // the wrapped text, and book10GrayTwo matches the icon's grayTwo tint.
                Text(
                    text = context.getString(R.string.menu_shopping),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(bottom = 3.dp),
                    textAlign = TextAlign.Center,
                    style = Typography.book10GrayTwo,
                )
            }
            // The scan tab repeats the shop tab's layout; only its icon and label resources
            // differ.
            Column(
                modifier = Modifier
                    .clickable { openInstallPrompt() }
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Same sizing and tint as the shop icon, so the four tinted tabs line up.
                Image(
                    painter = painterResource(R.drawable.ic_nav_scan),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .height(20.dp),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(Color.grayTwo),
                )
                Text(
                    text = context.getString(R.string.menu_scan),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(bottom = 3.dp),
                    textAlign = TextAlign.Center,
                    style = Typography.book10GrayTwo,
                )
            }
            // The cellar tab follows the same pattern and also opens the install prompt.
            Column(
                modifier = Modifier
                    .clickable { openInstallPrompt() }
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_nav_cellar),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .height(20.dp),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(Color.grayTwo),
                )
                Text(
                    text = context.getString(R.string.menu_cellar),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(bottom = 3.dp),
                    textAlign = TextAlign.Center,
                    style = Typography.book10GrayTwo,
                )
            }
            // The tastings tab is the last of the five equal-weight columns and likewise only
            // opens the install prompt.
            Column(
                modifier = Modifier
                    .clickable { openInstallPrompt() }
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_nav_tastings),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .height(20.dp),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(Color.grayTwo),
                )
                // Like the other tinted tabs, this label carries 3dp of bottom padding, so the
                // bar's height is set by these taller columns rather than the home column.
                Text(
                    text = context.getString(R.string.menu_tastings),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(bottom = 3.dp),
                    textAlign = TextAlign.Center,
                    style = Typography.book10GrayTwo,
                )
            }
        }
    }
}
