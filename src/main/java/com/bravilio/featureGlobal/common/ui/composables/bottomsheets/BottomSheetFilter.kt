/*
 * Builds three bottom sheets: a generic filter sheet, and the cellar's food-pairing and sort-order
 * sheets. Each public composable wraps its body in the same Card, with a rounded top and a white
 * full-width Column holding a ConstraintLayout. It then hands off to a private content function,
 * which draws its header and switches through SheetContent. The two cellar sheets collect the
 * fragment's cellarSearch flow as Compose state and read their options from it. Their switches
 * first update cellarViewModel and then call reloadCellar on the fragment.
 */
package com.bravilio.featureGlobal.common.ui.composables.bottomsheets

import android.util.Log
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.bravilio.featureGlobal.common.ui.composables.filters.TagSwitch
import com.bravilio.featureGlobal.common.viewmodels.CellarViewModel
import com.bravilio.ui.style.Typography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.featureGlobal.cellar.ui.CellarFragment
import com.bravilio.featureGlobal.common.models.search.Filter
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Shape

/**
 * Caller-driven variant: the options and their selected flags come from the Filter itself, and
 * every change is reported through select, so this sheet keeps no state of its own.
 */
@Composable
fun BottomSheetFilter(filter: Filter? = null, clear: (() -> Unit)? = null,
                      select: (String, Int) -> Unit,
                      close: () -> Unit) {
    val context = LocalContext.current
    Log.d("wAD", "bottom sheet filter " + filter)
    // A null filter makes the whole composable emit nothing, so callers can keep it composed while
    // no filter is chosen.
    filter?.let {
        Card(modifier = Modifier,
            shape = Shape.roundedBottomSheetTop,
            elevation = 0.dp) {
            Column(modifier = Modifier.fillMaxWidth().background(Color.white),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                ConstraintLayout(modifier = Modifier
                    .fillMaxWidth()) {
                    bottomSheetFilterContent(this,filter, clear, context, select, close)

                }
            }
        }
    }

}

@Composable
fun BottomSheetFoodpairing(fragment: CellarFragment, close: () -> Unit) {
    val context = LocalContext.current
    // collectAsState subscribes to cellarSearch, so this sheet recomposes after
    // onUpdateSearchFoodpairing or onClearCurrentFoodPairings publish a new search and its
    // switches show the latest selection.
    val state = fragment.cellarViewModel.cellarSearch.collectAsState()
    Card(modifier = Modifier,
        shape = Shape.roundedBottomSheetTop,
        elevation = 0.dp) {
        Column(modifier = Modifier.fillMaxWidth().background(Color.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()) {
                bottomSheetFoodpairingContent(this, close, context, fragment, state)

            }
        }
    }
}

@Composable
fun BottomSheetSortOrder(fragment: CellarFragment, close: () -> Unit) {
    val context = LocalContext.current
    // Same subscription as the food-pairing sheet; the selected flag on each sort switch follows
    // the view model's current orders.
    val state = fragment.cellarViewModel.cellarSearch.collectAsState()
    Card(modifier = Modifier,
        shape = Shape.roundedBottomSheetTop,
        elevation = 0.dp) {
        Column(modifier = Modifier.fillMaxWidth().background(Color.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
            ConstraintLayout(modifier = Modifier
                .fillMaxWidth()) {
                bottomSheetSortOrderContent(this, close, context, fragment, state)

            }
        }
    }
}

/**
 * Filter sheet body: the filter's name with a cross, an "Effacer" link when [clear] is given, and
 * one switch per option; a switch sends the filter's query name and the option id to [select].
 */
@Composable
private fun bottomSheetFilterContent(scope: ConstraintLayoutScope, filter: Filter, clear: (() -> Unit)?, context: Context, select: (String, Int) -> Unit, close: () -> Unit) {
    // A null clear hides the "Effacer" link; a filter with no tags shows only the header row.
    SheetContent(filter.name, clear, close) {
        filter.tags.forEach { tag ->
            TagSwitch(Modifier, text = tag.name, selected = tag.selected, action = { select(filter.query_name, tag.id) })
        }
    }
}

/**
 * Cellar food-pairing sheet body: one switch per food pairing; each change filters the cellar
 * again, and "Effacer" clears them all.
 */
@Composable
private fun bottomSheetFoodpairingContent(scope: ConstraintLayoutScope, close: () -> Unit, context: Context, fragment: CellarFragment, state: State<CellarViewModel.CellarSearch>) {
    // The view model is cleared before reloadCellar runs, so the reload reads the search without
    // any food pairings.
    val clear = {
        fragment.cellarViewModel.onClearCurrentFoodPairings()
        fragment.reloadCellar()
    }
    SheetContent("Accords mets et vins", clear, close) {
        // A null foodPairings list leaves only the header row. This sheet stays open after a
        // toggle, so several pairings can be changed in a row.
        state.value.foodPairings?.forEach { foodPairing ->
            TagSwitch(Modifier, text = foodPairing.name, selected = foodPairing.selected, action = {
                fragment.cellarViewModel.onUpdateSearchFoodpairing(foodPairing)
                fragment.reloadCellar()
            })
        }
    }
}

/**
 * Cellar sort sheet body: one switch per sort order; picking one sorts the cellar and closes the
 * sheet.
 */
@Composable
private fun bottomSheetSortOrderContent(scope: ConstraintLayoutScope, close: () -> Unit, context: Context, fragment: CellarFragment, state: State<CellarViewModel.CellarSearch>) {
    // Passing null for clear hides the "Effacer" link, because sorting has no cleared state here.
    SheetContent("Trier par", null, close) {
        // A null orders list leaves only the header row. Each pick updates the sort, reloads the
        // cellar and then closes the sheet, so only one choice is made per opening.
        state.value.orders?.forEach { order ->
            TagSwitch(Modifier, text = order.displayName, selected = order.selected, action = {
                fragment.cellarViewModel.onUpdateSort(order)
                fragment.reloadCellar()
                close()
            })
        }
    }
}

/** Common frame of the sheets: [title], the optional "Effacer" link, a closing cross, then [content]. */
@Composable
private fun SheetContent(title: String, clear: (() -> Unit)?, close: () -> Unit, content: @Composable () -> Unit) {
    // The 15.dp padding on every side sets the inset shared by the header row and all the
    // switches.
    Column(modifier = Modifier.fillMaxWidth().padding(15.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 15.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the title take all width left in the row, which pushes the optional
            // link and the cross to the right edge.
            Text(text = title, modifier = Modifier.weight(1f), style = Typography.bold18Dark)
            clear?.let {
                // The link calls the clear lambda captured by let, and that lambda is non-null in
                // this branch.
                Text(text = "Effacer", modifier = Modifier.padding(horizontal = 15.dp).clickable { it() }, style = Typography.regular15Primary)
            }
            // The cross always shows, even when clear is null, so every sheet can be dismissed
            // through close.
            Image(
                painter = painterResource(com.bravilio.R.drawable.ic_new_close),
                contentDescription = "Fermer",
                modifier = Modifier.size(22.dp).clickable { close() },
            )
        }
        // The caller's switches are laid out under the header row, in the order their list gives.
        content()
    }
}
