/*
 * Renders the list entry at index as a 320dp-wide selection banner and hands that same Infos back
 * to onClick when tapped.
 */
package com.bravilio.ui.composables.blocs

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bravilio.models.Infos

@Composable
fun LazyItemScope.SelectionItem(
    index: Int,
    items: List<Infos>,
    onClick: (Infos) -> Unit
) {
    // index must be within items' bounds, or List.get throws IndexOutOfBoundsException.
    val item = items[index]
    SelectionBannerBloc(
        modifier = Modifier
            .width(320.dp),
        title = item.title,
        image = item.imageUrl,
        onClick = { onClick(item) }
    )
}
