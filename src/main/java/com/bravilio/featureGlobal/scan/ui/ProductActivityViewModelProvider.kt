/*
 * Factory that, when invoked, gets a WineViewModel for the given ViewModelStoreOwner through the
 * getViewModel helper. It passes the Koin qualifier and parameter definition through unchanged,
 * and either of them may be null.
 */
package com.bravilio.featureGlobal.scan.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.bravilio.featureGlobal.common.viewmodels.WineViewModel
import com.bravilio.featureGlobal.utils.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductActivityViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: (ParametersDefinition)?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return this.owner.getViewModel(WineViewModel::class, this.qualifier, this.parameters)
    }
}
