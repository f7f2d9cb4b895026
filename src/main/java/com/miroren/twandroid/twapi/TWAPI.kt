/*
 * Declares the Retrofit endpoints as suspend functions, so they are called from coroutines or
 * other suspend code. Site and report calls wrap results in NetworkResponse with ApiError for
 * failures, while both attachment uploads return a plain map of UploadResponse values keyed by
 * string.
 */
package com.miroren.twandroid.twapi

import com.miroren.twandroid.twapi.framework.NetworkResponse
import com.miroren.twandroid.twapi.models.ApiError
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface TWAPI {
    /**
     * excludeNetworks is sent as a query parameter and is false when the caller omits it.
     */
    @GET("Auth/GetSitesForCreatingReports2")
    suspend fun getSitesForCreatingReportsCo(
        @Query("excludeNetworks") excludeNetworks: Boolean = false,
    ): NetworkResponse<GetSitesResponse, ApiError>

    /**
     * Submit and update each send their whole request object as the request body.
     */
    @POST("Sar/SubmitActivityReport")
    suspend fun submitReportCo(
        @Body request: SubmitActivityReportRequest,
    ): NetworkResponse<SubmitActivityReportResponse, ApiError>

    @POST("Sar/UpdateActivityReport")
    suspend fun updateReportCo(
        @Body request: UpdateActivityReportRequest,
    ): NetworkResponse<UpdateActivityReportResponse, ApiError>

    @Multipart
    @POST("Attachment/PostAttachments")
    suspend fun postAttachmentCo(
        @Part file: MultipartBody.Part,
    ): Map<String, UploadResponse>

    @Multipart
    @POST("Attachment/PostCommunityAttachments")
    suspend fun postCommunityAttachmentCo(
        @Part file: MultipartBody.Part,
    ): Map<String, UploadResponse>
}
