/*
 * Holds LiveData for fetching identity cards, submitting card images, uploading files and loading
 * login data. Most methods pass one of these holders to a remote data source, which fills it,
 * while uploadFiles runs its own coroutine and posts each result itself.
 */
package app.idcard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.LoginRemoteDataSource
import app.user.remote.ProfileRemoteDataSource
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.IdCardRequest
import com.milavo.android.network.responses.AccountVerifyUploadResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class IdCardViewModel @Inject constructor(private val dataSource: ProfileRemoteDataSource,private val loginRemoteDataSource: LoginRemoteDataSource): BaseViewModel() {

    val fetchResult = MutableLiveData<Resource<AccountVerifyUploadResponse>>()
    val uploadStatus = MutableLiveData<Resource<Any?>>()
    val uploadResult = MutableLiveData<Resource<SimpleResponse>>()
    val loadingResult = MutableLiveData<Resource<Any>>()


    fun fetchIdCards(){
        dataSource.getIdentityId(fetchResult)
    }

    fun fetchLoginData(){
        // This is set synchronously so observers see loading before the data source reports, and
        // because it assigns value rather than posting, the method must be called on the main
        // thread.
        loadingResult.value = Resource.loading(null)
        loginRemoteDataSource.loadUserData(loadingResult)
    }

    fun uploadIdCard(uploadId: String, idCardRequest: IdCardRequest){
        dataSource.submitImage(uploadId,idCardRequest,uploadResult)
    }

    fun uploadFiles(uploadId: String,files: List<Pair<String, File>>){
        // Files are uploaded one at a time in list order, and each Resource is posted. The first
        // ERROR ends the coroutine, so later files are never sent, and an empty list posts
        // nothing. postValue may merge quick successive results.
        viewModelScope.launch(Dispatchers.IO) {
            files.forEach {
                val res = dataSource.updateUserProfile(it.first, uploadId,it.second)
                uploadStatus.postValue(res)
                if (res.status == Resource.Status.ERROR){
                    return@launch
                }
            }
        }
    }



}
