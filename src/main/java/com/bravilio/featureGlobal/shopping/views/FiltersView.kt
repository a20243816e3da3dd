/*
 * Builds the full-screen filter panel for search results. The activity's view-model search form is
 * collected as Compose state, so the screen recomposes on each change. A scrolling column shows a
 * title and the filter list, and a footer with two buttons is pinned to the bottom. Choosing an
 * entry in the list goes straight to the view model's onUpdateSearchTag, while the clear and
 * search buttons call the fragment.
 */
package com.bravilio.featureGlobal.shopping.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravilio.featureGlobal.common.models.search.onlyFilters
import com.bravilio.featureGlobal.common.ui.composables.filters.FiltersListComposable
import com.bravilio.featureGlobal.search.ui.FiltersFragment
import com.bravilio.featureGlobal.search.ui.ResultsSearchActivity
import com.bravilio.ui.composables.CardFooter
import com.bravilio.ui.composables.global.PrimaryButton
import com.bravilio.ui.composables.global.SecondaryButton
import com.bravilio.ui.style.Color
import com.bravilio.ui.style.Dimension
import com.bravilio.ui.style.Typography

@Composable
fun FiltersScreen(
    activity: ResultsSearchActivity,
    fragment: FiltersFragment
) {
    val context = LocalContext.current
    // Because collectAsState is called here without an initial value, searchForm is a StateFlow,
    // and each new value it emits redraws the title, the list and the footer.
    val searchForm by activity.searchViewModel.searchForm.collectAsState()

    Column(modifier = Modifier.background(Color.white)) {

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .weight(1f)
        ) {
            val (columnRef, footerRef) = createRefs()

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(top = activity.getStatusBarHeight() + Dimension.margin10, bottom = 150.dp)
                    .constrainAs(columnRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                    }
            ) {
                val text = context.getString(com.bravilio.featureGlobal.R.string.to_filter)
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    style = Typography.bold21Dark,
                    textAlign = TextAlign.Center
                )
                FiltersListComposable(
                    activity = activity,
                    searchForm = searchForm,
                    list = searchForm.filters.onlyFilters()
                ) { index, any ->
                    activity.searchViewModel.onUpdateSearchTag(
                        queryName = any.query_name,
                        tagId = index
                    )
                }
            }

            // The footer is declared after the column, so it is drawn above it. Its white
            // background hides list items scrolling underneath.
            CardFooter(Modifier
                .constrainAs(footerRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(Color.white)
            ) {
                Row(Modifier.padding(Dimension.margin15), horizontalArrangement = Arrangement.spacedBy(Dimension.margin10)) {
                    // Both buttons have weight 1f, so they split the row equally after the 10-unit
                    // spacing.
                    SecondaryButton(Modifier.weight(1f), "Effacer") { fragment.clearSelection() }
                    PrimaryButton(Modifier.weight(1f), "Voir les résultats") { fragment.searchSelection() }
                }
            }
        }
    }
}
