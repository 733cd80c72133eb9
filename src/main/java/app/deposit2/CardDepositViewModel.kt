/*
 * Collects card details through setters, then submits a card deposit or looks up a process's
 * status, each with its own LiveData. The setters must run before submitCardDeposit, because the
 * request and the cvv are read from the fields at call time. A deposit posts a loading state
 * before its result, but a status check posts only the result.
 */
package app.deposit2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.finance.PaymentRepository
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.DepositCardRequest
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CardDepositViewModel
@Inject
constructor(private val repository: PaymentRepository) : BaseViewModel() {

    private var cardToken: String? = null
    private var cardNumber = ""
    private var cvv = ""
    private var amount = 0.0

    private val _depositResult = MutableLiveData<Resource<Any>>()
    val depositResult get() = _depositResult

    private val _processResult = MutableLiveData<Resource<Any>>()
    val processResult get() = _processResult

    fun submitCardDeposit() {
        _depositResult.postValue(Resource.loading(null))
        // The card number goes in as the description, and the cvv is handed to the repository as a
        // separate argument rather than inside the request.
        val request =
            DepositCardRequest(
                cardUid = cardToken,
                description = cardNumber,
                loadAmount = amount
            )

        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            _depositResult.postValue(repository.depositCard(request, getCvv()))
        }
    }

    fun checkProcessStatus(processGuid: String?) {
        // With a null guid the map stays empty and getOperations is called with no entries.
        val queries = HashMap<String, Any>()
        processGuid?.let {
            queries["processGuid"] = it
        }

        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            _processResult.postValue(repository.getOperations(queries))
        }
    }

    fun setCardToken(token: String?) {
        cardToken = token
    }

    fun setCardNumber(number: String) {
        cardNumber = number
    }

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setCvv(code: String) {
        cvv = code
    }

    fun getCvv() = cvv
}
