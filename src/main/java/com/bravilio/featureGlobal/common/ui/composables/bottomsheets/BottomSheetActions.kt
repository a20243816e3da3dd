/*
 * Draws a bottom-sheet panel: a card with rounded top corners, a short centered handle bar, and
 * rows of tappable actions supplied by the caller. BottomSheetActions builds the card and column,
 * then calls the actions lambda inside that column, below the handle. Each ActionItem is a
 * full-width row that runs its callback when tapped and shows an optional image beside a text
 * label.
 */
package com.bravilio.featureGlobal.common.ui.composables.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Shape
import com.bravilio.ui.style.Typography

@Composable
fun BottomSheetActions(
    actions: @Composable (modifier : Modifier) -> Unit
) {
    val context = LocalContext.current
    // Elevation is 0 dp, so the card casts no shadow. Its only visible shaping is the top-rounded
    // shape.
    Card(
        modifier = Modifier,
        shape = Shape.roundedBottomSheetTop,
        elevation = 0.dp
    ) {
        // The two-argument padding sets 15 horizontal and 25 vertical. These apply around both the
        // handle and every action row.
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(Color.white)
                .padding(Dimension.margin15, Dimension.margin25)
            ,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The column aligns children to the start. Wrapping the 50 dp Divider in a full-width
            // row with centered arrangement is what moves the handle to the middle.
            Row(
                 modifier = Modifier.fillMaxWidth(),
                 horizontalArrangement = Arrangement.Center,
                 verticalAlignment = Alignment.Top
            ) {
                Divider(
                    modifier = Modifier.width(50.dp),
                    color = Color.grayThree,
                    thickness = 3.dp,
                    startIndent = 0.dp,
                )
            }
            // A padding() call with no arguments adds zero padding. The actions therefore receive
            // an effectively plain Modifier.
            actions(Modifier.padding())
        }

    }
}
@Composable
fun ActionItem(modifier: Modifier, icon : Int? = null, text: String,action: () -> Unit){
    val context = LocalContext.current
    // The clickable comes before the padding, so the 5 dp vertical padding is part of the tap
    // area.
    Row(
        modifier = modifier
            .clickable { action() }
            .padding(vertical = Dimension.margin5)
            .fillMaxWidth()
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is a drawable resource id. When it is null, only the text is drawn, still with
        // its 15 dp start padding.
        if (icon != null) {
            Image(
                painter = painterResource(id =icon),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                contentScale = ContentScale.Fit
            )
        }
        Text(
            text = text,
            modifier = Modifier.padding(start = Dimension.margin15),
            style  = Typography.medium15Dark
        )
    }
}
