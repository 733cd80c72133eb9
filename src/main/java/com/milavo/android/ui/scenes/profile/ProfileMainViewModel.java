/*
 * Backs the profile menu. It loads the balance and announcement count, sends logout through the
 * login data source, copies the application's member into its own LiveData and records a screen
 * view. Each load or logout call passes a LiveData object to a data source that fills it, and the
 * getters return those same instances. reportPushStatus keeps a counter across calls, so its
 * message shows only on every twelfth call.
 */
package com.milavo.android.ui.scenes.profile;

import com.milavo.android.MyApplication;
import com.milavo.android.models.Balance;
import com.milavo.android.models.Member;
import com.milavo.android.network.responses.AnnouncementCount;
import com.milavo.android.network.responses.SimpleResponse;
import com.google.firebase.FirebaseApp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.core.data.model.Resource;
import com.app.core.data.remote.profile.ProfileRemoteDataSource;
import com.app.core.data.remote.login.LoginRemoteDataSource;
import com.app.core.util.ActivityNavigator;
import com.app.core.util.Settings;
import com.app.core.util.text.StringUtils;

public final class ProfileMainViewModel extends ViewModel {
    public final LoginRemoteDataSource loginRemoteDataSource;
    public final ProfileRemoteDataSource profileRemoteDataSource;
    public final MutableLiveData<Member> member;
    public final MutableLiveData<Resource<SimpleResponse>> simpleResponse;
    public final MutableLiveData<Resource<Balance>> balance;
    public final MutableLiveData<Resource<AnnouncementCount>> announcementCount;
    /**
     * Counts reportPushStatus calls since the last message; it runs from 0 up to refreshInterval
     * and is then reset.
     */
    public int refreshCounter = 0;
    public final int refreshInterval = 12;

    public ProfileMainViewModel(LoginRemoteDataSource loginRemoteDataSource, ProfileRemoteDataSource profileRemoteDataSource) {
        this.loginRemoteDataSource = loginRemoteDataSource;
        this.profileRemoteDataSource = profileRemoteDataSource;
        this.member = new MutableLiveData<>();
        this.simpleResponse = new MutableLiveData<>();
        this.balance = new MutableLiveData<>();
        this.announcementCount = new MutableLiveData<>();
    }

    public final void trackProfileMenu() {
        Member member = MyApplication.member;
        // When the application holds no member nothing is tracked, because the screen event is
        // keyed by the member id.
        if (member == null) {
            return;
        }

        ActivityNavigator.trackScreen(String.valueOf(member.getId()), "profileMenu");
    }

    public final void loadAnnouncementCount() {
        this.profileRemoteDataSource.getAnnouncementCount(this.announcementCount);
    }

    public final void loadBalance() {
        this.profileRemoteDataSource.getBalance(this.balance);
    }

    public final MutableLiveData<Resource<AnnouncementCount>> getAnnouncementCount() {
        return this.announcementCount;
    }

    public final MutableLiveData<Resource<Balance>> getBalance() {
        return this.balance;
    }

    public final MutableLiveData<Resource<SimpleResponse>> getSimpleResponse() {
        return this.simpleResponse;
    }

    public final MutableLiveData<Member> getMember() {
        return this.member;
    }

    public final void requestLogout() {
        this.loginRemoteDataSource.logout(this.simpleResponse);
    }

    // After repeated calls, shows the Firebase project id and the start of the push token.
    public final void reportPushStatus() {
        ++this.refreshCounter;
        // Example: calls one through eleven only raise the counter; the twelfth call matches 12,
        // resets the counter to 0 and shows the message.
        if (this.refreshCounter == this.refreshInterval) {
            this.refreshCounter = 0;
            String projectId = FirebaseApp.getInstance().getOptions().getProjectId();
            String pushToken = Settings.Companion.getInstance().getString("NOTIF_FIREBASE_TOKEN", "");
            if (pushToken != null) {
                // Keeps at most the first 10 characters; a shorter token is kept whole, and
                // Math.min keeps the substring end in range.
                pushToken = pushToken.substring(0, Math.min(10, pushToken.length()));
            }

            String token = StringUtils.concat(pushToken, "...");
            // The message puts the project id on the first line and the shortened token, ending in
            // three dots, on the next line.
            token = projectId + " \n " + token;
            ActivityNavigator.showMessage(token);
        }

    }

    public final void refreshMember() {
        // Copies the application's current member, possibly null, into the LiveData; setValue
        // means this must run on the main thread.
        this.member.setValue(MyApplication.member);
    }
}
