/*
 * Loads data for a profile header. refresh initialises the header helper. Only for a logged-in
 * session does it also request the announcement count and user balance, each delivered into its
 * own LiveData.
 */
package app.injection.settings

import androidx.lifecycle.MutableLiveData
import app.home.lists.MainBettingViewModel
import app.push.SessionManager
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
	private val profileRemoteDataSource: ProfileRemoteDataSource
) : BaseViewModel() {

	/**
	 * Built once, when this ViewModel is constructed, from a new MainBettingViewModel.
	 */
	val sessionHelper = MainBettingViewModel().createCopy()

	val profileResult = MutableLiveData<Resource<Balance>>()

	val updateResult = MutableLiveData<Resource<AnnouncementCount>>()


	private fun subscribeUpdates() {
		profileRemoteDataSource.getAnnouncementCount(updateResult)
	}

	private fun subscribeProfile() {
		profileRemoteDataSource.getUserBalance(profileResult)
	}


	/**
	 * The header is initialised even when logged out, and each call issues fresh requests.
	 */
	fun refresh(){
		sessionHelper.initHeader()
		if (SessionManager.isLoggedIn()){
			subscribeUpdates()
			subscribeProfile()
		}
	}
}
