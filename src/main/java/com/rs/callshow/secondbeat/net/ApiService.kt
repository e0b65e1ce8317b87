/*
 * Declares the Retrofit endpoints as suspend functions: video categories and lists, ring columns,
 * lists, search and hot words, the agreement pages and feedback. Each GET sends its map as query
 * parameters, and the converter of the client that creates the service parses each response into
 * its bean. A failed request throws from the suspend call.
 */
package com.rs.callshow.secondbeat.net

import com.rs.callshow.secondbeat.model.AgreementBean
import com.rs.callshow.secondbeat.model.ColumnListBean
import com.rs.callshow.secondbeat.model.ColumnSutBean
import com.rs.callshow.secondbeat.model.FeedbackBean
import com.rs.callshow.secondbeat.model.RmssListBean
import com.rs.callshow.secondbeat.model.VideoListBean
import com.rs.callshow.secondbeat.model.VideoSubBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ApiService {
    @GET("api/video/sub")
    suspend fun getVideoSub(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): VideoSubBean

    @GET("api/video/list")
    suspend fun getVideoList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): VideoListBean

    @GET("api/ring/sub")
    suspend fun getColumnSub(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ColumnSutBean

    @GET("api/ring/list")
    suspend fun getColumnList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ColumnListBean

    /**
     * Returns the same bean as getColumnList, so search results can use the ring list adapter.
     */
    @GET("api/ring/search")
    suspend fun getSearchLbList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ColumnListBean

    @GET("api/ring/hot")
    suspend fun getRmSearchList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): RmssListBean

    @GET("api/agreement")
    suspend fun getAgreementConfig(): AgreementBean

    /**
     * Form-encoded, so the map's entries go in the request body as fields instead of the query
     * string.
     */
    @FormUrlEncoded
    @POST("api/feedback")
    suspend fun postFeedback(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): FeedbackBean
}
