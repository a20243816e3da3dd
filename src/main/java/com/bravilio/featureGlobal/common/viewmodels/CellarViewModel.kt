/*
 * Holds the cellar screen's state and loads it through CellarRepository. The one-shot calls wrap a
 * single repository answer in a LiveData run on the IO dispatcher. The suspend methods write
 * sections, sort orders, paged items, totals and contents into StateFlows. The CellarSearch in
 * cellarSearch carries the term, food pairings, sections, sort orders and page that the stateful
 * loads read, and the on… methods change it from the UI. getCellarSections picks the selected
 * section and sort that getCellarItems then sends, so reloadCellar runs them in that order under a
 * mutex, and adding or removing an item ends with such a reload.
 */
package com.bravilio.featureGlobal.common.viewmodels

import android.util.Log
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bravilio.featureGlobal.common.data.repositories.CellarRepository
import com.bravilio.featureGlobal.common.models.cellar.CellarItem
import com.bravilio.featureGlobal.common.models.cellar.CellarMouvement
import com.bravilio.featureGlobal.common.models.cellar.CellarSection
import com.bravilio.featureGlobal.common.models.cellar.CellarSectionItem
import com.bravilio.featureGlobal.common.models.cellar.CellarSortOrder
import com.bravilio.featureGlobal.common.models.cellar.CellarWrapper
import com.bravilio.featureGlobal.common.models.cellar.EditCellarPayload
import com.bravilio.featureGlobal.common.models.scan.content.Contents
import com.bravilio.models.scan.productSummary.vintage.FoodPairings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CellarViewModel(val cellarRepository: CellarRepository) : ViewModel() {
    /**
     * Collectors only see a change when a new value is set, as with copy(...). Fields changed in
     * place (term, page, and orders in getCellarSections) reach collectors only with the next
     * copy.
     */
    val _cellarSearch = MutableStateFlow(CellarSearch())
    val cellarSearch: StateFlow<CellarSearch> = _cellarSearch.asStateFlow()
    /**
     * Items shown so far, across pages. It is null before the first answer and after a first-page
     * reload clears it.
     */
    private val _resultsWrapper = MutableStateFlow<List<CellarItem>?>(null)
    private val _cellarSection = MutableStateFlow<CellarSection?>(null)
    private val _wrapper = MutableStateFlow<CellarWrapper?>(null)
    /**
     * Running item count. Null means the next answer restarts the count; a new sort or section
     * sets it to null.
     */
    private val _total = MutableStateFlow<Int?>(null)
    private val _inProgress = MutableStateFlow(false)
    private val _contents = MutableStateFlow<List<Contents>?>(null)

    val resultsWrapper: StateFlow<List<CellarItem>?> get() = _resultsWrapper
    val cellarSection: StateFlow<CellarSection?> get() = _cellarSection
    val wrapper: StateFlow<CellarWrapper?> get() = _wrapper
    val total: StateFlow<Int?> get() = _total
    val inProgress: StateFlow<Boolean> get() = _inProgress
    val contents: StateFlow<List<Contents>?> get() = _contents

    /** Number of the latest load started, and of the load whose answer is shown. */
    private var loads = 0
    private var shownLoad = 0

    /** Lets one cellar reload run at a time. */
    private val reloadLock = Mutex()

    /**
     * Each of these loaders runs its repository call on the IO dispatcher and emits that single
     * answer to the LiveData. None of them touches the StateFlows.
     */
    fun getCellarSections(foodPairings: Array<Int>, searchTerms: String) = liveData(Dispatchers.IO) {
        val result = cellarRepository.getCellarSections(foodPairings, searchTerms)
        emit(result)
    }

    fun getCellarContents(slug: String) = liveData(Dispatchers.IO) {
        val result = cellarRepository.getCellarContents(slug)
        emit(result)
    }

    fun getCellarItemsBySlug(
        slug: String,
        page: Int,
        foodPairings: Array<Int>,
        sortBy: String,
        searchTerms: String
    ) = liveData(Dispatchers.IO) {
        val result =
            cellarRepository.getCellarItemsBySlug(slug, page, foodPairings, sortBy, searchTerms)
        emit(result)
    }

    fun getQuantity(scanId: String, year: Int, typeId: Int) = liveData(Dispatchers.IO) {
        val result = cellarRepository.getQuantity(scanId, year, typeId)
        emit(result)
    }

    fun getMouvements(scanId: String) = liveData(Dispatchers.IO) {
        val result = cellarRepository.getMouvements(scanId)
        emit(result)
    }

    fun updateMouvement(mouvementId: String, mouvement: CellarMouvement) = liveData(Dispatchers.IO) {
        val result = cellarRepository.updateMouvement(mouvementId, mouvement)
        emit(result)
    }

    /**
     * Afterwards only the sections are reloaded, not the items, and reloadLock is not taken. The
     * answer is emitted after that reload.
     */
    fun updateCellarItem(scanId: String, payload: EditCellarPayload) = liveData(Dispatchers.IO) {
        Log.d("WAD", "update cellar item")
        val result = cellarRepository.updateCellarItem(scanId, payload)
        getCellarSections()
        emit(result)
    }

    fun addCellarItem(
        scanId: String,
        payload: EditCellarPayload,
        scanViewModel: ScanViewModel
    ) = liveData(Dispatchers.IO) {
        // When the answer carries a scan id, the scan is handed to scanViewModel and its details
        // are loaded. Then the cellar is reloaded, and only after that is the result emitted.
        val result = cellarRepository.addCellarItem(scanId, payload)
        result.data?.scan?.scanId?.let {
            scanViewModel.setScan(result.data!!.scan)
            scanViewModel.getDetails(it)
        }
        reloadCellar()
        emit(result)
    }

    fun removeCellarItem(scanId: String) = liveData(Dispatchers.IO) {
        val result = cellarRepository.removeCellarItem(scanId)
        reloadCellar()
        emit(result)
    }

    /**
     * Holding the lock across both steps keeps two reloads from interleaving, so the items are
     * requested with the section and sort picked by the same sections call. Page 0 is read as page
     * 1.
     */
    suspend fun reloadCellar() {
        reloadLock.withLock {
            getCellarSections()
            getCellarItems(0)
        }
    }
    suspend fun getCellarSections() {
        // Selections are read from the old cellarSearch before the answer replaces them, so a
        // chosen sort and section carry over into the new lists.
        val foodpairingsSelectedBody = convertFoodpairings()
        val searchBody = cellarSearch.value.term ?: ""
        val result = cellarRepository.getCellarSections(foodpairingsSelectedBody, searchBody)
        result.data?.let {
            _cellarSection.value = result.data
            val orders = it.orders
            val sortSelected = getSortSelected()
            // Example: with "price" selected before, the new order named price is marked. If no
            // order has that name, or nothing was chosen, the first order is marked.
            if (!sortSelected.isNullOrBlank()) {
                orders.firstOrNull { o -> o.name == getSortSelected() }?.selected = true
            }
            if (orders.none { o -> o.selected }) orders[0].selected = true
            // This is set in place, and it reaches collectors through the copy below, which keeps
            // this orders list.
            cellarSearch.value.orders = orders.toMutableStateList()

            val sections = it.sectionItems
            if (getSlugSelected() != null) {
                // The section is matched by slug; with no match the first section, if any, is
                // taken next line.
                sections.firstOrNull { s -> s.slug == getSlugStringSelected() }?.selected = true
            }
            if (sections.none { s -> s.selected }) sections.firstOrNull()?.selected = true
            // The sections are set on a copy, so cellarSearch emits and the section tabs show them.
            _cellarSearch.value = _cellarSearch.value.copy(sections = sections.toMutableStateList())
        }
    }

    suspend fun getCellarContents() {
        // With no slug nothing is requested. An answer without data leaves _contents as it was.
        val slug = cellarSearch.value.slug ?: return
        val result = cellarRepository.getCellarContents(slug)
        result.data?.let {
            _contents.value = result.data
        }
    }

    /**
     * Collects the ids of the selected food pairings in list order. A null or all-unselected list
     * gives an empty array, which is sent as is.
     */
    fun convertFoodpairings(): Array<Int> {
        val foodpairings = mutableListOf<Int>()
        for (fp in (cellarSearch.value.foodPairings ?: mutableListOf())) {
            if (fp.selected) {
                foodpairings.add(fp.id)
            }
        }
        return foodpairings.toTypedArray()
    }

    fun getSlugStringSelected(): String? {
        return getSlugSelected()?.slug
    }

    fun getSlugSelected(): CellarSectionItem? {
        return cellarSearch.value.sections?.firstOrNull { s -> s.selected }
    }

    fun getSortSelected(): String? {
        return cellarSearch.value.orders?.firstOrNull { o -> o.selected }?.name
    }

    /**
     * A null page reuses the stored page; any other page is stored, with 0 read as 1 (page 0 gives
     * lPage 1). With update true the list and progress flag are left alone until the answer, and
     * then the list and total are replaced by this page alone.
     */
    suspend fun getCellarItems(page: Int? = null, update: Boolean = false) {
        Log.d("WAD", "cellar page : ${page}")
        Log.d("WAD", "cellar page : ${_cellarSearch.value.page}")

        val lPage: Int? = if (page == null) {
            cellarSearch.value.page
        } else {
            var newPage: Int = page
            if (page == 0) newPage = 1
            cellarSearch.value.page = newPage
            newPage
        }

        val searchBody = cellarSearch.value.term
        val slug = getSlugStringSelected()
        val foodPairings = convertFoodpairings()
        val sortBy = getSortSelected()

        // On a first load or a later page the progress flag is set and the list stays. On page 1
        // with results present, the list is cleared and the total set to 0 instead.
        if (!update) {
            // Loading the first page again starts a fresh result list
            if (_resultsWrapper.value == null || lPage == null || lPage != 1) {
                _inProgress.value = true
            }
            else {
                _resultsWrapper.value = null
                _total.value = 0
            }
        }

        // The load is numbered before the request so its answer can be checked against the load
        // last shown. Only answers with data advance shownLoad.
        val load = ++loads
        val result = cellarRepository.getCellarItemsBySlug(
            slug ?: "",
            lPage ?: 1,
            foodPairings,
            sortBy ?: "",
            searchBody ?: ""
        )
        // An answer to a load older than the shown one (a tab tapped before, answering late) would
        // put back the older list.
        if (load < shownLoad) return
        // An answer without data leaves the list, total and wrapper unchanged, but still clears
        // the progress flag below.
        result.data?.let {
            shownLoad = load
            // The total adds up item counts across pages: pages of 20, 20 and 5 items give 45. A
            // null total, a first page or an update starts the count again.
            if (_total.value == null || update || (lPage ?: 1) <= 1) {
                _total.value = it.items.size
            }
            else {
                _total.value = _total.value!! + it.items.size
            }
            Log.d("WAD", "total ${_total.value}")
            _wrapper.value = result.data
            val newWrapperList = mutableListOf<CellarItem>()
            // A later page keeps the earlier results and adds the new page after them; a first page
            // (two first-page loads at once must not list a wine twice) or an update replaces the
            // list with just this page.
            if (!update && (lPage ?: 1) > 1) {
                // Inserting at the old size appends the page: with 20 items kept, the next page
                // goes in from index 20 onward.
                newWrapperList.addAll(_resultsWrapper.value ?: listOf())
                newWrapperList.addAll(
                    _resultsWrapper.value?.size ?: 0,
                    it.items ?: listOf()
                )
            }
            else {
                newWrapperList.addAll(it.items)
            }
            _resultsWrapper.value = newWrapperList
        }
        _inProgress.value = false
    }
    /**
     * Clears the selected order, or the first one when none is selected, then selects the first if
     * putDefault is true. Example: [A, B*, C] becomes [A*, B, C].
     */
    fun onClearCurrentSort(putDefault: Boolean = true) {
        val sorts = cellarSearch.value.orders?.toMutableList()
        if (sorts.isNullOrEmpty()) return
        val currentIndex = sorts.indexOfFirst { i -> i.selected }
        sorts[if (currentIndex == -1) 0 else currentIndex].selected = false
        if (putDefault) {
            sorts[0].selected = true
        }
        _cellarSearch.value = _cellarSearch.value.copy(orders = sorts.toMutableStateList())
    }
    /**
     * sorts holds the same order objects that onClearCurrentSort copies, so the flag it clears
     * shows here too. Then the order with the same name is selected, or the first if no name
     * matches. A null total makes the next item load start its count from that page.
     */
    fun onUpdateSort(cellarSortOrder: CellarSortOrder) {
        Log.d("WAD", "update order")
        val sorts = cellarSearch.value.orders?.toMutableList()
        if (!sorts.isNullOrEmpty()) {
            onClearCurrentSort(false)

            val newIndex = sorts.indexOfFirst { i -> i.name == cellarSortOrder.name }
            sorts[if (newIndex == -1) 0 else newIndex].selected = true
            Log.d("WAD", "update order ${sorts}")
            _cellarSearch.value = _cellarSearch.value.copy(orders = sorts.toMutableStateList())
        }
        _total.value = null
    }

    /**
     * Moves the selected flag to the section with sectionItem's id, or to the first section when
     * no id matches, then emits. _total is reset just as for a sort change.
     */
    fun onUpdateSearchSlug(sectionItem: CellarSectionItem) {
        val slugs = cellarSearch.value.sections?.toMutableList()
        Log.d("WAD", "update slug ${slugs}")
        if (!slugs.isNullOrEmpty()) {
            val currentIndex = slugs.indexOfFirst { s -> s.selected }
            slugs[if (currentIndex == -1) 0 else currentIndex].selected = false
            val newIndex = slugs.indexOfFirst { s -> s.id == sectionItem.id }
            slugs[if (newIndex == -1) 0 else newIndex].selected = true
            Log.d("WAD", "update slug ${slugs}")
            _cellarSearch.value = _cellarSearch.value.copy(sections = slugs.toMutableStateList())
        }
        _total.value = null
    }
    /**
     * The term is set in place and nothing is emitted. It takes effect on the next sections or
     * items load.
     */
    fun onUpdateSearchTerm(term: String? = null) {
        _cellarSearch.value.term = term
    }
    fun onClearCurrentFoodPairings() {
        val foodpairings = _cellarSearch.value.foodPairings
        foodpairings?.forEach {
            it.selected = false
        }
        _cellarSearch.value =
            _cellarSearch.value.copy(foodPairings = foodpairings?.toMutableStateList())
    }
    fun onUpdateSearchFoodpairings(foodPairings: List<FoodPairings>? = null) {
        _cellarSearch.value =
            _cellarSearch.value.copy(foodPairings = foodPairings?.toMutableStateList())

    }
    /**
     * indexOf finds the pairing by equality, and the stored pairing gets the opposite of the
     * passed pairing's flag. The list is emitted as a new copy even when nothing matched.
     */
    fun onUpdateSearchFoodpairing(foodpairing: FoodPairings) {
        val foodpairings = _cellarSearch.value.foodPairings
        val index = foodpairings?.indexOf(foodpairing)
        if (foodpairings != null && index != null && index > -1) {
            foodpairings[index].selected = !foodpairing.selected
        }
        _cellarSearch.value =
            _cellarSearch.value.copy(foodPairings = foodpairings?.toMutableStateList())
    }
    /**
     * The fields are vars, so they can change without a new value reaching collectors.
     * getCellarItems takes the section and sort from the selected flags in sections and orders.
     */
    data class CellarSearch(
        var term: String? = null,
        var slug: String? = null,
        var page: Int? = null,
        var sections: SnapshotStateList<CellarSectionItem>? = null,
        var foodPairings: SnapshotStateList<FoodPairings>? = null,
        var orders: SnapshotStateList<CellarSortOrder>? = null,
        var sortBy: String? = null
    )
}
