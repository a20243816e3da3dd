/*
 * Reusable Compose pieces for a product block: a two-column grid of pill-shaped text buttons that
 * behaves like a radio group, the button itself, and a row that shows a formatted alcohol level
 * beside an icon. The grid does not store the selection. The caller passes the current pair in,
 * gets the tapped pair back, and must pass that pair in again to move the highlight.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography
import com.bravilio.utils.convertToAlcoholLevel

@Composable
fun testAddtoBasket(){


}

/**
 * Buttons are matched to the selection by the first element of each pair only, so a null selection
 * highlights nothing and pairs that share a key all highlight together.
 */
@Composable
fun SelectableRadioButton(
    selectedButton : Pair<Any,String>?,
    buttonList: List<Pair<Any, String>>,
    onButtonSelected : (Pair<Any,String>)-> Unit
){
    // Fixed two columns fill row by row, so five options give three rows with a single cell in the
    // last.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
        horizontalArrangement = Arrangement.spacedBy(Dimension.margin15),
        content = {
            items(buttonList){
                with(it) {
                    // The whole pair is handed back, not just its label, so the caller keeps the
                    // key needed for later matching.
                    TextButton(
                        text = this.second,
                        isSelected = this.first == selectedButton?.first,
                        onClick = { onButtonSelected(this) }
                    )
                }
            }
        })
}

/**
 * isSelected defaults to true, so callers that omit it get the highlighted style.
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean = true,
    onClick: ()  -> Unit

) {

    // Border and background come before clickable so the tap area and ripple cover the rounded
    // box, and padding after clickable keeps the inner space tappable. When unselected, the border
    // is zero width and matches the background colour, so no edge shows.
    Column(
        modifier
            .border(
                width = if (isSelected) 2.dp else 0.dp,
                color = if (isSelected) Color.primary else Color.grayFour,
                shape = RoundedCornerShape(10.dp)
            )
            .background(
                color = if (isSelected) Color.primaryLight else Color.grayFour,
                shape = RoundedCornerShape(10.dp)
            ).clickable {
                onClick()
            }.padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Text(
            text = text,
            style = if(isSelected) Typography.bold13Primary else Typography.medium13Primary
        )
    }
}

@Composable
fun AlcoolLevel(
    modifier :Modifier,
    alcoolLevel : Float
){
    Row(
        modifier, horizontalArrangement = Arrangement.spacedBy(Dimension.margin15),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label and the value stack on the left, with the icon spaced after them on the same
        // row.
        Column(
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = "Taux d'alcool",
                style = Typography.regular13GrayOne
            )
            Text(
                text = alcoolLevel.convertToAlcoholLevel(),
                style = Typography.bold18Dark
            )

        }
        // The icon has a null content description, so accessibility services skip it, and the same
        // drawable is drawn whatever the level.
        Image(
            painter = painterResource(id = R.drawable.zero_alcool),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.FillBounds
        )

    }
}
