/*
 * Packages a city-autocomplete request as a suspending call that takes a coroutine scope and never
 * uses it.
 */
package com.bravilio.featureGlobal.shop

import androidx.compose.runtime.MutableState

import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel

import kotlinx.coroutines.CoroutineScope

internal class ChoiceShopLoadCityAutocomplete(
    private val shopViewModel: ShopViewModel?,
    private val cityTerm: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Reads the term only when invoked, so later edits count; a null view model makes this a
        // no-op.
        shopViewModel?.getAutocompleteCities(cityTerm.value)
    }
}
