/*
 * View model for the OTP screen. Each action first publishes a loading Resource on its own
 * LiveData. It then hands the request and that same LiveData to AccountRepository, which receives
 * the LiveData for the outcome. Sending and resending call checkActivation with the phone number,
 * while verifying wraps its two strings in an OTPRequest for verifyOtp.
 */
package app.injection.register;

import androidx.lifecycle.MutableLiveData;

import auth.AccountRepository;

import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.domain.util.Resource;
import com.milavo.android.network.requests.OTPRequest;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public class OtpViewModel extends BaseViewModel {
    public MutableLiveData<Resource<SimpleResponse>> resendOtpResult;
    public MutableLiveData<Resource<SimpleResponse>> sendOtpResult;
    public final AccountRepository repository;
    public MutableLiveData<Resource<SimpleResponse>> verifyOtpResult;

    @Inject

    public OtpViewModel(AccountRepository accountRepository) {
        this.repository = accountRepository;
    }

    public void resendOtp(String phoneNumber) {
        // Calling the getter first creates the LiveData if needed, so the field read on the next
        // line has been set before it reaches the repository.
        this.getResendOtpResult().setValue(Resource.loading(null));
        this.repository.checkActivation(phoneNumber, this.resendOtpResult);
    }

    public MutableLiveData<Resource<SimpleResponse>> getVerifyOtpResult() {
        // The field is not set in the constructor; the first getter call creates it, and later
        // calls return that same instance, so observers and the repository share one LiveData.
        if (this.verifyOtpResult == null) {
            this.verifyOtpResult = new MutableLiveData<>();
        }
        return this.verifyOtpResult;
    }

    public void sendOtp(String phoneNumber) {
        this.getSendOtpResult().setValue(Resource.loading(null));
        this.repository.checkActivation(phoneNumber, this.sendOtpResult);
    }

    public MutableLiveData<Resource<SimpleResponse>> getSendOtpResult() {
        if (this.sendOtpResult == null) {
            this.sendOtpResult = new MutableLiveData<>();
        }
        return this.sendOtpResult;
    }

    public MutableLiveData<Resource<SimpleResponse>> getResendOtpResult() {
        if (this.resendOtpResult == null) {
            this.resendOtpResult = new MutableLiveData<>();
        }
        return this.resendOtpResult;
    }

    public void verifyOtp(String otp, String body) {
        this.getVerifyOtpResult().setValue(Resource.loading(null));
        // OTPRequest takes body first and otp second, the reverse of this method's parameter
        // order.
        OTPRequest request = new OTPRequest(body, otp);
        this.repository.verifyOtp(request, this.verifyOtpResult);
    }
}
