/*
 * Packages a WineViewModel lookup as a no-argument function, usable wherever a () -> WineViewModel
 * is expected, such as a lazy delegate.
 */
package com.bravilio.featureGlobal.scan.ui

import androidx.lifecycle.ViewModelStoreOwner

import com.bravilio.featureGlobal.common.viewmodels.WineViewModel

import com.bravilio.featureGlobal.utils.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class WineViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?,
                            private val parameters: (() -> ParametersHolder)?) : Function0<WineViewModel> {
    /**
     * Passes the optional qualifier and parameter factory through unchanged to the getViewModel
     * helper.
     */
    override fun invoke(): WineViewModel {
        return (owner.getViewModel(clazz = WineViewModel::class, qualifier = qualifier, parameters = parameters))
    }
}
