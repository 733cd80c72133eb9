/*
 * Holds a screen key, which starts as an empty string, and four untyped LiveData holders. It
 * exposes the injected PaymentRepository publicly and defines no methods of its own.
 */
package app.screen

import androidx.lifecycle.MutableLiveData
import app.finance.PaymentRepository
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ScreenViewModel @Inject constructor(val dataSource: PaymentRepository): BaseViewModel() {
    var screenKey = ""
    val firstLiveData =  MutableLiveData<Any?>()
    val secondLiveData =  MutableLiveData<Any?>()
    val thirdLiveData =  MutableLiveData<Any?>()
    val fourthLiveData =  MutableLiveData<Any?>()
}
