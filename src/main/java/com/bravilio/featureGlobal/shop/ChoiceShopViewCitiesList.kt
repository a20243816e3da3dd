/*
 * Fills a lazy list with city suggestions held in shared state, or with one centered message when
 * there are none. The invoke entry point picks the branch, and the helper builds one row per
 * suggestion. Clicking a row writes the chosen location into a state holder shared with the caller
 * and then clears keyboard focus, so whatever observes that state reacts to the choice.
 */
package com.bravilio.featureGlobal.shop

import android.content.Context

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bravilio.featureGlobal.R
import com.bravilio.models.AutocompletionWrapper
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.composables.blocs.shop.CityItem
import com.bravilio.ui.composables.global.TitleBloc

/**
 * Both state holders belong to the caller: the list is read each time invoke runs, and the
 * location is written when a row is picked.
 */
internal data class ChoiceShopViewCitiesList(
    private val citiesList: MutableState<List<AutocompletionWrapper>?>,
    private val context: Context,
    private val focusManager: FocusManager,
    private val locationState: MutableState<BraviLioLocation?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when {
            // A list not loaded yet or empty shows one centered message instead of rows.
            citiesList.value.isNullOrEmpty() -> scope.item {
                TitleBloc(
                    title = context.getString(R.string.choice_empty_no_geoloc),
                    textAlign = TextAlign.Center,
                )
            }

            else -> {
                // The non-null assertion holds because the first branch already caught null; the
                // local keeps the rows on the list read here.
                val tmpCitiesList = citiesList.value!!
                val foc = focusManager
                val loc = locationState
                p1Items(scope, tmpCitiesList, foc, loc)
            }
        }
    }

    // One selectable row per suggested city; selecting stores the location and drops focus
    private fun p1Items(
        scope: LazyListScope,
        tmpCitiesList: List<AutocompletionWrapper>,
        foc: FocusManager,
        loc: MutableState<BraviLioLocation?>,
    ) {
        // The count comes from the same list the rows index, so indices stay in range; three
        // cities give indices 0, 1 and 2.
        scope.items(
            count = tmpCitiesList.size,
            itemContent = { index ->
                CityItem(
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 3.dp),
                    cityWrapper = tmpCitiesList[index],
                    onclick = { selected ->
                        loc.value = selected
                        foc.clearFocus()
                    }
                )
            }
        )
    }
}
