/*
 * Backs a wine search screen with a SearchForm held in a StateFlow, which gathers the term, list,
 * sort, tag filters, extra key/value pairs and availability flag. setFiltersWrapper loads the
 * filter catalogue and selects the default sort. The onUpdate methods then edit the form, and
 * getSearchResults turns its selected tags into an indexed query map and JSON, calls the
 * repository, appends each page to resultsWrapper and logs a search event. Methods that assign a
 * copied form make the StateFlow emit, while those that set a field in place change the value
 * without emitting. The four liveData methods are separate one-shot repository calls.
 */
package com.bravilio.featureGlobal.common.viewmodels

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bravilio.featureGlobal.common.data.repositories.SearchRepository
import com.bravilio.featureGlobal.common.models.search.Filter
import com.bravilio.featureGlobal.common.models.search.FiltersWrapper
import com.bravilio.featureGlobal.common.models.search.SearchWrapper
import com.bravilio.featureGlobal.common.models.search.Tag
import com.bravilio.featureGlobal.utils.events.EventUtils
import com.bravilio.models.Infos
import com.bravilio.utils.toListEventWineData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SearchViewModel(val searchRepository: SearchRepository) : ViewModel() {
    /**
     * Each call builds a new LiveData whose block runs on Dispatchers.IO once it has an active
     * observer and emits the repository's single result.
     */
    fun searchWinesV4(
        terms: String,
        listId: String,
        page: Int? = null,
        pageSize: Int? = null,
        onlyAvailable: Boolean,
    ) = liveData(Dispatchers.IO) {
        emit(searchRepository.searchWinesV4(terms, listId, page, pageSize, onlyAvailable))
    }

    fun searchWinesBySlug(
        terms: String,
        page: Int? = null,
        pageSize: Int? = null,
        onlyAvailable: Boolean,
        slug: String,
    ) = liveData(Dispatchers.IO) {
        emit(searchRepository.searchWinesBySlug(terms, page, pageSize, onlyAvailable, slug))
    }

    fun searchWinesSections(
        terms: String,
        onlyAvailable: Boolean,
    ) = liveData(Dispatchers.IO) {
        emit(searchRepository.searchWinesSections(terms, onlyAvailable))
    }

    fun getSearchFilters() = liveData(Dispatchers.IO) {
        emit(searchRepository.getSearchFilters())
    }


    /**
     * Holds the items of every page loaded so far, in order; null means nothing is loaded or the
     * list was cleared for a new first page.
     */
    private val _resultsWrapper = MutableStateFlow<List<Infos>?>(null)
    private val _wrapper = MutableStateFlow<SearchWrapper?>(null)
    var errorMessageResults: String by mutableStateOf("")

    /**
     * Both are replaced whole by getSelectionsData before each search, so a value set here from
     * outside lasts only until the next getSearchResults.
     */
    var selectionsMap: Map<String, Int> = mutableMapOf()
    var selectionsJson: JsonObject = JsonObject()

    private val _inProgress = MutableStateFlow(false)

    /**
     * The page number comes from the caller, not from the form's page field. The form is read only
     * after getSelectionsData has rebuilt selectionsMap and selectionsJson from it.
     */
    suspend fun getSearchResults(page: Int) {
        //set form data as local variables
        getSelectionsData()
        val term = searchForm.value.term
        val listId = searchForm.value.listId
        val listName = searchForm.value.listName
        val others = searchForm.value.others ?: HashMap<String, String>()
        // With no page size in the form, 10 items are asked for.
        val pageSize = searchForm.value.pageSize ?: 10
        val onlyAvailable = searchForm.value.onlyAvailable
        //set progress indicator
        if (_resultsWrapper.value != null && page == 1) {
            _resultsWrapper.value = null
        } else {
            _inProgress.value = true
        }
        //make query
        val result = searchRepository.searchWines(
            term,
            listId,
            listName,
            selectionsMap,
            others,
            page,
            pageSize,
            onlyAvailable
        )
        //handle and integrate results
        result.data?.let {
            // When the result has no data, nothing below runs: the list and the progress flag keep
            // their values.
            _wrapper.value = it
            val currentResults = mutableListOf<Infos>()
            currentResults.addAll(_resultsWrapper.value ?: listOf())
            // Inserting at the old size appends, e.g. 10 loaded items plus a page of 10 gives 20,
            // the new ones at positions 10 to 19.
            currentResults.addAll(_resultsWrapper.value?.size ?: 0, it.items ?: listOf())
            _resultsWrapper.value = currentResults
            //stop progress indicator
            _inProgress.value = false
            // The event gets the whole filter catalogue plus only the selections built for this
            // search.
            EventUtils.eventSearch(
                searchTerm = searchForm.value.term,
                filters = filters.value,
                filtersSelected = selectionsJson,
                attributionToken = it.attributionToken,
                wineDataList = it.items.toMutableList().toListEventWineData(),
            )
        }
    }

    /**
     * Turns each array entry into indexed keys, e.g. {"color":[5,8]} becomes color[0]=5 and
     * color[1]=8. The index is the position in the array, whereas getSelectionsData indexes by the
     * tag's position in its filter, which would give color[1] and color[2] for the second and
     * third tags. Entries that are not arrays are skipped, and asInt throws for a value that is
     * not a number.
     */
    fun selectionsJsonToQuery(filters: JsonObject): Map<String, Int> {
        val queryMap: MutableMap<String, Int> = HashMap()
        for (key in filters.keySet()) {
            var elem = filters[key]
            if (elem.isJsonArray) {
                for (value in elem.asJsonArray.withIndex()) {
                    queryMap["$key[${value.index}]"] = value.value.asInt
                }
            }
        }
        return queryMap
    }

    /**
     * Keeps only boolean primitives under their own key; numbers, strings, arrays and objects are
     * dropped.
     */
    fun checkboxesJsonToQuery(filters: JsonObject): Map<String, Boolean> {
        val queryMap: MutableMap<String, Boolean> = HashMap()
        for (key in filters.keySet()) {
            var elem = filters[key]
            if (elem.isJsonPrimitive) {
                var primitiveElem = filters.getAsJsonPrimitive(key)
                if (primitiveElem.isBoolean) {
                    queryMap[key] = primitiveElem.asBoolean
                }
            }
        }
        return queryMap
    }

    /**
     * The fields are var, so setting one in place changes the current value without the StateFlow
     * emitting. copy() keeps the same filters list and sortBy objects.
     */
    data class SearchForm(
        var term: String? = null,
        var listId: String? = null,
        var listName: String? = null,
        var sortBy: Filter? = null,
        var filters: SnapshotStateList<Filter>? = null,
        var others: Map<String, String>? = null,
        var page: Int? = null,
        var pageSize: Int? = null,
        var onlyAvailable: Boolean = false,
    )

    val _searchForm: MutableStateFlow<SearchForm> = MutableStateFlow(SearchForm())
    val searchForm = _searchForm.asStateFlow()

    private val _filters = MutableStateFlow<List<Filter>?>(null)
    val filters: StateFlow<List<Filter>?> = _filters.asStateFlow()

    private val _filtersWrapper = MutableStateFlow<FiltersWrapper?>(null)
    val filtersWrapper: StateFlow<FiltersWrapper?> = _filtersWrapper.asStateFlow()
    val wrapper: StateFlow<SearchWrapper?>
        get() = _wrapper

    val resultsWrapper: StateFlow<List<Infos>?>
        get() = _resultsWrapper

    val inProgress: StateFlow<Boolean>
        get() = _inProgress

    /**
     * Filters are set first, then the sort, whose default tag selection assigns a copied form.
     */
    fun setFiltersWrapper(filtersWrapper: FiltersWrapper?) {
        _filtersWrapper.value = filtersWrapper
        setFilters()
        setSortFilter()
    }

    /**
     * The form's sortBy is set in place to the catalogue's sort filter. Then the tag whose id
     * equals defaultValue is selected, or the first tag when none matches: with ids [1,2,3], a
     * defaultValue of 2 selects 2 and a defaultValue of 9 selects 1. With no tags, nothing is
     * selected and no new form is assigned.
     */
    fun setSortFilter() {
        _searchForm.value.sortBy = _filtersWrapper.value?.sortFilter
        if (_filtersWrapper.value?.sortFilter?.tags?.isNotEmpty() == true) {
            val tag =
                _filtersWrapper.value?.sortFilter?.tags?.firstOrNull { it.id == _filtersWrapper.value?.sortFilter?.defaultValue }
            onUpdateSearchSort(tag?.id ?: _filtersWrapper.value?.sortFilter?.tags?.first()!!.id)
        }
    }

    fun setFilters() {
        _filters.value = _filtersWrapper.value?.filters
    }

    /**
     * This and the next two setters change the form in place, so collectors of searchForm see no
     * new value.
     */
    fun onUpdateSearchTerm(term: String? = null) {
        _searchForm.value.term = term
    }

    fun onUpdateSearchListId(listId: String? = null) {
        _searchForm.value.listId = listId
    }

    fun onUpdateSearchListName(listName: String? = null) {
        _searchForm.value.listName = listName
    }

    fun onUpdateSearchFilters(filters: List<Filter>? = null) {
        _searchForm.value = _searchForm.value.copy(
            filters = filters?.toMutableStateList()
        )
    }

    /**
     * clearAllFilters assigns a new form first, and the following fields are then reset on it in
     * place. Setting others to null and then calling onUpdateSearchOthers(null) leaves an empty
     * map, not null. The final default-sort call assigns one more copy, so collectors see the
     * reset state.
     */
    fun clearAll() {
        clearAllFilters()
        onUpdateSearchAvailable(null)
        _searchForm.value.page = 1
        onUpdateSearchTerm(null)
        onUpdateSearchListId(null)
        onUpdateSearchListName(null)
        _searchForm.value.others = null
        onUpdateSearchOthers(null)
        onUpdateSearchSort(null)
    }

    /**
     * The tag lists are rebuilt as new state lists, but the flags are cleared on the same Tag
     * objects, so any other list holding those tags sees them deselected too.
     */
    fun clearAllFilters() {
        val filters = mutableListOf<Filter>()
        filters.addAll(searchForm.value.filters ?: listOf())
        filters.forEach { filter ->
            val index = filters.indexOf(filter)
            val tags = mutableListOf<Tag>()
            tags.addAll(
                filters[index].tags ?: listOf()
            )
            tags.forEach { tag ->
                tag.selected = false
                tags[filters[index].tags?.indexOf(tag)!!] = tag
            }
            filters[index].tags = tags.toMutableStateList()

        }

        _searchForm.value = _searchForm.value.copy(
            filters = filters.toMutableStateList()
        )
    }

    /**
     * The filter must be in the form's list, found by equality; otherwise the index is -1 and the
     * assignment throws, after its tags have already been deselected.
     */
    fun clearFilter(filter: Filter) {
        val filters = mutableListOf<Filter>()
        filters.addAll(searchForm.value.filters ?: listOf())
        val index = filters.indexOf(filter)
        filter.tags?.forEach { it.selected = false }
        filters[index] = filter
        _searchForm.value = _searchForm.value.copy(
            filters = filters.toMutableStateList()
        )
    }

    /**
     * A null id restores the default sort. Otherwise every tag is deselected and the tag with this
     * id is selected, in the form's sort or, when the form has none (a form just replaced by the
     * filters of a search link), in the wrapper's. An unknown id leaves the flags unchanged, but
     * the form is still reassigned.
     */
    fun onUpdateSearchSort(tagId: Int?) {
        Log.d("WAD", "onUpdateSearchSort ${tagId}")
        if (tagId == null) {
            //handle unselect tag
            setSortFilter()
        } else {
            // The copy gives the form a new sortBy reference, so assigning the copied form is seen
            // as a change.
            val sort = (_searchForm.value.sortBy ?: _filtersWrapper.value?.sortFilter)?.copy()
            val tag = sort?.tags?.firstOrNull { it.id == tagId }
            tag?.let {
                sort.tags?.let { tags ->
                    tags.forEach { it.selected = false }
                    tag.selected = true

                    val tagsList = mutableListOf<Tag>()
                    val index = sort.tags?.indexOf(tag)
                    tagsList.addAll(sort.tags ?: listOf())
                    tagsList[index!!] = tag

                    sort.tags = tagsList.toMutableStateList()
                }
            }
            _searchForm.value = _searchForm.value.copy(
                sortBy = sort
            )
        }
    }

    /**
     * A multiple-choice filter toggles the tag. A single-choice filter remembers the tag's state,
     * clears the whole filter through clearFilter, which already assigns a form, and then flips
     * the tag. With tag 4 selected, tapping 4 leaves nothing selected, and tapping 7 deselects 4
     * and selects 7. An unknown queryName or tagId still assigns a form with a new list.
     */
    fun onUpdateSearchTag(queryName: String, tagId: Int) {
        Log.d("WAD", "onUpdateSearchTag ${queryName} ${tagId}")
        //clone filters list, must create new reference
        val filters = mutableListOf<Filter>()
        filters.addAll(searchForm.value.filters ?: listOf())
        val filterIndex = filters.indexOfFirst { it.query_name == queryName }
        filters.firstOrNull { it.query_name == queryName }?.let { initialFilter ->
            val filter = filters[filterIndex]
            //get tag to update from id
            val tag = filters[filterIndex].tags?.firstOrNull { it.id == tagId }
            Log.d("WAD", "on update tag :" + tag)
            //check if tag exists
            tag?.let {
                //check if filter has tags
                filters[filterIndex].tags?.let {
                    //check if only one choice possible, if yes then unselect all tags
                    if (filter.isMultiple) {
                        tag.selected = !tag.selected
                    } else {
                        val selected = tag.selected
                        clearFilter(initialFilter)
                        tag.selected = !selected
                    }

                    //get update filter
                    val index = filters[filterIndex].tags?.indexOf(tag)
                    val tagsList = mutableListOf<Tag>()
                    tagsList.addAll(filters[filterIndex].tags ?: listOf())
                    tagsList[index!!] = tag
                    filters[filterIndex].tags = tagsList.toMutableStateList()
                }
            }
        }
        Log.d("WAD", "on update search tag :" + filters)
        //set filters in form
        _searchForm.value = _searchForm.value.copy(
            filters = filters.toMutableStateList()
        )
    }

    /**
     * Starts from the catalogue's filters, not the form's, and replaces the whole form, so the
     * term, list, sort, others and availability return to their defaults. Each value is read as a
     * tag id: {"color":"3","region":"x"} selects tag 3 in the filter color, while "x", unknown
     * keys and unknown ids are ignored. Flags are only set, never cleared, and the Tag objects are
     * the catalogue's own, so the catalogue shows the selection too.
     */
    fun onUpdateSearchFilters(filtersQuery: Map<String, String>? = null) {
        Log.d("WAD", "filters map ${filtersQuery}")
        //clone filters list, must create new reference
        val filters = mutableListOf<Filter>()
        filters.addAll(this.filters.value ?: listOf())

        filtersQuery?.let {
            //for each entry, select the tag whose id is the value in the filter named by the key
            filtersQuery.forEach {
                val queryName = it.key
                //get filter from map name
                filters.firstOrNull { it.query_name == queryName }
                    ?.let { filter ->
                        //check if filter has tags
                        filter.tags?.let { tags ->
                            if (tags.isNotEmpty()) {
                                val tagId = it.value.toIntOrNull()
                                if (tagId != null) {
                                    //get tag to update from id
                                    val tag = filter.tags?.firstOrNull { it.id == tagId }
                                    //check if tag exists
                                    if (tag != null) {
                                        //find filter index
                                        val index = filters.indexOf(filter)
                                        //get tag index
                                        val indexTag = filter.tags?.indexOf(tag)
                                        if (indexTag != null) {
                                            //select tag
                                            tag.selected = true

                                            //update tags list in filter
                                            val tagsList = mutableListOf<Tag>()
                                            tagsList.addAll(filters[index].tags ?: listOf())
                                            tagsList[indexTag] = tag

                                            filters[index].tags = tagsList.toMutableStateList()
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }
        //set filters in form
        _searchForm.value = SearchForm(
            filters = filters.toMutableStateList()
        )
    }

    /**
     * Adds the pairs to the existing map, overwriting equal keys and keeping the others: "a=1,b=2"
     * adds a and b, while "x" and "a=1=2" are skipped because they do not split into exactly two
     * parts. The map is reassigned in place, so no new form is emitted.
     */
    fun onUpdateSearchOthers(othersStr: String? = null) {
        Log.d("WAD", "set others ${othersStr}")
        var others = _searchForm.value.others as MutableMap<String, String>? ?: mutableMapOf()
        othersStr?.let {
            val otherList = othersStr.split(",")
            otherList.forEach { other ->
                val pair = other.split("=")
                if (pair.size == 2) {
                    others[pair[0]] = pair[1]
                }
            }
        }
        _searchForm.value.others = others
    }

    fun onUpdateSearchAvailable(onlyAvailable: Boolean?) {
        // A null value means the filter is off.
        _searchForm.value.onlyAvailable = onlyAvailable ?: false
    }

    /**
     * Each selected tag gives a key made of the filter's query_name and the tag's position in its
     * list, plus its id in a JSON array under the query_name. For tags [3, 5, 8] with the last two
     * selected, this gives color[1]=5, color[2]=8 and {"color":[5,8]}. A selected tag with a null
     * id throws, and a null query_name becomes the text "null" in the template.
     */
    fun getSelectionsData() {
        val queryMap: MutableMap<String, Int> = HashMap()
        val selectionsJson = JsonObject()
        _searchForm.value.filters?.forEach { filter ->
            filter.tags?.withIndex()?.forEach {
                if (it.value.selected) {
                    val key = "${filter.query_name}"
                    val value = it.value.id!!
                    queryMap["${key}[${it.index}]"] = value
                    val jsonElem = selectionsJson[key]
                    if (jsonElem != null && jsonElem.isJsonArray) {
                        (jsonElem as JsonArray).add(value)
                    } else {
                        val jsonArray = JsonArray()
                        jsonArray.add(value)
                        selectionsJson.add(key, jsonArray)
                    }
                }
            }
        }
        // Selected sort tags are added in the same way under the sort filter's query_name.
        _searchForm.value.sortBy?.let { sort ->
            sort.tags?.withIndex()?.forEach {
                if (it.value.selected) {
                    val key = "${_searchForm.value.sortBy?.query_name}"
                    val value = it.value.id!!
                    queryMap["${key}[${it.index}]"] = value
                    val jsonElem = selectionsJson[key]
                    if (jsonElem != null && jsonElem.isJsonArray) {
                        (jsonElem as JsonArray).add(value)
                    } else {
                        val jsonArray = JsonArray()
                        jsonArray.add(value)
                        selectionsJson.add(key, jsonArray)
                    }
                }
            }
        }
        Log.d("WAD", "selection map = ${queryMap}")
        Log.d("WAD", "selection json = ${selectionsJson}")
        // Both fields are assigned only after the whole form has been read, so getSearchResults
        // sees a complete pair.
        selectionsMap = queryMap
        this.selectionsJson = selectionsJson
    }

}
