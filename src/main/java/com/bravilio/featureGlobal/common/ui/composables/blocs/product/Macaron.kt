/*
 * Draws a product's "macaron" graphic under a divider and an optional title. A background is
 * picked from a type slug, and two copies of one arrow image are stacked on it and turned in
 * opposite directions by the two levels. MacaronBlock passes the slug to macaronBackground for the
 * drawable id and tints both arrows with the same hex color.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bravilio.R
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

/**
 * Preview with both levels at 0.5; with a null type the background falls back to the red-wine
 * drawable.
 */
@Preview
@Composable
fun TestMacaronBlock() {
    MacaronBlock(fruitLevel = 0.5f, characterLevel = 0.5f, type = null, color = "000000", title = null)
}
/**
 * The caller's modifier reaches only the title Text, so the divider and the graphic ignore it.
 * color is six hex digits without '#'. A null color is read as black, and a string parseColor
 * can't read makes it throw while composing.
 */
@Composable
fun MacaronBlock(
    fruitLevel: Float,
    characterLevel: Float,
    color: String?,
    type: String?,
    title: String?,
    modifier: Modifier = Modifier
) {
    // The side of the square Box in dp, also used as the height of each layered image so the three
    // images overlap exactly.
    var size = 300
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(
            Modifier
                .fillMaxWidth(),
            color = com.bravilio.ui.style.Color.grayThree,
            thickness = 1.dp
        )
        // With no title there is no text and no top padding, so the graphic sits right under the
        // divider.
        title?.let {
            Text(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = Dimension.margin15),
                text = it,
                style = Typography.bold18Dark,
            )
        }
        // Children are drawn in order, so the background goes under both arrows.
        Box(
            modifier = Modifier
                .height(size.dp)
                .width(size.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painterResource(id = macaronBackground(type)),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(size.dp)
            )
            // The arrows turn further from the base angle as the level grows
            Image(
                painterResource(id = R.drawable.macaron_arrows),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .rotate(20f + (1.4f * fruitLevel))
                    .fillMaxWidth()
                    .height(size.dp),
                colorFilter = ColorFilter.tint(Color(android.graphics.Color.parseColor("#${color ?: "000000"}")))

            )
            // Mirror of the first arrow with the angle negated. A characterLevel of 0.5 turns this
            // one -20.7 degrees (counter-clockwise), while a fruitLevel of 0.5 turns the first one
            // 20.7 degrees.
            Image(
                painterResource(id = R.drawable.macaron_arrows),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .rotate(-20f - (1.4f * characterLevel))
                    .fillMaxWidth()
                    .height(size.dp),
                colorFilter = ColorFilter.tint(Color(android.graphics.Color.parseColor("#${color ?: "000000"}")))
            )
        }
    }
}
/**
 * Maps a type slug to a background drawable id. The four sparkling and champagne slugs share one
 * drawable, and null or any unlisted slug gets the red-wine one.
 */
private fun macaronBackground(slug: String?): Int {
    return when (slug) {
        "whitewine" -> R.drawable.macaron_background_whitewine
        "champagneblancd" -> R.drawable.macaron_background_petillant
        "sparkling" -> R.drawable.macaron_background_petillant
        "rosewine" -> R.drawable.macaron_background_rosewine
        "champagnerose" -> R.drawable.macaron_background_petillant
        "redwine" -> R.drawable.macaron_background_redwine
        "champagne" -> R.drawable.macaron_background_petillant
        "dessertwine" -> R.drawable.macaron_background_dessertwine
        else -> R.drawable.macaron_background_redwine
    }
}
