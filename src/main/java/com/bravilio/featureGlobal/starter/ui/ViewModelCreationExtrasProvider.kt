/*
 * Supplies CreationExtras for view model creation, preferring an explicit producer over the
 * owner's defaults.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null producer wins, and the owner delegate is then never read.
        extrasProducer?.let {
            return it()
        }
        val owner = ownerDelegate.value
        // Owners without a default factory get CreationExtras.Empty.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
