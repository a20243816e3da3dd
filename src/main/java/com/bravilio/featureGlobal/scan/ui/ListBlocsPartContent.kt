/*
 * Builds the lazy list of the product screen and the add-button block inside it.
 * ListBlocsPartContent is passed as the LazyColumn content lambda and holds the scan and bloc-item
 * states. Each item reads these states only when it is composed, so items redraw as the states
 * fill in. ListBlocsPartItem3 sends its cellar and tasting clicks to the activity or to Navigator.
 */
package com.bravilio.featureGlobal.scan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.composables.blocs.product.AddButtonBlock
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.featureGlobal.home.views.BlocsDispatcher
import com.bravilio.models.BlocItem
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension

/**
 * Content lambda for a LazyColumn: each invocation adds six items in a fixed order (header, wine,
 * add buttons, price, reviews), with the blocs list always last.
 */
internal class ListBlocsPartContent(
                                   private val scanState: State<Scan?>,
                                   private val activity: ProductActivity,
                                   private val isInvited: Boolean,
                                   private val blocItemsState : State<List<BlocItem>?>
                                   ) :
    (LazyListScope) -> Unit {
    /**
     * Every item is emitted even when its data is absent. An item with nothing to draw stays in
     * the list as empty content, so the positions of later items do not shift.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // The header item object is built, then called with this item scope as its argument.
        lazyColumn.item { ListHeaderItem(scanState, activity)(this) }
        lazyColumn.item { with(ListBlocsWineItem(scanState, activity)) { invoke() } }
        lazyColumn.item { ListBlocsPartItem3(scanState, isInvited, activity) }
        // Draws the price item only once the scan is loaded and firstSale is non-null. Otherwise
        // this item composes nothing.
        lazyColumn.item { scanState.value?.takeIf { it.firstSale != null }?.let { ListBlocsPriceItem(it.infoCard.priceInfo!!, activity)() } }
        lazyColumn.item { with(ListBlocsReviewItem(scanState, isInvited, activity)) { invoke() } }
        lazyColumn.item { Column(
            Modifier
                .padding(bottom = Dimension.margin30), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Until the scan is loaded, this item shows neither blocs nor a spinner.
            if (scanState.value != null) {
                val blocItems = blocItemsState.value
                // A null list means the bloc items are still loading and shows the spinner below.
                // An empty list draws nothing at all.
                if (blocItems != null) {
                    if (blocItems.isNotEmpty()) {
                        BlocsDispatcher(activity, list = blocItems)
                    }
                } else {
                    // Bloc items are still loading
                    CircularProgressIndicator(
                        Modifier.fillMaxHeight().padding(horizontal = 0.dp, vertical = Dimension.margin30),
                        color = Color.primary
                    )
                }
            }
        } }
    }

}

/**
 * Draws the "Ajouter à" buttons of the scan: tastings (the rating screen when the scan asks for it)
 * and cellar. An invited user gets the invited dialog instead.
 */
@Composable
private fun ListBlocsPartItem3(scanState: State<Scan?>, isInvited: Boolean, activity: ProductActivity) {
    // Nothing is drawn while the scan is null or its display option carries no buttons.
    val scan = scanState.value ?: return
    val buttons = scan.displayOption?.buttons ?: return
    Box(Modifier.padding(horizontal = Dimension.margin15)) {
        // For invited users, both clicks show the invited dialog. Otherwise a tasting click opens
        // the add-tasting screen only when ratingScreenOnTasting is true. When it is false or
        // null, the click calls activity.addTasting(scan) directly.
        AddButtonBlock(buttons, isInvited, onClickCellar = {
            if (isInvited) activity.showInvitedDialog()
            else Navigator.openAddCellar(activity.supportFragmentManager, scan)
        }, onClickTasting = {
            if (isInvited) activity.showInvitedDialog()
            else if (buttons.ratingScreenOnTasting == true) Navigator.openAddTasting(activity.supportFragmentManager, scan)
            else activity.addTasting(scan)
        })
    }
}
