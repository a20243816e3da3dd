package com.bravilio.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bravilio.ui.composables.blocs.ScanBarButton
import com.bravilio.ui.composables.blocs.ScanBubble

/** Row of the Search component wherein a fictive search bar and the Scan button are side by side */
@Composable
fun SearchMajor(
    modifier : Modifier,
    openSearch: () -> Unit,
    openScan: () -> Unit,
) {

    Row (
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the bar whatever width remains after the unweighted bubble is measured,
        // so the bubble keeps its natural size.
        SearchBarFictive(Modifier.fillMaxWidth().weight(1f).padding(start = 15.dp),openSearch)
        // Padding keeps 15dp at both outer edges and an 11dp gap, mirroring ScanMajor so switching
        // rows keeps the same margins.
        ScanBubble(Modifier.wrapContentWidth().padding(start = 11.dp, end=15.dp),openScan) //A copy of the Scan button but instead of having the whole width, it show as a bubble.
    }
}

/** Row of the Scan component wherein a fictive search bubble and the Scan bar are side by side */
@Composable
fun ScanMajor(
    modifier : Modifier,
    openSearch: () -> Unit,
    openScan: () -> Unit,
) {

    Row (
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SearchBubble(Modifier.wrapContentWidth().padding(start=15.dp), openSearch)//The Search button shown as a bubble instead of having the whole width.
        // Same split as SearchMajor with the sides swapped: the bubble sits left and the bar fills
        // the rest.
        ScanBarButton(Modifier.fillMaxWidth().weight(1f).padding(start = 11.dp, end=15.dp),openScan)
    }
}
