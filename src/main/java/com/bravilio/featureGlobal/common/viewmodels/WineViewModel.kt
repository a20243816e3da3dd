/*
 * Exposes wine tasting, stats and contents requests from WineRepository as LiveData for screens to
 * observe. Each method wraps one repository call in its own liveData builder on the IO dispatcher
 * and emits a single DataResult. No state is kept between calls apart from the repository.
 */
package com.bravilio.featureGlobal.common.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.common.data.repositories.WineRepository
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.scan.content.Contents
import com.bravilio.featureGlobal.common.models.tasting.TastingsWrapper
import com.bravilio.featureGlobal.common.models.user.Stats
import com.bravilio.models.result.InfoMessage
import kotlinx.coroutines.Dispatchers

class WineViewModel(
    val wineRepository: WineRepository
) : ViewModel() {

    fun getTastings(
        page: Int,
        favorite: Boolean,
        searchTerms: String,
    ): LiveData<DataResult<TastingsWrapper>> {
        // The block runs only once the returned LiveData has an active observer; calling
        // getTastings again builds a separate LiveData and repeats the request instead of reusing
        // an earlier result.
        return liveData(Dispatchers.IO) {
            emit(wineRepository.getTastings(page, favorite, searchTerms))
        }
    }

    fun getUserTastings(
        userId: String,
        page: Int,
        favorite: Boolean,
    ): LiveData<DataResult<TastingsWrapper>> {
        return liveData(Dispatchers.IO) {
            emit(wineRepository.getUserTastings(userId, page, favorite))
        }
    }

    fun addTasting(
        scanId: String?,
        fromScreen: String,
        scan: Scan?,
    ): LiveData<DataResult<Scan>> {
        // A null scanId or scan is passed to the repository unchanged, and the emitted result
        // carries the Scan the repository returns.
        return liveData(Dispatchers.IO) {
            emit(wineRepository.addTasting(scanId, fromScreen, scan))
        }
    }

    fun deleteTasting(scanId: String): LiveData<DataResult<InfoMessage>> {
        return liveData(Dispatchers.IO) {
            emit(wineRepository.deleteTasting(scanId))
        }
    }

    fun getStats(userId: String): LiveData<DataResult<Stats>> {
        return liveData(Dispatchers.IO) {
            emit(wineRepository.getStats(userId))
        }
    }

    fun getContents(userId: String): LiveData<DataResult<List<Contents>>> {
        return liveData(Dispatchers.IO) {
            emit(wineRepository.getContents(userId))
        }
    }
}
