/*
 * Declares the Retrofit endpoints for the instant scan and guide features. Each is a suspend call
 * that sends the app token in the X-Instant-App-Token header and returns the raw Response, so
 * callers can check the status before reading the body. Scans are fetched by id or created in one
 * of two ways: a multipart PUT of an uploaded photo with its coordinates, or a PUT of a wine id
 * with a location as the JSON body. Guide configuration and proposals are read with optional query
 * filters.
 */
package com.bravilio.featureComparator.data.remote.api

import com.bravilio.featureComparator.models.InstantScan
import com.bravilio.featureComparator.models.guide.GuideConfig
import com.bravilio.featureComparator.models.guide.GuideResultWrapper
import com.bravilio.models.BraviLioLocation
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Two methods share the name instantGetResults, and only the proposal one has a panonceau
 * parameter, so a call that names panonceau, as GuideRepository does, resolves to it. Retrofit
 * leaves null query values out of the URL.
 */
interface InstantRemoteService {

    /**
     * Retrofit URL-encodes scanId into the path segment.
     */
    @GET("instant/scan/{scan_id}")
    suspend fun instantGetScan(
        @Header("X-Instant-App-Token") token: String,
        @Path("scan_id") scanId: String
    ): Response<InstantScan>

    // Ajouter un scan sur la base du upload d'une photo
    @Multipart
    @PUT("instant/scan")
    suspend fun createScanOnInstant(
        @Header("X-Instant-App-Token") token: String,
        @Query("from_screen") fromScreen: String,
        @Part("image") image: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("location.lat") latitude: RequestBody,
        @Part("location.lng") longitude: RequestBody
    ): Response<InstantScan>

    // Ajouter un scan sur la base d'un vin et d'une localisation
    @PUT("instant/scan/wine/{wine_id}")
    suspend fun createScanFromWine(
        @Header("X-Instant-App-Token") token: String,
        @Path("wine_id") wineId: Int,
        @Query("from_screen") fromScreen: String,
        @Body braviLioLocationPayload: BraviLioLocation
    ): Response<InstantScan>

    // LISTE TOUS LES RÉSULTATS DISPONIBLES
    @GET("instant/config/all")
    suspend fun instantConfigAll(
        @Header("X-Instant-App-Token") token: String,
        @Query("user_lec_panonceau") panonceau: String? = null
    ): Response<GuideConfig>

    // LISTE DES PROPOSITIONS
    @GET("instant/guide/proposal")
    suspend fun instantGetResults(
        @Header("X-Instant-App-Token") token: String,
        @Query("user_lec_panonceau") panonceau: String? = null,
        @Query("wine_type_id") wineTypeId: Int? = null,
        @Query("food_id") foodId: Int? = null,
        @Query("fruit_position") fruitPosition: Int? = null,
        @Query("character_position") characterPosition: Int? = null,
    ): Response<GuideResultWrapper>

    // ACCÈS DOCUMENT D'UNE PROPOSITION
    @GET("instant/guide/doc")
    suspend fun instantGetResults(
        @Header("X-Instant-App-Token") token: String,
        @Query("wine_type_id") wineTypeId: Int? = null,
        @Query("food_id") foodId: Int? = null,
        @Query("fruit_position") fruitPosition: Int? = null,
        @Query("character_position") characterPosition: Int? = null,
    ): Response<GuideResultWrapper>


}
