/*
 * Backs phone verification with three LiveData channels: sending a code, checking it and
 * requesting an OTP. Each action posts a loading Resource to its channel, then passes that same
 * channel to the RegisterRemoteDataSource call, so observers see loading before any result posted
 * there.
 */
package com.milavo.android.ui.scenes.register;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.network.requests.OTPRequest;
import com.milavo.android.network.responses.SimpleResponse;

import app.shared.core.data.model.Resource;
import app.shared.core.data.source.register.RegisterRemoteDataSource;

public class VerifyPhoneViewModel extends ViewModel {

    /**
     * Each stays null until its getter first runs, so observers should take these channels from
     * the getters rather than the fields.
     */
    public MutableLiveData<Resource<SimpleResponse>> verifyResult, sendResult, otpResult;


    public final RegisterRemoteDataSource repository;


    public VerifyPhoneViewModel(RegisterRemoteDataSource repository) {
        this.repository = repository;
    }

    public void sendOtpCode(String mobileNumber){
        // Calling the getter first creates sendResult if needed, so the field passed on the next
        // line is not null; verifyCode and requestOtp follow the same order.
        getSendResult().setValue(Resource.loading(null));
        repository.sendCode(mobileNumber, sendResult);
    }


    public MutableLiveData<Resource<SimpleResponse>> getOtpResult() {
        if (otpResult == null){
            otpResult = new MutableLiveData<>();
        }
        return otpResult;
    }

    public void verifyCode(String code){
        getVerifyResult().setValue(Resource.loading(null));
        repository.sendCode(code, verifyResult);
    }

    public MutableLiveData<Resource<SimpleResponse>> getVerifyResult() {
        if (verifyResult == null){
            verifyResult = new MutableLiveData<>();
        }
        return verifyResult;
    }

    public MutableLiveData<Resource<SimpleResponse>> getSendResult() {
        if (sendResult == null){
            sendResult = new MutableLiveData<>();
        }
        return sendResult;
    }

    public void requestOtp(String mobileNumber, String message) {

        getOtpResult().setValue(Resource.loading(null));

        // Request OTP code
        OTPRequest otpRequest = new OTPRequest(message, mobileNumber);
        repository.requestOtp(otpRequest, otpResult);
    }
}
