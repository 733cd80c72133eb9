/*
 * A Hilt view model that holds the profile data source, two private Resource LiveData holders and
 * a request builder.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.home.lists.MainBettingViewModel
import app.user.remote.ProfileRemoteDataSource
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(private val profileRemoteDataSource: ProfileRemoteDataSource): BaseViewModel() {


    /**
     * Each construction of this view model directly creates a new MainBettingViewModel, not
     * through Hilt, and keeps only its createCopy result.
     */
    private val requestBuilder = MainBettingViewModel().createCopy()

    private val profileResult = MutableLiveData<Resource<Any?>>()

    private val updateResult = MutableLiveData<Resource<Any?>>()
}
