/*
 * Drives the registration completion screen: it loads teams and submits the profile update through
 * AccountRepository, exposing both results as LiveData. The getters create the LiveData lazily, so
 * getTeamsResult must run before loadTeams and getUpdateResult before onContinue. applyTeams
 * copies loaded teams into the form state, and loadProfile reads names from SessionManager's
 * current member.
 */
package register.complete;

import androidx.lifecycle.MutableLiveData;

import com.milavo.domain.util.Resource;
import com.milavo.android.network.requests.ProfileUpdateRequest;
import com.milavo.android.network.responses.TeamsResponse;
import com.milavo.android.ui.scenes.register.RegisterActivity;
import com.milavo.android.utils.helpers.AnalyticsTracker;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import java.util.ArrayList;

import auth.AccountRepository;
import app.push.SessionManager;

@HiltViewModel
public class RegisterCompleteViewModel extends BaseViewModel {
    public MutableLiveData teamsResult;
    public MutableLiveData updateResult;
    public RegisterFormState formState;
    public String firstName, lastName, middleName;
    public final AccountRepository repository;

    @Inject

    public RegisterCompleteViewModel(AccountRepository repository) {
        this.repository = repository;
        formState = new RegisterFormState();
    }

    public MutableLiveData getTeamsResult() {
        if (teamsResult == null) teamsResult = new MutableLiveData();
        return teamsResult;
    }

    public MutableLiveData getUpdateResult() {
        if (updateResult == null) updateResult = new MutableLiveData();
        return updateResult;
    }

    public void loadTeams() {
        // Passes the teamsResult field directly, so it must already exist from getTeamsResult.
        repository.getTeams(teamsResult);
    }

    public void onContinue() {
        // The shown validate() always returns true, so the profile is submitted and the analytics
        // event is tracked on every call.
        if (formState.validate()) {
            submitProfile();
        }
        AnalyticsTracker.INSTANCE.trackRegistration(RegisterActivity.Companion.isRegistrationInProgress(), "Congrat page /Ana Sahifaya Git");
    }

    public final void submitProfile() {
        ProfileUpdateRequest request = formState.buildRequest();
        // The loading state is posted before the request so observers see progress first.
        updateResult.setValue(Resource.loading(null));
        repository.updateProfile(request, updateResult);
    }

    public void applyTeams() {
        // Both the Resource and its data must be present; otherwise the form keeps its previous
        // teams.
        if (teamsResult.getValue() != null && ((Resource) teamsResult.getValue()).getData() != null) {
            formState.setTeams((ArrayList) ((TeamsResponse) ((Resource) teamsResult.getValue()).getData()).getData());
        }
    }

    public void loadProfile() {
        if (SessionManager.INSTANCE.getMember() != null){
            firstName = SessionManager.INSTANCE.getMember().getFirstName();
            lastName = SessionManager.INSTANCE.getMember().getLastName();
            middleName = SessionManager.INSTANCE.getMember().getMobileNumber();
        }
    }

    public String getFullName() {
        // Returns a single space when no first name was loaded; otherwise both names are joined
        // with one space.
        if (firstName == null)
            return " ";
        else
            return firstName + " " + lastName;
    }
}
