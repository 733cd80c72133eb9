/*
 * Drives a registration screen. register stores the params, posts Loading and hands the
 * registerState LiveData to the repository's coroutine. updateProfile asks the profile source to
 * fill registerCompleteState. loadBanners maps a flow of domain resources into UiState values on
 * bannerState. Both state LiveData are created lazily by their getters, and register and
 * updateProfile fail with NullPointerException unless those getters have run first.
 */
package app.injection.register

import auth.AccountRepository
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.api.CouponApi
import app.events.credentials.SmartBeeTracker
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.RegisterParams
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.UserDetailResponse
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.domain.model.SmartBeeEventType
import com.milavo.domain.util.Resource
import com.milavo.domain.util.Resource as DomainResource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toBannerUiListModel
import com.milavo.presentation.remote.model.content.BannerUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.databinding.ObservableField

@HiltViewModel
class RegisterViewModel @Inject constructor(private val registerRemoteDataSource: AccountRepository,
                                            private val profileRemoteDataSource: ProfileRemoteDataSource,
                                            private val contentRepository: CouponApi,
                                            private val smartBeeManager: SmartBeeTracker):
    BaseViewModel() {

    /**
     * Backing field for registerState, null until that getter is first read.
     */
    private var loadingState: MutableLiveData<Resource<SimpleResponse>>? = null
    /**
     * Backing field for registerCompleteState, despite its name.
     */
    private var bannerStateOrNull: MutableLiveData<Resource<UserDetailResponse>>? = null
    var registerParams: RegisterParams? = null
    var shareMyPersonalData = false
    val bannerState = MutableLiveData<UiState<List<BannerUiModel>>>()
    var observable = ObservableField<Any>()
    val registerCompleteState: MutableLiveData<Resource<UserDetailResponse>>
        // Created on first read and cached, so every later read returns the same instance.
        get() = bannerStateOrNull ?: MutableLiveData<Resource<UserDetailResponse>>().also { bannerStateOrNull = it }

    val registerState: MutableLiveData<Resource<SimpleResponse>>
        get() = loadingState ?: MutableLiveData<Resource<SimpleResponse>>().also { loadingState = it }
    fun loadBanners(bannerType: String){
        // Only "ANDROID_REGISTER" has a target. For any other type the value is null, so no
        // coroutine is launched and nothing is collected.
        val currentUiStateFlow = when(bannerType){
            "ANDROID_REGISTER" ->  bannerState
            else -> null
        }
        currentUiStateFlow?.let {stateFlow ->
            launch {
                // Each emitted resource becomes a UiState and replaces the previous value of
                // bannerState.
                contentRepository.placeCoupon(bannerType).map {resource ->
                    when(resource){
                        is DomainResource.Success -> UiState.Success(resource.data.toBannerUiListModel())
                        is DomainResource.Loading -> UiState.Loading(resource.progress)
                        is DomainResource.Error -> UiState.Error(resource.uiError)
                    }
                }.collect{result ->
                    stateFlow.value = result
                }
            }
        }
    }
    fun updateProfile() {
        // Throws unless registerCompleteState has been read before, since the cached instance must
        // already exist.
        profileRemoteDataSource.getUserDetail(bannerStateOrNull!!)
    }


    /**
     * Throws NullPointerException if registerParams is still null, as it is before register runs
     * or the property is set.
     */
    fun buildRegisterBundle(): Bundle {
        return Bundle().apply {
            putString("first_name", registerParams!!.firstName)
            putString("last_name", registerParams!!.lastName)
            putString("phone_number", registerParams!!.mobileNumber)
            // Holds false unless register copied a different value from the params.
            putBoolean("isCheckPersonalDataProtectionContract", shareMyPersonalData)

        }
    }

    fun register(registerParams: RegisterParams) {
        // Kept so that buildRegisterBundle can read the same params afterwards.
        this.registerParams = registerParams
        this.shareMyPersonalData = registerParams.shareMyPersonalData
        // Needs registerState to have been read first. Loading is posted before the request
        // starts, so observers see it first.
        loadingState!!.value = Resource.loading(null)
        // Failures in the coroutine go to the handler from ExceptionHelper instead of propagating
        // to the scope.
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            // The repository receives the same LiveData that registerState returns, so what it
            // posts reaches registerState's observers.
            registerRemoteDataSource.register(registerParams, loadingState!!)
        }
    }


    fun trackRegisterEvent() {
        // Sends a REGISTER event, passing null and false as the other two arguments.
        smartBeeManager.sendSmartBeeEvent(SmartBeeEventType.REGISTER, null, false)
    }




    /**
     * Only delegates to BaseViewModel; nothing extra is released here.
     */
    public override fun onCleared() {
        super.onCleared()
    }
}
