/*
 * Lays out screen headers in two ways. GenericHeader places three caller-supplied slots in a
 * full-width row, and the middle slot absorbs the leftover width. TitleCloseHeader uses
 * ConstraintLayout to centre a title and pin a tinted close icon in the top-end corner, which runs
 * closeAction when tapped. Both apply the caller's modifier before their own full-width sizing.
 */
package com.bravilio.ui.composables.headers

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.R
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Typography

@Composable
fun GenericHeader(
    modifier: Modifier = Modifier,
    contentStart: @Composable () -> Unit,
    contentMiddle: @Composable () -> Unit,
    contentEnd: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            contentStart.invoke()
        }
        // weight(1f) makes this column take whatever width remains after the start and end columns
        // are measured at their content size, which pushes the end slot against the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            contentMiddle.invoke()
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The end slot is wrapped in a Row, so several items emitted by contentEnd sit side by
            // side rather than stacking vertically as they would in the Column.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                contentEnd.invoke()
            }
        }
    }
}

@Composable
fun TitleCloseHeader(
    modifier: Modifier = Modifier,
    title: String,
    closeAction: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        val (titleRef, closeRef) = createRefs()

        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                // Linking both start and end to the parent centres the title across the whole
                // header width, regardless of where the close icon sits.
                start.linkTo(parent.start)
            },
            style = Typography.medium17Secondary
        )

        // Because clickable comes before the size modifiers, the tappable area is the same 22 by
        // 22 dp box the icon is drawn in.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .clickable { closeAction() }
                .height(22.dp)
                .width(22.dp)
                .constrainAs(closeRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(Color.secondary)
        )
    }
}
