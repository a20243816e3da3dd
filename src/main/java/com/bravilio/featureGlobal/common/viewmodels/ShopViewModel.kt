/*
 * Holds shop-locator state: city autocompletion, shops near a location, a merchants wrapper and
 * one merchant's infos, each kept in a private MutableStateFlow and exposed read-only. The suspend
 * loaders run in the caller's coroutine, while getMerchants and getMerchantInfos launch on
 * viewModelScope. A second getShops overload returns its result as LiveData instead. shopType
 * decides which shops both getShops overloads fetch, and most failures land in errorMessageShop.
 */
package com.bravilio.featureGlobal.common.viewmodels

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.data.repositories.ShopRepository
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.models.AutocompletionWrapper
import com.bravilio.models.Infos
import com.bravilio.models.MerchantsWrapper
import com.bravilio.models.BraviLioLocation
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ShopViewModel(
    val shopRepository: ShopRepository
): ViewModel(), Serializable {

    private val _shopsList = MutableStateFlow<List<ShopAddress>>(emptyList())
    var errorMessageShop: String by mutableStateOf("")


    private val _merchantsWrapper = MutableStateFlow<MerchantsWrapper?>(null)
    private val _cityList = MutableStateFlow<List<AutocompletionWrapper>>(emptyList())
    /**
     * Read at call time by both getShops overloads, so set it before calling them.
     */
    var shopType: String = "shop"

    private val _merchantInfos = MutableStateFlow<Infos?>(null)

    val shops: StateFlow<List<ShopAddress>> = _shopsList

    val merchantsWrapper: StateFlow<MerchantsWrapper?> = _merchantsWrapper

    val cities: StateFlow<List<AutocompletionWrapper>> = _cityList

    val merchantInfos: StateFlow<Infos?> = _merchantInfos


    suspend fun getAutocompleteCities(term: String?) {
        // Null, empty or whitespace-only terms clear the suggestions without calling the
        // repository.
        if(term.isNullOrBlank()) {
            _cityList.value = emptyList()
            return
        }
        try {
            val wrapper = shopRepository.getAutocompletion(term).data
            // The result is copied into a new list before it is published; null data keeps the
            // previous suggestions.
            wrapper?.let { _cityList.value = mutableListOf<AutocompletionWrapper>().apply { addAll(it)} }
        } catch (e: Exception) {
            // Autocompletion failures are only logged, never written to errorMessageShop, and the
            // previous suggestions stay.
            Log.d("WAD", "getAutocompleteCities ${e.message}")
        }
    }

    suspend fun getShops(location: BraviLioLocation?) {
        // A null location returns before the list is cleared, so the previous shops stay visible.
        if(location == null) return

        // Cleared first so that a failed or null-data request ends with an empty list rather than
        // stale shops.
        _shopsList.value = emptyList()

        try {
            val wrapper = shopRepository.getShops(shopType, location).data
            wrapper?.let { _shopsList.value = mutableListOf<ShopAddress>().apply { addAll(it)} }
        } catch (e: Exception) {
            errorMessageShop = e.message.toString()
        }
    }

    /**
     * Shops of [shopType] around the given coordinates, as one LiveData result. [kmRadius] is not
     * sent: the shops call takes no radius.
     */
    fun getShops(lng: String?, lat: String?, kmRadius: String? = null): LiveData<DataResult<List<ShopAddress>>> =
        liveData(Dispatchers.IO) {
            // Null or unparsable coordinates become null doubles instead of throwing, e.g. lng
            // "abc" gives a null longitude.
            emit(shopRepository.getShops(shopType, BraviLioLocation(lng?.toDoubleOrNull(), lat?.toDoubleOrNull())))
        }

    /**
     * With a panonceau, merchants are fetched asynchronously. Without one, a wrapper is built at
     * once from the user's own merchant id and strapiMerchantIds, both null when user is null.
     */
    fun getMerchants(panonceau: String?, user: User?) {
        panonceau?.let {
            viewModelScope.launch {
                try {
                    val wrapper = shopRepository.getMerchants(panonceau).data
                    // Null data leaves the previous wrapper in place.
                    wrapper?.let { _merchantsWrapper.value = it }
                } catch (e: Exception) {
                    errorMessageShop = e.message.toString()
                }
            }
        } ?: run {
            _merchantsWrapper.value = MerchantsWrapper(
                merchantId = user?.account?.merchant?.merchantId,
                strapiMerchantIds = user?.strapiMerchantIds
            )
        }
    }

    fun getMerchantInfos(merchantId: Int) {

        viewModelScope.launch {
            try {
                val wrapper = shopRepository.getMerchantInfos(merchantId).data
                Log.d("WAD", "getMerchantInfos ${wrapper}")
                wrapper?.let {
                    // Only a non-null payload replaces the infos; otherwise the earlier infos
                    // stay.
                    _merchantInfos.value = it
                }
            } catch (e: Exception) {
                errorMessageShop = e.message.toString()
            }
        }
    }
}
