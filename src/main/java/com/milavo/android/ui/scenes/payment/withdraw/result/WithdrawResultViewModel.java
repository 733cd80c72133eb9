/*
 * An empty view model with no fields, state or logic of its own.
 */
package com.milavo.android.ui.scenes.payment.withdraw.result;

import androidx.lifecycle.ViewModel;

public final class WithdrawResultViewModel extends ViewModel {
    public WithdrawResultViewModel() {
    }
}
