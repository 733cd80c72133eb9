/*
 * Holds the final registration step: a ProfileForm, the user's name, and LiveData channels for the
 * team list and the profile update. Teams loaded into teamsResult are copied into the form by
 * applyTeams, and onContinue submits the form only when it validates. The getters create both
 * channels lazily and must run before loadTeams or submitProfile touch the fields.
 */
package com.milavo.android.ui.scenes.register.complete;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.milavo.android.MyApplication;
import com.milavo.android.network.requests.ProfileUpdateRequest;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.TeamsResponse;
import com.milavo.android.ui.scenes.register.RegisterActivity;

import app.shared.core.data.model.Resource;
import app.shared.core.data.source.register.RegisterRemoteDataSource;
import app.shared.core.ui.forms.profile.model.ProfileForm;
import app.shared.core.util.analytics.Analytics;

import java.util.ArrayList;

public class RegisterCompleteViewModel extends ViewModel {
    public String firstName;
    public String lastName;
    public MutableLiveData<Resource<TeamsResponse>> teamsResult;
    public MutableLiveData<Resource<SimpleResponse>> updateResult;

    public final RegisterRemoteDataSource repository;

    public ProfileForm profileForm;

    public RegisterCompleteViewModel(RegisterRemoteDataSource repository) {
        this.repository = repository;

        profileForm = new ProfileForm();
    }

    public MutableLiveData<Resource<TeamsResponse>> getTeamsResult() {
        if (teamsResult == null){
            teamsResult = new MutableLiveData<>();
        }
        return teamsResult;
    }

    public MutableLiveData<Resource<SimpleResponse>> getUpdateResult() {
        if (updateResult == null){
            updateResult = new MutableLiveData<>();
        }
        return updateResult;
    }

    // loads list of teams from server
    public void loadTeams() {
        // Uses the field directly, so teamsResult is null here unless getTeamsResult ran earlier.
        repository.getTeams(teamsResult);
    }

    public void onContinue(){

        // profile is valid then submit
        if (profileForm.isValid()){
            submitProfile();
        }

        Analytics.Companion.logEvent(RegisterActivity.Companion.getScreenName(), "Congrat page /Ana Sahifaya Git");
    }

    public final void submitProfile() {
        ProfileUpdateRequest request = profileForm.toRequest();

        // updateResult must already exist via getUpdateResult, or this call throws a
        // NullPointerException.
        updateResult.setValue(Resource.loading(null));
        repository.updateProfile(request, updateResult);
    }

    public void applyTeams() {
        // Does nothing when no result has arrived or it carries no data, leaving the form's teams
        // as they were.
        if (teamsResult.getValue() != null && teamsResult.getValue().data != null){
            profileForm.setTeams((ArrayList) teamsResult.getValue().data.getData());
        }
    }

    public void loadUserInfo() {
        // Reads the app-wide member; when it is null the names keep their previous values.
        if (MyApplication.member != null){
            firstName = MyApplication.member.getFirstName();
            lastName = MyApplication.member.getLastName();
            MyApplication.member.getMobileNumber();
        }
    }

    public String getDisplayName() {
        // Only firstName is checked: "Ali" and "Kaya" give "Ali Kaya", a null firstName gives a
        // single space, and a null lastName is appended as the text null.
        return firstName != null ? firstName + " " + lastName : " ";
    }
}
