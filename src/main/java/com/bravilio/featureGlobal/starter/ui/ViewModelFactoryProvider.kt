/*
 * Picks the ViewModelProvider.Factory for view model creation: the owner's default factory when
 * the owner provides one, otherwise the fragment's own default factory.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on the first invoke, so the owner is looked up
        // only when a factory is actually needed.
        val owner = ownerDelegate.value
        val factoryPromise =
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        return factoryPromise
    }
}
