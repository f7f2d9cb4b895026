/*
 * Retrofit interface for the secure-messaging endpoints. Each method maps to one SecureMessaging
 * path relative to the client's base URL. GET calls pass their arguments as query parameters. POST
 * calls send a converted request body, except deleteConversation, which sends only a query
 * parameter. Lists are paged with StartIndex and Count, and results come back as RxJava Single
 * values, or Completable where only success or failure matters.
 */
package com.miroren.twandroid.twapi

import com.miroren.twandroid.twapi.models.secure_messaging.AlertListResponse
import com.miroren.twandroid.twapi.models.secure_messaging.ConversationListResponse
import com.miroren.twandroid.twapi.models.secure_messaging.ConversationResponse
import com.miroren.twandroid.twapi.models.secure_messaging.FetchAcksRequest
import com.miroren.twandroid.twapi.models.secure_messaging.FetchAcksResponse
import com.miroren.twandroid.twapi.models.secure_messaging.QueryAcksRequest
import com.miroren.twandroid.twapi.models.secure_messaging.QueryAcksResponse
import com.miroren.twandroid.twapi.models.secure_messaging.ReplyToAlertRequest
import com.miroren.twandroid.twapi.models.secure_messaging.ReplyToPublicMessageRequest
import com.miroren.twandroid.twapi.models.secure_messaging.SendNewMessageRequest
import com.miroren.twandroid.twapi.models.secure_messaging.SendNewMessageResponse
import com.miroren.twandroid.twapi.models.secure_messaging.UserGroupResponse
import com.miroren.twandroid.twapi.models.secure_messaging.UserGroupTypes

import java.util.UUID

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import rx.Completable
import rx.Single

/**
 * Retrofit API for MiroRen secure messaging endpoints.
 */
interface TWMessageApi {

    /**
     * Completes with no body; an HTTP error reaches the subscriber as an error.
     */
    @POST("SecureMessaging/AckAlert")
    fun ackAlert(@Body request: AckAlertRequest) : Completable

    /**
     * A POST with no request body; the conversation id travels in the query string.
     */
    @POST("SecureMessaging/DeleteConversation")
    fun deleteConversation(@Query("ConversationID") conversationID : UUID) : Completable

    @POST("SecureMessaging/FetchAcks")
    fun fetchAcks(@Body request: FetchAcksRequest): Single<FetchAcksResponse>

    @POST("SecureMessaging/QueryAcks")
    fun getAckCounts(@Body request: QueryAcksRequest) : Single<QueryAcksResponse>

    @GET("SecureMessaging/GetAlert")
    fun getAlert(@Query("AlertID") alertID: UUID) : Single<GetAlertResponse>

    /**
     * searchFlags defaults to null, and Retrofit leaves null query values out of the URL. Because
     * count comes after it, callers that skip searchFlags must pass count by name.
     */
    @GET("SecureMessaging/GetAlertReplies")
    fun getAlertReplies(@Query("AlertID") alertID: UUID, @Query("StartIndex") startIndex: Int, @Query("SearchFlags") searchFlags: String? = null, @Query("Count") count: Int) : Single<GetConversationRepliesResponse>

    /**
     * The argument is named conversationID but is sent as the AlertID query parameter.
     */
    @GET("SecureMessaging/GetAlertReplyCount")
    fun getAlertReplyCount(@Query("AlertID") conversationID: UUID) : Single<ReplyCountResponse>

    /**
     * Unlike the reply lookups, searchFlags is required here and is always sent.
     */
    @GET("SecureMessaging/GetAlertSummaries")
    fun getAlertSummaries(@Query("StartIndex") startIndex: Int, @Query("Count") count: Int, @Query("SearchFlags") searchFlags: String) : Single<AlertListResponse>

    @GET("SecureMessaging/GetConversation")
    fun getConversation(@Query("ConversationID") conversationID: UUID) : Single<ConversationResponse>

    @GET("SecureMessaging/GetConversationReplies")
    fun getConversationReplies(@Query("ConversationID") conversationID: UUID, @Query("StartIndex") startIndex: Int, @Query("SearchFlags") searchFlags: String? = null, @Query("Count") count: Int) : Single<GetConversationRepliesResponse>

    @GET("SecureMessaging/GetConversationSummaries")
    fun getConversationSummaries(@Query("StartIndex") startIndex: Int, @Query("Count") count: Int, @Query("SearchFlags") searchFlags: String) : Single<ConversationListResponse>

    /**
     * Retrofit repeats the types key once for each list element in the query string.
     */
    @GET("SecureMessaging/GetUserGroups")
    fun getUserGroups(@Query("types") types : List<UserGroupTypes>) : Single<UserGroupResponse>

    @POST("SecureMessaging/ReplyToAlert")
    fun replyToAlert(@Body request: ReplyToAlertRequest) : Completable

    @POST("SecureMessaging/ReplyToPublicMessage")
    fun replyToPublicMessage(@Body request: ReplyToPublicMessageRequest) : Completable

    @POST("SecureMessaging/SendAlert")
    fun sendAlert(@Body request: SendAlertRequest) : Single<SendAlertResponse>

    @POST("SecureMessaging/SendNewMessage")
    fun sendSecureMessage(@Body newMessageRequest: SendNewMessageRequest): Single<SendNewMessageResponse>
}
