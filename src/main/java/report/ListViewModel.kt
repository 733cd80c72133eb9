package report

import androidx.lifecycle.MutableLiveData
import app.list.MRecycleAdapter
import app.livescore.LiveScoreService
import app.matches.MatchInfo
import com.milavo.android.models.MatchCommentary
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.android.ui.scenes.livescore.details.report.MinuteComparator
import com.milavo.android.ui.views.list.models.LiveScoreSummaryListRow
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The match detail's report tab: the match's header and its summary (goals, cards, changes), the
 * latest minute first.
 */
@HiltViewModel
class ListViewModel @Inject constructor(
    private val repository: LiveScoreService
) : BaseViewModel() {

    val reportLiveData = MutableLiveData<Resource<ArrayList<*>>>()
    val matchInfo = MatchInfo()
    private var items: ArrayList<MatchCommentary>? = null
    val adapter = MRecycleAdapter()

    /** A null id sends no request. */
    fun loadReport(matchId: Int?) {
        matchId?.let { repository.fetchDetails(it, reportLiveData) }
    }

    @Suppress("UNCHECKED_CAST")
    fun setItems(items: ArrayList<*>?) {
        this.items = items as ArrayList<MatchCommentary>?
    }

    fun updateStatisticMatch(match: StatisticMatch?) {
        matchInfo.setMatch(match)
    }

    /** Sorts the summary in place and refills the adapter; without a summary the rows stay. */
    fun sortAndRefresh() {
        val items = items ?: return
        if (items.size > 1) items.sortWith(MinuteComparator())
        adapter.clearList()
        adapter.setList(items.map { LiveScoreSummaryListRow(it) })
    }
}
