/*
 * Five thin composables, each forwarding its arguments unchanged to a matching Base composable
 * from the shared products package, so callers in this feature depend on these names rather than
 * on the base layer. Every callback defaults to null and is passed through as null, leaving what a
 * missing action means to the base composable.
 */
package com.bravilio.featureGlobal.common.ui.composables.blocs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravilio.models.Infos
import com.bravilio.ui.composables.blocs.products.BaseWineHorizontal
import com.bravilio.ui.composables.blocs.products.BaseWineVertical
import com.bravilio.ui.composables.blocs.products.BaseWineVerticalFit
import com.bravilio.ui.composables.blocs.products.BaseWineVerticalReview
import com.bravilio.ui.composables.blocs.products.BaseWinesCarousel

/**
 * Passes all three optional actions through one-to-one, so a caller may set just actionOnItem and
 * leave both price actions null.
 */
@Composable
fun WineVertical(
    modifier: Modifier,
    wine: Infos,
    actionOriginalPrice: (() -> Unit)? = null,
    actionPrice: (() -> Unit)? = null,
    actionOnItem: (() -> Unit)? = null,
) {

    BaseWineVertical(
        modifier = modifier,
        wine = wine,
        actionOriginalPrice = actionOriginalPrice,
        actionPrice = actionPrice,
        actionOnItem = actionOnItem
    )
}

/**
 * Takes the same parameters as WineVertical and differs only in which base composable it calls.
 */
@Composable
fun WineVerticalFit(
    modifier: Modifier,
    wine: Infos,
    actionOriginalPrice: (() -> Unit)? = null,
    actionPrice: (() -> Unit)? = null,
    actionOnItem: (() -> Unit)? = null,
) {

    BaseWineVerticalFit(
        modifier = modifier,
        wine = wine,
        actionOriginalPrice = actionOriginalPrice,
        actionPrice = actionPrice,
        actionOnItem = actionOnItem
    )
}

/**
 * Takes the Infos as tasting and offers only an item action, with no price callbacks.
 */
@Composable
fun WineVerticalReview(
    modifier: Modifier,
    tasting: Infos,
    actionOnItem: (() -> Unit)? = null,
) {
    BaseWineVerticalReview(
        modifier = modifier,
        tasting = tasting,
        actionOnItem = actionOnItem,
    )
}

@Composable
fun WineHorizontal(
    modifier: Modifier,
    wine: Infos,
    actionOriginalPrice: (() -> Unit)? = null,
    actionPrice: (() -> Unit)? = null,
    actionOnItem: (() -> Unit)? = null,
) {
    BaseWineHorizontal(
        modifier = modifier,
        wine = wine,
        actionOriginalPrice = actionOriginalPrice,
        actionPrice = actionPrice,
        actionOnItem = actionOnItem
    )
}

/**
 * Unlike the single-item composables, these callbacks take an Infos argument.
 */
@Composable
fun WinesCarousel(
    modifier: Modifier,
    winesCarousel: Infos,
    merchantId: String? = null,
    actionOriginalPrice: ((Infos) -> Unit)? = null,
    actionPrice: ((Infos) -> Unit)? = null,
    actionOnItem: ((Infos) -> Unit)? = null
) {
    // winesCarousel is handed over under the name wines, and merchantId stays null unless the
    // caller supplies it.
    BaseWinesCarousel(
        modifier = modifier,
        wines = winesCarousel,
        merchantId = merchantId,
        actionOnItem = actionOnItem,
        actionOriginalPrice = actionOriginalPrice,
        actionPrice = actionPrice
    )
}
