/*
 * Builds a full-width white column that starts with a 1dp grey divider and then calls the caller's
 * content lambda. The lambda receives a Modifier padded by Dimension.margin15, so the footers
 * built on it share one inset.
 */
package com.bravilio.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension

@Composable
fun CardFooter(
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.grayThree,
            thickness = 1.dp,
            startIndent = 0.dp
        )
        // The padding is handed to the content rather than applied around it, so the inset only
        // appears if the caller attaches this modifier.
        content(Modifier.padding(Dimension.margin15))
    }
}
