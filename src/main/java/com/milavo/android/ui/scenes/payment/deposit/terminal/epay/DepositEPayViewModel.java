/*
 * An empty view model that carries no state and has no behaviour.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.epay;

import androidx.lifecycle.ViewModel;

public final class DepositEPayViewModel extends ViewModel {
    public DepositEPayViewModel() {
    }
}
