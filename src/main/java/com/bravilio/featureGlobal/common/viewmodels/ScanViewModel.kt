/*
 * Exposes the scan repository to the UI in two ways. One-shot requests are wrapped in LiveData
 * builders that run on the IO dispatcher and emit the repository's DataResult once. The current
 * scan and its bloc items live in two StateFlows that screens observe. The suspend getScan and
 * getDetails write to those flows only when the repository returns data. editWine uses both paths:
 * after a successful edit it updates the flows and asks the cellar view model to reload, and then
 * it emits the result.
 */
package com.bravilio.featureGlobal.common.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bravilio.data.DataResult
import com.bravilio.data.ProgressRequestBody
import com.bravilio.featureGlobal.common.data.repositories.ScanRepository
import com.bravilio.featureGlobal.common.models.review.ReviewVintages
import com.bravilio.featureGlobal.common.models.review.ReviewsWrapper
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.models.BlocItem
import com.bravilio.models.BraviLioLocation
import com.bravilio.models.scan.CreateScanPayload
import com.bravilio.models.scan.productSummary.vintage.wine.EditWinePayload
import com.bravilio.models.scan.productSummary.vintage.wine.ExpertResponse
import com.bravilio.utils.ComponentInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ScanViewModel(val scanRepository: ScanRepository) : ViewModel() {
    /**
     * Null means no scan is loaded, and resetScan puts it back to that state.
     */
    private val _scan = MutableStateFlow<Scan?>(null)
    val scan: StateFlow<Scan?> = _scan.asStateFlow()

    /**
     * Stays null until getDetails receives data, and becomes null again after resetBlocItems.
     */
    private val _blocItems = MutableStateFlow<List<BlocItem>?>(null)
    val blocItems: StateFlow<List<BlocItem>?> = _blocItems.asStateFlow()

    /**
     * Each call builds a new LiveData, so the request starts once that LiveData is observed and
     * the result is not shared between calls.
     */
    fun getVintages(scanId: String): LiveData<DataResult<ReviewVintages>> = liveData(Dispatchers.IO) {
        emit(scanRepository.getVintages(scanId))
    }

    fun askExpert(scanId: String): LiveData<DataResult<ExpertResponse>> = liveData(Dispatchers.IO) {
        emit(scanRepository.askExpert(scanId))
    }

    /**
     * The defaults request page 1 with 25 items and year "0", and they are passed unchanged to the
     * repository.
     */
    fun getReviews(
        page: Int = 1,
        pageSize: Int = 25,
        scanId: String,
        year: String = "0"
    ): LiveData<DataResult<ReviewsWrapper>> = liveData(Dispatchers.IO) {
        emit(scanRepository.getReviews(page, pageSize, scanId, year))
    }

    fun getScan(scanId: String, fromScreen: String): LiveData<DataResult<Scan>> = liveData(Dispatchers.IO) {
        emit(scanRepository.getScan(scanId, fromScreen))
    }

    /**
     * Observers get the result only after the flows are updated and the cellar reload has been
     * requested. When data is null, only the result is emitted.
     */
    fun editWine(scanId: String, payload: EditWinePayload, cellarViewModel: CellarViewModel) : LiveData<DataResult<Scan>> = liveData(Dispatchers.IO) {
        scanRepository.editWine(scanId, payload).let {
            if (it.data != null) {
                setScan(it.data)
                // Uses the id from the returned scan, not the scanId argument.
                getDetails(it.data.scanId)
                cellarViewModel.reloadCellar()
            }
            emit(it)
        }
    }

    fun editScan(scanId: String, fromScreen: String, scan: Scan): LiveData<DataResult<Scan>> = liveData(Dispatchers.IO) {
        emit(scanRepository.editScan(scanId, fromScreen, scan))
    }

    fun uploadFile(
        context: Context, fromScreen: String, payload: CreateScanPayload, listener: ProgressRequestBody.UploadCallbacks, scanFilename: String
    ): LiveData<DataResult<Scan>> = liveData(Dispatchers.IO) {
        emit(scanRepository.uploadFile(context, fromScreen, payload, listener, scanFilename))
    }

    fun createScanFromWine(wineId: Int, fromScreen: String, location: BraviLioLocation): LiveData<DataResult<Scan>> = liveData(Dispatchers.IO) {
        emit(scanRepository.createScanFromWine(wineId, fromScreen, location))
    }

    /**
     * Returns nothing, so a result without data is dropped and the last scan is kept.
     */
    suspend fun getScan(scanId: String?) {
        scanRepository.getScan(scanId).let {
            if (it.data != null) {
                setScan(it.data)
            }
        }
    }

    fun setScan(scan: Scan) { _scan.value = scan }
    fun resetScan() { _scan.value = null }

    suspend fun getDetails(scanId: String?) {
        scanRepository.getDetails(scanId).let {
            if (it.data != null) {
                // Replaces the whole bloc list with the blocs built from the details data.
                setBlocItems(ComponentInfoUtils.getBlocsFromArray(it.data))
            }
        }
    }
    fun setBlocItems(items: List<BlocItem>) { _blocItems.value = items }
    fun resetBlocItems() { _blocItems.value = null }
}
