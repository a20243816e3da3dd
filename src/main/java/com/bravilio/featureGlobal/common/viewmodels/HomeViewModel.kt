/*
 * Loads the home page and a filtered shop page from HomeRepository on viewModelScope, and
 * publishes each page's bloc list through its own StateFlow. Failures are written as message text
 * to Compose state, one message per page. The two pages share no state. Repeated calls launch
 * independent coroutines, so whichever finishes last sets the list.
 */
package com.bravilio.featureGlobal.common.viewmodels

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravilio.featureGlobal.common.data.repositories.HomeRepository
import com.bravilio.models.BlocItem
import com.bravilio.utils.ComponentInfoUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeViewModel(
    val homeRepository: HomeRepository
): ViewModel()  {

    private val _blocItemsList = MutableStateFlow<List<BlocItem>>(emptyList())
    val blocItems: StateFlow<List<BlocItem>> = _blocItemsList

    var errorMessage: String by mutableStateOf("")

    private val _blocItemsShopList = MutableStateFlow<List<BlocItem>>(emptyList())
    val blocItemsShop: StateFlow<List<BlocItem>> = _blocItemsShopList

    var errorMessageShop: String by mutableStateOf("")



    fun getHomePage() {
        viewModelScope.launch {
            try {
                val wrapper = homeRepository.getHomePage().data
                // A null data payload leaves the previous list and errorMessage untouched.
                wrapper?.let{
                    // The blocs are replaced by what getBlocItems returns before publishing; a
                    // null result publishes an empty list.
                    it.blocs = it.getBlocItems()
                    Log.d("WAD", "bloc items : ${it.blocs}")
                    _blocItemsList.value = it.blocs ?: emptyList()
                }
            } catch (e: Exception) {
                // errorMessage is not reset by a later successful load, and a null exception
                // message becomes the text "null".
                errorMessage = e.message.toString()
            }
        }
    }

    fun getShopPage(externalMerchantId: Int?, currentIds: List<Int>) {
        // reset blocs
        _blocItemsShopList.value = emptyList()
        viewModelScope.launch {
            try {

                val filters = ComponentInfoUtils.generateFilters(
                    externalMerchantId = externalMerchantId,
                    currentIds = currentIds
                )
                val wrapper = homeRepository.getShopPage(filters).data
                wrapper?.let {
                    // currentIds is used twice: to build the request filters and again when
                    // getBlocItems builds the published list.
                    it.blocs = it.getBlocItems(currentIds)
                    _blocItemsShopList.value = it.blocs ?: emptyList()
                }
            } catch (e: Exception) {
                errorMessageShop = e.message.toString()
            }
        }
    }
}
