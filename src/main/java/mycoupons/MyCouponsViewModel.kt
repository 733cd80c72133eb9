/*
 * Turns coupon lists handed in from outside into one flat row list for MRecycleAdapter, and routes
 * clicks on those rows to detail screens, popups or deletion. updateCoupons, updateSavedCoupons
 * and updateWelbeZoCoupons each refill their own section list and then call rebuildRows, which
 * joins sports rows, pool rows and, only while status is "SAVED", saved rows into rows for the
 * adapter. status and period are set from outside and steer both the filtering and periodLabel, so
 * status must be set before the update calls. Deletion goes through a confirm dialog whose
 * callback asks the data source to delete and report into deleteCouponResult.
 */
package mycoupons

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coupon.period.TimePeriod
import app.coupon2.CouponsRemoteDataSource
import app.list.ListItem
import app.list.MRecycleAdapter
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.ResourceIdsSecondary
import callbacks.DialogCallback
import app.ui.listeners.RowClickListener
import com.milavo.android.MyApplication
import com.milavo.android.models.IddaaCouponItem
import com.milavo.android.models.SavedCoupon
import com.milavo.android.models.WelbeZoCouponItem
import com.milavo.android.network.requests.DeleteCouponRequest
import com.milavo.android.network.requests.DeleteCouponsRequest
import com.milavo.android.ui.scenes.coupons.detail.CouponDetailActivity
import com.milavo.android.ui.scenes.coupons.saveddetail.SavedCouponDetailActivity
import com.milavo.android.ui.scenes.coupons.soccerpooldetail.WelbeZoCouponDetailActivity
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsIddaaPlaceholderRow
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsIddaaRow
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsSavedIddaaRow
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsSavedPlaceholderRow
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsWelbeZoPlaceholderRow
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsWelbeZoRow
import com.milavo.android.ui.views.list.models.mycoupons.MyCouponsTypeRow
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.network.responses.CancelCouponResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Builds the row list of the my-coupons screen and handles clicks on its rows.
 */
