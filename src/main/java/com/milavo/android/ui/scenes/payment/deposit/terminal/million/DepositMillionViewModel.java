/*
 * An empty view model that carries no state and has no behaviour.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.million;

import androidx.lifecycle.ViewModel;

public final class DepositMillionViewModel extends ViewModel {
    public DepositMillionViewModel() {
    }
}
