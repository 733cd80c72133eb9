/*
 * Runs the withdraw screen's payment calls and publishes each result as a Resource in its own
 * LiveData. Every method launches a coroutine in viewModelScope with the shared exception handler,
 * awaits one PaymentRepository call and assigns the result to its LiveData. The mutable fields
 * hold withdrawal input that the caller sets before calling loadCardDetails, withdrawSavedCard or
 * withdrawUnsavedCard, because those methods read the fields rather than take arguments.
 */
package app.withdraw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon.period.DepositMethod
import app.finance.PaymentRepository
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.WithDrawSavedCardRequest
import com.milavo.android.network.requests.WithDrawUnsavedCardRequest
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawViewModel @Inject constructor(private val dataSource: PaymentRepository) : BaseViewModel() {

    val cardsLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val cardDetailsLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val balanceLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val limitsLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val withdrawByCardLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val savedCardLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val unsavedCardLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    /**
     * Inputs read at call time by the request-building methods below; nothing here resets them
     * after a withdrawal.
     */
    var saveCard: Boolean = false
    var amount: Double = 0.0
    var cardId = ""
    var token: String = ""
    var cardNumber = ""
    var cvv: String = ""
    fun loadCardDetails() {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            // Reads cardId when the coroutine body runs, so it has to be assigned before this
            // call.
            cardDetailsLiveData.value = dataSource.getPaymentStatus(cardId)
        }
    }
    fun loadCards() {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            cardsLiveData.value = dataSource.getCardList()
        }
    }

    /**
     * The amount parameter shadows the amount field, so this path ignores the field entirely.
     */
    fun withdrawByCard(amount:Double) {
        val params = hashMapOf<String,Any>()
        params["amount"] = amount
        // The CARD method value is sent as withdrawType so the repository call is told this is a
        // card withdrawal.
        params["withdrawType"] = DepositMethod.CARD.value
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            withdrawByCardLiveData.value = dataSource.getStatements(params)
        }
    }

    fun loadBalance() {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            balanceLiveData.value = dataSource.getBalance()
        }
    }

    fun loadLimits() {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            limitsLiveData.value = dataSource.getAccountInfo()
        }
    }
    fun withdrawSavedCard(){
        // Loading is set synchronously before the launch, so observers see it before the
        // repository result replaces it.
        savedCardLiveData.value= Resource.loading(null)
        // The request is built from the current field values, so later changes to them do not
        // alter this call.
        val request= WithDrawSavedCardRequest(saveCard, cardId, amount, cvv)
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            savedCardLiveData.value = dataSource.withdrawSavedCard(request,token)
        }
    }

    fun withdrawUnsavedCard(){
        unsavedCardLiveData.value= Resource.loading(null)
        // Only amount and cardNumber go into this request, so saveCard, cardId and cvv have no
        // effect here.
        val request= WithDrawUnsavedCardRequest(amount, cardNumber)
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            unsavedCardLiveData.value = dataSource.withdrawUnsavedCard(request,token)
        }
    }
}
