/*
 * Renders a product tag block made of a full-width divider, an optional caption and a horizontally
 * scrolling row of rounded chips, one per Infos entry. TagBlock passes each entry's text and icon
 * to TagComposable. TagComposable draws an optional icon before optional text, so an entry with
 * neither still shows as an empty padded pill.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bravilio.models.Infos
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.toAsyncImagePainter

@Composable
@Preview
fun TagBlockPreview() {
}

@Composable
fun TagBlock(
    title: String? = null,
    tags: List<Infos>,
    modifier: Modifier = Modifier
) {
    // The 15dp spacing separates the divider, title and row, so a null title leaves only one gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = Color.grayThree,
            thickness = 1.dp
        )
        if (title != null) {
            Text(
                modifier = Modifier.padding(horizontal = Dimension.margin15),
                text = title,
                style = Typography.regular13GrayOne
            )
        }
        // The list state is remembered so the scroll position survives recomposition.
        val state = rememberLazyListState()
        // The horizontal content padding insets the first and last chips by margin15, while
        // scrolled chips still reach the screen edges.
        LazyRow(
            state = state,
            contentPadding = PaddingValues(horizontal = Dimension.margin15),
        ) {
            // Each entry gives one chip. An empty list leaves an empty row, but the divider and
            // title still draw.
            items(tags.toList()) {
                // The caller's padding comes first in TagComposable's modifier chain, so it
                // becomes spacing outside the clipped background rather than inside the chip.
                TagComposable(
                    text = it.text,
                    icon = it.icon,
                    modifier = Modifier.padding(end = 8.dp, bottom = 8.dp)
                )
            }
        }
    }
}

@Composable
fun TagComposable(
    text: String? = null,
    icon: String? = null,
    modifier: Modifier = Modifier
) {
    // Clipping before the background rounds the fill. The padding after the background spaces the
    // content inside the colored area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(Color.primaryLight)
            .padding(vertical = Dimension.margin5, horizontal = Dimension.margin10),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimension.margin5)
    ) {
        if (icon != null) {
            // The tint draws the icon in solid black whatever its own colors.
            Image(
                painter = icon.toAsyncImagePainter,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(androidx.compose.ui.graphics.Color.Black)
            )
        }
        if (text != null) {
            Text(
                text = text,
                style = Typography.regular13Dark,
            )
        }
    }
}
