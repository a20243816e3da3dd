package com.bravilio.featureGlobal.common.ui.composables.bottomsheets

import android.util.Log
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

@Composable
fun BottomSheetFilter(filter: Filter? = null, clear: (() -> Unit)? = null,
                      select: (String, Int) -> Unit,
                      close: () -> Unit) {
    val context = LocalContext.current
    // This runs on every recomposition, so one sheet can log many times.
    Log.d("wAD", "bottom sheet filter " + filter)
    // A null filter renders nothing, so the sheet stays empty until a filter is supplied.
    filter?.let {
        Card(modifier = Modifier,
            shape = Shape.roundedBottomSheetTop,
            elevation = 0.dp) {
            Column(modifier = Modifier.fillMaxWidth().background(Color.white),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                ConstraintLayout(modifier = Modifier
                    .fillMaxWidth()) {
                    // The ConstraintLayout scope is passed as `this` so the content is laid out
                    // inside this layout.
                    bottomSheetFilterContent(this,filter, clear, context, select, close)

                }
            }
        }
    }

}

@Composable
fun BottomSheetFoodpairing(fragment: CellarFragment, close: () -> Unit) {
    val context = LocalContext.current
    // Collecting as state makes the sheet recompose whenever `cellarSearch` emits a new value.
    val state = fragment.cellarViewModel.cellarSearch.collectAsState()
    // The card shell matches the filter sheet, so all three sheets look alike.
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
    // Same subscription as the food-pairing sheet: a change to `cellarSearch` redraws the sort
    // options.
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
