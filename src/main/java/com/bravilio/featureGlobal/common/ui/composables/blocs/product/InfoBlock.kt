/*
 * Draws a product information block with Jetpack Compose. It shows a full-width divider above a
 * row that holds an optional icon and up to two Infos columns, which share the row's leftover
 * width equally. InfoBlock picks which parts appear by null checks on its parameters. It passes
 * each non-null Infos to InfoBlockItem, which prints a title and then one row for each entry in
 * that Infos list. testInfoBlock stacks four sample blocks, and every value comes only from
 * parameters, with no shared state.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.bravilio.models.Infos
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.toAsyncImagePainter

/**
 * Puts four sample blocks in one padded column: the first two fill only the primary column and the
 * last two fill both columns, so the one- and two-column layouts can be compared.
 */
@Composable
fun testInfoBlock() {
    Column(
        modifier = Modifier.padding(Dimension.margin15),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // In this first sample, one list entry has an image and one does not, so one row shows
        // text followed by a picture and the other shows text alone.
        InfoBlock(
            icon = "https://assets-a.example/pictos/oeil.png",
            primary = Infos(
                title = "Type d'agriculture",
                list = listOf(
                    Infos(
                        image = "https://assets-a.example/pictos/oeil.png",
                        text = "Agriculture biologique"
                    ),
                    Infos(
                        text = "Agriculture biologique"
                    )
                )
            ),
            secondary = null
        )
        InfoBlock(
            icon = "https://assets-b.example/pictos/bio.png",
            primary = Infos(
                title = "Type d'agriculture",
                list = listOf(
                    Infos(
                        text = "Agriculture biologique"
                    )
                )
            ),
            secondary = null
        )
        InfoBlock(
            icon = "https://assets-b.example/pictos/bio.png",
            primary = Infos(
                title = "Type d'agriculture",
                list = listOf(
                    Infos(
                        icon = "https://assets-b.example/pictos/bio.png",
                        text = "Agriculture biologique"
                    )
                )
            ),
            secondary = Infos(
                title = "Type d'agriculture",
                list = listOf(
                    Infos(
                        text = "Agriculture biologique"
                    )
                )
            )
        )
        InfoBlock(
            icon = "https://assets-b.example/pictos/bio.png",
            primary = Infos(
                title = "Type d'agriculture",
                list = listOf(
                    Infos(
                        icon = "https://assets-b.example/pictos/bio.png",
                        text = "Agriculture biologique"
                    )
                )
            ),
            secondary = Infos(
                title = "Type d'agriculture",
                list = listOf(
                    Infos(
                        icon = "https://assets-b.example/pictos/bio.png",
                        text = "Agriculture biologique"
                    )
                )
            )
        )
    }

}

/**
 * Every parameter defaults to null, so callers may pass any subset. With all of them null, only
 * the divider and an empty padded row are drawn. The caller's modifier goes on the inner Row, not
 * on the outer Column, so padding or size passed in leaves the divider untouched.
 */
@Composable
fun InfoBlock(
    icon: String? = null,
    primary: Infos? = null,
    secondary: Infos? = null,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider sits outside the Row, so it spans the whole width no matter what modifier
        // the caller passes.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.grayThree,
            thickness = 1.dp
        )
        // spacedBy adds margin25 only between children that are present: icon plus one column
        // gives one gap, and icon plus two columns gives two gaps.
        Row(
            modifier = modifier.padding(top = Dimension.margin15),
            horizontalArrangement = Arrangement.spacedBy(Dimension.margin25),
            verticalAlignment = Alignment.Top
        ) {
            icon?.let {
                // The modifier order matters here. Padding comes first, so the margin stays
                // outside the rounded box. Clip comes before background, so the primaryLight fill
                // gets the 6dp corners. Size follows padding, so the box itself is 30dp and the
                // padding is added around it.
                Image(
                    painter = it.toAsyncImagePainter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(Dimension.margin5) // margin
                        .clip(RoundedCornerShape(6.dp)) // Background corner
                        .size(30.dp) // Box size
                        .background(Color.primaryLight), // Background
                    contentScale = ContentScale.Fit
                )
            }
            // Both columns use weight(1f). When both are present, each takes half of the width
            // left after the icon and gaps; when only one is present, it takes all of it.
            primary?.let {
                InfoBlockItem(
                    modifier = Modifier.weight(1f),
                    item = it
                )
            }
            secondary?.let {
                InfoBlockItem(
                    modifier = Modifier.weight(1f),
                    item = it
                )
            }
        }
    }
}

/**
 * The modifier has no default because InfoBlock must pass the row weight through it. The title
 * Text is always drawn, as an empty string when the title is null.
 */
@Composable
fun InfoBlockItem(
    modifier: Modifier,
    item: Infos
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimension.margin5),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.title ?: "",
            style = Typography.regular13GrayOne
        )

        // A null list draws nothing under the title. Otherwise each entry gets its own row, and
        // the column puts margin5 between the title and each row.
        item.list?.forEach { infos ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                infos.text?.let {
                    Text(
                        text = it,
                        style = Typography.regular18Dark
                    )
                }

                // The image is drawn after the text. Its start padding puts margin5 between it and
                // the text, and because size follows padding the picture itself is 32dp.
                infos.image?.let {
                    Image(
                        painter = it.toAsyncImagePainter,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = Dimension.margin5) // margin
                            .size(32.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
