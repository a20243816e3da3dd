package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.R
import com.bravilio.ui.composables.global.ColorCircle
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.toColor

@Composable
fun WineUnrecognized(modifier: Modifier = Modifier){
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally){

        Text(text = context.getString(R.string.wine_unrecognized),
            modifier = Modifier,
            style = Typography.regular13GrayOne,
            textAlign = TextAlign.Center)

        // Wrapping the row's width keeps the label and icon together as one unit centred by the
        // column.
        Row(modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = context.getString(R.string.wine_to_edit),
                modifier = Modifier.wrapContentWidth(),
                style = Typography.underline(Typography.medium15Primary))
            // The icon is left out of accessibility because the text beside it carries the
            // meaning.
            Image(painter = painterResource(id = com.bravilio.R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Dimension.margin5)
                    .size(22.dp),
                contentScale = ContentScale.Fit)
        }

    }
}

@Composable
fun WineColorSweetness (modifier: Modifier = Modifier,
                        wineTypeColor: String? = null,
                        wineTypeText: String? = null,
                        wineTypeSweetness: String? = null,
                        isCard: Boolean = false,
                        isFitCard: Boolean = false) {
    // Card layouts use a smaller style and half the start padding.
    var textStyle = Typography.bold13GrayOne
    var textPadding = Dimension.margin10
    if (isCard){
        textStyle = Typography.medium11GrayOne
        textPadding = Dimension.margin5
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        // The circle does not depend on the text, so a null color just drops the circle and the
        // text still starts at its padding.
        if (wineTypeColor != null){
            ColorCircle(color = wineTypeColor.toColor())
        }

        wineTypeText?.let {
            // Sweetness is appended only when a type text exists, so "Red" and "Dry" render as
            // "RED, DRY", while a sweetness without a type text shows nothing.
            val text = if (wineTypeSweetness != null){
                "$wineTypeText, $wineTypeSweetness"
            } else{ wineTypeText }
            Text(text = text.uppercase(),
                modifier = Modifier.padding(start = textPadding),
                style = textStyle)
        }

    }
}
