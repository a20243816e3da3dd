/*
 * Declares two Koin modules, one for the guide and scan features and one for Strapi shop data.
 * Each registers a shared remote service, repositories as singletons and view models, and every
 * constructor argument is resolved by type with get().
 */
package com.bravilio.featureComparator.di

import com.bravilio.featureComparator.data.remote.api.InstantRemoteService
import com.bravilio.featureComparator.data.remote.api.InstantRemoteServiceFactory
import com.bravilio.featureComparator.data.remote.strapi.StrapiRemoteService
import com.bravilio.featureComparator.data.remote.strapi.StrapiRemoteServiceFactory
import com.bravilio.featureComparator.data.repositories.GuideRepository
import com.bravilio.featureComparator.data.repositories.InstantScanRepository
import com.bravilio.featureComparator.data.repositories.InstantStrapiRepository
import com.bravilio.featureComparator.viewmodels.GuideViewModel
import com.bravilio.featureComparator.viewmodels.InstantScanViewModel
import com.bravilio.featureComparator.viewmodels.InstantStrapiViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModuleInstant = module {
    // androidContext() needs Koin started with an Android context, or resolving this service
    // fails.
    single<InstantRemoteService> { InstantRemoteServiceFactory.makeRemoteService(true, androidContext()) }
    single { GuideRepository(get()) }
    single { InstantScanRepository(get()) }
    viewModel { GuideViewModel(get()) }
    viewModel { InstantScanViewModel(get()) }
}

val appModuleStrapi = module {
    single<StrapiRemoteService> { StrapiRemoteServiceFactory.makeRemoteService(true, androidContext()) }
    single { InstantStrapiRepository(get()) }
    // Singles are created once and shared, while viewModel gives each owning screen its own
    // instance.
    viewModel { InstantStrapiViewModel(get()) }
}
