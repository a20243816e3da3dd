/*
 * Declares two Koin modules that build the app's object graph: token managers feed a
 * remote-service factory, the service and token manager feed a shared BaseRepository, and feature
 * repositories and view models are built from those. Each `get()` resolves a dependency by the
 * constructor parameter's type, so every requested type needs a definition in a loaded module or
 * resolution fails when first requested. Definitions marked `single` yield one app-wide instance.
 * Definitions marked `viewModel` are scoped to the requesting Android view-model owner.
 * `androidContext()` only works if Koin was started with an Android context.
 */
package com.bravilio.featureGlobal.common.di

import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteServiceFactory
import com.bravilio.featureGlobal.common.data.remote.strapi.StrapiRemoteService
import com.bravilio.featureGlobal.common.data.remote.strapi.StrapiRemoteServiceFactory
import com.bravilio.featureGlobal.common.data.repositories.BaseRepository
import com.bravilio.featureGlobal.common.data.repositories.CartRepository
import com.bravilio.featureGlobal.common.data.repositories.CellarRepository
import com.bravilio.featureGlobal.common.data.repositories.CommunityRepository
import com.bravilio.featureGlobal.common.data.repositories.ConfigRepository
import com.bravilio.featureGlobal.common.data.repositories.GamificationRepository
import com.bravilio.featureGlobal.common.data.repositories.HomeRepository
import com.bravilio.featureGlobal.common.data.repositories.ScanRepository
import com.bravilio.featureGlobal.common.data.repositories.SearchRepository
import com.bravilio.featureGlobal.common.data.repositories.ShopRepository
import com.bravilio.featureGlobal.common.data.repositories.TastingsRepository
import com.bravilio.featureGlobal.common.data.repositories.UserRepository
import com.bravilio.featureGlobal.common.data.repositories.WineRepository
import com.bravilio.featureGlobal.common.viewmodels.BaseViewModel
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.common.viewmodels.CellarViewModel
import com.bravilio.featureGlobal.common.viewmodels.CommunityViewModel
import com.bravilio.featureGlobal.common.viewmodels.ConfigViewModel
import com.bravilio.featureGlobal.common.viewmodels.GamificationViewModel
import com.bravilio.featureGlobal.common.viewmodels.HomeViewModel
import com.bravilio.featureGlobal.common.viewmodels.ScanViewModel
import com.bravilio.featureGlobal.common.viewmodels.SearchViewModel
import com.bravilio.featureGlobal.common.viewmodels.ShopViewModel
import com.bravilio.featureGlobal.common.viewmodels.TastingsViewModel
import com.bravilio.featureGlobal.common.viewmodels.UserViewModel
import com.bravilio.featureGlobal.common.viewmodels.WineViewModel
import com.bravilio.manager.CcuManager
import com.bravilio.manager.InvitedTokenManager
import com.bravilio.manager.TokenManager
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin builds `single` definitions lazily on first request, so their order here does not control
 * creation order.
 */
val appModuleBasic = module {

    //globals
    single { TokenManager(androidContext()) }
    // Both token managers are passed to the factory below by explicit type, so each needs its own
    // definition.
    single { InvitedTokenManager(androidContext()) }

    //remote services
    single { BasicRemoteServiceFactory.makeRemoteService(true, androidContext(), get<TokenManager>(),get<InvitedTokenManager>()) }
    //base repository
    single{ BaseRepository(get<BasicRemoteService>(), get<TokenManager>(), get() )}
    //repositories
    single { UserRepository(get(), get(), get()) }

    // Like UserRepository, each repository below takes three arguments, and Koin fills each one by
    // matching its parameter type against the definitions above.
    single { CartRepository(get(), get(), get()) }

    single { CellarRepository(get(), get(), get()) }

    single { ConfigRepository(get(), get(), get())}

    single { ScanRepository(get(), get(), get()) }

    single { SearchRepository(get(), get(), get()) }

    single { WineRepository(get(), get(), get()) }

    single { GamificationRepository(get(), get(), get()) }

    single { ShopRepository(get(), get(), get()) }

    single { TastingsRepository(get(), get(), get()) }

    single { CommunityRepository(get(), get(), get()) }

    //viewmodel
    viewModel { BaseViewModel(get()) }

    //viewmodel
    single{ UserViewModel(get(), get(), get() )}

    //viewmodel
    single{ CartViewModel(get() )}

    //viewmodel
    single { CellarViewModel(get()) }

    //viewmodel
    viewModel{ ConfigViewModel(get() )}

    //viewmodel
    single { ScanViewModel(get()) }

    //viewmodel
    single{ SearchViewModel(get() )}

    //viewmodel
    viewModel{ WineViewModel(get()) }

    //viewmodel
    viewModel{  GamificationViewModel(get()) }

    //viewmodel
    single{ ShopViewModel(get()) }

    //viewmodel
    single{ TastingsViewModel(get()) }

    //viewmodel
    single{ CommunityViewModel(get()) }

    // CcuManager has no injected dependencies, and its single instance is only built the first
    // time it is requested.
    single { CcuManager() }

}

/**
 * Kept as a separate module with its own remote service, built from the Strapi factory rather than
 * the basic one. It also calls `androidContext()`, so it needs the same Android-context setup at
 * startup.
 */
val appModuleStrapi = module {

    //remote service
    single { StrapiRemoteServiceFactory.makeRemoteService(true, androidContext()) }

    //repositories
    single { HomeRepository(get()) }

    //viewmodel
    viewModel{ HomeViewModel(get()) }

}
