/*
 * show stores the two LiveData values and the leagues, sorted by ascending priority, then shows
 * the sheet on MyApplication.currentActivity's fragment manager. onCreateView later builds a
 * vertical list of text rows from those fields.
 */
package com.milavo.android.ui.views.bottomsheets.league

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.statistic.StatisticTournament

/**
 * The live score page's league choice: one line for all leagues, then one a league of the page's
 * matches. A pick is written into the page's selected league and the page is asked to refresh.
 */
class LeagueBottomSheet : BottomSheetDialogFragment() {
    /**
     * These hold only what show passed, so a sheet created without show keeps the empty list and
     * null LiveData.
     */
    private var selected: MutableLiveData<StatisticTournament>? = null
    private var leagues: List<StatisticTournament> = emptyList()
    private var refresh: MutableLiveData<Boolean>? = null

    fun show(
        selected: MutableLiveData<StatisticTournament>,
        tournaments: Set<StatisticTournament>?,
        refresh: MutableLiveData<Boolean>
    ) {
        // A sheet that is already added ignores the call, so it cannot be shown twice.
        if (isAdded) return
        this.selected = selected
        this.leagues = tournaments.orEmpty().sortedBy { it.priority }
        this.refresh = refresh
        show(MyApplication.currentActivity.supportFragmentManager, "LeagueBottomSheet")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        list.addView(row(getString(R.string.live_score_all_leagues), null))
        leagues.forEach { list.addView(row(it.name.orEmpty(), it)) }
        return list
    }

    private fun row(title: String, league: StatisticTournament?) = TextView(requireContext()).apply {
        text = title
        // Raw pixels, not dp.
        setPadding(48, 32, 48, 32)
        // The all-leagues row passes null, so it is marked when the selected value is null or has
        // a null id; a league row is marked when its id equals the selected id.
        isSelected = selected?.value?.id == league?.id
        setOnClickListener {
            // Null here means all leagues, and refresh is set to true on every pick, including a
            // pick of the current league.
            selected?.value = league
            refresh?.value = true
            dismiss()
        }
    }
}
