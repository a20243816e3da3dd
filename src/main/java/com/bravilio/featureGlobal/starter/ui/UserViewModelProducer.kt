/*
 * Produces the UserViewModel from the given store owner through the getViewModel helper, passing
 * the Koin qualifier and the optional parameter factory through unchanged.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.bravilio.featureGlobal.common.viewmodels.UserViewModel

import com.bravilio.featureGlobal.utils.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserViewModelProducer(
    private val owner : ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> ViewModel) {

    override operator fun invoke(): ViewModel {
       // Each call repeats the lookup, and this class keeps no cached result.
       return owner.getViewModel(UserViewModel::class, qualifier, parameters)
    }
}
