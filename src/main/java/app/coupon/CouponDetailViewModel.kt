/*
 * Turns repository draw-result emissions into UiState values for drawResultState, and stores
 * shortened share links in shareLinkState. fetchRendaTecResult maps each Resource as it arrives
 * and publishes the results in order. shortenLink publishes the data source's Resource result as
 * it is. The two paths share no state and can be called in any order.
 */
package app.coupon

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon2.CouponsRemoteDataSource
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.domain.model.ixnozo.rendatec.RendaTecDrawResultModel
import com.milavo.domain.repository.IxnozoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.ixnozo.RendaTecDrawResultUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class CouponDetailViewModel @Inject constructor(
    private val repository: IxnozoRepository,
    val couponDataSource: CouponsRemoteDataSource
) : BaseViewModel() {

    private val mutableDrawResultState =
        MutableLiveData<UiState<RendaTecDrawResultUiModel>>()
    private val mutableShareLinkState = MutableLiveData<Resource<Any>>()

    val drawResultState: LiveData<UiState<RendaTecDrawResultUiModel>>
        get() = mutableDrawResultState
    val shareLinkState: MutableLiveData<Resource<Any>>
        get() = mutableShareLinkState

    fun fetchRendaTecResult(context: Context, id: String) {
        launch {
            repository.fetchRendaTecDrawResult(id).map {
                // Loading keeps its progress and Error keeps its uiError; Success data must be a
                // RendaTecDrawResultModel, or the cast throws.
                when (it) {
                    is Resource.Loading -> UiState.Loading(it.progress)
                    is Resource.Error -> UiState.Error(it.uiError)
                    is Resource.Success -> UiState.Success(
                        (it.data as RendaTecDrawResultModel).run { toUiModel(context) }
                    )
                }
            }.collect {
                // Each emission replaces the last one, so a Loading then Success sequence ends
                // with Success as the held value.
                mutableDrawResultState.value = it
            }
        }
    }

    fun shortenLink(url: String) {
        // This runs with ExceptionHelper's handler inside viewModelScope, so it is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            val body = ShortenerSharedLinkRequest(url)
            // If shortenSharedLink throws, this assignment is skipped and the previous share state
            // stays.
            mutableShareLinkState.value = couponDataSource.shortenSharedLink(body)
        }
    }
}
