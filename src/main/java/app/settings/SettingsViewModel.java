/*
 * ViewModel for a settings screen that forwards user actions to a remote profile data source and
 * exposes each result through its own MutableLiveData. Most observe methods create their LiveData
 * lazily, and several also start a request on every call, so observing doubles as loading. Several
 * action methods write to fields they do not create themselves, so the screen must call the
 * matching observe method before that action.
 */
package app.settings;

import auth.AccountRepository;
import app.auth.LoginRemoteDataSource;
import androidx.databinding.ObservableField;
import app.user.remote.ProfileRemoteDataSource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.milavo.domain.util.Resource;
import com.milavo.android.network.requests.NotificationPrefRequest;
import com.milavo.android.network.requests.UserInfoRequest;
import com.milavo.android.network.requests.UserPreferencesPutRequest;
import com.milavo.android.network.responses.MobilePhoneResponse;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.utils.manager.MNotificationManager;
import com.milavo.presentation.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import kotlin.Unit;

@HiltViewModel
public class SettingsViewModel extends BaseViewModel {

    public final ProfileRemoteDataSource api;
    public final AccountRepository prefsRepository;

    public MutableLiveData notificationPrefResult;
    public MutableLiveData userPreferencesResult;
    public MutableLiveData<Resource<SimpleResponse>> sharePersonalDataResult;
    public MutableLiveData preferencesResult;

    public MutableLiveData<Resource<MobilePhoneResponse>> deleteAccountResult;
    public MutableLiveData blockedUsersResult;
    public MutableLiveData languageResult;
    public MutableLiveData<Resource<SimpleResponse>> userInfoResult;

    public final ObservableField personalDataState = new ObservableField();

    @Inject
    public SettingsViewModel(ProfileRemoteDataSource api, AccountRepository prefsRepository,
                             LoginRemoteDataSource loginApi) {
        this.api = api;
        this.prefsRepository = prefsRepository;
    }

    public void loadUserPreferences() {
        // Builds the request from the shared NotificationSettings state and posts a loading state
        // before sending; observeUserPreferences must have run first, because this method does not
        // create the field.
        UserPreferencesPutRequest request = NotificationSettings.Companion.toUserPreferencesPutRequest();
        userPreferencesResult.setValue(Resource.loading(null));
        api.updateUserPreferences(request, userPreferencesResult);
    }

    public void updateNotificationPrefs() {
        NotificationSettings.Companion settings = NotificationSettings.Companion;
        NotificationPrefRequest request = settings.toNotificationPrefRequest();
        // Needs observeNotificationPref to have run first, for the same reason.
        notificationPrefResult.setValue(Resource.loading(null));
        api.updateNotificationPreference(request, notificationPrefResult);
        // Local notification preferences are applied right after the request is sent, without
        // waiting for its result.
        MNotificationManager.getInstance().applyPreferences(settings.toNotificationPrefResponse());
    }

    public LiveData observeUserPreferences() {
        if (userPreferencesResult == null) {
            userPreferencesResult = new MutableLiveData<>();
        }
        return userPreferencesResult;
    }

    public void updateSharePersonalData(boolean sharePersonalData) {
        UserPreferencesPutRequest request = new UserPreferencesPutRequest();
        request.setSharePersonalData(sharePersonalData);
        // No loading state is posted here, and the field must already exist from
        // observeSharePersonalData.
        api.updateUserPreferences(request, sharePersonalDataResult);
    }

    public LiveData<Resource<SimpleResponse>> observeSharePersonalData() {
        if (sharePersonalDataResult == null) {
            sharePersonalDataResult = new MutableLiveData<>();
        }
        return sharePersonalDataResult;
    }

    public LiveData observePreferences() {
        // Returns null until loadPreferences has run once.
        return preferencesResult;
    }

    public void loadPreferences() {
        if (preferencesResult == null) {
            preferencesResult = new MutableLiveData<>();
        }
        api.isBasgecOpen(preferencesResult);
    }

    public void updateUserInfo(String accountNumber) {
        UserInfoRequest request = new UserInfoRequest(accountNumber);
        // Passing observeUserInfo() creates the field on first use, so this method works without
        // an earlier observe call.
        api.updateUserInfo(request, observeUserInfo());
    }

    public MutableLiveData<Resource<SimpleResponse>> observeUserInfo() {
        if (userInfoResult == null) {
            userInfoResult = new MutableLiveData<>();
        }
        return userInfoResult;
    }

    public void deleteAccount() {
        if (deleteAccountResult == null) {
            deleteAccountResult = new MutableLiveData<>();
        }
        // The phone lookup result lands in deleteAccountResult, which observers of
        // observeDeleteAccount see.
        api.getMobilePhoneAsync(deleteAccountResult);
    }

    public LiveData<Resource<MobilePhoneResponse>> observeDeleteAccount() {
        if (deleteAccountResult == null) {
            deleteAccountResult = new MutableLiveData<>();
        }
        return deleteAccountResult;
    }

    public LiveData observeBlockedUsers() {
        if (blockedUsersResult == null) {
            blockedUsersResult = new MutableLiveData<>();
        }
        // Each call starts a new fetch; the callback posts the resource into blockedUsersResult
        // and returns Unit to satisfy the Kotlin function type.
        api.fetchNotifications(resource -> {
            blockedUsersResult.setValue(resource);
            return Unit.INSTANCE;
        });
        return blockedUsersResult;
    }

    public LiveData observeLanguage() {
        if (languageResult == null) {
            languageResult = new MutableLiveData<>();
        }
        // Each call issues a new request into the same LiveData, so repeated observing refreshes
        // the value.
        api.getUserPreference(languageResult);
        return languageResult;
    }

    public LiveData observeNotificationPref() {
        if (notificationPrefResult == null) {
            notificationPrefResult = new MutableLiveData<>();
        }
        return notificationPrefResult;
    }

    /**
     * Reading this label also calls api.updateBasgecOpenSetting(false).
     */
    public String getPushOffLabel() {
        api.updateBasgecOpenSetting(false);
        // Returns a fixed label; the on variant returns the same text.
        return "Baske\u00e7";
    }

    public String getPushOffColor() {
        // Fixed opaque black in #AARRGGBB form, the same for both states.
        return "#ff000000";
    }

    /**
     * Reading this label also calls api.updateBasgecOpenSetting(true).
     */
    public String getPushOnLabel() {
        api.updateBasgecOpenSetting(true);
        return "Baske\u00e7";
    }

    public String getPushOnColor() {
        return "#ff000000";
    }

    public ObservableField getPersonalDataState() {
        return personalDataState;
    }

    /**
     * Writes to the same ObservableField returned by getPersonalDataState.
     */
    public void setPersonalDataToggle(boolean isEnabled) {
        // The boolean is boxed into the untyped field, so readers get a Boolean object.
        personalDataState.set(isEnabled);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void clearDeleteAccount() {
        // Dropping the field lets deleteAccount or observeDeleteAccount create a new LiveData, so
        // a later observer does not receive the old result; observers already attached stay on the
        // old instance.
        deleteAccountResult = null;
    }
}
