/*
 * Loads withdraw options from PaymentRepository and exposes them through result. loadData starts a
 * coroutine in viewModelScope, which is cancelled when the view model is cleared. A thrown
 * exception goes to the handler from ExceptionHelper and leaves result unchanged.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.finance.PaymentRepository
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel

class ResultViewModel @Inject constructor(
    dataSource: PaymentRepository
) : BaseViewModel() {
    private val dataSource: PaymentRepository
    val result: MutableLiveData<Resource<*>> = MutableLiveData()

    init {
        this.dataSource = dataSource
    }

    fun loadData() {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            // Setting value directly is allowed here because viewModelScope runs on the main
            // dispatcher.
            result.value = dataSource.getWithdrawOptions()
        }
    }
}
