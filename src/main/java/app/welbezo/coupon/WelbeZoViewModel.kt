/*
 * Backs a pool coupon screen by reading and changing coupon state through PoolCouponManager and
 * copying the multiplier, total and balance into CouponDetailState. Wager and balance responses
 * reach the UI through LiveData fields that are handed to the data sources to fill. placeWager
 * opens login when there is no session; otherwise it builds an SPWagerRequest from the manager.
 * The use-bonus flag is saved under a preference key and read back in init.
 */
package app.welbezo.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.list.MRecycleAdapter
import app.push.SessionManager
import app.belrabex.api.BannerRepository
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.Balance
import com.milavo.domain.util.Resource
import com.milavo.android.models.SPColumnSelections
import com.milavo.android.network.requests.SPWagerRequest
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.ui.views.list.models.SPCouponRow
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.PoolCouponManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Coupon state lives in the shared PoolCouponManager instance, so it outlives this view model;
 * clearCoupon empties it for every holder.
 */
@HiltViewModel
class WelbeZoViewModel @Inject constructor(
    private val dataSource: BannerRepository,
    private val profileRemoteDataSource: ProfileRemoteDataSource,
) : BaseViewModel() {

    private val poolManager: PoolCouponManager = PoolCouponManager.getInstance()

    val couponList = MRecycleAdapter()

    val bonusHelper: CouponDetailState = CouponDetailState(poolManager)


    /**
     * This is only ever set to true, and each triggerReset still reaches observers of
     * resetMultiplier as a new emission.
     */
    private val resetEvent = MutableLiveData<Boolean>()
    /**
     * These are star-typed, so refreshProfile and placeWager cast them unchecked to whatever
     * LiveData type each data source call takes.
     */
    private val _wagerResult = MutableLiveData<Resource<*>>()
    private val _profileBalance = MutableLiveData<Resource<*>>()

    val wagerResult: LiveData<Resource<*>> get() = _wagerResult
    val profileBalance: LiveData<Resource<*>> get() = _profileBalance


    init {

        // The balance is seeded from the cached member only when logged in; a missing member
        // passes null to applyBalance.
        if (SessionManager.isLoggedIn()) {
            applyBalance(SessionManager.getMember()?.balance)
        }
        // This reads the key that setUseBonus writes and defaults to false until that has been
        // called.
        val bonusEnabled =
            Prefs.getInstance().getBoolean("USE_MISLI_POINT", false)

        bonusHelper.setUseBonus(bonusEnabled)

    }

    fun refreshProfile() {

        @Suppress("UNCHECKED_CAST")
        profileRemoteDataSource.getUserBalance(_profileBalance as MutableLiveData<Resource<Balance>>)

    }

    fun clearCoupon()
    {
        poolManager.clearAll()
    }

    val resetMultiplier: LiveData<Boolean> get() = resetEvent

    fun triggerReset() {
        resetEvent.value = true
    }

    fun getMultiplierSelectedIndex(options: Array<Int>): Int {
        // Without a match, index 0 is used. For example, a multiplier of 1005 is not among the
        // options, so the first option, 1, is selected.
        val index = options.indexOfFirst { value ->
            value == poolManager.getMultiplier()
        }
        return if (index == -1) 0 else index
    }

    /**
     * This yields 1000 + 150 = 1150 values: 1..1000, then 1010..2500 in steps of 10, with both
     * ends included.
     */
    fun buildMultiplierOptions(): Array<Int> {
        val options = mutableListOf<Int>()

        // 1–1000 by 1
        options.addAll((1..1000).toList())


        // 1010–2500 by 10
        options.addAll((1010..2500 step 10).toList())

        return options.toTypedArray()
    }


    fun applyMultiplier(multiplier: Int) {


        // The order matters because totals must be recalculated with the new multiplier before the
        // total is read for bonusHelper.
        poolManager.multiplier = multiplier

        poolManager.recalculateTotals()

        bonusHelper.setMultiplier(multiplier)
        bonusHelper.updateAmount(poolManager.getTotalAmount())

    }

    fun applyBalance(balance: Balance?) {
        bonusHelper.applyBalance(balance)
    }


    fun setUseBonus(useBonus: Boolean) {
        Prefs.getInstance().putBoolean("USE_MISLI_POINT", useBonus)

        bonusHelper.setUseBonus(
            useBonus
        )
    }


    fun placeWager() {

        if (SessionManager.isLoggedIn()) {

            val coupon = poolManager
            val draw = coupon.getActiveProgram()

            // With no active program, nothing is sent and wagerResult keeps its previous value.
            if (draw != null) {
                val request = buildWagerRequest()
                // Loading is set before the call, so observers see it ahead of whatever the data
                // source posts.
                _wagerResult.value = Resource.loading(null)
                @Suppress("UNCHECKED_CAST")
                dataSource.wager(request, _wagerResult as MutableLiveData<Any>)
            }

        } else {
            Utils.startActivityWithFlags(LoginActivity::class.java, null, false)
        }


    }

    /**
     * Precondition: an active program must exist, since its draw is read directly.
     */
    fun buildWagerRequest(): SPWagerRequest {
        val request = SPWagerRequest()
        request.amount = poolManager.getTotalAmount()
        @Suppress("UNCHECKED_CAST")
        request.setColumns(poolManager.getSelectedSelections() as ArrayList<SPColumnSelections>)
        request.drawId = poolManager.getActiveProgram().draw.drawNumber
        request.multiplier = poolManager.getMultiplier()
        request.setUseBonus(bonusHelper.isUseBonus)

        return request
    }


    fun buildCouponRows() {
        val couponRows = mutableListOf<SPCouponRow>()
        // Event numbers are treated as 1-based, so event no 1 reads selections at index 0. A null
        // events list gives an empty list, which still replaces the adapter's rows.
        PoolCouponManager.getInstance().getActiveProgram()
            .draw.events?.forEach { event ->
                val index = event.no
                val selections =
                    PoolCouponManager.getInstance().getSelectionStrings(index - 1)

                couponRows.add(SPCouponRow(event, selections))
            }

        couponList.setList(couponRows)
    }
}
