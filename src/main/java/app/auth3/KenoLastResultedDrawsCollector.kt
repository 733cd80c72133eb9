/*
 * Maps each result carrying a list of last resulted draw responses into one carrying draw models,
 * then emits it downstream. On Success, every element goes through
 * toKenoEkspresLastResultedDrawModel in order, so length and order are kept and an empty list
 * stays empty.
 */
package app.auth3

import app.mapper2.toKenoEkspresLastResultedDrawModel
import com.milavo.data.remote.model.keno.KenoEkspresLastResultedDrawResponse
import com.milavo.domain.model.keno.KenoEkspresLastResultedDrawModel
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class KenoLastResultedDrawsCollector(
    private val collector: FlowCollector<Resource<List<KenoEkspresLastResultedDrawModel>>>
) : FlowCollector<Resource<List<KenoEkspresLastResultedDrawResponse>>> {
    override suspend fun emit(value: Resource<List<KenoEkspresLastResultedDrawResponse>>) {
        val mapped = when (value) {
            is Resource.Success -> Resource.Success(value.data.map { it.toKenoEkspresLastResultedDrawModel() })
            is Resource.Error -> Resource.Error(value.uiError)
            is Resource.Loading -> Resource.Loading()
        }
        // There is exactly one downstream emission per upstream value, in the order the values
        // arrive.
        collector.emit(mapped)
    }
}
