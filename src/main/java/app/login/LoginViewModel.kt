/*
 * Starts a login by passing loginState to the data source's loadUserData; the screen reads the
 * outcome as Resource values set on that LiveData.
 */
package app.login

import app.auth.LoginRemoteDataSource
import androidx.lifecycle.MutableLiveData
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel
@Inject
constructor(private val loginRemoteDataSource: LoginRemoteDataSource) : BaseViewModel() {
    val loginState = MutableLiveData<Resource<Any>>()
    fun login(){
        loginRemoteDataSource.loadUserData(loginState)
    }
}
