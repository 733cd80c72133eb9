/*
 * Backs the soccer pool coupon confirmation screen, working on the coupon state shared through the
 * SoccerPoolManager singleton. The user picks a multiplier and toggles point use, and that choice
 * is persisted in Settings. The ViewModel then builds and sends a wager request and fills an
 * adapter with one row per event. misliPoints wraps the same coupon state, so selectMultiplier
 * updates both. Balance and wager results arrive through LiveData that the data sources fill
 * directly. Login is checked at construction and again before a wager is sent.
 */
package com.milavo.android.ui.scenes.welbezo.confirmcoupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.android.network.requests.SPWagerRequest
import com.milavo.android.network.responses.SPWagerResponse
import com.milavo.android.ui.scenes.login.LoginActivity
import common.app.core.data.model.Resource
import common.app.core.data.remote.profile.ProfileRemoteDataSource
import common.app.core.data.remote.soccerpool.SoccerPoolRepository
import common.app.core.ui.views.coupon.points.MisliPoints
import common.app.core.ui.adapter.recycler.base.ItemAdapter
import common.app.core.ui.adapter.recycler.base.ListItem
import common.app.core.ui.adapter.recycler.items.SoccerPoolEventItem
import common.app.core.utils.ActivityNavigator
import common.app.core.utils.Settings
import common.app.core.utils.soccerpool.SoccerPoolManager

class SPConfirmViewModel(
        private val dataSource: SoccerPoolRepository,
        private val profileRemoteDataSource: ProfileRemoteDataSource
) : ViewModel() {

    /**
     * Owned here and filled by loadEvents.
     */
    val events = ItemAdapter<ListItem>()

    private val _dialogVisible = MutableLiveData<Boolean>()
    val dialogVisible: LiveData<Boolean> get() = _dialogVisible
    private val _wagerResult = MutableLiveData<Resource<SPWagerResponse>>()
    val wagerResult: LiveData<Resource<SPWagerResponse>> get() = _wagerResult
    private val _balanceResult = MutableLiveData<Resource<Balance>>()
    val balanceResult: LiveData<Resource<Balance>> get() = _balanceResult

    /**
     * The same singleton that loadEvents reads, so resetCoupon clears the coupon for everything
     * else that uses the manager.
     */
    private val couponState = SoccerPoolManager.getInstance()
    val misliPoints = MisliPoints(couponState)

    init {
        // The balance comes from the cached user only when logged in; otherwise misliPoints has no
        // balance until updateBalance is called.
        if (MyApplication.isLoggedIn())
            updateBalance(MyApplication.user.balance)

        // Uses the same key that setUseMisliPoints writes, and defaults to false.
        val useMisliPoint = Settings.getInstance().getBoolean("USE_MISLI_POINT", false)
        misliPoints.setPointsEnabled(useMisliPoint)
    }

    fun resetCoupon() {
        couponState.clear()
    }

    fun loadBalance() {
        // The LiveData itself is handed to the data source, which fills it.
        profileRemoteDataSource.fetchBalance(_balanceResult)
    }

    fun indexOfMultiplier(multiplierArray: Array<Int>): Int {

        // For the array from getMultipliers, multiplier 1010 gives index 1000; a multiplier not in
        // the array falls back to index 0.
        val index = multiplierArray.indexOfFirst {
            it == couponState.getMultiplier()
        }

        return when (index) {
            -1 -> 0 // if multiplier not found, fall back to the first element
            else -> index
        }
    }

    fun getMultipliers(): Array<Int> {
        // Yields 1 to 1000, then 1010 to 2500 in steps of 10, which is 1000 plus 150 values, 1150
        // in all.
        val list = mutableListOf<Int>()
        list.addAll((1..1000).toList())
        list.addAll((1010..2500 step 10).toList())

        return list.toTypedArray()
    }

    fun buildWagerRequest(): SPWagerRequest {

        // Reads the coupon state at call time; getCoupon().draw is dereferenced here, and
        // placeWager checks the coupon for null before calling.
        return SPWagerRequest().apply {
            amount = couponState.getTotalAmount()
            columns = couponState.getColumns()
            drawId = couponState.getCoupon().draw.drawNumber
            multiplier = couponState.getMultiplier()
            useBonus = misliPoints.isPointsEnabled()
        }
    }

    fun selectMultiplier(multiplier: Int) {
        // The multiplier is stored and the coupon recalculated before misliPoints reads the total,
        // so it receives the amount for the new multiplier.
        couponState.selectedMultiplier = multiplier
        couponState.recalculate()

        misliPoints.setMultiplier(multiplier)
        misliPoints.setCouponAmount(couponState.getTotalAmount())
    }

    fun showDialog() {
        _dialogVisible.value = true
    }

    fun setUseMisliPoints(useMisliPoints: Boolean) {
        // Persisted before being applied, so the next instance starts with the same choice.
        Settings.getInstance().putBoolean("USE_MISLI_POINT", useMisliPoints)
        misliPoints.setPointsEnabled(useMisliPoints)
    }

    fun placeWager() {

        if (MyApplication.isLoggedIn()) {
            if (couponState.getCoupon() != null) {
                val request = buildWagerRequest()
                // Loading is posted first; sendWager later fills the same LiveData with the
                // result.
                _wagerResult.value = Resource.loading(null)
                dataSource.sendWager(request, _wagerResult)
            }
        } else {
            // When logged out, the login screen opens and no wager result is posted.
            ActivityNavigator.openActivity(LoginActivity::class.java, null, false)
        }
    }

    fun loadEvents() {
        val list = mutableListOf<ListItem>()

        // If the draw has no events, an empty list is set and the adapter is cleared.
        SoccerPoolManager.getInstance().getCoupon().draw.events?.forEach {
            SoccerPoolManager.getInstance().run {
                // Event numbers start at 1 while selections are indexed from 0, so event 1 reads
                // index 0.
                val eventStr = getSelections(it.no - 1)

                list.add(SoccerPoolEventItem(it, eventStr))
            }
        }

        events.setItems(list)
    }

    /**
     * A null balance is forwarded as is.
     */
    fun updateBalance(balance: Balance?) {
        misliPoints.setBalance(balance)
    }
}
