package com.bravilio.featureGlobal.cellar.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.bravilio.featureGlobal.common.viewmodels.CellarViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Deferred Koin lookup of the CellarViewModel, resolved from the owner's ViewModelStore only when
 * invoke runs.
 */
internal class EditMouvementViewModelLazy(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<CellarViewModel> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): CellarViewModel = resolveViewModel(CellarViewModel::class, owner.viewModelStore, extras = CreationExtras.Empty, qualifier = qualifier, scope = GlobalContext.get().scopeRegistry.rootScope, parameters = parameters)
}
