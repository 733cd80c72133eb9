/*
 * Loads a match's line-up and missing-player data into two LiveData holders and turns them into
 * the rows of one list adapter. The load methods hand a holder to the repository; the show methods
 * then read whatever the holders contain and build the shared items list, which is pushed to the
 * adapter as a copy. showLineUp clears items but showMissingPlayers only appends, so calling
 * showLineUp first keeps the line-ups above the missing players.
 */
package app.injection.squads

import androidx.lifecycle.MutableLiveData
import app.list.MRecycleAdapter
import app.livescore.LiveScoreService
import com.milavo.android.models.LineUpTeam
import com.milavo.android.models.Starting
import com.milavo.android.network.responses.LineUpResponse
import com.milavo.android.network.responses.MissingPlayerResponse
import app.list.ListItem
import com.milavo.android.ui.views.list.models.MissingPlayerRow
import com.milavo.android.ui.views.list.models.MissingPlayerTitleRow
import com.milavo.android.ui.views.list.models.SquadListRow
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The match detail's squads tab: the two line-ups side by side (starters by position, the
 * managers, then the benches), followed by each team's missing players.
 */
@HiltViewModel
class EmptyListViewModel @Inject constructor(
    private val repository: LiveScoreService
) : BaseViewModel() {

    val lineUpLiveData = MutableLiveData<Resource<LineUpResponse>>()
    val missingPlayersLiveData = MutableLiveData<Resource<MissingPlayerResponse>>()
    val adapter = MRecycleAdapter()
    /**
     * Shared by both show methods; the adapter only ever gets copies of it.
     */
    private val items = ArrayList<ListItem>()

    fun loadLineUp(matchId: Int?) {
        // A null match id starts no request and leaves the holder as it was.
        matchId?.let { repository.fetchEvents(it, lineUpLiveData) }
    }

    fun loadMissingPlayers(matchId: Int?) {
        matchId?.let { repository.fetchLineup(it, missingPlayersLiveData) }
    }

    /**
     * True once either show method has added any row.
     */
    fun hasPlayers(): Boolean = items.isNotEmpty()

    fun showLineUp() {
        // With no line-up data yet, items and the adapter are left untouched.
        val lineUp = lineUpLiveData.value?.data ?: return
        items.clear()
        addRows(lineUp.homeTeam?.starting, lineUp.awayTeam?.starting, true)
        val homeManager = lineUp.homeTeam?.manager
        val awayManager = lineUp.awayTeam?.manager
        // The manager row needs both managers; with one missing, no row is added. Each name falls
        // back to knownName.
        if (homeManager != null && awayManager != null) {
            items.add(
                SquadListRow(
                    SquadListRow.SquadListRowData(
                        homeManager.name ?: homeManager.knownName, null, 5,
                        awayManager.name ?: awayManager.knownName, null, 5
                    ), true
                )
            )
        }
        addRows(lineUp.homeTeam?.bench, lineUp.awayTeam?.bench, false)
        // A new ArrayList is passed, so later changes to items do not reach the adapter's list.
        adapter.setList(ArrayList(items))
    }

    /** One row a pair of players, by index; the shorter side is left blank. */
    private fun addRows(home: List<Starting>?, away: List<Starting>?, withPositions: Boolean) {
        val homeSorted = home.orEmpty().sortedBy { it.positionId }
        // Sorting by positionId lines up players of the same position across the two teams.
        val awaySorted = away.orEmpty().sortedBy { it.positionId }
        // E.g. 11 home and 10 away starters give 11 rows; the 11th has an empty away name, shirt 0
        // and position 999.
        for (i in 0 until maxOf(homeSorted.size, awaySorted.size)) {
            val h = homeSorted.getOrNull(i)
            val a = awaySorted.getOrNull(i)
            items.add(
                SquadListRow(
                    SquadListRow.SquadListRowData(
                        h?.name.orEmpty(), h?.shirtNumber ?: 0, if (withPositions) h?.positionId ?: 999 else null,
                        a?.name.orEmpty(), a?.shirtNumber ?: 0, if (withPositions) a?.positionId ?: 999 else null
                    )
                )
            )
        }
    }

    fun showMissingPlayers() {
        // Without missing-player data nothing changes; the line-up may be absent, and then the
        // team titles are empty.
        val missing = missingPlayersLiveData.value?.data ?: return
        val lineUp = lineUpLiveData.value?.data
        addMissing(teamName(lineUp?.homeTeam), missing.homeTeam)
        addMissing(teamName(lineUp?.awayTeam), missing.awayTeam)
        adapter.setList(ArrayList(items))
    }

    private fun teamName(team: LineUpTeam?) = team?.name.orEmpty()

    private fun addMissing(teamName: String, players: List<com.milavo.android.models.PlayerStats>?) {
        // A team with no missing players gets no title row either.
        if (players.isNullOrEmpty()) return
        items.add(MissingPlayerTitleRow(teamName))
        players.forEach { items.add(MissingPlayerRow(it)) }
    }
}
