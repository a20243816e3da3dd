/*
 * Returns the view model store of the lazily resolved owner; the first invoke triggers the owner's
 * resolution.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
