/*
 * An empty view model with no fields, state or logic of its own.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.emanat;

import androidx.lifecycle.ViewModel;

public final class DepositEmanatViewModel extends ViewModel {
    public DepositEmanatViewModel() {
    }
}
