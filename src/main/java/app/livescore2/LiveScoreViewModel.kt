/*
 * Loads live-score data for the sport and date chosen in DateSearchViewModel and exposes each kind
 * of result as LiveData. Each load method first posts a loading Resource, then hands the matching
 * MutableLiveData to LiveScoreService to fill. Today's date goes to fetchLeague and other dates go
 * to fetchOldMatches, while the favourites sport type fans out across every sport in sportInfo.
 * getMatches and collectTournaments read the loaded list back, and from construction a coroutine
 * mirrors the cache's observed value into tournamentMatches.
 */
package app.livescore2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.api.LiveScoreCache
import app.livescore.LiveScoreService
import com.milavo.android.models.statistic.SportInfo
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.android.models.statistic.StatisticTournament
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.LiveScoreOldMatchesRequest
import com.milavo.android.network.responses.LiveScoreMatchesResponse
import com.milavo.android.network.responses.LiveScoreSportInfo
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class LiveScoreViewModel @Inject constructor(
    private val repository: LiveScoreService,
    val viewState: DateSearchViewModel,
    private val liveScoreRepository: LiveScoreCache
) : BaseViewModel() {

    /**
     * Starts as loading, unlike the other LiveData, which stay empty until their first load.
     */
    private val mutableLiveMatches =
        MutableLiveData<Resource<LiveScoreMatchesResponse>>(Resource.loading(null))
    val liveMatches: LiveData<Resource<LiveScoreMatchesResponse>> = mutableLiveMatches

    private val mutableSportInfo =
        MutableLiveData<Resource<LiveScoreSportInfo>>()
    val sportInfo: LiveData<Resource<LiveScoreSportInfo>> = mutableSportInfo

    private val mutableOldMatches = MutableLiveData<Resource<LiveScoreMatchesResponse>>()
    val oldMatches: LiveData<Resource<LiveScoreMatchesResponse>> = mutableOldMatches

    private val mutableSportMatches = MutableLiveData<Resource<LiveScoreMatchesResponse>>()
    val sportMatches: LiveData<Resource<LiveScoreMatchesResponse>> = mutableSportMatches

    val mutableFavoriteMatches = MutableLiveData<Boolean>()
    val favoriteMatches: LiveData<Boolean> = mutableFavoriteMatches

    private val mutableTournamentMatches = MutableLiveData<Int>()
    val tournamentMatches: LiveData<Int> = mutableTournamentMatches

    var refreshCount: Int = 0

    init {
        startPolling()
    }

    fun refreshLiveScores() {
        liveScoreRepository.clearMatches()
    }

    fun loadMatches() {
        // This sport-type value switches to the per-sport fan-out, which needs sportInfo to be
        // loaded first.
        if (viewState.getSportType() == "Favoritlər") {
            loadSportMatches()
        } else {
            if (viewState.isSelectedDateToday()) {
                mutableLiveMatches.value = Resource.loading(null)
                val sportType = viewState.getSportType()
                repository.fetchLeague(sportType, mutableLiveMatches)
            } else {
                mutableOldMatches.value = Resource.loading(null)
                val request = LiveScoreOldMatchesRequest(viewState.getSelectedDate())
                val sportType = viewState.getSportType()
                repository.fetchOldMatches(request, sportType, mutableOldMatches)
            }
        }
    }

    /**
     * Uses the same date test as loadMatches, so in favourites mode the sportMatches results are
     * not returned here; it returns null until a load has data.
     */
    fun getMatches(): ArrayList<StatisticMatch>? {
        if (viewState.isSelectedDateToday()) return mutableLiveMatches.value?.data?.data
        else return oldMatches.value?.data?.data
    }

    // Fallback tournament for matches that come without one
    fun createAllTournament(): StatisticTournament {
        // Makes a new object on each call, with id -1 and priority 9999; a null sport type becomes
        // an empty string.
        val tournament = StatisticTournament()
        tournament.id = -1
        tournament.priority = 9999
        tournament.name = "Digər"
        tournament.sportType = viewState.getSportType() ?: ""
        return tournament
    }

    fun loadSportInfo() {
        mutableSportInfo.value = Resource.loading(null)
        repository.fetchLive(mutableSportInfo)
    }

    fun getSportInfoList(): ArrayList<SportInfo>? {
        return sportInfo.value?.data?.data
    }

    fun loadSportMatches() {
        // Returns without loading when sportInfo has no data, so loadSportInfo must have finished
        // first.
        if (sportInfo.value?.data == null) return
        mutableSportMatches.value = Resource.loading(null)
        // refreshCount restarts with each batch; incrementRefreshCount is its only other writer in
        // this class.
        refreshCount = 0
        // Every sport writes into the same LiveData, so each response replaces the previous one
        // and observers see them one at a time.
        sportInfo.value?.data?.data?.forEach { info ->
            info.sportType?.let { sportType ->
                if (viewState.isSelectedDateToday()) {
                    repository.fetchLeague(sportType, mutableSportMatches)
                } else {
                    repository.fetchOldMatches(
                        LiveScoreOldMatchesRequest(viewState.getSelectedDate()),
                        sportType, mutableSportMatches
                    );
                }
            }
        }
    }

    fun collectTournaments(): Set<StatisticTournament>? {
        val matches = getMatches() ?: return null
        // Duplicates are dropped according to StatisticTournament's equals and hashCode.
        val tournaments = HashSet<StatisticTournament>()
        matches.forEach { match ->
            match.tournament?.let {
                tournaments.add(it)
            } ?: run {
                // Mutates the match itself, and each match without a tournament gets its own
                // fallback object, which merge into one set entry only if they compare equal.
                val tournament = createAllTournament()
                match.tournament = tournament
                tournaments.add(tournament)
            }
        }
        return tournaments
    }

    fun incrementRefreshCount() {
        refreshCount++
    }

    private fun startPolling() {
        // Runs in viewModelScope on the main thread, so setting value directly is allowed, and
        // stops when the ViewModel is cleared; collectLatest works only on the newest emission,
        // which is cast to Int.
        viewModelScope.launch {
            liveScoreRepository.observeMatches()
                .collectLatest { size ->
                    mutableTournamentMatches.value = size as Int
                }
        }
    }

    fun publishSportInfo() {
        // Does nothing until sportInfo holds data.
        sportInfo.value?.data?.data?.let { sportData ->
            viewState.loadDates(sportData)
        }
    }


}
