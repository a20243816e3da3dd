/*
 * Exposes paged, search-filtered country, region and doc lists from ConfigRepository as LiveData,
 * each fetched on the IO dispatcher once observed.
 */
package com.bravilio.featureGlobal.common.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.data.repositories.ConfigRepository
import com.bravilio.models.scan.productSummary.vintage.wine.CountriesWrapper
import com.bravilio.models.scan.productSummary.vintage.wine.DocsWrapper
import com.bravilio.models.scan.productSummary.vintage.wine.RegionsWrapper
import kotlinx.coroutines.Dispatchers

class ConfigViewModel(val configRepository: ConfigRepository) : ViewModel() {
    /**
     * Each call builds a new LiveData, so calling again for another page or search sends a fresh
     * repository request; the block starts only when an observer is active.
     */
    fun getCountries(
        page: Int, pageCount: Int, search: String
    ): LiveData<DataResult<CountriesWrapper>> = liveData(Dispatchers.IO) {
        // Emits a single DataResult, passing the repository's result to the observer as returned.
        emit(configRepository.getCountries(page, pageCount, search))
    }

    fun getRegions(
        page: Int, pageCount: Int, search: String
    ): LiveData<DataResult<RegionsWrapper>> = liveData(Dispatchers.IO) {
        emit(configRepository.getRegions(page, pageCount, search))
    }

    fun getDocs(
        page: Int, pageCount: Int, search: String
    ): LiveData<DataResult<DocsWrapper>> = liveData(Dispatchers.IO) {
        emit(configRepository.getDocs(page, pageCount, search))
    }
}
