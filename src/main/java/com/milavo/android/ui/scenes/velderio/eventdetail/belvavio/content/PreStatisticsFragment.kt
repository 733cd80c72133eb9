package com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.belvavio.inject.PreStatisticsViewModel
import app.ui.binding.TabLayoutBinding7
import app.velderio.tabs.FontTextTabItem
import com.milavo.android.models.statistic.StatisticMatch
import com.milavo.android.network.responses.HeadToHeadResponse
import com.milavo.android.network.responses.PerformanceResponse
import com.milavo.android.network.responses.StandingResponse
import com.milavo.android.utils.helpers.WidgetPageLoader
import com.milavo.domain.util.Resource
import dagger.hilt.android.AndroidEntryPoint
import tabs.TabSelectedListener

/**
 * The pre-match detail's statistics tab, missing from the tree and written from its callers: the
 * event's statistics page (the widget loader's pre-match statistics page) and the view model's
 * sections, standings, last matches and head-to-head, fetched on the view model's repository and
 * picked on the sub tabs.
 */
@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class PreStatisticsFragment :
    Hilt_PreStatisticsFragment<TabLayoutBinding7, PreStatisticsViewModel>(PreStatisticsViewModel::class.java) {

    companion object {
        @JvmStatic
        fun newInstance(eventId: Int, sportType: String, betRadarId: Int) = PreStatisticsFragment().apply {
            arguments = Bundle().apply { putInt("eventId", eventId); putString("sportType", sportType); putInt("betRadarId", betRadarId) }
        }
    }

    // Kept in the arguments, which the system hands to the fragment it makes again (after a rotation or a restore).
    private val eventId get() = requireArguments().getInt("eventId")
    private val sportType get() = requireArguments().getString("sportType", "SOCCER")
    private val betRadarId get() = requireArguments().getInt("betRadarId")
    private val sections = arrayListOf("Xal Cədvəli", "Sonuncu Matçlar", "Aralarındakı Matçlar")
    private var selectedSection = sections[0]

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): TabLayoutBinding7 =
        TabLayoutBinding7.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sport = sportType
        viewModel.getEmptyState()
        viewModel.getRowAdapter()
        // The loaders read these directly: made and fetched once, keyed by the match as its statistics are.
        if (viewModel.standingsData == null) {
            viewModel.standingsData = MutableLiveData<Any>()
            viewModel.performanceData = MutableLiveData<Any>()
            viewModel.headToHeadData = MutableLiveData<Any>()
            viewModel.repository.fetchStandings(eventId, viewModel.standingsData as MutableLiveData<Resource<StandingResponse>>)
            viewModel.repository.fetchPerformances(eventId, viewModel.performanceData as MutableLiveData<Resource<PerformanceResponse>>)
            viewModel.repository.fetchHeadToHead(eventId, viewModel.headToHeadData as MutableLiveData<Resource<HeadToHeadResponse>>)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadDataWithBaseURL(
            "file:///android_asset/widgets/prestatics/widget.html",
            WidgetPageLoader().loadWidget(betRadarId, 6),
            "text/html", "UTF-8", null
        )

        binding.tabLayout.updateTabItems(ArrayList(sections.map { FontTextTabItem(it, it) }))
        binding.tabLayout.setTabSelection(sections.indexOf(selectedSection))
        binding.tabLayout.setTabSelectedListener(object : TabSelectedListener<String?> {
            override fun onTabSelected(value: String?) {
                selectedSection = value ?: return
                viewModel.onTabSelected(selectedSection)
            }
        })

        // The selected section is built again as the match's statistics (its teams) and each section's data come.
        for (data in listOf(viewModel.getMatchData(), viewModel.standingsData, viewModel.performanceData, viewModel.headToHeadData)) {
            data.observe(viewLifecycleOwner) { viewModel.onTabSelected(selectedSection) }
        }
        if (viewModel.getMatchData().value == null) {
            viewModel.repository.fetchOdds(eventId, sportType, viewModel.matchData as MutableLiveData<Resource<StatisticMatch>>)
        }
    }
}
