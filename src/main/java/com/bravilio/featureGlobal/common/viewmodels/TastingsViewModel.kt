package com.bravilio.featureGlobal.common.viewmodels

import android.util.Log

import androidx.lifecycle.ViewModel

import com.bravilio.featureGlobal.common.data.repositories.TastingsRepository
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.tasting.TastingsWrapper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the tastings search filters and accumulates pages of results fetched from the repository.
 */
class TastingsViewModel(
    val tastingsRepository: TastingsRepository
) : ViewModel() {

    data class TastingsSearch(
        var term: String? = null,
        var listId: String? = null,
        var page: Int? = null,
        var favorite: Boolean = false
    )

    val _tastingsSearch = MutableStateFlow(TastingsSearch())

    val tastingsSearch: StateFlow<TastingsSearch> = _tastingsSearch.asStateFlow()

    private val _resultsWrapper = MutableStateFlow<List<Scan>?>(null)
    val resultsWrapper: StateFlow<List<Scan>?> = _resultsWrapper

    private val _wrapper = MutableStateFlow<TastingsWrapper?>(null)
    val wrapper: StateFlow<TastingsWrapper?> = _wrapper

    private val _inProgress = MutableStateFlow(false)
    val inProgress: StateFlow<Boolean> = _inProgress

    /** Number of the latest load started, and of the load whose answer is shown. */
    private var loads = 0
    private var shownLoad = 0

    suspend fun getTastings(page: Int? = null) {
        Log.d(TAG, "getSearchResults ${tastingsSearch.value}")
        // A passed page replaces the stored page; null reuses the stored one, which may itself be
        // null.
        val currentPage = (page ?: tastingsSearch.value.page).also {
            tastingsSearch.value.page = it
        }

        val term = tastingsSearch.value.term
        val favorite = tastingsSearch.value.favorite

        Log.d(TAG, "getSearchResults term $term")

        // Reloading the first page drops the results loaded so far
        if (_resultsWrapper.value != null && page != null && page == 1) {
            _resultsWrapper.value = null
        } else {
            _inProgress.value = true
        }

        val load = ++loads
        // A missing page requests page 1 and a missing term is sent as an empty string.
        val result = tastingsRepository.getTastings(
            currentPage ?: 1,
            favorite,
            term ?: ""
        )

        // An answer to a load older than the shown one (the other first-page load of the opening,
        // answering after the reload of a favourite) would put back the older list.
        if (load < shownLoad) return

        // Without data the list and wrapper keep their previous values.
        result.data?.let {
            shownLoad = load
            _wrapper.value = it

            val list = mutableListOf<Scan>()
            // A first page starts the list again (two first-page loads at once, or a reload after
            // a favourite, must not list the tastings twice); later pages are appended.
            if ((currentPage ?: 1) > 1) list.addAll(_resultsWrapper.value ?: emptyList())
            list.addAll(it.items ?: emptyList())

            _resultsWrapper.value = list
        }
        _inProgress.value = false
    }

    fun onUpdateSearchTerm(term: String? = null) {
        _tastingsSearch.value.term = term
    }

    fun onUpdateSearchFavorite(favorite: Boolean = false) {
        _tastingsSearch.value.favorite = favorite
    }

    companion object {
        private const val TAG = "WAD"
    }
}
