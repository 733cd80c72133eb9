/*
 * Holds the explore screen's state: six LiveData caches of winners predictions and most-played
 * lists, one for each of the sport filters "ALL", "SOCCER" and "BASKETBALL", plus the user's
 * balance and announcement count. fetchTabs starts all six requests at once, and each request
 * writes only its own LiveData. The two getters later pick the cached list that matches the sport
 * string read from sportTypeManager. refreshData calls update on that manager and reloads the
 * profile data.
 */
package com.milavo.android.ui.scenes.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.main.data.remote.explore.ExploreRemoteDataSource
import app.core.main.ui.components.sporttype.SportTypeManager
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.android.models.TheMostPlayed
import com.milavo.android.models.WinnersPrediction
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.utils.manager.CouponManager
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ExploreViewModel @Inject constructor(
    private val dataSource: ExploreRemoteDataSource,
    private val profileDataSource: ProfileRemoteDataSource
) : BaseViewModel() {

    val sportType = MutableLiveData<String>()
    /**
     * Built lazily, on first access, with the sportType LiveData above.
     */
    val sportTypeManager by lazy { SportTypeManager(sportType) }

    val allWinnersPredictions = MutableLiveData<Resource<List<WinnersPrediction>>>()
    val soccerWinnersPredictions = MutableLiveData<Resource<List<WinnersPrediction>>>()
    val basketballWinnersPredictions = MutableLiveData<Resource<List<WinnersPrediction>>>()
    val allMostPlayed = MutableLiveData<Resource<List<TheMostPlayed>>>()
    val soccerMostPlayed = MutableLiveData<Resource<List<TheMostPlayed>>>()
    val basketballMostPlayed = MutableLiveData<Resource<List<TheMostPlayed>>>()

    val balance = MutableLiveData<Resource<Balance>>()
    val announcementCount = MutableLiveData<Resource<AnnouncementCount>>()

    /**
     * Read from the CouponManager singleton on every access rather than stored in this view model.
     */
    val changeResult: LiveData<Boolean>
        get() {
            @Suppress("UNCHECKED_CAST")
            return CouponManager.getInstance().getCouponChangedLiveData() as LiveData<Boolean>
        }

    /**
     * The data source is handed the LiveData itself to fill, unlike fetchTabs, which assigns the
     * returned results.
     */
    fun loadAnnouncementCount() {
        profileDataSource.getAnnouncementCount(announcementCount)
    }

    fun loadBalance() {
        profileDataSource.getUserBalance(balance)
    }

    /**
     * For example, createTypeMap("SOCCER") yields {"type" = "SOCCER"}, the request argument for
     * both endpoints.
     */
    fun createTypeMap(type: String): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["type"] = type
        return map
    }

    /**
     * The six coroutines run independently, so their results can arrive in any order.
     * viewModelScope resumes on the main thread, which is why the plain value setter can be used.
     */
    fun fetchTabs() {
        viewModelScope.launch {
            allWinnersPredictions.value = dataSource.getWinnersPredictions(createTypeMap("ALL"))
        }
        viewModelScope.launch {
            soccerWinnersPredictions.value =
                dataSource.getWinnersPredictions(createTypeMap("SOCCER"))
        }
        viewModelScope.launch {
            basketballWinnersPredictions.value =
                dataSource.getWinnersPredictions(createTypeMap("BASKETBALL"))
        }
        viewModelScope.launch {
            allMostPlayed.value = dataSource.getMostPlayed(createTypeMap("ALL"))
        }
        viewModelScope.launch {
            soccerMostPlayed.value = dataSource.getMostPlayed(createTypeMap("SOCCER"))
        }
        viewModelScope.launch {
            basketballMostPlayed.value = dataSource.getMostPlayed(createTypeMap("BASKETBALL"))
        }
    }

    /**
     * Returns null when the sport string matches none of the three branches, for example "TENNIS",
     * or when the matching fetch has not completed yet.
     */
    fun getWinnersForSelectedSport(): List<WinnersPrediction>? {
        return when (sportTypeManager.sportType) {
            "ALL" -> allWinnersPredictions.value?.data
            "SOCCER" -> soccerWinnersPredictions.value?.data
            "BASKETBALL" -> basketballWinnersPredictions.value?.data
            else -> null
        }
    }

    /**
     * Selects a cached list the same way as getWinnersForSelectedSport, with the same null cases.
     */
    fun getMostPlayedForSelectedSport(): List<TheMostPlayed>? {
        return when (sportTypeManager.sportType) {
            "ALL" -> allMostPlayed.value?.data
            "SOCCER" -> soccerMostPlayed.value?.data
            "BASKETBALL" -> basketballMostPlayed.value?.data
            else -> null
        }
    }

    fun refreshData() {
        sportTypeManager.update()
        // Profile data is only requested for a logged-in user
        if (MyApplication.isLoggedIn()) {
            loadAnnouncementCount()
            loadBalance()
        }
    }
}
