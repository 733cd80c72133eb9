/*
 * Holds the values the coupon confirm layout binds to and tells the layout when they change.
 * Multiplier and amount are copied from the manager once, at construction, and then change only
 * through setMultiplier and updateAmount, which raise the matching binding notifications. getTotal
 * instead reads the manager on every call.
 */
package app.welbezo.coupon

import androidx.databinding.BaseObservable
import com.milavo.android.BR
import com.milavo.android.models.Balance
import com.milavo.android.utils.manager.PoolCouponManager

/**
 * The pool coupon's summary on the confirm screen (CouponDetailsBinding): multiplier, columns
 * played, price and whether points are used, taken from the shared PoolCouponManager.
 */
class CouponDetailState(private val manager: PoolCouponManager) : BaseObservable() {

    private var multiplierValue = manager.getMultiplier()
    private var amountValue = manager.getTotalAmount()
    private var useBonus = false
    private var balance: Balance? = null

    val isUseBonus: Boolean get() = useBonus

    fun getMultiplier(): String = multiplierValue.toString()

    /**
     * Read from the manager each time rather than cached, so it is current whenever the binding
     * re-reads it.
     */
    fun getTotal(): String = manager.getTotalCount().toString()

    /**
     * Uses the default locale, so 12.5 shows as "12.50" or "12,50" depending on the device.
     */
    fun getAmount(): String = String.format("%.2f", amountValue)

    fun setMultiplier(multiplier: Int) {
        multiplierValue = multiplier
        notifyPropertyChanged(BR.multiplier)
    }

    fun updateAmount(amount: Float) {
        amountValue = amount
        notifyPropertyChanged(BR.totalColumn)
        notifyPropertyChanged(BR.couponPrice)
    }

    fun setUseBonus(useBonus: Boolean) {
        this.useBonus = useBonus
        notifyPropertyChanged(BR.useMisliPointChecked)
    }

    fun applyBalance(balance: Balance?) {
        this.balance = balance
    }
}
