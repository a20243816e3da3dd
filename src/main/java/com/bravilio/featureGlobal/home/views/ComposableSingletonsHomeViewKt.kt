/*
 * Draws the white search glass icon used in the home header.
 */
package com.bravilio.featureGlobal.home.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension

/**
 * HomeView.kt: the white search glass of the home header.
 */
@Composable
internal fun HomeSearchGlassIcon() {
    // The drawable is fitted into a fixed 22dp width, with height following its aspect ratio. End
    // padding from Dimension.margin15 separates it from what follows, and a null content
    // description keeps accessibility services from announcing it.
    Image(painterResource(R.drawable.ic_search_glass_reverse), null, modifier = Modifier.padding(end = Dimension.margin15).width(22.dp).wrapContentHeight(), colorFilter = ColorFilter.tint(Color.white), contentScale = ContentScale.Fit)
}
