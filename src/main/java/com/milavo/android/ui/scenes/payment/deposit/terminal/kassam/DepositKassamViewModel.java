/*
 * An empty view model that carries no state and has no behaviour.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.kassam;

import androidx.lifecycle.ViewModel;

public final class DepositKassamViewModel extends ViewModel {
    public DepositKassamViewModel() {
    }
}
