/*
 * Turns each Resource of banner responses into a Resource of banner models and passes it to the
 * wrapped collector, so every upstream emission produces one downstream emission.
 */
package app.auth3

import app.mapper2.toEPozBannerModel
import com.milavo.data.remote.model.epoz.EPozBannerResponse
import com.milavo.domain.model.epoz.EPozBannerModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class BannerResourceCollector(val downstream : FlowCollector<Resource<List<EPozBannerModel>>>) : FlowCollector<Resource<List<EPozBannerResponse>>> {
    override suspend fun emit(value: Resource<List<EPozBannerResponse>>) {
        val mappedValue = when (value) {
            is Resource.Success -> {
                val bannerResponses = value.data
                // An empty response list maps to an empty model list, still emitted as Success.
                val bannerModels = bannerResponses.map {
                    response -> response.toEPozBannerModel()
                }
                Resource.Success(bannerModels)
            }
            is Resource.Error -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        // Loading and Error carry no banner data, so they are rebuilt with the new element type
        // and forwarded unchanged in meaning.
        downstream.emit(mappedValue)
    }
}
