package com.bravilio.featureGlobal.common.ui.composables.wine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bravilio.models.Infos
import com.bravilio.ui.composables.global.SecondaryButton
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

// Affiche les 2 premiers puis un bouton "Voir plus".
@Composable
fun VerticalWinesCarousel(
    modifier: Modifier = Modifier,
    wines: Infos? = null,
    merchantName: String? = null,
    onClickInfo: ((Infos) -> Unit)? = null,
    onClickItem: ((Infos) -> Unit)? = null,
) {
    val list = wines?.list
    // A null or empty list renders nothing, not even the title.
    if (wines == null || list.isNullOrEmpty()) return

    val previewSize = 2
    // Not keyed, so once expanded the carousel stays expanded; nothing sets it back to false.
    val showAll = remember { mutableStateOf(false) }
    // The remembered initial value is overwritten on every composition by the next line, so only
    // the assignment decides what shows.
    val visible = remember { mutableStateOf(list.subList(0, previewSize.coerceAtMost(list.size))) }
    // coerceAtMost keeps subList in range: with one wine, subList(0, 1) instead of an
    // out-of-bounds subList(0, 2).
    visible.value = if (showAll.value) list else list.subList(0, previewSize.coerceAtMost(list.size))

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        wines.title?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimension.margin15),
                text = it,
                style = Typography.bold21Dark,
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
            horizontalAlignment = Alignment.Start,
        ) {
            visible.value.forEach { info ->
                WineOneCard(
                    modifier = Modifier.fillMaxWidth(),
                    merchantName = merchantName,
                    onClickInfo = { onClickInfo?.invoke(info) },
                    onClickItem = { onClickItem?.invoke(info) },
                    // Same card with its third field cleared.
                    infoCard = info.infoCard.run { copy(component1(), component2(), null) },
                )
            }
            if (!showAll.value) {
                // Keyed on the state holder so the click lambda stays the same instance across
                // recompositions.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Voir plus",
                    onClick = remember(showAll) { { showAll.value = true } }
                )
            }
        }
    }
}
