/*
 * Packages a shop lookup for one fixed location as a suspending call that takes a coroutine scope
 * and never uses it.
 */
package com.bravilio.featureGlobal.shop

import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.models.BraviLioLocation

import kotlinx.coroutines.CoroutineScope

internal data class ChoiceShopLoadShops(
    private val shopViewModel: ShopViewModel?,
    private val location: BraviLioLocation,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // A null view model makes this a no-op.
        shopViewModel?.getShops(location)
    }
}
