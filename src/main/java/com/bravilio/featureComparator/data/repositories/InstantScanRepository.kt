/*
 * Wraps the instant scan endpoints: fetching a scan by id, creating one from a wine and location,
 * creating one by uploading a stored photo, and loading the guide configuration. Every call sends
 * the current TOKEN and runs inside getResult, which, as the declared type of getConfig shows,
 * turns the Retrofit Response into a DataResult.
 */
package com.bravilio.featureComparator.data.repositories

import android.content.Context
import com.bravilio.data.DataResult
import com.bravilio.data.ProgressRequestBody
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureComparator.data.remote.api.InstantRemoteService
import com.bravilio.featureComparator.models.guide.GuideConfig
import com.bravilio.models.BraviLioLocation
import com.bravilio.models.scan.CreateScanPayload
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class InstantScanRepository(
    val remoteService: InstantRemoteService
) : BaseDataSource() {

    var TOKEN: String = "YOUR_INSTANT_APP_TOKEN"

    suspend fun getScan(scanId: String) = getResult {
        remoteService.instantGetScan(token = TOKEN, scanId = scanId)
    }

    suspend fun createScanFromWine(
        wineId: Int,
        fromScreen: String,
        location: BraviLioLocation
    ) = getResult {
        remoteService.createScanFromWine(TOKEN, wineId, fromScreen, location)
    }

    suspend fun uploadFile(
        context: Context,
        fromScreen: String,
        payload: CreateScanPayload,
        listener: ProgressRequestBody.UploadCallbacks,
        scanFilename: String
    ) = getResult {
        // The photo must already be saved under scanFilename in the app's internal files
        // directory, since the upload reads it from there and not from the payload.
        val file = File(context.filesDir, scanFilename)
        val requestFile = ProgressRequestBody(file, listener)
        // The file goes out as form field image with its on-disk name, alongside the separate
        // image text part built from payload.image below.
        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)
        val image = payload.image.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The coordinates are sent as text parts that hold their toString form.
        val latitude = payload.latitude.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val longitude = payload.longitude.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

        remoteService.createScanOnInstant(
            token = TOKEN,
            fromScreen = fromScreen,
            image = image,
            file = body,
            latitude = latitude,
            longitude = longitude)
    }

    suspend fun getConfig(panonceau: String?): DataResult<GuideConfig> = getResult {
        remoteService.instantConfigAll(token = TOKEN, panonceau = panonceau)
    }
}
