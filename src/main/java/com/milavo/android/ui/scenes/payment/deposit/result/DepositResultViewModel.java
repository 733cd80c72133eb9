/*
 * An empty view model with no fields, state or logic of its own.
 */
package com.milavo.android.ui.scenes.payment.deposit.result;

import androidx.lifecycle.ViewModel;

public final class DepositResultViewModel extends ViewModel {
    public DepositResultViewModel() {
    }
}
