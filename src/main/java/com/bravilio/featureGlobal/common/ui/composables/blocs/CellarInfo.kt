/*
 * Shows a product's cellar details: food-pairing icons, a quantity stepper and a row of three
 * labelled facts. The quantity is local Compose state seeded from the ProductCellarInfo. Each
 * stepper tap changes that state first and then hands the new value to onEditQuantity together
 * with a completion lambda. A flag blocks further taps until the caller invokes that lambda.
 * WineCellarInfoItem draws each labelled fact as an icon beside a title and a value.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.QuantityActions
import com.bravilio.models.local.scan.ProductCellarInfo
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.convertToRating
import com.bravilio.utils.convertVolume
import com.bravilio.utils.getToAsyncImagePainter

@Composable
fun WineCellarInfo(
    modifier: Modifier = Modifier,
    cellarInfo: ProductCellarInfo,
    onEditQuantity: (Int, () -> Unit) -> Unit
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the pairing column all width left over after the stepper, so the
            // stepper keeps its natural size on the right.
            Column(modifier = Modifier.weight(1f)) {
                Text("Accords mets & vins",style = Typography.regular13GrayOne)

                Row(modifier = Modifier.width(IntrinsicSize.Max), verticalAlignment = Alignment.Top) {
                    // A null list and an empty list both fall through to the "Pas d'informations"
                    // text.
                    if(cellarInfo.foodPairings?.isNotEmpty() == true) {
                        // Each pairing's url is loaded asynchronously into a 24dp icon, with a
                        // Dimension.margin5 gap after it.
                        cellarInfo.foodPairings?.forEach { pairings ->
                            Image(
                                painter = getToAsyncImagePainter(pairings.url),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 0.dp, top = 0.dp, end = Dimension.margin5, bottom = 0.dp)
                                    .size(24.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }else{
                        Text("Pas d'informations",style = Typography.regular13Dark)
                    }
                }
            }
            // true while no quantity edit is pending
            val actionInProgress = remember { mutableStateOf(true) }
            // Seeded from cellarInfo.quantity, and seeded again when a reload brings another
            // quantity; a null quantity starts at 0.
            val quantity = remember(cellarInfo.quantity) { mutableStateOf(cellarInfo.quantity ?: 0) }
            // The stepper displays quantity.value, so the optimistic change below shows at once,
            // before the caller confirms it.
            QuantityActions(
                modifier = Modifier.wrapContentWidth(),
                number = quantity.value,
                actionRemoved = {
                    if(actionInProgress.value) {
                        // The flag is cleared before the change, so a second tap made while an
                        // edit is pending is ignored. Taps stay ignored until the caller runs the
                        // completion lambda.
                        actionInProgress.value = false
                        // The value is decremented before the call, so onEditQuantity gets the new
                        // count: from 3, the callback receives 2.
                        quantity.value--
                        onEditQuantity(quantity.value) {
                            Log.d("WAD","edit quantity ok")
                            // Runs only when the caller invokes the completion lambda, which
                            // re-enables both stepper actions.
                            actionInProgress.value = true
                        }
                    }
                },
                actionAdded = {
                    if (actionInProgress.value) {
                        actionInProgress.value = false
                        // The same order applies here: from 3, the callback receives 4.
                        quantity.value++
                        onEditQuantity(quantity.value) {
                            Log.d("WAD","edit quantity ok")
                            actionInProgress.value = true
                        }
                    }
                }
            )
        }
        // The three items share the row width equally through weight 1f.
        Row(modifier = Modifier.padding(top = Dimension.margin10),verticalAlignment = Alignment.Top) {
            // A null peakYear shows "..".
            WineCellarInfoItem(
                modifier = Modifier.weight(1f),
                icon = R.drawable.ic_peek_year,
                title = "Apogée",
                text = cellarInfo.peakYear?.toString() ?: ".."
            )
            // A null capacity shows ".."; otherwise convertVolume formats the value.
            WineCellarInfoItem(
                modifier = Modifier.weight(1f),
                icon = R.drawable.ic_contenance,
                title = "Cont.",
                text = cellarInfo.capacity?.let { it.convertVolume() } ?: ".."
            )
            // Unlike the two items before it, the rating is always passed to convertToRating, with
            // no ".." fallback here.
            WineCellarInfoItem(
                modifier = Modifier.weight(1f),
                icon = R.drawable.ic_rate,
                title = "Note",
                text = cellarInfo.rating.convertToRating()
            )
        }
    }
}

/**
 * Draws one fact as a 30dp drawable resource beside a column holding a title and its value.
 */
@Composable
fun WineCellarInfoItem(
    modifier: Modifier = Modifier,
    icon: Int,
    title: String,
    text: String,
) {
    Row (modifier = modifier, verticalAlignment = Alignment.Top){
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp),
            contentScale = ContentScale.Fit
        )
        Column (modifier = Modifier
            .wrapContentWidth()
            .padding(start = Dimension.margin10)
        ) {
            // The title and the value each wrap to at most two lines and end with an ellipsis when
            // longer, so a narrow weighted column cannot grow without limit.
            Text(
                title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.regular13GrayOne
            )
            Text(
                text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Typography.regular18Dark
            )

        }
    }
}
