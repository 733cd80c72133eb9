/*
 * An empty view model with no fields, state or logic of its own.
 */
package com.milavo.android.ui.scenes.payment.deposit.terminal.portmanat;

import androidx.lifecycle.ViewModel;

public final class DepositPortmanatViewModel extends ViewModel {
    public DepositPortmanatViewModel() {
    }
}
