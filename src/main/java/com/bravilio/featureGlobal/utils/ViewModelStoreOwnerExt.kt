package com.bravilio.featureGlobal.utils

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Gets the Koin-declared ViewModel of class [clazz] held in this owner's ViewModelStore (made on
 * first call) — the `getViewModel(clazz, qualifier, parameters)` shape that Koin 3.5 lacks.
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): T = resolveViewModel(
    clazz,
    viewModelStore,
    extras = (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
    qualifier = qualifier,
    scope = GlobalContext.get().scopeRegistry.rootScope,
    parameters = parameters,
)

/**
 * Same as the class form, with the ViewModel class taken from the expected type.
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.getViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): T = getViewModel(T::class, qualifier, parameters)
