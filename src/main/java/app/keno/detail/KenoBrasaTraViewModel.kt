/*
 * Loads one keno ticket by couponId and publishes its progress as UiState values in uiState.
 * loadCoupon launches a coroutine that gets a Resource flow from the repository and turns it into
 * a UiState flow through toCouponFlow and CouponCollector. It then hands each state to
 * collectWithIndicator, whose callback writes it to uiState. couponId has to be set before
 * loadCoupon runs, because the fetch reads it when the coroutine starts.
 */
package app.keno.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.milavo.domain.model.ixnozo.KenoUserTicketModel
import com.milavo.domain.repository.KenoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toKenoSharedUiModel
import com.milavo.presentation.remote.model.keno.shared.KenoSharedDetailUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@HiltViewModel
class KenoBrasaTraViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val kenoRepository: KenoRepository
) : BaseViewModel() {

    val uiState = MutableLiveData<UiState<KenoSharedDetailUiModel>>()

    /**
     * The default is an empty string, so a caller that never assigns it fetches with an empty id.
     */
    var couponId: String = ""

    fun loadCoupon() {
        launch {
            kenoRepository.fetchEkspresKenoBrasaTra(couponId)
                .toCouponFlow()
                .collectWithIndicator {
                    uiState.value = it
                }
        }
    }

    /**
     * The wrapper is lazy: nothing upstream runs until it is collected, and each collection makes
     * a new CouponCollector over the repository flow.
     */
    private fun Flow<Resource<KenoUserTicketModel>>.toCouponFlow() =
        object : Flow<UiState<KenoSharedDetailUiModel>> {
            @InternalCoroutinesApi
            override suspend fun collect(collector: FlowCollector<UiState<KenoSharedDetailUiModel>>) =
                this@toCouponFlow.collect(CouponCollector(collector, this@KenoBrasaTraViewModel))
        }

    // Maps repository resources to UI states and forwards them downstream
    private class CouponCollector(
        private val flowCollector: FlowCollector<UiState<KenoSharedDetailUiModel>>,
        private val viewModel: KenoBrasaTraViewModel
    ) : FlowCollector<Resource<KenoUserTicketModel>> {
        override suspend fun emit(value: Resource<KenoUserTicketModel>) {
            // Each of the three handled cases emits exactly one UiState. Success maps the ticket
            // model with the application context, while Error and Loading pass on uiError and
            // progress unchanged.
            when (value) {
                is Resource.Success -> {
                    flowCollector.emit(
                        UiState.Success(
                            value.data.toKenoSharedUiModel(viewModel.context)
                        )
                    )
                }
                is Resource.Error -> flowCollector.emit(UiState.Error(value.uiError))
                is Resource.Loading -> flowCollector.emit(UiState.Loading(value.progress))
            }
        }
    }
}
