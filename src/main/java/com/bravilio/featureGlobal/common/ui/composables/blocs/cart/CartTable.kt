/*
 * Lays out an Infos table inside a padded, shadowed card as a vertical list of label/value pairs.
 * CartTable walks the nested table list and hands each entry's label and value to CartTableItem,
 * which stacks them as a small gray label above a larger dark value. Thin dividers separate the
 * items that belong to groups after the first.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.bravilio.models.Infos
import com.bravilio.ui.style.Color.Companion.grayThree
import com.bravilio.ui.style.Dimension.Companion.margin10
import com.bravilio.ui.style.Dimension.Companion.margin15
import com.bravilio.ui.style.Shape.Companion.roundedCard
import com.bravilio.ui.style.Typography.Companion.regular13GrayOne
import com.bravilio.ui.style.Typography.Companion.regular18Dark

@Composable
fun CartTable(modifier: Modifier, infos: Infos) {
    // Padding comes before shadow, so the shadow follows the inset card bounds; the same rounded
    // shape is given to both shadow and Card so their outlines match.
    Card(modifier
        .padding(horizontal = margin15)
        .fillMaxWidth()
        .shadow(10.dp, shape = roundedCard),
        shape = roundedCard){
        Column(modifier = Modifier.padding(margin15),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            // A null table leaves an empty card; the outer index counts groups, not individual
            // items.
            infos.table?.forEachIndexed { index, tableItem ->
                tableItem.forEach {
                    // The divider is added above every item in a later group, not once per group:
                    // for [[a,b],[c,d]] the order is a, b, divider, c, divider, d.
                    if (index > 0) {
                        Divider(modifier = Modifier.padding(vertical = margin10), color = grayThree,
                            thickness = 0.5.dp)
                    }
                    CartTableItem(it.label, it.value)
                }
            }
        }
    }
}

/**
 * Each line shows only when its string is non-null, so two nulls produce an empty column.
 */
@Composable
fun CartTableItem(text: String?, subtext: String?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        if (text != null) {
            Text(text = text, style = regular13GrayOne)
        }
        if (subtext != null) {
            Text(text = subtext, style = regular18Dark)
        }
    }
}
