/*
 * Holds match commentary for a live-score screen and turns it into list rows. loadCommentary hands
 * the id to the repository together with commentaryLiveData, which is exposed through
 * getCommentaryLiveData. Commentary items arrive separately through setItems. Reading
 * commentaryAdapter creates the adapter on first use and re-sorts on every read, so setItems must
 * be called before that read, or sortAndRefresh called afterwards. The StatisticMatchItem is kept
 * alongside and changes only through updateStatisticMatch.
 */
package app.livescore.statistics

import androidx.lifecycle.MutableLiveData
import app.list.MRecycleAdapter
import app.livescore.LiveScoreService
import com.milavo.android.models.MatchCommentary
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.android.ui.views.list.models.LiveScoreCommentaryListRow
import com.milavo.presentation.base.BaseViewModel
import com.milavo.domain.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.Comparator
import javax.inject.Inject

@HiltViewModel
class LiveScoreCommentaryViewModel @Inject constructor(
    private val repository: LiveScoreService
) : BaseViewModel() {

    private var items: ArrayList<MatchCommentary>? = null
    private val commentaryLiveData = MutableLiveData<Resource<ArrayList<*>>>()
    private val statisticMatchState = StatisticMatchItem()
    private var adapter: MRecycleAdapter? = null

    fun loadCommentary(id: Int?) {
        id?.let { repository.fetchStats(it, commentaryLiveData) }
    }

    val commentaryAdapter: MRecycleAdapter
        get() {
            if (adapter == null) {
                adapter = MRecycleAdapter()
            }
            // Every read of the property re-sorts and reloads the rows, not only the first read.
            sortAndRefresh()
            return adapter!!
        }

    fun setItems(items: ArrayList<MatchCommentary>?) {
        this.items = items
    }

    val getCommentaryLiveData: MutableLiveData<Resource<ArrayList<*>>>
        get() = commentaryLiveData

    fun updateStatisticMatch(match: StatisticMatch?) {
        statisticMatchState.setMatch(match)
    }

    fun getStatisticMatchState(): StatisticMatchItem = statisticMatchState

    private class MinuteComparator : Comparator<MatchCommentary> {
        override fun compare(o1: MatchCommentary, o2: MatchCommentary): Int {
            // The arguments are swapped so later minutes come first: minutes 12, 90, 45 sort as
            // 90, 45, 12. Because compareValues ranks null below any value, null minutes, if any,
            // end up last.
            return compareValues(o2.minute, o1.minute)
        }
    }

    fun sortAndRefresh() {
        // With no items set nothing happens, and an existing adapter keeps its old rows.
        val items = items ?: return
        if (items.size > 1) {
            items.sortWith(MinuteComparator())
        }
        // If the adapter does not exist yet, the list is still sorted in place and is shown on the
        // next commentaryAdapter read.
        adapter?.apply {
            clearList()
            setList(toCommentaryRows(items))
        }
    }

    private fun toCommentaryRows(statistics: ArrayList<MatchCommentary>): ArrayList<LiveScoreCommentaryListRow> {
        val rows = ArrayList<LiveScoreCommentaryListRow>()
        statistics.forEach { rows.add(LiveScoreCommentaryListRow(it)) }
        return rows
    }
}
