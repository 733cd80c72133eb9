/*
 * Collects the parameters of a card deposit through setters, then sends them as one request and
 * publishes the outcome through LiveData. A second path, checkProcess, asks the payment repository
 * for the result of an unsaved-card process by its GUID. Each path writes into its own LiveData,
 * and the screen observes it through the matching getter.
 */
package com.milavo.android.ui.scenes.payment.deposit.webview;

import com.milavo.android.network.requests.DepositCardRequest;
import com.milavo.android.network.responses.DepositCardResponse;
import com.milavo.android.network.responses.DepositUnsavedCardResultResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.core.data.model.Resource;
import com.app.core.data.remote.finance.PaymentRepository;

import java.util.HashMap;

public final class DepositWebViewModel extends ViewModel {
    public final PaymentRepository remoteDataSource;
    public final MutableLiveData<Resource<DepositCardResponse>> depositCardResult;
    public final MutableLiveData<Resource<DepositUnsavedCardResultResponse>> unsavedCardResult;
    /**
     * Has no default, so it stays null until setProcessGuid is called; currency and returnUrl
     * start as empty strings instead.
     */
    public String processGuid;
    public double amount;
    public String currency;
    public String returnUrl;

    public DepositWebViewModel(PaymentRepository dataSource) {
        this.remoteDataSource = dataSource;
        this.currency = "";
        this.returnUrl = "";
        this.depositCardResult = new MutableLiveData<>();
        this.unsavedCardResult = new MutableLiveData<>();
    }

    public final void checkProcess(String processGuid) {
        HashMap<String, Object> body = new HashMap<>();
        // A null GUID leaves the key out of the body entirely, rather than sending a null value.
        if (processGuid != null) {
            body.put("processGuid", processGuid);
        }

        this.remoteDataSource.checkUnsavedCardResult(body, this.unsavedCardResult);
    }

    public final MutableLiveData<Resource<DepositCardResponse>> getDepositCardResult() {
        return this.depositCardResult;
    }

    public final MutableLiveData<Resource<DepositUnsavedCardResultResponse>> getUnsavedCardResult() {
        return this.unsavedCardResult;
    }

    public final void submitDeposit() {
        // Posting loading first lets observers show progress before the repository answers;
        // setValue must run on the main thread, so this method has to be called there.
        this.depositCardResult.setValue(Resource.loading(null));
        this.remoteDataSource.depositCard(new DepositCardRequest(this.processGuid, this.currency, Double.valueOf(this.amount)), this.returnUrl, this.depositCardResult);
    }

    public final void setProcessGuid(String value) {
        this.processGuid = value;
    }

    public final void setCurrency(String value) {
        this.currency = value;
    }

    public final void setAmount(double value) {
        this.amount = value;
    }

    public final void setReturnUrl(String value) {
        this.returnUrl = value;
    }
}
