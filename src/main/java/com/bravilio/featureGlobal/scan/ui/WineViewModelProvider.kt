package com.bravilio.featureGlobal.scan.ui

import androidx.lifecycle.ViewModelStoreOwner

import com.bravilio.featureGlobal.common.viewmodels.WineViewModel

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Defers the Koin lookup until invoked; repeated calls return the WineViewModel already held in
 * the owner's ViewModelStore.
 */
class WineViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?,
                            private val parameters: (() -> ParametersHolder)?) : Function0<WineViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): WineViewModel {
        return resolveViewModel(WineViewModel::class, owner.viewModelStore, extras = CreationExtras.Empty, qualifier = qualifier, scope = GlobalContext.get().scopeRegistry.rootScope, parameters = parameters)
    }
}
