/*
 * Starts a withdrawal through the payment repository and exposes its outcome as a Resource
 * LiveData; the repository writes the result into withdrawResult.
 */
package com.milavo.android.ui.scenes.payment.withdraw.webview;

import com.milavo.android.network.responses.DepositCardResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.core.data.model.Resource;
import com.app.core.data.remote.finance.PaymentRepository;

public final class WithDrawWebViewModel extends ViewModel {
    public final PaymentRepository dataSource;
    public final MutableLiveData<Resource<DepositCardResponse>> withdrawResult;

    public WithDrawWebViewModel(PaymentRepository dataSource) {
        this.dataSource = dataSource;
        this.withdrawResult = new MutableLiveData<>();
    }

    public final MutableLiveData<Resource<DepositCardResponse>> getWithdrawResult() {
        return this.withdrawResult;
    }

    /**
     * Sends no parameters and sets no loading value before the request.
     */
    public final void submitWithdraw() {
        this.dataSource.withdraw(this.withdrawResult);
    }
}
