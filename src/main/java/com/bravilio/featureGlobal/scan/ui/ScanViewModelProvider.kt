/*
 * Packages a ScanViewModel lookup as a no-argument function, usable wherever a () -> ScanViewModel
 * is expected, such as a lazy delegate.
 */
package com.bravilio.featureGlobal.scan.ui

import androidx.lifecycle.ViewModelStoreOwner

import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel

import com.bravilio.featureGlobal.utils.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ScanViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?,
                            private val parameters: (() -> ParametersHolder)?) : Function0<ScanViewModel> {
    /**
     * Passes the optional qualifier and parameter factory through unchanged to the getViewModel
     * helper.
     */
    override fun invoke(): ScanViewModel {
        return (owner.getViewModel(clazz = ScanViewModel::class, qualifier = qualifier, parameters = parameters))
    }
}
