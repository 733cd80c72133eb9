/*
 * Converts each upstream banner list result into a model list result, one for one and in order.
 * collect wraps the downstream collector in BannerListMapper and hands it to the source.
 * Conversion therefore runs inside the source's own emit call, and each new collect restarts the
 * source.
 */
package app.auth3

import app.mapper2.toEkspresKenoBannerModel
import com.milavo.data.remote.model.keno.EkspresKenoBannerResponse
import com.milavo.domain.model.keno.EkspresKenoBannerModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BannerListFlow(
    private val source : Flow<Resource<List<EkspresKenoBannerResponse>>>
) : Flow<Resource<List<EkspresKenoBannerModel>>>{
    override suspend fun collect(collector: FlowCollector<Resource<List<EkspresKenoBannerModel>>>) {
        source.collect(BannerListMapper(collector))
    }

    class BannerListMapper(
        private val collector: FlowCollector<Resource<List<EkspresKenoBannerModel>>>
    ) : FlowCollector<Resource<List<EkspresKenoBannerResponse>>>{
        override suspend fun emit(value: Resource<List<EkspresKenoBannerResponse>>) {
            // An empty list yields an empty Success list. Loading is rebuilt with no arguments, so
            // nothing the upstream Loading held is passed on.
            val state = when(value){
                is Resource.Success -> Resource.Success(value.data.map { item ->
                    item.toEkspresKenoBannerModel()
                })
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
            collector.emit(state)
        }
    }
}
