/*
 * A callback object that does nothing, for where a parameterless action is required.
 */
package com.bravilio.featureGlobal.shop

internal data object ChoiceShopViewEmptyAction : () -> Unit {
    override fun invoke() {}
}
