/*
 * Runs the account history screen: a date range picker, an activity type filter, a balance header,
 * an announcement count and rows whose tax information can be expanded. onCreate binds the layout
 * and subscribes to the view model's LiveData, and onResume calls vm.start(). The two picker
 * dialogs only store an index on the view model, and the action button applies those indexes. Row
 * taps arrive as position and text pairs. They are kept in selectedPositions, which decides which
 * info view opens, whether the root may draw outside its bounds, and which earlier row closes.
 */
package com.milavo.android.ui.scenes.history

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.Balance
import com.milavo.android.models.MyAccountActivities
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.ui.views.CustomFontText
import com.milavo.android.ui.views.TaxInformationView
import com.milavo.android.utils.helpers.AppConfigHelper
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HeaderScreenBinding
import app.extensions.clearSessionAndFinish
import app.extensions.copyOrEmpty
import app.extensions.toSpanned
import app.extensions.onResult
import app.extensions.onSuccessOrError
import app.push.SessionManager
import app.account.history.AccountActivitiesViewModel

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity() {
    /**
     * Tapped row positions in tap order, with repeats kept. How many times a position occurs tells
     * whether its info view is open: odd means open. The list is cleared when a filter is applied
     * and when the list scrolls.
     */
    private val selectedPositions = mutableListOf<Int>()
    /**
     * Holds the one listener added by the latest tap, so the next tap can remove it before adding
     * its own.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    override val layoutId = R.layout.activity_header

    private inline val vm get() = viewModel as AccountActivitiesViewModel

    private inline val screen get() = binding as HeaderScreenBinding

    override fun getViewModelClass() = AccountActivitiesViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        vm.start()
    }

    override fun onStop() {
        super.onStop()
        // Only the balance observer is removed here, and onRestart adds it back. The other three
        // observers stay attached for the whole activity lifetime.
        stopObserving()
    }

    override fun onRestart() {
        super.onRestart()
        vm.cardLiveData.observe(this, ::handleBalanceResource)
    }

    private fun observeViewModel() {
        vm.run {
            clickLiveData.observe(this@HistoryActivity, ::onItemRendered)
            loadingData.observe(this@HistoryActivity, ::handleHistoryResource)
            cardLiveData.observe(this@HistoryActivity, ::handleBalanceResource)
            dataLiveData.observe(this@HistoryActivity, ::handleAnnouncementResource)
        }
    }

    private fun stopObserving() {
        vm.cardLiveData.removeObservers(this)
    }


    private fun setupViews() {
        screen.run {
            setViewModel(vm)
            lifecycleOwner = this@HistoryActivity
        }

        // The date range starts at period index 2 before the user picks anything.
        vm.loadDateRange(2)

        screen.topLayout.setOnClickListener { view ->
            val stringArray = resources.getStringArray(R.array.DateSort)

            val builder = AlertDialog.Builder(MyApplication.getContext(), R.style.DateAlertDialog)
            // The dialog checks the current vm.period. Choosing an entry stores the index and
            // shows its label but does not reload; only the action button reloads.
            builder.setSingleChoiceItems(
                stringArray,
                vm.period
            ) { dialog, i ->
                vm.period = i
                screen.inputOne.setText(stringArray[i])
                dialog.dismiss()
            }.create().show()
        }

        screen.bottomLayout.setOnClickListener { view ->
            var stringArray = resources.getStringArray(R.array.FilterNormal)

            if (AppConfigHelper.common.isCybeMexActive())
                // The digital entry goes at the end, so its index equals the size of the
                // FilterNormal array.
                stringArray = stringArray.plus(getString(R.string.digital_title))

            val builder = AlertDialog.Builder(MyApplication.getContext(), R.style.DateAlertDialog)
            builder.setSingleChoiceItems(
                stringArray,
                vm.filterType
            ) { dialog, i ->
                vm.filterType = i
                screen.inputTwo.setText(stringArray[i])
                dialog.dismiss()
            }.create().show()
        }

        screen.actionButton.setOnClickListener {
            // selectedFirst and selectedSecond are the values last applied. A reload runs only
            // when the period or the filter changed, even though loadDateRange receives only the
            // period. Tap history is cleared in every case.
            if (vm.selectedFirst != vm.period || vm.selectedSecond != vm.filterType) {
                vm.loadDateRange(vm.period)
                screen.labelTwo.text = vm.dateRangeText
                vm.selectedFirst = vm.period
                vm.selectedSecond = vm.filterType
            }

            selectedPositions.clear()
        }
    }

    private fun updateBalance(it: Balance?) {
        it?.let {
            // The new amounts are written into the session member only when both the balance and
            // the member exist. The header is still reset and updated with a null balance.
            SessionManager.getMember()?.balance?.amount = it.amount
            SessionManager.getMember()?.balance?.bonusAmount = it.bonusAmount
        }

        vm.activitiesTracker.initHeader()
        vm.activitiesTracker.updateBalance(it)
    }

    private fun handleBalanceError(model: ServiceErrorModel?) {
        // This error code clears the session and finishes the activity. Any other error just
        // resets the header.
        if (model?.code == "misli.900001") {
            clearSessionAndFinish()
        } else {
            vm.activitiesTracker.initHeader()
        }
    }

    private fun handleAnnouncementResource(resource: Resource<*>) {
        resource.onSuccessOrError {
            // Success and error both pass their data here. A null count leaves the header
            // unchanged.
            updateAnnouncementCount(it as AnnouncementCount?)
        }
    }

    private fun updateAnnouncementCount(it: AnnouncementCount?) {
        it?.let {
            vm.activitiesTracker.setAnnouncementCount(it.count)
        }
    }

    private fun onItemRendered(n: Pair<Int, String>) {
        val selectedPosition = n.first
        selectedPositions.add(selectedPosition)
        val responseText = n.second
        // The last visible position is read before any toggling. It is later compared with the
        // tapped position.
        val lastPosition =
            (screen.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val child: View? = screen.recyclerView.layoutManager?.findViewByPosition(selectedPosition)
        val taxInfo: TaxInformationView? = child?.findViewById(R.id.tax_information_view)
        val customFontText: CustomFontText? = taxInfo?.findViewById(R.id.customFontText)

        // If the row is not laid out, nothing toggles, but the position has already been recorded.
        if (taxInfo != null) taxInfo.isVisible = !taxInfo.isVisible

        val text = getString(R.string.text_with_fund, responseText)
        customFontText?.text = text.toSpanned()


        // Example: taps 5, 5, 5 give a count of 3, which is odd, so row 5 is open. Positions 0 to
        // 2, or lastPosition to lastPosition + 2, turn clipping off. With lastPosition 9, a first
        // tap on 10 leaves clipChildren false.
        val filteredList: List<Int> =
            selectedPositions.filter { element -> element == selectedPosition }
        // An odd count means the info view is open; it may draw outside its row unless it sits at the top or near the last visible row
        if (filteredList.size % 2 == 0) {
            screen.rootConstraint.clipChildren = true
        } else {
            if (selectedPosition == 0 || selectedPosition == 1 || selectedPosition == 2) {
                screen.rootConstraint.clipChildren = false
            } else if (filteredList.size % 2 == 0) {
                screen.rootConstraint.clipChildren = false
            } else if (selectedPosition == lastPosition || (selectedPosition == lastPosition + 1) || (selectedPosition == lastPosition + 2)) {
                screen.rootConstraint.clipChildren = false
            } else {
                screen.rootConstraint.clipChildren = true
            }
        }

        // When the last two taps differ, the earlier row's info view is hidden. For example, taps
        // [3, 7] hide row 3, so only one row stays expanded.
        if (selectedPositions.size > 1) {
            val prevChild = screen.recyclerView.layoutManager?.findViewByPosition(
                selectedPositions[selectedPositions.size - 2]
            )
            val prevTaxInfo: TaxInformationView? =
                prevChild?.findViewById(R.id.tax_information_view)
            if (!(selectedPositions[selectedPositions.size - 1] == selectedPositions[selectedPositions.size - 2])) {
                prevTaxInfo?.isVisible = false
            }
        }

        scrollListener?.let { screen.recyclerView.removeOnScrollListener(it) }
        // Any scroll restores clipping, hides this tap's info view and forgets all taps. This
        // keeps the parity counts in line with the rows on screen.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                screen.rootConstraint.clipChildren = true
                taxInfo?.isVisible = false
                selectedPositions.clear()
            }
        }.also { screen.recyclerView.addOnScrollListener(it) }

    }

    private fun handleHistoryResource(resource: Resource<*>) {
        // On success, the boolean returned by filterActivities sets the empty state's visibility.
        // On error, the empty state is always shown. The period label is set as the message in
        // both cases.
        resource.onResult({ updateEmptyState(it as List<MyAccountActivities>?) }, ::showEmptyError)
        screen.emptyState.message = vm.getPeriodLabel()
    }

    private fun updateEmptyState(list: List<MyAccountActivities>?) {
        screen.emptyState.isVisible =
            vm.filterActivities(vm.filterType, list.copyOrEmpty())
    }

    private fun showEmptyError(ignored: ServiceErrorModel?) {
        screen.emptyState.isVisible = true
    }

    private fun handleBalanceResource(resource: Resource<*>) {
        // A successful result updates the session and header. An error goes to handleBalanceError,
        // which may end the session.
        resource.onResult({ updateBalance(it as Balance?) }, ::handleBalanceError)
    }
}
