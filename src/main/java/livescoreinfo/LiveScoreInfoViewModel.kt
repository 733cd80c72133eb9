package livescoreinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.data.api.LiveScoreCache
import app.scoreboard.ScoreboardData
import com.milavo.domain.model.LiveScoreMatch
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The match detail's info tab: its scoreboard state, and the ids of matches whose score the score
 * socket changed, looked up in the live-score cache.
 */
@HiltViewModel
class LiveScoreInfoViewModel @Inject constructor(
    private val liveScoreRepository: LiveScoreCache
) : BaseViewModel() {

    val infoState = ScoreboardData()

    @Suppress("UNCHECKED_CAST")
    val updatedMatchId: LiveData<Int?> =
        (liveScoreRepository.observeMatches() as kotlinx.coroutines.flow.Flow<Int?>).asLiveData()

    fun setEmptyState(show: Boolean) {
        infoState.setShowEmptyState(show)
    }

    fun setEmptyMessage(message: String?) {
        infoState.setEmptyMessage(message)
    }

    fun findLiveScoreMatch(matchId: Int?): LiveScoreMatch? = liveScoreRepository.findMatch(matchId)
}
