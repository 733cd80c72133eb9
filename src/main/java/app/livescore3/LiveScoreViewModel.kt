/*
 * Holds the screen state for one live-score match and links a match cache, an odds service and a
 * bindable MatchViewState. On construction it starts collecting the cache's update stream and
 * passes each emitted id to updateLiveView. fetchFavourite gives the service the LiveData itself
 * to fill. The call order matters: selectMatch must run before toggleFavourite, and bindMatch must
 * first bind a match whose sportType is set.
 */
package app.livescore3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.api.LiveScoreCache
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.android.utils.helpers.FavouriteHelper
import com.milavo.domain.model.LiveScoreMatch
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.livescore.LiveScoreService

@HiltViewModel
class LiveScoreViewModel @Inject constructor(
    val repository: LiveScoreService,
    private val liveScoreRepository: LiveScoreCache
) : BaseViewModel() {

    /**
     * Set only by selectMatch and read by toggleFavourite, which asserts it is non-null, so
     * selectMatch has to run first.
     */
    private var _matchId: Int? = null

    val matchState = MatchViewState()

    private val _favouriteLive = MutableLiveData<Resource<StatisticMatch>>()
    val favouriteLiveView: LiveData<Resource<StatisticMatch>> = _favouriteLive

    private val _matchLive = MutableLiveData<StatisticMatch?>()
    val matchLiveView: LiveData<StatisticMatch?> = _matchLive

    private val _updateLive = MutableLiveData<Int?>()
    val updateLiveView: LiveData<Int?> = _updateLive

    init {
        observeUpdates()
    }

    private fun observeUpdates() {
        viewModelScope.launch {
            // This runs in viewModelScope, so collection stops when the view model is cleared.
            // collectLatest drops work for an older emission when a newer one arrives.
            liveScoreRepository.observeMatches().collectLatest { updatedId ->
                _updateLive.value = updatedId as Int?
            }
        }
    }

    fun saveMatch(domainMatch: LiveScoreMatch) {
        liveScoreRepository.addMatch(domainMatch)
    }

    fun fetchFavourite(oddsType: Int?, type: String?) {
        if (oddsType != null && type != null) {
            // The service gets the LiveData and posts results into it. If either argument is null,
            // nothing is requested and the LiveData keeps its previous value.
            repository.fetchOdds(oddsType, type, _favouriteLive)
        }
    }

    fun findLiveScoreMatch(matchId: Int?): LiveScoreMatch? {
        return liveScoreRepository.findMatch(matchId)
    }

    fun selectMatch(matchId: Int?) {
        _matchId = matchId
        // The parameter is nullable, but the assertion throws NullPointerException when the id is
        // null.
        matchState.favourite = FavouriteHelper.getInstance().isLiveScoreFavourite(matchId!!)
    }

    fun toggleFavourite() {
        // This needs a selected id and a bound match with a non-null sportType. The favourite flag
        // is read back from the helper after toggling rather than flipped locally.
        FavouriteHelper.getInstance().toggleFavourite(_matchId!!, matchState.match?.sportType!!)
        matchState.favourite =
            FavouriteHelper.getInstance().isLiveScoreFavourite(_matchId!!)
    }

    fun bindMatch(match: StatisticMatch?) {
        matchState.bind(match)
    }

    fun postMatch(match: StatisticMatch) {
        // LiveData.value must be set on the main thread.
        _matchLive.value = match
    }
}
