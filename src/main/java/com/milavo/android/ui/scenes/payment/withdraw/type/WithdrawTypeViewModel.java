/*
 * An empty view model that carries no state and has no behaviour.
 */
package com.milavo.android.ui.scenes.payment.withdraw.type;

import androidx.lifecycle.ViewModel;

public final class WithdrawTypeViewModel extends ViewModel {
    public WithdrawTypeViewModel() {
    }
}
