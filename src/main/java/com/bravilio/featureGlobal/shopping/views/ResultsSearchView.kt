package com.bravilio.featureGlobal.shopping.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bravilio.R

/**
 * Decorative icon: a null contentDescription keeps it out of accessibility output. Fit scales the
 * drawable into a 16dp square, with a 10dp end gap before the following content.
 */
private val SortIconContent: @Composable (Modifier) -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_sort_by),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 10.dp)
            .height(16.dp)
            .width(16.dp),
        contentScale = ContentScale.Fit
    )
}
