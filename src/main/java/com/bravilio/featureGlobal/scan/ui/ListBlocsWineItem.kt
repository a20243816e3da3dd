package com.bravilio.featureGlobal.scan.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.composables.wine.WineDescriptionBloc
import com.bravilio.ui.style.Dimension

/**
 * Item de vin du LazyColumn de ProductActivity.
 *
 * Compose géré par la classe :
 *   - Vin reconnu  → [WineDescriptionBloc] avec la carte, la note et les images
 *   - Vin non reconnu avec un résumé → [WineDescriptionBloc] réduit avec une action
 */
internal class ListBlocsWineItem(
    private val state: State<Scan?>,
    private val activity: ProductActivity
) {
    /**
     * The first branch runs only when the scan is non-null and recognized; the `!!` reads inside
     * it rely on that check.
     */
    @Composable
    fun LazyItemScope.invoke() {
        val scanSnapshot = state.value
        when {
            scanSnapshot?.isRecognized == true -> {
                // Vin reconnu → affiche la carte complète
                WineDescriptionBloc(
                    modifier = Modifier.padding(horizontal = Dimension.margin15),
                    // Garde le premier champ de la carte et vide les trois suivants
                    infoCard = state.value!!.infoCard.let { card ->
                        card.copy(card.component1(), null, null, null)
                    },
                    rating = state.value!!.wine?.communityRating?.rating,
                    imageUrls = state.value?.product?.firstMerchant?.imageUrls,
                    onImageClick = if (!state.value?.product?.firstMerchant?.imageUrls.isNullOrEmpty()) {
                        // An image action is attached only when the first merchant has a non-empty
                        // image list, so a card without images gets no tap action.
                        OpenGalleryAction(activity, state)
                    } else null
                )
            }
            // This branch is reached when the scan is null or not recognized. The reduced card
            // needs `infoCard.resumeInfo`; without it the item draws nothing.
            state.value?.infoCard?.resumeInfo != null -> {
                // Vin non reconnu → affiche une carte réduite
                WineDescriptionBloc(
                    modifier = Modifier.padding(horizontal = Dimension.margin15),
                    infoCard = state.value?.infoCard,
                    onEdit = OpenEditAction(activity, state),
                )
            }
            else -> Unit // rien à afficher si pas de données
        }
    }
}
