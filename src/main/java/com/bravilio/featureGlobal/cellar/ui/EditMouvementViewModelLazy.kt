/*
 * Resolves a CellarViewModel lazily for the movement editing screen. Each invoke delegates to
 * getViewModel with the stored owner, qualifier and parameter factory.
 */
package com.bravilio.featureGlobal.cellar.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.bravilio.featureGlobal.common.viewmodels.CellarViewModel
import com.bravilio.featureGlobal.utils.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class EditMouvementViewModelLazy(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<CellarViewModel> {
  /**
   * No instance is kept here, so repeated calls rely on getViewModel for every lookup.
   */
  override fun invoke(): CellarViewModel = owner.getViewModel(qualifier, parameters)
}
