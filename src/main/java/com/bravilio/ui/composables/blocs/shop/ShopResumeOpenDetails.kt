/*
 * Function object that runs the wrapped openDetails callback on every call.
 */
package com.bravilio.ui.composables.blocs.shop

class ShopResumeOpenDetails(private val openDetails: () -> Unit) : () -> Unit {
    override fun invoke() {
        openDetails()
    }
}
