/*
 * Two stateless composables draw the same white-tinted scan icon on a secondary-coloured card with
 * no elevation, and each calls a caller-supplied lambda when tapped. ScanBubble is a compact,
 * icon-only round button. ScanBarButton is a wider bar that pairs the icon with a label. The tap
 * lambda is their only link to the rest of the app, so navigation or scanning logic lives entirely
 * with the caller.
 */
package com.bravilio.ui.composables.blocs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

/**
 * Bulle de scan
 */
@Composable
fun ScanBubble(
    modifier: Modifier,
    action: () -> Unit
) {
    // The caller's modifier goes on this outer Column, so the caller sets placement while the
    // round card only wraps the icon.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
        Card(
            shape = Shape.roundedCircleAll,
            modifier = Modifier.wrapContentSize(),
            backgroundColor = Color.secondary,
            elevation = 0.dp,
        ) {
            // Clickable comes before padding, so the 11dp padding falls inside the tap area and
            // the whole bubble responds, not just the 20dp icon.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .clickable( onClick = { action() })
                    .padding(all = 11.dp)
            ) {
                // With contentDescription null, accessibility services get no label for this
                // icon-only button.
                Image(
                    painter = painterResource(R.drawable.ic_scan_square),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .width(20.dp)
                        .wrapContentHeight(),
                    colorFilter = ColorFilter.tint(Color.white)
                )
            }
        }
    }
}

/**
 * Unlike ScanBubble, the caller's modifier is applied directly to the Card, so any width the
 * caller gives sets the bar's size.
 */
@Composable
fun ScanBarButton(
    modifier: Modifier,
    openScan: () -> Unit
) {
    Card(
        shape = Shape.roundedBigButton,
        modifier = modifier,
        backgroundColor = Color.secondary,
        elevation = 0.dp,
    ) {
        // Clickable again precedes padding, keeping the 11dp vertical padding tappable, and the
        // centred arrangement keeps icon and label together in the middle.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .clickable( onClick = { openScan() })
                .padding(vertical = 11.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_scan_square),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .width(22.dp)
                    .wrapContentHeight(),
                colorFilter = ColorFilter.tint(Color.white)
            )
            // The label text is fixed here, and its 14.5dp start padding spaces it from the 22dp
            // icon.
            Text(
                text = "Scanner un vin",
                modifier = Modifier
                    .padding(start = 14.5.dp),
                style = Typography.book15White
            )
        }
    }
}
