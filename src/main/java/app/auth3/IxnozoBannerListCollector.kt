/*
 * Turns each result holding a list of banner responses into a result holding banner models, then
 * sends it downstream. On Success, every element is mapped in order, so size and order are kept
 * and an empty list stays empty.
 */
package app.auth3

import app.mapper2.toIxnozoBannerModel
import com.milavo.data.remote.model.keno.IxnozoBannerResponse
import com.milavo.domain.model.ixnozo.IxnozoBannerModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class IxnozoBannerListCollector(
    private val collector: FlowCollector<Resource<List<IxnozoBannerModel>>>
) : FlowCollector<Resource<List<IxnozoBannerResponse>>> {
    override suspend fun emit(value: Resource<List<IxnozoBannerResponse>>) {
        val mapped = when (value) {
            is Resource.Success -> Resource.Success(value.data.map { it.toIxnozoBannerModel() })
            is Resource.Error -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        // Each upstream value yields exactly one downstream emission, in arrival order.
        collector.emit(mapped)
    }
}
