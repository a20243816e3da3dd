/*
 * Home bloc of the wine guides, plus the white button used inside it. GuideBloc gives a
 * full-width, rounded ConstraintLayout and passes its two click callbacks to
 * GuideBlocConstraintLayoutContent, which lays out the content. GuideItem draws an icon and a
 * label in a row, and tapping anywhere in the row runs its action.
 */
package com.bravilio.ui.composables.blocs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

/**
 * Home bloc of the wine guides: opens the guide by dish ([onClickPlat]) or by taste
 * ([onClickTaste]).
 */
@Composable
fun GuideBloc(modifier: Modifier = Modifier, onClickPlat: () -> Unit, onClickTaste: () -> Unit) {
    // Clipping to roundedCard after fillMaxWidth rounds the full-width bounds, so the content is
    // cut to the card's corners.
    ConstraintLayout(modifier = modifier.fillMaxWidth().clip(Shape.roundedCard)) {
        GuideBlocConstraintLayoutContent(onClickPlat, onClickTaste)
    }
}

/** White button of the guide bloc: the picture [res] and its label [text]; runs [action]. */
@Composable
fun GuideItem(modifier: Modifier = Modifier, res: Int, action: () -> Unit, text: String) {
    // Modifier order matters here: clip comes before background, so the white fill is rounded.
    // clickable comes before padding, so the 10 dp padding is part of the tap area and the ripple
    // stays inside the rounded shape.
    Row(
        modifier = modifier
            .clip(Shape.roundedLittleButton)
            .background(Color.white)
            .clickable(onClick = action)
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // res must be a drawable resource ID that painterResource can load. It is drawn at a fixed
        // 24 dp and adds no accessibility label.
        Image(painter = painterResource(id = res), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text = text, style = Typography.bold13Primary)
    }
}
