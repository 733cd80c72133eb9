/*
 * An empty view model with no fields, state or logic of its own.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.epul;

import androidx.lifecycle.ViewModel;

public final class DepositEPulViewModel extends ViewModel {
    public DepositEPulViewModel() {
    }
}
