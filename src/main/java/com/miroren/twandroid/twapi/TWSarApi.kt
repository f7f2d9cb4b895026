/*
 * Retrofit interface for matching, attachment and report endpoints. GET calls take query
 * parameters and POST calls send a converted body, except the two upload methods, which send one
 * multipart file part. Results arrive as RxJava Single values, or Completable for match changes.
 */
package com.miroren.twandroid.twapi

import java.util.UUID

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import rx.Completable
import rx.Single

/**
 * Retrofit API for MiroRen alerts/reports endpoints.
 */

interface TWSarApi {

    /**
     * Create and delete take the same MatchPostModel and differ only by path.
     */
    @POST("Matching/PostCreateMatch")
    fun createMatch(@Body match: MatchPostModel) : Completable

    @POST("Matching/PostDeleteMatch")
    fun deleteMatch(@Body match: MatchPostModel) : Completable

    /**
     * Returns the raw ResponseBody unparsed; the caller reads the stream and must close it.
     */
    @GET("Attachment/GetAttachment")
    fun getAttachment(@Query("attachmentId") attachmentId: UUID) : Single<ResponseBody>

    @GET("Matching/GetPotentialMatchesForReport")
    fun getPotentialMatchesForReport(@Query("reportID") reportID: UUID) : Single<MatchListResponse>

    /**
     * ApiVersion=3 is fixed in the path, and Retrofit appends ReportID to that query string.
     */
    @GET("Sar/GetReport?ApiVersion=3")
    fun getReport(@Query("ReportID") reportID: String) : Single<GetReportResponse>

    @GET("Sar/GetReportSummaries")
    fun getReportSummaries(@Query("startIndex") startIndex: Int, @Query("count") count: Int, @Query("searchFlags") searchFlags: String) : Single<GetReportSummariesResponse>

    /**
     * Uploads a single file part. The reply is a map keyed by string.
     */
    @Multipart
    @POST("Attachment/PostAttachments")
    fun postAttachment(@Part file: MultipartBody.Part) : Single<Map<String, UploadResponse>>

    @Multipart
    @POST("Attachment/PostCommunityAttachments")
    fun postCommunityAttachment(@Part file: MultipartBody.Part) : Single<Map<String, UploadResponse>>

    @POST("Sar/SubmitCommunityReport")
    fun submitCommunityReport(@Body request: SubmitActivityReportRequest) : Single<SubmitActivityReportResponse>

    @POST("Sar/SubmitActivityReport")
    fun submitReport(@Body request: SubmitActivityReportRequest) : Single<SubmitActivityReportResponse>

    @POST("Sar/UpdateActivityReport")
    fun updateReport(@Body request: UpdateActivityReportRequest) : Single<UpdateActivityReportResponse>
}
