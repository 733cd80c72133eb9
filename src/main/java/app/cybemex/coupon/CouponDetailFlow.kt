/*
 * Wraps a flow so every upstream value is converted by CouponDetailUiMapper before the downstream
 * collector receives it.
 */
package app.cybemex.coupon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponDetailFlow(
    private val flow: Flow<Any?>,
    private val viewModel: CybeMexBrasaTraViewModel
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(CouponDetailUiMapper(collector, viewModel))
    }
}
