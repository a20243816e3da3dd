/*
 * Two stateless row composables for filter lists: a switch-style row with a toggle image before
 * its label and an optional bottom divider, and a checkbox-style row with its label before a check
 * image. Neither keeps any state of its own, so the caller owns `selected`, flips it inside
 * `action` and passes it back in, and only that recomposition changes the icon. Each row uses a
 * fill-size ConstraintLayout inside a fixed-height Column to centre the content vertically.
 */
package com.bravilio.featureGlobal.common.ui.composables.filters

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

/**
 * Draws a 60dp-high row whose toggle image reflects `selected`; `withDivider` defaults to true, so
 * rows in a list are separated unless the caller turns it off.
 */
@Composable
fun TagSwitch(
    modifier: Modifier,
    text: String,
    selected: Boolean = false,
    withDivider: Boolean = true,
    action: () -> Unit,
) {
    Column(
        modifier = modifier
            .height(60.dp)
            .clickable {
                action.invoke()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            val (box, divider) = createRefs()

            // Linking all four sides to the parent centres the Row inside the 60dp box, so the
            // toggle and label sit mid-height whatever the text size.
            Row(modifier = Modifier
                .padding(horizontal = 15.dp)
                .constrainAs(box) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {

                // Both branches use the same 30x60dp size with ContentScale.Fit, so the label does
                // not shift sideways when the state flips.
                if(selected){
                    Image(
                        painter = painterResource(id = R.drawable.ic_toggle_on),
                        contentDescription = null,
                        modifier = Modifier
                            .height(30.dp)
                            .width(60.dp),
                        contentScale = ContentScale.Fit
                    )
                }else{
                    Image(
                        painter = painterResource(id = R.drawable.ic_toggle_off),
                        contentDescription = null,
                        modifier = Modifier
                            .height(30.dp)
                            .width(60.dp),
                        contentScale = ContentScale.Fit
                    )
                }

                // `weight(1f)` gives the label whatever width is left after the 60dp toggle, so
                // long text wraps instead of pushing the row wider.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = Dimension.margin15),
                    textAlign = TextAlign.Start,
                    style = Typography.medium15Dark
                )
            }

            if (withDivider){
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(divider) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }, color = Color.grayThree, thickness = 1.dp
                )
            }

        }

    }
}

/**
 * Checkbox variant, 45dp high with no divider option; the label comes first and the 25dp check
 * image sits at the end of the row.
 */
@Composable
fun TagCheckBox(
    modifier: Modifier,
    text: String,
    selected: Boolean = false,
    action: () -> Unit,
) {
    // Here the padding comes before `clickable`, so the 15dp margins on each side lie outside the
    // tappable area, unlike in TagSwitch.
    Column(
        modifier = modifier
            .padding(horizontal = 15.dp)
            .height(45.dp)
            .clickable {
                action.invoke()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            val (box, divider) = createRefs()

            Row(modifier = Modifier
                .constrainAs(box) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                // Weighted to fill the remaining width, which keeps the check image pushed to the
                // row's end.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 18.dp),
                    textAlign = TextAlign.Start,
                    style = Typography.medium13Secondary
                )
                // The selected and unselected images share one 25x25dp size, so the label width
                // stays the same in both states.
                if(selected){
                    Image(
                        painter = painterResource(id = R.drawable.ic_check_ok),
                        contentDescription = null,
                        modifier = Modifier
                            .height(25.dp)
                            .width(25.dp),
                        contentScale = ContentScale.Fit
                    )
                }else{
                    Image(
                        painter = painterResource(id = com.bravilio.featureGlobal.R.drawable.ic_field_unckeck),
                        contentDescription = null,
                        modifier = Modifier
                            .height(25.dp)
                            .width(25.dp),
                        contentScale = ContentScale.Fit
                    )
                }

            }
        }


    }
}
