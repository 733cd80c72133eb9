/*
 * Drives a password change, either through an OTP-verified request or a plain change request, and
 * loads the user's details. Both requests build a RefreshPasswordRequest from newPassword at call
 * time, so newPassword must be set before either call. verifyOtpResult and changeResult are
 * created only by getVerifyResult and getChangeResult. Those getters must therefore run before
 * verifyOtp and submitChangePassword write to the fields. userDetailResult is created with the
 * instance.
 */
package com.milavo.android.ui.scenes.login.changepassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milavo.android.network.requests.RefreshPasswordRequest;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.UserDetailResponse;

import app.account.api.AccountApi;
import app.user.remote.ProfileRemoteDataSource;
import com.milavo.domain.util.Resource;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import java.util.HashMap;

@HiltViewModel
public class ChangePasswordViewModel extends BaseViewModel
{

    public final AccountApi repository;
    public final ProfileRemoteDataSource userRepository;

    public MutableLiveData<Resource<SimpleResponse>> verifyOtpResult;
    public MutableLiveData<Resource<SimpleResponse>> changeResult;

    public final MutableLiveData<Resource<UserDetailResponse>> userDetailResult = new MutableLiveData<>();

    public boolean otpVerified = false;

    /**
     * Starts as the empty string, and that is what gets sent if it is not set before a request.
     */
    public String newPassword = "";
    public String confirmPassword = "";
    public Boolean rememberChoice = false;

    public boolean passwordValid = false;
    public String birthDay = "";

    @Inject
    public ChangePasswordViewModel(AccountApi repository,
                                   ProfileRemoteDataSource userRepository)
    {
        this.repository = repository;
        this.userRepository = userRepository;
    }


    public void verifyOtp(String otpCode)
    {
        // Loading is posted before the call so observers can show progress.
        verifyOtpResult.setValue(Resource.loading(null));

        // The request holds null in its first argument and newPassword in its second.
        RefreshPasswordRequest request = new RefreshPasswordRequest(null, newPassword);

        HashMap<String, Object> params = new HashMap<>();
        // The OTP code is not part of the request body; it goes in a separate params map handed to
        // changePasswordWithHeaders.
        params.put("otpCode", otpCode);
        repository.changePasswordWithHeaders(params, request, (MutableLiveData) verifyOtpResult);
    }


    public void loadUserDetail()
    {
        userRepository.getUserDetail(userDetailResult);
    }


    public MutableLiveData<Resource<SimpleResponse>> getVerifyResult()
    {
        if (verifyOtpResult == null)
            verifyOtpResult = new MutableLiveData<>();

        return verifyOtpResult;
    }

    public MutableLiveData<Resource<SimpleResponse>> getChangeResult()
    {
        if (changeResult == null)
            changeResult = new MutableLiveData<>();

        return changeResult;
    }

    public LiveData<Resource<UserDetailResponse>> getUserDetailResult()
    {
        return userDetailResult;
    }

    public void submitChangePassword()
    {
        // Same ordering as verifyOtp: loading first, then the request, whose result the repository
        // writes into changeResult.
        changeResult.setValue(Resource.loading(null));


        RefreshPasswordRequest request = new RefreshPasswordRequest(null, newPassword);

        repository.changePassword(request, (MutableLiveData) changeResult);
    }
}
