/*
 * Renders a list of SaleText entries as a vertical table of icon-and-markdown rows with horizontal
 * dividers between them. LineInfoTable walks the list and passes each entry's icon and text to
 * LineInfoBlock, which draws one row. The rows keep no state, so the output depends only on the
 * list given and on each icon painter's state.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter

import com.bravilio.R
import com.bravilio.featureGlobal.common.models.scan.SaleText
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.toAsyncImagePainter

import dev.jeziellago.compose.markdowntext.MarkdownText

@Preview
@Composable
fun LineInfoBlockPreview() {
    // The two entries show the divider layout: one line above the first row, one between the rows
    // and one below the last.
    LineInfoTable(
        listInfo = listOf(
            SaleText(
                "https://static.example/app/oeil.png",
                "This is a line of text"
            ),
            SaleText(
                "https://static.example/app/oeil.png",
                "This is a line of text"
            )
        )
    )
}

/**
 * An empty list gives an empty Column with no dividers. The caller's modifier applies to the
 * Column, and each row gets its own fill-width padded modifier.
 */
@Composable
fun LineInfoTable(
    modifier: Modifier = Modifier,
    listInfo: List<SaleText>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Index 0 gets an extra top divider, so n entries draw n + 1 dividers, for example 3 for
        // two entries.
        listInfo.forEachIndexed { index, saleText ->
            if (index == 0) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.grayThree,
                    thickness = 1.dp,
                    startIndent = 0.dp,
                )
            }

            LineInfoBlock(
                icon = saleText.icon,
                text = saleText.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Dimension.margin15,
                        vertical = Dimension.margin5
                    )
            )

            // This divider is drawn after every row, so it separates rows and also closes the
            // table below the last one.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.grayThree,
                thickness = 1.dp,
                startIndent = 0.dp,
            )
        }
    }
}


@Composable
fun LineInfoBlock(
    icon: String? = null,
    text: String? = null, modifier: Modifier = Modifier
) {
    // The caller's modifier goes to the Row, not this Column, so the padding applies to the row
    // itself.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Dimension.margin15),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val painter = icon?.toAsyncImagePainter
            // The icon is drawn only when the painter reports Success. A null icon or any other
            // state leaves no image slot.
            if (painter?.state is AsyncImagePainter.State.Success) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    contentScale = ContentScale.Fit,
                )
            }

            text?.let {
                // Null or blank text draws nothing. trimIndent removes the indentation shared by
                // all lines before the markdown is rendered.
                if (it.isNotBlank())
                    MarkdownText(
                        markdown = it.trimIndent(),
                        style = Typography.regular15Dark,
                        fontResource = R.font.roboto_regular
                    )
            }
        }
    }
}
