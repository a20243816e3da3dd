/*
 * Loads a shop page's block items and publishes them as a StateFlow, and stores any failure
 * message in Compose state. getShopPage empties the list, then inside viewModelScope builds
 * filters from the merchant id and current ids, fetches the page, narrows its blocs to currentIds
 * and publishes them.
 */
package com.bravilio.featureComparator.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravilio.featureComparator.data.repositories.InstantStrapiRepository
import com.bravilio.models.BlocItem
import com.bravilio.utils.ComponentInfoUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class InstantStrapiViewModel(val instantStrapiRepository: InstantStrapiRepository) : ViewModel() {

    // État pour stocker la liste des blocItems
    private val _blocItemsList = MutableStateFlow<List<BlocItem>>(emptyList())
    /**
     * This is a read-only view of the backing flow, so only this class can change the list.
     */
    val blocItems: StateFlow<List<BlocItem>> = _blocItemsList

    /**
     * Holds the last exception message from getShopPage, and a later successful load does not
     * reset it.
     */
    var errorMessage by mutableStateOf("")

    fun getShopPage(externalMerchantId: Int?, currentIds :List<Int> ) {
            // The list is cleared before the launch, so it stays empty when the request fails or
            // returns null data.
            _blocItemsList.value = emptyList()
            viewModelScope.launch {
                try {
                    val blocPrinterFilters = ComponentInfoUtils.generateFilters(externalMerchantId, currentIds)
                    val result = instantStrapiRepository.getShopPage(blocPrinterFilters)
                    if(result.data != null ){
                        // This overwrites blocs on the returned data object with the subset chosen
                        // by currentIds before the list is published.
                        result.data!!.apply { blocs = result.data!!.getBlocItems(currentIds) }
                        _blocItemsList.value = result.data!!.blocs.orEmpty()
                    }
                } catch (e: Exception) {
                    // If the exception has no message, this stores the text "null".
                    errorMessage = e.message.toString()
                }
            }
    }
}
