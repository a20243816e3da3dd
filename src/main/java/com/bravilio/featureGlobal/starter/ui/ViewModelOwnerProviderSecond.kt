/*
 * Calls the wrapped producer on every invoke, so each call does a fresh owner lookup.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProviderSecond(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()

}
