/*
 * Converts resources holding lists of last resulted draws into lists of domain models, forwarding
 * each to the downstream collector given by KenoLastResultsFlow.
 */
package app.auth3

import app.mapper2.toKenoEkspresLastResultedDrawModel
import com.milavo.data.remote.model.ixnozo.KenoEkspresLastResultedDrawResponseModel
import com.milavo.domain.model.ixnozo.KenoEkspresLastResultedDrawModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class KenoLastResultsCollector(
    private val downstream: FlowCollector<Resource<List<KenoEkspresLastResultedDrawModel>>>
) : FlowCollector<Resource<List<KenoEkspresLastResultedDrawResponseModel>>> {

    override suspend fun emit(value: Resource<List<KenoEkspresLastResultedDrawResponseModel>>) {
        // Success lists are mapped element by element, keeping order and size; an empty list stays
        // empty, and one element whose mapper throws stops the whole emission.
        val mapped: Resource<List<KenoEkspresLastResultedDrawModel>> = when (value) {
            is Resource.Success -> Resource.Success(value.data.map { it.toKenoEkspresLastResultedDrawModel() })
            is Resource.Error -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        downstream.emit(mapped)
    }
}
