/*
 * Supplies the creation extras for a view model lookup, taking them from the explicit producer
 * when one is given and otherwise from the lazily resolved store owner.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {

    // Explicit extras first, then the owner's defaults, then empty extras.
    override fun invoke(): CreationExtras {
        // The return inside let exits invoke at once, so the owner delegate is resolved only when
        // extrasProducer is null; an owner without default extras yields CreationExtras.Empty.
        return extrasProducer?.invoke()?.let { return it } ?: run {
            val owner = ownerDelegate.value
            (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

}
