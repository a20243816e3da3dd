/*
 * Renders an information block as a bordered card with a highlighted title header, then one
 * section per group in the table, each section preceded by a divider. TableContent walks the
 * groups and passes each usable label/value pair to TableLine, which lays out one row. Everything
 * shown comes directly from the Infos passed in.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.product

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bravilio.models.Infos
import com.bravilio.models.TableLine
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

@Composable
fun TableContentWine() {

}

@Composable
fun TableContent(infos: Infos) {

    Column(
        modifier = Modifier
            .border(1.dp, Color.grayThree, RoundedCornerShape(10.dp))
            .background(androidx.compose.ui.graphics.Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clipping the top corners to the border's 10dp radius keeps the header background inside
        // the rounded corners. A null title gives an empty header.
        Text(
            text = infos.title ?: "",
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp
                    )
                )
                .background(Color.primaryLight)
                .padding(horizontal = Dimension.margin15, vertical = Dimension.margin5)
                .fillMaxWidth(),
            style = Typography.bold18Primary,
        )
        // A null table renders the header alone. An empty group still draws its divider.
        infos.table?.forEach { content ->
            Divider(
                modifier = Modifier
                    .fillMaxWidth(),
                color = Color.grayThree,
                thickness = 1.dp,
                startIndent = 0.dp
            )
            // Each line adds margin5/2 above and below itself, so this padding makes the gap
            // between a divider and the first or last line exactly margin15.
            Column(
                modifier = Modifier.padding(vertical = Dimension.margin15 - Dimension.margin5 / 2),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content.forEach { line ->
                    if (!line.label.isNullOrBlank() && !line.value.isNullOrBlank()) {
                        TableLine(line.label!!, line.value!!)
                    }
                }
            }
        }
    }
}

@Composable
fun TableLine(title: String, content: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .padding(vertical = Dimension.margin5 / 2)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weight gives the label all the width the value does not take. The value
            // therefore sits at the end edge, and a long label wraps instead of pushing the value
            // out.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f),
                style = Typography.regular18Dark
            )
            Text(
                text = content,
                style = Typography.regular18Primary,
            )
        }
    }
}
