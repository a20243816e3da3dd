/*
 * Exposes four repository operations (fetching a scan, creating a scan from a wine, uploading a
 * scan file and fetching the guide config) as LiveData for the UI. Each method wraps a single
 * repository call in a liveData block on Dispatchers.IO and emits that call's DataResult
 * unchanged. The view model keeps no state of its own. Every method call returns a new LiveData,
 * so calling a method again sends a new request rather than reusing an earlier result.
 */
package com.bravilio.featureComparator.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.bravilio.data.DataResult
import com.bravilio.data.ProgressRequestBody
import com.bravilio.featureComparator.data.repositories.InstantScanRepository
import com.bravilio.featureComparator.models.InstantScan
import com.bravilio.featureComparator.models.guide.GuideConfig
import com.bravilio.models.BraviLioLocation
import com.bravilio.models.scan.CreateScanPayload
import kotlinx.coroutines.Dispatchers

class InstantScanViewModel (val instantScanRepository: InstantScanRepository) : ViewModel() {

    //region scan
    fun getScan(
        scanId : String,
    ): LiveData<DataResult<InstantScan>> = liveData(Dispatchers.IO) {
        // The result is emitted exactly as the repository returns it, with no mapping, so
        // observers handle success and failure through DataResult.
        val result= instantScanRepository.getScan(scanId)

        emit(result)
    }
    //endregion


    //region createScanFromWine
    fun createScanFromWine(
        wineId : Int,
        fromScreen :String,
        location: BraviLioLocation,
    ): LiveData<DataResult<InstantScan>>  = liveData(Dispatchers.IO) {
        val result= instantScanRepository.createScanFromWine(
            wineId,
            fromScreen,
            location)

        emit(result)
    }

    //endregion

    //region uploadFile
    fun uploadFile(
        context: Context,
        fromScreen :String,
        payload: CreateScanPayload,
        listener: ProgressRequestBody.UploadCallbacks,
        scanFilename: String,
    ): LiveData<DataResult<InstantScan>>  = liveData(Dispatchers.IO) {
            // The listener goes straight to the repository, and this LiveData emits only the one
            // final result.
            val result= instantScanRepository.uploadFile(
                context,
                fromScreen,
                payload,
                listener,
                scanFilename)

            emit(result)
    }

    //endregion

    //region config
    fun getConfigLiveData(
        panonceau: String?,
    ): LiveData<DataResult<GuideConfig>> = liveData(Dispatchers.IO) {
        // A null panonceau is passed on unchanged, so the repository decides what a missing value
        // means.
        val result= instantScanRepository.getConfig(panonceau)

        emit(result)
    }
    //endregion

}
