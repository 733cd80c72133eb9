/*
 * Turns a Performance into home/away statistic rows and feeds them to a lazily created adapter.
 * fetchStatistics asks the repository to deliver a Resource into rowsLiveData. The caller sets
 * performance, and the rows are rebuilt from it when the adapter is read or refreshAdapter is
 * called.
 */
package app.statistics

import androidx.lifecycle.MutableLiveData
import app.list.MRecycleAdapter
import app.livescore.LiveScoreService
import com.milavo.android.models.Performance
import com.milavo.android.ui.views.list.models.LiveScoreStatisticListRow
import com.milavo.android.ui.views.list.models.LiveScoreStatisticPossessionListRow
import com.milavo.presentation.base.BaseViewModel
import com.milavo.domain.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Statistics VM (per performance).
 * Builds the home/away statistic rows of a [Performance] for the adapter.
 */
@HiltViewModel
class PerformanceStatsViewModel @Inject constructor(
    private val repository: LiveScoreService
) : BaseViewModel() {

    private val statistics = StatisticHiltHolder()

    val rowsLiveData = MutableLiveData<Resource<Performance>>()

    var performance: Performance? = null

    /**
     * Every read creates the adapter on first access, then clears and refills it from performance,
     * so each read rebuilds all rows.
     */
    val adapter: MRecycleAdapter
        get() {
            if (_adapter == null) _adapter = MRecycleAdapter()
            refreshAdapter()
            return _adapter!!
        }

    private var _adapter: MRecycleAdapter? = null


    /**
     * A null id is ignored and no request is made.
     */
    fun fetchStatistics(integer: Int?) {

        integer?.let {
            repository.fetchScore(it, rowsLiveData)
        }

    }

    /**
     * Returns an empty list if either team's info is null. Otherwise it returns six rows in fixed
     * order: a possession row first, then five count rows, each pairing the home value with the
     * away value.
     */
    fun buildRows(performance: Performance): ArrayList<Any> {
        val rows = ArrayList<Any>()

        val homeInfo = performance.homeTeamPerformanceInfo ?: return rows
        val awayInfo = performance.awayTeamPerformanceInfo ?: return rows

        rows.add(
            LiveScoreStatisticPossessionListRow(
                "Topla Oynama",
                homeInfo.possession,
                awayInfo.possession
            )
        )

        rows.add(
            LiveScoreStatisticListRow(
                "Kaleyi Bulan \u015eutlar",
                homeInfo.shotsOnTarget,
                awayInfo.shotsOnTarget
            )
        )


        rows.add(
            LiveScoreStatisticListRow(
                "\u0130sabetsiz \u015eutlar",
                homeInfo.shotsOffTarget,
                awayInfo.shotsOffTarget
            )
        )

        rows.add(
            LiveScoreStatisticListRow(
                "Kornerler",
                homeInfo.corner,
                awayInfo.corner
            )
        )

        rows.add(
            LiveScoreStatisticListRow(
                "Sar\u0131 Kartlar",
                homeInfo.yellowCard,
                awayInfo.yellowCard
            )
        )

        rows.add(
            LiveScoreStatisticListRow(
                "K\u0131rm\u0131z\u0131 Kartlar",
                homeInfo.redCard,
                awayInfo.redCard
            )
        )

        return rows
    }

    /**
     * Does nothing until both performance is set and the adapter exists. If performance is set
     * before the first adapter read, the rows still appear because the getter calls this method.
     */
    fun refreshAdapter() {
        val perf = performance ?: return
        val adapter = _adapter ?: return

        adapter.clearList()
        adapter.setList(buildRows(perf))
    }
}
