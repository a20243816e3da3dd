/*
 * Loads the guide configuration and result lists from GuideRepository. getConfig publishes into a
 * StateFlow that starts as null and changes only when the repository returns data. Any exception
 * goes to errorMessage, which Compose can observe. getResults returns a LiveData that runs the
 * query on the IO dispatcher, turns each item's raw JSON content into a typed object chosen by its
 * type, and then emits the whole DataResult once.
 */
package com.bravilio.featureComparator.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.bravilio.data.DataResult
import com.bravilio.featureComparator.data.repositories.GuideRepository
import com.bravilio.featureComparator.models.guide.GuideConfig
import com.bravilio.featureComparator.models.guide.GuideResultItemDoc
import com.bravilio.featureComparator.models.guide.GuideResultItemSeparator
import com.bravilio.featureComparator.models.guide.GuideResultItemWine
import com.bravilio.featureComparator.models.guide.GuideResultWrapper
import com.bravilio.utils.GuideResultItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GuideViewModel(val guideRepository: GuideRepository): ViewModel() {
    private val _config = MutableStateFlow<GuideConfig?>(null)
    val config: StateFlow<GuideConfig?>
        get() = _config

    /**
     * Starts empty. It holds the caught exception's message, or the text "null" when that message
     * is null.
     */
    var errorMessage: String by mutableStateOf("")

    fun getConfig(panonceau: String?) {
        viewModelScope.launch {
            try {
                // If data is null, the previous config stays as it was.
                guideRepository.getConfig(panonceau).data?.let {
                    _config.value = it
                }
            } catch (e: Exception) {
                errorMessage = e.message.toString()
            }
        }
    }

    /**
     * Each call builds a new LiveData whose block runs once it becomes active. For the three known
     * types, content must be a JsonElement or the cast throws. Items of any other type keep their
     * c unchanged.
     */
    fun getResults(panonceau: String?, wineTypeId: Int?, foodId: Int?, fruitPosition: Int?, characterPosition: Int?): LiveData<DataResult<GuideResultWrapper>> = liveData(Dispatchers.IO) {
        val result = guideRepository.getResults(panonceau, wineTypeId, foodId, fruitPosition, characterPosition)
        result.data?.items?.forEach { item ->
            val gson = GsonBuilder().create()
            when {
                item.type == GuideResultItemType.GUIDEDOC.value -> {
                    item.c = gson.fromJson(item.content as JsonElement, GuideResultItemDoc::class.java)
                }

                item.type == GuideResultItemType.WINE.value -> {
                    item.c = gson.fromJson(item.content as JsonElement, GuideResultItemWine::class.java)
                }

                item.type == GuideResultItemType.SEPARATOR.value -> {
                    item.c = gson.fromJson(item.content as JsonElement, GuideResultItemSeparator::class.java)
                }
            }
        }
        // The items were updated in place on this same result object, so observers receive the
        // typed content.
        emit(result)
    }

}
