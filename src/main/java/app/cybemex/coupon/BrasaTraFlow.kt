/*
 * Wraps a flow so every upstream value is converted by BrasaTraUiMapper before the downstream
 * collector receives it.
 */
package app.cybemex.coupon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BrasaTraFlow(
    private val flow: Flow<Any?>,
    private val viewModel: CybeMexBrasaTraViewModel
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(BrasaTraUiMapper(collector, viewModel))
    }
}
