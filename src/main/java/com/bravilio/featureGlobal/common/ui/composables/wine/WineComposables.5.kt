package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.R
import com.bravilio.ui.style.Typography
import com.bravilio.utils.convertToNote

// Rating block: a glass image with the rating value and its scale label.
@Composable
fun WineRatingBloc(modifier: Modifier = Modifier, rating: Float? = null, size: Int) {
    ConstraintLayout(modifier = modifier) {
        val (ratingGlass, _, ratingText) = createRefs()
        // size is taken as dp, so size = 48 draws a 48.dp glass, scaled with Fit to keep its
        // aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_rating_glass),
            contentDescription = null,
            modifier = modifier
                .size(size.dp)
                .constrainAs(ratingGlass)
                { ratingGlassConstraints() },
            contentScale = ContentScale.Fit
        )

        // The value column is constrained against the glass reference, so its position follows the
        // glass rather than the layout edges.
        Column(
            modifier = Modifier
                .constrainAs(ratingText)
                { ratingTextConstraints(ratingGlass) },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // A null rating shows ".." instead of a value, and the explicit fontSize overrides the
            // size carried by the style.
            Text(
                text = rating?.convertToNote() ?: "..",
                style = Typography.bold15Primary,
                fontSize = 25.sp
            )
            // The scale label is fixed and does not depend on rating.
            Text(
                text = "/10",
                style = Typography.regular11Primary,
                fontSize = 20.sp
            )
        }
    }
}
