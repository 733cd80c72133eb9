/*
 * Adapts four CampaignService calls to the UserApi contract, turning each remote response flow
 * into a flow of domain models. Each method passes an empty parameter map to the service through
 * safeApiCall, inherited from BaseRepository, and maps every emitted Resource. Success data goes
 * through a mapper, Error keeps only its uiError, and Loading is rebuilt empty. The methods share
 * no state, so they can be called in any order.
 */
package app.auth3

import app.campaign.CampaignService
import app.data.api.UserApi
import app.mapper2.toCampaignDataModel
import app.mapper2.toUserCampaignCountModel
import app.mapper2.toUserCampaignSummaryModel
import com.milavo.data.remote.base.BaseRepository
import com.milavo.domain.model.campaigns.CampaignDataModel
import com.milavo.domain.model.campaigns.UserCampaignCountModel
import com.milavo.domain.model.campaigns.UserCampaignSummaryModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Holds no state of its own besides the injected service.
 */
class CampaignRepository @Inject constructor(
    private val service: CampaignService
) : UserApi, BaseRepository() {

    override suspend fun fetchProfile(): Flow<Resource<List<CampaignDataModel>>> {
        // The map is built fresh on each call and stays empty, so no parameters are sent and calls
        // never share it.
        val params = HashMap<String, Any>()
        val flow = safeApiCall { service.fetchProfile(params) }
        // Error and Loading are rebuilt because their type parameter changes from the response
        // type to the domain model. An empty Success list maps to an empty list.
        return flow.map { resource ->
            when (resource) {
                is Resource.Success -> Resource.Success(
                    resource.data.map { it.toCampaignDataModel() }
                )

                is Resource.Error -> Resource.Error(resource.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        }
    }

    override suspend fun fetchBalance(): Flow<Resource<List<CampaignDataModel>>> {
        val params = HashMap<String, Any>()
        // Goes through the same path as fetchProfile, using the balance endpoint.
        val flow = safeApiCall { service.fetchBalance(params) }
        return flow.map { resource ->
            when (resource) {
                is Resource.Success -> Resource.Success(
                    resource.data.map { it.toCampaignDataModel() }
                )

                is Resource.Error -> Resource.Error(resource.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        }
    }

    override suspend fun fetchSettings(): Flow<Resource<UserCampaignSummaryModel>> {
        val params = HashMap<String, Any>()
        val flow = safeApiCall { service.fetchSettings(params) }
        // The Success payload here is a single object, not a list, so the mapper is applied once
        // to the whole payload.
        return flow.map { resource ->
            when (resource) {
                is Resource.Success -> Resource.Success(
                    resource.data.toUserCampaignSummaryModel()
                )

                is Resource.Error -> Resource.Error(resource.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        }
    }

    override suspend fun fetchNotifications(): Flow<Resource<UserCampaignCountModel>> {
        val params = HashMap<String, Any>()
        val flow = safeApiCall { service.fetchNotifications(params) }
        // Like fetchSettings, this maps a single payload, here into a count model.
        return flow.map { resource ->
            when (resource) {
                is Resource.Success -> Resource.Success(
                    resource.data.toUserCampaignCountModel()
                )

                is Resource.Error -> Resource.Error(resource.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        }
    }

}
