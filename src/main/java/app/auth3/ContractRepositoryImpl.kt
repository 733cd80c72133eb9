/*
 * Turns contract API calls into flows of domain contract models behind the SessionApi interface.
 * Each public method passes one ContractApi call through safeApiCall from BaseRepository and gets
 * a flow of Resource<ContractResponse>. It then wraps that flow in a mapping flow whose collector
 * converts Success data with toContractModel and rebuilds Error and Loading values. Nothing is
 * mapped until a caller collects, and the classes share no mutable state.
 */
package app.auth3

import app.contract.ContractApi
import app.data.api.SessionApi
import app.mapper2.toContractModel
import com.milavo.data.remote.base.BaseRepository
import com.milavo.data.remote.model.contract.ContractResponse
import com.milavo.domain.model.contract.ContractModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject

class ContractRepositoryImpl @Inject constructor(private val service: ContractApi) : BaseRepository(), SessionApi  {

    /**
     * A cold flow: it stores the upstream flow and does work only when collected, routing each
     * upstream value through a fresh mapping collector.
     */
    private class ResourceMappingFlow(
        private val collectorFlow: Flow<Resource<ContractResponse>>
    ) : Flow<Resource<ContractModel>> {

        override suspend fun collect(collector: FlowCollector<Resource<ContractModel>>) {
            collectorFlow.collect(ResourceMappingCollector(collector))
        }
    }

    /** Maps contract responses to domain models; errors and loading states pass through. */
    private class ResourceMappingCollector(
        private val collector: FlowCollector<Resource<ContractModel>>
    ) : FlowCollector<Resource<ContractResponse>> {

        override suspend fun emit(value: Resource<ContractResponse>) {
            val mappedValue: Resource<ContractModel> = when (value) {
                is Resource.Success -> {
                    // A Success must carry non-null ContractResponse data, or this cast throws and
                    // ends the collection.
                    val contractResponse = value.data as ContractResponse
                    val contractModel = contractResponse.toContractModel()
                    Resource.Success(contractModel)
                }
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
            // Emits exactly one mapped value per upstream value, in upstream order.
            collector.emit(mappedValue)
        }
    }

    /**
     * Behaves the same as ResourceMappingFlow; fetchSession uses this pair.
     */
    private class ResourceMappingFlowSecond(
        private val collectorFlow: Flow<Resource<ContractResponse>>
    ) : Flow<Resource<ContractModel>> {

        override suspend fun collect(collector: FlowCollector<Resource<ContractModel>>) {
            collectorFlow.collect(ResourceMappingCollectorSecond(collector))
        }
    }

    private class ResourceMappingCollectorSecond(
        private val collector: FlowCollector<Resource<ContractModel>>
    ) : FlowCollector<Resource<ContractResponse>> {

        override suspend fun emit(value: Resource<ContractResponse>) {
            val mappedValue: Resource<ContractModel> = when (value) {
                is Resource.Success -> {
                    val contractResponse = value.data as ContractResponse
                    val contractModel = contractResponse.toContractModel()
                    Resource.Success(contractModel)
                }
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
            collector.emit(mappedValue)
        }
    }

    /**
     * Maps the getUserContract response stream to ContractModel values.
     */
    override suspend fun fetchSession(): Flow<Resource<ContractModel>> {
        val responseFlow = safeApiCall { service.getUserContract() }
        return ResourceMappingFlowSecond(responseFlow)
    }

    /**
     * Maps the getPersonalContract response stream, despite the method's clearing name.
     */
    override suspend fun clearSession(): Flow<Resource<ContractModel>> {
        val responseFlow = safeApiCall { service.getPersonalContract() }
        return ResourceMappingFlow(responseFlow)
    }

    /**
     * Returns the safeApiCall result unmapped and typed as Any, so callers must cast it
     * themselves.
     */
    override suspend fun updateSession(contractParams: HashMap<String, Any>): Any {
        val responseFlow = safeApiCall { service.updateContract(contractParams) }
        return responseFlow
    }
}
