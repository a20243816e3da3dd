package com.bravilio.featureGlobal.scan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.home.views.BlocsDispatcher
import com.bravilio.models.BlocItem
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension

/**
 * Content lambda for a LazyColumn: each invocation adds seven items in a fixed order, with the
 * blocs list always last.
 */
internal class ListBlocsPartContent(
                                   private val scanState: State<Scan?>,
                                   private val activity: ProductActivity,
                                   private val isInvited: Boolean,
                                   private val blocItemsState : State<List<BlocItem>?>
                                   ) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { ListBlocsPartItem1(scanState, activity) }
        lazyColumn.item { ListBlocsPartItem2(scanState, activity) }
        lazyColumn.item { ListBlocsPartItem3(scanState, isInvited, activity) }
        lazyColumn.item { ListBlocsPartItem4(scanState, activity) }
        lazyColumn.item { ListBlocsPartItem5(scanState) }
        lazyColumn.item { ListBlocsPartItem6(scanState, isInvited,activity) }
        lazyColumn.item { Column(
            Modifier
                .padding(bottom = Dimension.margin30), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The blocs item stays empty until a scan is loaded, even if bloc items have arrived.
            if (scanState.value != null) {
                val blocItems = blocItemsState.value
                // A null list means the bloc items are still loading, so a spinner shows. An empty
                // list means loading is done with no blocs, so nothing is drawn.
                if (blocItems != null) {
                    if (blocItems.isNotEmpty()) {
                        BlocsDispatcher(activity, blocItems = blocItems)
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
