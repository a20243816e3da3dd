package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography
import com.bravilio.utils.noRippleClickable

/**
 * Holds no state: the caller owns the quantity and must update number from the two callbacks for
 * the display to change.
 */
@Composable
fun QuantityActions(
    modifier: Modifier = Modifier,
    number: Int = 0,
    minimum: Int = 0,
    actionRemoved: () -> Unit = {},
    actionAdded: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(Color.grayThree)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The minus button is shown disabled once the minimum quantity is reached
        val removePainter = if (number > minimum) {
            painterResource(R.drawable.ic_moins_round)
        } else {
            painterResource(R.drawable.ic_moins_round_disable)
        }
        Image(
            painter = removePainter,
            contentDescription = null,
            modifier = modifier
                .size(20.dp)
                .noRippleClickable {
                    // Repeats the check used to pick the icon, so tapping the greyed minus does
                    // nothing; a number already below minimum also leaves removal disabled.
                    if (number > minimum) {
                        actionRemoved()
                    }
                },
            contentScale = ContentScale.Fit
        )
        // Shows number as given, with no clamping to minimum.
        Text(
            text = number.toString(),
            modifier = Modifier.padding(horizontal = 15.dp),
            style = Typography.bold18Primary
        )
        Image(
            painter = painterResource(R.drawable.ic_plus_round),
            contentDescription = null,
            modifier = modifier
                .size(20.dp)
                .noRippleClickable {
                    // Plus has no upper limit here, so any cap must be enforced inside
                    // actionAdded.
                    actionAdded()
                },
            contentScale = ContentScale.Fit
        )
    }
}