@HiltViewModel
class MyCouponsViewModel @Inject constructor(
    private val dataSource: CouponsRemoteDataSource
) : BaseViewModel() {

    private val _couponsLiveData = MutableLiveData<Resource<SimpleResponse?>>()
    val couponsLiveData: LiveData<Resource<SimpleResponse?>> get() = _couponsLiveData

    private val _deleteCouponResult = MutableLiveData<Resource<CancelCouponResponse?>>()
    val deleteCouponResult: LiveData<Resource<CancelCouponResponse?>> get() = _deleteCouponResult

    private val _deleteCouponsResult = MutableLiveData<Resource<CancelCouponResponse?>>()
    val deleteCouponsResult: LiveData<Resource<CancelCouponResponse?>> get() = _deleteCouponsResult

    /**
     * Emitted instead of the confirm dialog when the delete icon of a multi coupon is tapped; the
     * observer decides what follows.
     */
    private val _multiCouponEvent = MutableLiveData<IddaaCouponItem?>()
    val multiCouponEvent: LiveData<IddaaCouponItem?> get() = _multiCouponEvent

    /**
     * Set to false at the end of updateCoupons and updateSavedCoupons; nothing in this class sets
     * it to true.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Starts false and is recomputed by every rebuildRows call from whether the combined rows list
     * is empty.
     */
    private val _emptyState = MutableLiveData(false)
    val emptyState: LiveData<Boolean> get() = _emptyState

    var status: String? = null
    var period: TimePeriod = TimePeriod.A_WEEK

    /**
     * Last non-empty list given to updateCoupons, kept so the outright toggle can rebuild the
     * sports section without new data; empty input leaves it unchanged.
     */
    private var coupons: List<IddaaCouponItem>? = null
    private var screenType: String = "\u0130dman"

    /**
     * Combined list the adapter shows; click handlers scan it to compute positions, so it must
     * match what the adapter displays.
     */
    private val rows = ArrayList<ListItem>()
    private val iddaaRows = ArrayList<ListItem>()
    private val filterRows = ArrayList<ListItem>()
    private val savedRows = ArrayList<ListItem>()
    /**
     * Scratch list for long-term coupons, appended to iddaaRows after the normal coupons.
     */
    private val outrightRows = ArrayList<ListItem>()
    private val welbeZoRows = ArrayList<ListItem>()

    /**
     * Starts expanded and is flipped by taps on the outright type row.
     */
    private var outrightExpanded = true
    /**
     * Set each time the confirm dialog is shown, and still holds the id if the user cancels.
     */
    var pendingCouponId: String? = null
        private set

    private val rowClickListener =
        RowClickListener { v, model, i -> handleRowClick(v, model, i) }

    val adapter = MRecycleAdapter(rowClickListener)

    val periodLabel: String
        get() {
            // The current activity supplies the string resources, so it must exist when the label
            // is read.
            val context = MyApplication.currentActivity
            // Completed coupons are shown for three months at most.
            val period = if (
                status == "COMPLETED" && period.value == TimePeriod.ONE_YEAR.value
            ) TimePeriod.THREE_MONTHS else period
            // Matching is by value, and an unknown value yields an empty label; for the day cases
            // the value times 24 is formatted in, so a value of 2 gives 48.
            return when (period.value) {
                TimePeriod.A_DAY.value,
                TimePeriod.TWO_DAYS.value -> context.getString(LayoutIds.layoutUpperL3, period.value * 24)

                TimePeriod.A_WEEK.value -> context.getString(LayoutIds.layoutUpperN3)
                TimePeriod.A_MONTH.value -> context.getString(LayoutIds.layoutUpperM3)
                TimePeriod.THREE_MONTHS.value -> context.getString(LayoutIds.three_months)
                TimePeriod.ONE_YEAR.value -> context.getString(LayoutIds.a_year)
                else -> ""
            }
        }

    /**
     * Dispatches on the clicked view's id, not on the row type; each branch casts item to the row
     * class it expects, so those view ids must only appear on that row type.
     */
    private fun handleRowClick(v: View, item: ListItem, i: Int) {
        when (v.id) {
            // Multi coupons go to multiCouponEvent, all others to the confirm dialog with their
            // sgCouponId.
            ResourceIds.IV_DELETE_COUPON -> {
                val couponRow = item as MyCouponsIddaaRow
                val couponItem = couponRow.getCouponItem()
                val couponId = couponItem.sgCouponId
                if (couponItem.isMultiCoupon) {
                    _multiCouponEvent.setValue(couponItem)
                } else {
                    confirmDeleteCoupon(couponId)
                }
                return
            }

            ResourceIds.TB_VIEW_DETAILS -> {
                val welbeZoRow = item as MyCouponsWelbeZoRow
                val bundle = Bundle()
                bundle.putString("couponId", welbeZoRow.getCouponItem().sgCouponId)
                Utils.startActivityWithFlags(WelbeZoCouponDetailActivity::class.java, bundle, false)
                return
            }

            // Every MyCouponsIddaaRow in rows is serialized with Gson in display order, and the
            // position is its index among those rows. Example: rows [type, placeholder, A, B, C]
            // and a tap on B give three items and position 1. If several rows share the id the
            // last one wins, and a null id leaves position 0.
            ResourceIds.V5_TV_ITEM_NAME -> {
                val iddaaRow = item as MyCouponsIddaaRow
                val misliCouponId = iddaaRow.getCouponItem().misliCouponId
                val dataList = ArrayList<String>()
                var position = 0

                for (row in rows) {
                    if (row is MyCouponsIddaaRow) {
                        val rowItem = row.getCouponItem()
                        val rowMisliCouponId = rowItem.misliCouponId
                        if (rowMisliCouponId != null && rowMisliCouponId == misliCouponId) {
                            position = dataList.size
                        }
                        dataList.add(Gson().toJson(rowItem))
                    }
                }

                val bundle = Bundle()
                bundle.putStringArrayList("iddaaCouponItems", dataList)
                bundle.putInt("selectedPosition", position)
                if (screenType == "\u0130dman") {
                    Utils.startActivityWithFlags(CouponDetailActivity::class.java, bundle, false)
                }
                return
            }

            // Saved rows are matched by identity, not by id, so two equal saved coupons still
            // resolve to the tapped one.
            ResourceIds.TB_VIEW_COUPON -> {
                val bundle = Bundle()
                // The position counts only the saved coupon rows, not the headers or other sections.
                var selectedPosition = 0
                val savedList = ArrayList<SavedCoupon>()
                for (row in rows) {
                    if (row is MyCouponsSavedIddaaRow) {
                        if (row === item) {
                            selectedPosition = savedList.size
                        }
                        savedList.add(row.savedCoupon)
                    }
                }
                // Only the position travels in the bundle, so the list must be cached here before
                // the activity starts.
                CouponManager.getInstance().cachedCouponList = savedList
                bundle.putInt("selectedPosition", selectedPosition)
                Utils.startActivityWithFlags(SavedCouponDetailActivity::class.java, bundle, false)
                return
            }

            // Only the outright type row reacts: its flag is inverted and updateCoupons replays
            // the stored coupons, adding or dropping the outright coupons below it.
            ResourceIds.TV_TYPE -> {
                val typeRow = item as MyCouponsTypeRow
                if (typeRow.isOutright()) {
                    outrightExpanded = !typeRow.isOutrightExpanded()
                    updateCoupons(coupons, screenType)
                }
                return
            }

            // Shows the coupon's info text in a popup with a null title.
            ResourceIds.IV_IG_REDIRECT -> {
                val iddaaRow = item as MyCouponsIddaaRow
                PopupDisplay.Companion.showSimplePopup(
                    MyApplication.currentActivity,
                    null,
                    iddaaRow.getCouponItem().info
                )
                return
            }
        }
    }

    /**
     * Bridges the confirm dialog to the data source; the unchecked cast lets the data source post
     * into deleteCouponResult, which needs it to post CancelCouponResponse values there. Cancel
     * does nothing.
     */
    private class DeleteCouponListener(
        private val couponId: String?,
        private val viewModel: MyCouponsViewModel
    ) : DialogCallback {
        override fun onConfirm() {
            viewModel.dataSource.deleteCoupon(
                DeleteCouponRequest(couponId),
                @Suppress("UNCHECKED_CAST")
                (viewModel._deleteCouponResult as MutableLiveData<Resource<Any>>)
            )
        }

        override fun onCancel() {
        }
    }

    /**
     * pendingCouponId is recorded before the dialog opens, so observers of deleteCouponResult can
     * read which coupon the request was for.
     */
    fun confirmDeleteCoupon(couponId: String?) {
        pendingCouponId = couponId
        val activity = MyApplication.currentActivity
        PopupDisplay.Companion.showPromptDialog(
            activity,
            activity.getString(LayoutIds.delete_coupon),
            activity.getString(LayoutIds.delete_coupon_warning),
            activity.getString(LayoutIds.action_delete),
            activity.getString(LayoutIds.action_cancel),
            ResourceIdsSecondary.defaultIcon,
            DeleteCouponListener(couponId, this)
        )
    }

    /**
     * Null or unknown screen types clear nothing; "Virtual Oyunlar" also clears iddaaRows, so an
     * updateCoupons call with that type ends with an empty sports section.
     */
    fun clearFilteredRows(screenType: String?) {
        when (screenType) {
            "\u0130dman" -> filterRows.clear()
            "Virtual Oyunlar" -> {
                iddaaRows.clear()
                filterRows.clear()
            }
        }
    }

    /**
     * Order is sports, then pool, then saved rows; the adapter is cleared before it gets the same
     * rows instance again.
     */
    fun rebuildRows() {
        rows.clear()
        adapter.clearList()
        rows.addAll(iddaaRows)
        rows.addAll(welbeZoRows)
        if (status == "SAVED" && savedRows.isNotEmpty()) {
            rows.addAll(savedRows)
        }
        _emptyState.setValue(rows.isEmpty())
        adapter.setList(rows)
    }

    /**
     * A coupon is taken when its status equals status, or when status is "MIXED" and the coupon is
     * WON or COMPLETED; long-term ones go to the outright list. Example: "MIXED" with a short WON,
     * a long COMPLETED and a short LOST coupon gives type, placeholder, WON row, then the outright
     * type row, placeholder and COMPLETED row.
     */
    fun updateCoupons(list: List<IddaaCouponItem>?, screenType: String) {
        // Empty input clears only iddaaRows; outrightRows, coupons and screenType keep their old
        // values.
        if (list.isNullOrEmpty()) {
            iddaaRows.clear()
        } else {
            coupons = list
            this.screenType = screenType
            iddaaRows.clear()
            outrightRows.clear()

            for (couponItem in list) {
                when {
                    status == couponItem.status || (
                        status == "MIXED" &&
                            (couponItem.status == "WON" || couponItem.status == "COMPLETED")
                        ) -> {
                        if (!couponItem.isLongTerm) {
                            iddaaRows.add(MyCouponsIddaaRow(couponItem))
                        } else {
                            outrightRows.add(MyCouponsIddaaRow(couponItem))
                        }
                    }

                    // With status "OUTRIGHT", long-term coupons join regardless of their own
                    // status; short ones that failed the first case are dropped.
                    status == "OUTRIGHT" && couponItem.isLongTerm -> {
                        outrightRows.add(MyCouponsIddaaRow(couponItem))
                    }
                }
            }

            // Header rows are inserted at 0 and 1 after the loop so they precede the coupon rows.
            if (iddaaRows.isNotEmpty()) {
                iddaaRows.add(0, MyCouponsTypeRow("\u0130dman", false, false))
                iddaaRows.add(1, MyCouponsIddaaPlaceholderRow(status))
            }

            if (outrightRows.isNotEmpty()) {
                // When collapsed only this type row is shown, which keeps it tappable to expand
                // again.
                iddaaRows.add(MyCouponsTypeRow("\u0130dman", true, outrightExpanded))
                if (outrightExpanded) {
                    iddaaRows.add(MyCouponsIddaaPlaceholderRow(status))
                    iddaaRows.addAll(outrightRows)
                }
            }
        }

        _loading.setValue(false)
        // Uses the parameter, not the stored screenType.
        clearFilteredRows(screenType)
        rebuildRows()
    }

    /**
     * The screenType argument is only passed to clearFilteredRows, never stored, and the saved
     * rows only show when status is "SAVED" at rebuild time.
     */
    fun updateSavedCoupons(list: ArrayList<SavedCoupon>?, screenType: String?) {
        if (list.isNullOrEmpty()) {
            savedRows.clear()
        } else {
            savedRows.clear()
            for (coupon in list) {
                savedRows.add(MyCouponsSavedIddaaRow(coupon))
            }

            if (savedRows.isNotEmpty()) {
                savedRows.add(0, MyCouponsTypeRow("\u0130dman", false, false))
                savedRows.add(1, MyCouponsSavedPlaceholderRow())
            }
        }

        _loading.setValue(false)
        clearFilteredRows(screenType)
        rebuildRows()
    }

    /**
     * The pool coupons follow the sports coupons under their own type row ("Spor Toto Kuponlarım")
     * and placeholder row.
     */
    fun updateWelbeZoCoupons(list: List<WelbeZoCouponItem>?) {
        // Clearing first means a null or empty list removes the pool section; loading is not
        // touched here.
        welbeZoRows.clear()
        if (!list.isNullOrEmpty()) {
            welbeZoRows.add(MyCouponsTypeRow("Virtual Oyunlar", false, false))
            welbeZoRows.add(MyCouponsWelbeZoPlaceholderRow(status))
            list.forEach { welbeZoRows.add(MyCouponsWelbeZoRow(it)) }
        }
        rebuildRows()
    }

    /**
     * No confirm dialog or pendingCouponId here; the result is posted through the same unchecked
     * cast into deleteCouponsResult.
     */
    fun deleteCoupons(organizerId: String?, influencerId: Int) {
        dataSource.deleteCoupons(
            DeleteCouponsRequest(organizerId, influencerId),
            @Suppress("UNCHECKED_CAST")
            (_deleteCouponsResult as MutableLiveData<Resource<Any>>)
        )
    }
}
