/*
 * Casts whatever ownerProducer returns to a store owner, so any other result, null included, makes
 * invoke throw.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> Any?
) : (() -> ViewModelStoreOwner) {

    override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
