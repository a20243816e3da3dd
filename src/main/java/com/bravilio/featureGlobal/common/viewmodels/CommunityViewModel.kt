/*
 * Loads community scan pages into state flows, appending each page's items to one list and a
 * running total while exposing the latest wrapper and a progress flag.
 */
package com.bravilio.featureGlobal.common.viewmodels

import androidx.lifecycle.ViewModel

import com.bravilio.featureGlobal.common.data.repositories.CommunityRepository
import com.bravilio.featureGlobal.common.models.home.CommunityWrapper
import com.bravilio.featureGlobal.common.models.scan.Scan

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CommunityViewModel(
    val communityRepository: CommunityRepository,
) : ViewModel() {
    /**
     * Last wrapper received; non-null also marks that a first-page request should reset state.
     */
    private val _communityWrapper = MutableStateFlow<CommunityWrapper?>(null)
    val communityWrapper: StateFlow<CommunityWrapper?> = _communityWrapper

    private val _communityResults = MutableStateFlow<List<Scan>?>(null)
    val communityResults: StateFlow<List<Scan>?> = _communityResults

    private val _inProgress = MutableStateFlow(false)
    val inProgress: StateFlow<Boolean> = _inProgress

    private val _total = MutableStateFlow<Int?>(null)
    val total: StateFlow<Int?> = _total

    suspend fun getCommunity(page: Int? = null) {
        // Asking again for the first page (null or 1) while data is shown clears the wrapper and
        // the results and resets total to 0; otherwise inProgress is raised.
        if (communityWrapper.value != null && (page == null || page == 1)) {
            _communityWrapper.value = null
            _communityResults.value = null
            _total.value = 0
        } else _inProgress.value = true
        // A null page is fetched as 1; total then starts at the first page's item count, or grows
        // by each page's size: cleared 0 plus 25 items gives 25, plus 20 gives 45.
        val result = communityRepository.getCommunity(page ?: 1)
        // When data is null, only the progress flag is cleared.
        result.data?.let { wrapper ->
            if (total.value == null) _total.value = wrapper.items?.size
            else _total.value = total.value!! + (wrapper.items?.size ?: 0)
            // Copying the old list before adding leaves the list already emitted unchanged.
            val list = (communityResults.value?.toMutableList() ?: mutableListOf())
            list.addAll(wrapper.items.orEmpty())
            _communityResults.value = list
            _communityWrapper.value = wrapper
        }
        // Cleared whether or not data came back.
        _inProgress.value = false
    }
}
