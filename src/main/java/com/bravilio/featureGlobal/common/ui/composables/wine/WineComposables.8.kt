package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import com.bravilio.models.local.scan.ProductResumeInfo
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

// Renders the wine information block: type, colour, sweetness, winery, vintage and
// name, document, region and rating.
@Composable
fun WineInfoText(
    modifier: Modifier = Modifier,
    resumeInfo: ProductResumeInfo? = null,
    isCard: Boolean = false,
    rating: Float? = null
) {
    val context = LocalContext.current
    var wineInfoTextStyle = Typography.regular15GrayOne
    var wineInfoVolumeTextStyle = Typography.regular15Dark
    // Card mode swaps in the 13 variants for both text styles.
    if (isCard) {
        wineInfoTextStyle = Typography.regular13GrayOne
        wineInfoVolumeTextStyle = Typography.regular13Dark
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            WineColorSweetness(
                modifier = Modifier.weight(1F),
                resumeInfo?.wineTypeColor,
                resumeInfo?.wineTypeText,
                resumeInfo?.wineTypeSweetness,
                isCard
            )
        }

        // A null winery name skips the line, but an empty string still draws an empty padded Text.
        resumeInfo?.wineryName?.let {
            val wineryNameText = it
            Text(
                text = wineryNameText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimension.margin5),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.bold18Dark,
            )
        }

        val wineNameText = resumeInfo?.wineName
        // A vintage year is only shown when it is greater than 1
        val wineVintageDisplay = resumeInfo?.wineVintageYear != null && resumeInfo.wineVintageYear!! > 1
        // Vintage and name are merged into one line. For example, year 2018 with name "Reserva"
        // gives "2018 - Reserva", year 2018 with no name gives "2018", and year 0 with an empty
        // name gives null, so no line is drawn.
        val vintageAndName = when {
            wineNameText.isNullOrEmpty() == false && wineVintageDisplay -> "${resumeInfo?.wineVintageYear} - $wineNameText"
            wineVintageDisplay -> resumeInfo?.wineVintageYear.toString()
            wineNameText.isNullOrEmpty() == false -> wineNameText
            else -> null
        }
        vintageAndName?.takeIf { it.isNotEmpty() }?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimension.margin5),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = wineInfoTextStyle,
            )
        }
        // The document line has no top padding, so it sits directly under the vintage line.
        resumeInfo?.docName?.let {
            val docText = it
            Text(
                text = docText,
                modifier = Modifier
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = wineInfoTextStyle,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            resumeInfo?.regionName?.let {
                val regionNameText = it
                Text(
                    text = regionNameText,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = if (!isCard) Dimension.margin25 else Dimension.margin5),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = wineInfoVolumeTextStyle,
                )
            }

            // The weighted spacer pushes the rating to the end edge while the region keeps its own
            // width at the start.
            Spacer(modifier = Modifier.weight(1F))
            // The rating is drawn only in the full view, never on a card, and only when a rating
            // is supplied.
            if (!isCard && rating != null) {
                WineRatingBloc(modifier = Modifier.wrapContentSize(), rating, 54)
            }
        }
    }
}
