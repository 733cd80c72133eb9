package app.telnolix

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.home.lists.MainBettingViewModel
import app.user.remote.ProfileRemoteDataSource
import com.milavo.domain.repository.KenoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.keno.TelnoLixUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class TelnoLixViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val kenoRepository: KenoRepository,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : BaseViewModel() {

    private val telnoLixLiveData = MutableLiveData<UiState<TelnoLixUiModel>>()
    val telnoLixState get() = telnoLixLiveData
    val telnoLixHolder = MainBettingViewModel().createCopy()

    val telnoLixStateLiveData = MutableLiveData<UiState<TelnoLixUiModel>>()
    val telnoLixErrorLiveData = MutableLiveData<String>()

    /**
     * Must be set before fetchTelnoLix; it is sent under the "barcode" key.
     */
    var barcode: String = ""

    /**
     * Reads barcode at call time, so assign it first. Every Resource the repository emits is
     * mapped to a UiState and posted to telnoLixState, so observers see Loading, then Success
     * or Error.
     */
    fun fetchTelnoLix() {
        val params = hashMapOf<String, Any>("barcode" to barcode)
        launch {
            kenoRepository.fetchEkspresKenoTelnoLix(params).collect { resource ->
                telnoLixState.value = (
                    when (resource) {
                        is Resource.Loading -> UiState.Loading(resource.progress)
                        is Resource.Success -> UiState.Success(
                            resource.data.toUiModel(
                                context
                            )
                        )

                        is Resource.Error -> UiState.Error(resource.uiError)
                    }
                )
            }
        }
    }

}
