/*
 * An empty view model that carries no state and has no behaviour.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.birbank;

import androidx.lifecycle.ViewModel;

public final class DepositBirbankViewModel extends ViewModel {
    public DepositBirbankViewModel() {
    }
}
