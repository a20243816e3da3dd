/*
 * Resolves the UserViewModel through getViewModel on the given owner, passing the optional Koin
 * qualifier and parameter supplier through unchanged. Each invoke calls getViewModel again, so any
 * reuse of an existing instance is left to getViewModel and the owner's store.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.utils.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class UserViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserViewModel {
    override fun invoke(): UserViewModel = owner.getViewModel(UserViewModel::class, qualifier, parameters)
}
