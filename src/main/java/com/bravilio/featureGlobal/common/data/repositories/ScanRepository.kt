/*
 * Wraps each BasicRemoteService call for scans, reviews and wine edits in getResult from
 * BaseDataSource, so the public methods return a DataResult rather than the raw service response.
 * The token and CCU managers are only handed on to the base class. uploadFile is the one method
 * that builds its own request: it turns a stored image file and the payload fields into multipart
 * parts before it calls createScan.
 */
package com.bravilio.featureGlobal.common.data.repositories

import android.content.Context
import com.bravilio.data.DataResult
import com.bravilio.data.ProgressRequestBody
import com.bravilio.data.repositories.BaseDataSource
import com.bravilio.featureGlobal.common.data.remote.api.BasicRemoteService
import com.bravilio.featureGlobal.common.models.review.ReviewVintages
import com.bravilio.featureGlobal.common.models.review.ReviewsWrapper
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.manager.CcuManager
import com.bravilio.manager.TokenManager
import com.bravilio.models.BraviLioLocation
import com.bravilio.models.scan.CreateScanPayload
import com.bravilio.models.scan.productSummary.vintage.wine.EditWinePayload
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ScanRepository(
    val remoteService: BasicRemoteService,
    val tokenManager: TokenManager,
    val ccuManager: CcuManager
) : BaseDataSource(tokenManager, ccuManager) {

    suspend fun getVintages(scanId: String): DataResult<ReviewVintages> {
        return getResult { remoteService.getVintages(scanId) }
    }


    suspend fun askExpert(scanId : String) =
        getResult { remoteService.askExpert(scanId) }


    /**
     * This overload also forwards fromScreen. The overload below takes a nullable id and passes it
     * to the service unchanged.
     */
    suspend fun getScan(scanId : String, fromScreen : String): DataResult<Scan> {
        return getResult {remoteService.getScan(scanId, fromScreen) }
    }

    suspend fun getScan(scanId : String?): DataResult<Scan> {
        return getResult {remoteService.getScan(scanId ) }
    }


    suspend fun getDetails(scanId : String?) =
        getResult { remoteService.getDetails(scanId) }



    suspend fun editScan(scanId : String, fromScreen : String, scan : Scan ) =
        getResult { remoteService.editScan(scanId = scanId, fromScreen = fromScreen, scan = scan) }

    suspend fun editWine(scanId : String, payload : EditWinePayload) =
        getResult { remoteService.editWine(scanId = scanId, payload = payload) }


    /**
     * scanFilename is resolved against context.filesDir, so it must name a file already saved
     * there. The listener gets upload progress through ProgressRequestBody.
     */
    suspend fun uploadFile(context: Context, fromScreen: String, payload: CreateScanPayload, listener: ProgressRequestBody.UploadCallbacks, scanFilename : String): DataResult<Scan> {

        return getResult {
            // The scan image is read from the app's files directory and uploaded with progress reporting
            val requestFile = File(context.filesDir, scanFilename)

            val requestBody = ProgressRequestBody(
                requestFile,
                listener
            )

            // The file is sent under the form field "image", with the file's own name as its
            // filename.
            val filePart = MultipartBody.Part.createFormData("image", requestFile.name, requestBody)

            // payload.image is also sent as a text part next to the file part. Latitude and
            // longitude are turned into strings first, and all three text parts carry the
            // multipart/form-data media type.
            remoteService.createScan(fromScreen = fromScreen,
                payload.image.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                filePart,
                payload.latitude.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                payload.longitude.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
        }
    }

    /**
     * By default this asks for page 1, 25 items and year "0". page and pageSize are passed to the
     * service as its page and pageSize query values.
     */
    suspend fun getReviews(page : Int = 1, pageSize: Int = 25, scanId: String, year: String = "0") : DataResult<ReviewsWrapper> {
        return getResult {remoteService.getReviews(scanId = scanId, year = year, page = page, pageSize = pageSize) }
    }


    /**
     * The third argument is always the literal true, and the location is forwarded as the
     * BraviLioLocation object.
     */
    suspend fun createScanFromWine(wineId : Int, fromScreen: String, location : BraviLioLocation ) =
        getResult { remoteService.createScanFromWine(wineId, fromScreen, true, location ) }


}
