/*
 * An empty view model that carries no state and has no behaviour.
 */
package com.milavo.android.ui.scenes.payment.deposit.type;

import androidx.lifecycle.ViewModel;

public final class DepositTypeViewModel extends ViewModel {
    public DepositTypeViewModel() {
    }
}
