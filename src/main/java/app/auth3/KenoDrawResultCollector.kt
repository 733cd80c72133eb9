/*
 * Converts each draw result resource from the upstream flow into its domain form and forwards it;
 * KenoDrawResultFlow installs one of these per collect.
 */
package app.auth3

import app.mapper2.toKenoEkspressDrawResultModel
import com.milavo.data.remote.model.ixnozo.KenoEkspressDrawResultResponseModel
import com.milavo.domain.model.ixnozo.KenoEkspressDrawResultModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class KenoDrawResultCollector(
    private val downstream: FlowCollector<Resource<KenoEkspressDrawResultModel>>
) : FlowCollector<Resource<KenoEkspressDrawResultResponseModel>> {

    override suspend fun emit(value: Resource<KenoEkspressDrawResultResponseModel>) {
        // This when has no else branch, so it compiles only while these three branches cover
        // Resource; a mapper that throws propagates out of emit into the source's collect.
        val mapped: Resource<KenoEkspressDrawResultModel> = when (value) {
            is Resource.Success -> Resource.Success(value.data.toKenoEkspressDrawResultModel())
            is Resource.Error -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        downstream.emit(mapped)
    }
}
