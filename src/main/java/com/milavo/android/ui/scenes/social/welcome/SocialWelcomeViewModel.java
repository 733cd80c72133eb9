/*
 * Holds the state behind the social welcome screen and runs its three network calls against
 * SocialApi, publishing each outcome through its own LiveData. fetchSettings feeds settingsResult.
 * submitNickname sends the nickname from profileHolder together with any avatar stored by
 * processAvatar and feeds nicknameResult. refreshUser reloads the social user and then signals
 * refreshed. The activity chains these: a successful settings or nickname result calls
 * refreshUser, and refreshed moves it to the main screen.
 */
package com.milavo.android.ui.scenes.social.welcome;

import android.graphics.Bitmap;
import android.net.Uri;

import com.milavo.android.network.requests.SocialProfilePreferenceRequest;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.SocialUserResponse;
import com.milavo.android.utils.helpers.SocialFollowManager;
import com.milavo.domain.util.Resource;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.social.SocialApi;
import app.social.SocialCalls;
import dagger.hilt.android.lifecycle.HiltViewModel;
import h.a.a.s.c.b0.h.SocialProfileHolder;
import h.a.a.t.f0.BitmapProcessor;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@HiltViewModel
public final class SocialWelcomeViewModel extends ViewModel {
    public final SocialApi dataSource;
    public final SocialProfileHolder profileHolder;
    public final MutableLiveData<Resource<SimpleResponse>> settingsResult;
    public final MutableLiveData<Resource<SimpleResponse>> nicknameResult;
    /**
     * Set by processAvatar and sent with the next submitNickname; null means no photo goes with
     * the request.
     */
    public Bitmap avatarBitmap;
    public final MutableLiveData<Unit> refreshed;

    public final MutableLiveData<Unit> getRefreshed() {
        return this.refreshed;
    }

    public final MutableLiveData<Resource<SimpleResponse>> getSettingsResult() {
        return this.settingsResult;
    }

    public final MutableLiveData<Resource<SimpleResponse>> getNicknameResult() {
        return this.nicknameResult;
    }

    @Inject
    public SocialWelcomeViewModel(final SocialApi dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
        this.profileHolder = new SocialProfileHolder();
        this.settingsResult = new MutableLiveData<Resource<SimpleResponse>>();
        this.nicknameResult = new MutableLiveData<Resource<SimpleResponse>>();
        this.refreshed = new MutableLiveData<Unit>();
    }

    /**
     * Only resubmits the nickname together with the stored avatar.
     */
    public final void reload() {
        this.submitNickname();
    }

    /**
     * Exposes the profile holder that processAvatar and submitNickname share.
     */
    public final SocialProfileHolder getUserPrefs() {
        return this.profileHolder;
    }

    public final void fetchSettings() {
        SocialCalls.load(this, this.dataSource::fetchPreferences, new Function1<Resource<SimpleResponse>, Unit>() {
            @Override
            public Unit invoke(final Resource<SimpleResponse> resource) {
                settingsResult.setValue(resource);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Only the fourth request field, the nickname, is filled, and the avatar may be null. The
     * reply is cast to Resource<SimpleResponse> before it is published.
     */
    public final void submitNickname() {
        final Bitmap avatarBitmap = this.avatarBitmap;
        final String nickname = this.profileHolder.getNickname();
        final SocialProfilePreferenceRequest params = new SocialProfilePreferenceRequest(null, null, null, nickname);
        this.dataSource.updateProfilePhoto(params, avatarBitmap, new Function1<Resource<?>, Unit>() {
            @Override
            public Unit invoke(final Resource<?> resource) {
                nicknameResult.setValue((Resource<SimpleResponse>) resource);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * refreshed fires whatever the status, so the activity moves on even when this reload does not
     * succeed. Only a successful, non-null user is saved through SocialFollowManager.
     */
    public final void refreshUser() {
        SocialCalls.load(this, this.dataSource::fetchUserNotifications, new Function1<Resource<SocialUserResponse>, Unit>() {
            @Override
            public Unit invoke(final Resource<SocialUserResponse> resource) {
                if (resource.getStatus() == Resource.Status.SUCCESS) {
                    final SocialUserResponse data = resource.getData();
                    if (data != null) {
                        new SocialFollowManager().setSocialUser(data);
                    }
                }
                refreshed.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Corrects orientation from the uri, then compresses, and stores the result in both
     * avatarBitmap and profileHolder. Nothing is uploaded until submitNickname runs.
     */
    public final void processAvatar(final Bitmap bitmap, final Uri uri) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        final BitmapProcessor bitmapProcessor = new BitmapProcessor();
        this.avatarBitmap = new BitmapProcessor().compress(bitmapProcessor.correctOrientation(bitmap, uri));
        this.profileHolder.setAvatar(this.avatarBitmap);
    }
}
