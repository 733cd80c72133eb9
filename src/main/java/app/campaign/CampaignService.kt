/*
 * Four Retrofit GETs over campaign data. Each takes its query parameters as a map and returns the
 * raw Response around a BaseResponseModel. @JvmSuppressWildcards keeps the map's value type free
 * of a wildcard in the Java signature that Retrofit reads.
 */
package app.campaign

import com.milavo.data.remote.BaseResponseModel
import com.milavo.data.remote.model.campaigns.CampaignDataResponse
import com.milavo.data.remote.model.campaigns.UserCampaignCountResponse
import com.milavo.data.remote.model.campaigns.UserCampaignSummaryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Campaign lists and the member's campaign summary and count (used by CampaignRepository).
 */
interface CampaignService {
    /** The running campaigns. */
    @GET("/api/mobile/v1/campaign/list")
    suspend fun fetchProfile(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponseModel<List<CampaignDataResponse>>>

    /** The past campaigns. */
    @GET("/api/mobile/v1/campaign/past/list")
    suspend fun fetchBalance(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponseModel<List<CampaignDataResponse>>>

    /**
     * Returns the member's campaign summary.
     */
    @GET("/api/mobile/v1/campaign/user/summary")
    suspend fun fetchSettings(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponseModel<UserCampaignSummaryResponse>>

    /**
     * Returns the member's campaign count.
     */
    @GET("/api/mobile/v1/campaign/user/count")
    suspend fun fetchNotifications(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Response<BaseResponseModel<UserCampaignCountResponse>>
}
