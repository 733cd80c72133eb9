/*
 * Sends a Bir-Pay deposit for an amount set beforehand and publishes the outcome through LiveData.
 * Callers set the amount, call deposit, then observe depositResult, which gets a loading state
 * first and then the repository's result.
 */
package app.deposit2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.finance.PaymentRepository
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.DepositBirBankRequest
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BirBankDepositViewModel
@Inject
constructor(
    private val repository: PaymentRepository
) : BaseViewModel() {

    private var paymentType = "Bir-Pay"
    // Stays 0.0 until setAmount is called.
    private var amount = 0.0
    private val _depositResult = MutableLiveData<Resource<Any>>()
    val depositResult get() = _depositResult

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    // The request reads amount when this is called, so a later setAmount does not change a deposit
    // already started.
    fun deposit() {
        _depositResult.postValue(Resource.loading(null))
        val request = DepositBirBankRequest(paymentType, amount)
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            _depositResult.postValue(repository.depositBirBank(request))
        }
    }
}
