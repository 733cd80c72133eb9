/*
 * Loads the social profile, the notification preference, the share-on-coupon flag and the coupon
 * visibility preferences into one shared SocialUserPreferences object, then writes changes back as
 * the user flips four toggles or submits profile edits. The constructor starts all four loads. The
 * local flag and two of the remote loads (notifications and user preferences) raise enabledCount
 * for each toggle that will come up on. onToggleClicked flips the matching field and sends it to a
 * local setting, the notification endpoint or the preferences endpoint, and each path ends in a
 * toast from showToggleFeedback. submitProfileChanges sends the nickname and the avatar as
 * separate requests and publishes one combined text through message once both replies are in.
 */
package com.milavo.android.ui.scenes.social.settings;

import android.graphics.Bitmap;
import android.net.Uri;

import com.milavo.android.R;
import com.milavo.android.network.requests.NotificationPrefRequest;
import com.milavo.android.network.requests.SocialUserPreferencesRequest;
import com.milavo.android.network.responses.NotificationPrefResponse;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.network.responses.SocialUserPreferencesResponse;
import com.milavo.android.network.responses.SocialUserResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import h.a.a.r.a.ApiError;
import h.a.a.r.a.Resource;
import h.a.a.r.c.a0.ProfileRemoteDataSource;
import h.a.a.r.c.d0.SocialDataSource;
import h.a.a.s.c.b0.g.SocialUserPreferences;
import h.a.a.t.ActivityNavigator;
import h.a.a.t.Settings;
import h.a.a.t.StringResolver;
import h.a.a.t.e0.BooleanUtils;
import h.a.a.t.e0.ImageUtils;
import h.a.a.t.e0.StringUtils;
import h.a.a.t.f0.BitmapProcessor;
import h.a.a.t.f0.SessionManager;
import h.a.a.t.g0.CouponRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Backs the social settings screen. enabledCount is how many of the four toggles load as on, and
 * toggleCount is how many change events have been skipped so far. The first enabledCount events are the UI
 * reflecting loaded values, so they are not treated as user taps.
 */
public final class SocialSettingsViewModel extends ViewModel {
    /**
     * Raised only in the else branch of onToggleClicked; once it reaches enabledCount, every later
     * event is handled as a real change.
     */
    public int toggleCount;
    /**
     * Changed only through setBusy and read only through isBusy; no other method in this class
     * touches it.
     */
    public boolean busy;
    public final ProfileRemoteDataSource profileRemote;
    public final SocialDataSource socialRemote;
    /**
     * The one object every load writes into and every toggle flips; getUserPrefs hands the same
     * instance out.
     */
    public final SocialUserPreferences userPrefs = new SocialUserPreferences();
    /**
     * Last oriented and compressed avatar from processAvatar; submitProfileChanges uploads it only
     * when it is non-null.
     */
    public Bitmap avatarBitmap;
    /**
     * Grows as each load finishes: it gains one when share-on-coupon is true, one when social
     * notifications are true, and one each when showCouponsToEveryone or couponCommentAllowed is
     * not true. It therefore ranges from 0 to 4. Example: flag true, social true,
     * showCouponsToEveryone false and couponCommentAllowed true give 3.
     */
    public int enabledCount;
    /**
     * Starts empty and is replaced by the fetched preference. saveNotificationSetting changes only
     * its social field and sends the whole object, so the other fields go out as they were last
     * loaded.
     */
    public NotificationPrefResponse notificationPref = new NotificationPrefResponse();
    /**
     * Null while a nickname update is pending. It starts as a success with an empty response, so a
     * submit that changes only the avatar still lets updateMessage publish.
     */
    public Resource<SimpleResponse> nicknameResult = Resource.success(new SimpleResponse());
    /**
     * Same pattern for the avatar upload: null only while an upload is in flight.
     */
    public Resource<SimpleResponse> avatarResult = Resource.success(new SimpleResponse());
    public final MutableLiveData<String> message = new MutableLiveData<>();

    /**
     * All four loads start here. The local share flag is counted at once, while the remote loads
     * change enabledCount only when their callbacks run.
     */
    public SocialSettingsViewModel(final ProfileRemoteDataSource profileRemoteDataSource, final SocialDataSource socialRemoteDataSource) {
        Intrinsics.checkNotNullParameter(profileRemoteDataSource, "profileRemoteDataSource");
        Intrinsics.checkNotNullParameter(socialRemoteDataSource, "socialRemoteDataSource");
        this.profileRemote = profileRemoteDataSource;
        this.socialRemote = socialRemoteDataSource;
        this.fetchSocialUser();
        this.loadShareOnCouponSetting();
        this.fetchNotificationPref();
        this.fetchUserPreferences();
    }

    public final MutableLiveData<String> getMessage() {
        return this.message;
    }

    public final SocialDataSource getSocialRemote() {
        return this.socialRemote;
    }

    public final SocialUserPreferences getUserPrefs() {
        return this.userPrefs;
    }

    public final boolean isBusy() {
        return this.busy;
    }

    /**
     * type picks the toggle: 0 notifications, 1 share-on-coupon, 2 coupon visibility, 3 comments;
     * once counting is over, any other value does nothing. Example: with enabledCount 3, the first
     * three calls only raise toggleCount to 3, and the fourth call flips a field and saves it.
     */
    public final void onToggleClicked(final int type) {
        // Change events raised while the loaded preferences are applied are only counted.
        if (this.toggleCount >= this.enabledCount) {
            switch (type) {
                case 0:
                    final SocialUserPreferences userPrefs = this.userPrefs;
                    // XOR with true negates the current value.
                    userPrefs.setNotification(userPrefs.isNotification() ^ true);
                    saveNotificationSetting(this.userPrefs.isNotification(), type);
                    break;
                case 1:
                    final SocialUserPreferences prefs = this.userPrefs;
                    prefs.setShareOnCoupon(prefs.isShareOnCoupon() ^ true);
                    saveShareOnCoupon(this.userPrefs.isShareOnCoupon(), type);
                    break;
                case 2:
                    final SocialUserPreferences prefs2 = this.userPrefs;
                    prefs2.setShowCouponsToEveryone(prefs2.isShowCouponsToEveryone() ^ true);
                    // Types 2 and 3 send the same request, which carries both visibility fields.
                    updateUserPreferences(type);
                    break;
                case 3:
                    final SocialUserPreferences prefs3 = this.userPrefs;
                    prefs3.setCouponCommentAllowed(prefs3.isCouponCommentAllowed() ^ true);
                    updateUserPreferences(type);
                    break;
            }
        } else {
            ++this.toggleCount;
        }
    }

    public final void onSubmitClicked() {
        submitProfileChanges();
    }

    /**
     * Looks up the label for the toggle type and toasts it with a fixed success suffix appended.
     * An unknown type leaves s null, so no toast is shown.
     */
    public final void showToggleFeedback(final int type) {
        String s;
        switch (type) {
            default:
                s = null;
                break;
            case 0:
                s = StringResolver.getString(R.string.social_allow_notification);
                break;
            case 1:
                s = StringResolver.getString(R.string.social_auto_share);
                break;
            case 2:
                s = StringResolver.getString(R.string.social_only_followers);
                break;
            case 3:
                s = StringResolver.getString(R.string.social_disable_comment);
                break;
        }
        if (s != null) {
            ActivityNavigator.showToast(StringUtils.concat(s, " ayarı başarıyla değiştirildi."));
        }
    }

    /**
     * Mutates the shared notificationPref before wrapping it, sends it, caches it in
     * CouponRepository and shows feedback right away, without waiting for a server reply.
     */
    public final void saveNotificationSetting(final boolean isEnabled, final int type) {
        final NotificationPrefResponse notificationPref = this.notificationPref;
        notificationPref.social = isEnabled;
        final NotificationPrefRequest request = new NotificationPrefRequest(notificationPref);
        final ProfileRemoteDataSource profileRemote = this.profileRemote;
        ProfileRemoteDataSource.DefaultImpls.updateNotification$default(profileRemote, request, null, 2, null);
        CouponRepository.getInstance().saveNotificationPref(this.notificationPref);
        this.showToggleFeedback(type);
    }

    /**
     * Sends the negation of both fields, because each of these toggles is on when its field is
     * false: showCouponsToEveryone false means toggle 2 is on. Feedback is shown only when the
     * call reports SUCCESS.
     */
    public final void updateUserPreferences(final int type) {
        final SocialUserPreferencesRequest request = new SocialUserPreferencesRequest(null,
                Boolean.valueOf(!this.userPrefs.isShowCouponsToEveryone()),
                Boolean.valueOf(!this.userPrefs.isCouponCommentAllowed()), null, 9, null);
        this.socialRemote.saveUserPreferences(request, new Function1<Resource<SimpleResponse>, Unit>() {
            @Override
            public Unit invoke(final Resource<SimpleResponse> resource) {
                if (resource.status == Resource.Status.SUCCESS) {
                    showToggleFeedback(type);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Reads the locally stored flag, which defaults to true when unset. It counts toward
     * enabledCount when on and seeds the preference through initShareOnCoupon.
     */
    public final void loadShareOnCouponSetting() {
        final boolean boolean1 = Settings.Companion.getInstance().getBoolean("SHARE_ON_COUPON_SOCIAL", true);
        if (boolean1) {
            ++this.enabledCount;
        }
        this.userPrefs.initShareOnCoupon(boolean1);
    }

    /**
     * Corrects the bitmap's orientation using the source uri, compresses the result, and keeps it
     * both in avatarBitmap for upload and in userPrefs.
     */
    public final void processAvatar(final Bitmap bitmap, final Uri uri) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        final BitmapProcessor bitmapProcessor = new BitmapProcessor();
        this.avatarBitmap = new BitmapProcessor().compress(bitmapProcessor.correctOrientation(bitmap, uri));
        this.userPrefs.setAvatar(this.avatarBitmap);
    }

    /**
     * Writes the avatar to a uri first, so a null avatarBitmap means no upload. The nickname is
     * sent only when it is non-null and differs from the loaded social user's nickname; a missing
     * social user counts as different. Each request nulls its own result field first, so
     * updateMessage waits for that reply. If neither value changed, no request is made and message
     * is not set.
     */
    public final void submitProfileChanges() {
        final Bitmap avatarBitmap = this.avatarBitmap;
        Uri saveToUri;
        if (avatarBitmap == null) {
            saveToUri = null;
        }
        else {
            saveToUri = ImageUtils.saveToUri(avatarBitmap);
        }
        final String nickname = this.userPrefs.getNickname();
        if (nickname != null) {
            final SocialUserResponse socialUser = this.getUserPrefs().getSocialUser();
            if (!Intrinsics.areEqual(socialUser == null ? null : socialUser.getNickname(), nickname)) {
                this.nicknameResult = null;
                this.getSocialRemote().updateNickname(nickname, new Function1<Resource<SimpleResponse>, Unit>() {
                    @Override
                    public Unit invoke(final Resource<SimpleResponse> resource) {
                        nicknameResult = resource;
                        updateMessage();
                        return Unit.INSTANCE;
                    }
                });
            }
        }
        if (saveToUri != null) {
            this.avatarResult = null;
            this.getSocialRemote().updateAvatar(saveToUri, new Function1<Resource<SimpleResponse>, Unit>() {
                @Override
                public Unit invoke(final Resource<SimpleResponse> resource) {
                    avatarResult = resource;
                    updateMessage();
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Publishes only when neither request is pending. It joins the two texts from
     * extractErrorMessage, each passed through StringUtils.orEmpty, with HTML line breaks.
     */
    public final void updateMessage() {
        if (this.nicknameResult != null && this.avatarResult != null) {
            this.message.setValue(StringUtils.orEmpty$default(extractErrorMessage(this.nicknameResult), null, 1, null) + " <br></br> <br></br> " + StringUtils.orEmpty$default(extractErrorMessage(this.avatarResult), null, 1, null));
        }
    }

    /**
     * On success with data, replaces notificationPref and sets both the initial and the current
     * notification value from its social field. A true value counts toward enabledCount. On
     * failure, the empty default object stays in place.
     */
    public final void fetchNotificationPref() {
        this.profileRemote.getNotificationPref(new Function1<Resource<NotificationPrefResponse>, Unit>() {
            @Override
            public Unit invoke(final Resource<NotificationPrefResponse> resource) {
                if (resource.status == Resource.Status.SUCCESS) {
                    final NotificationPrefResponse data = resource.data;
                    if (data != null) {
                        notificationPref = data;
                        if (data.social) {
                            ++enabledCount;
                        }
                        getUserPrefs().initNotification(data.social);
                        getUserPrefs().setNotification(data.social);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns the response's own message on success and the ApiError message for any other status.
     * A null resource, null data or null error gives null.
     */
    public final String extractErrorMessage(Resource<SimpleResponse> simpleResponseResource) {
        String message;
        if (simpleResponseResource == null) {
            message = null;
        }
        else if (simpleResponseResource.status == Resource.Status.SUCCESS) {
            final SimpleResponse data = simpleResponseResource.data;
            if (data == null) {
                message = null;
            }
            else {
                message = data.message;
            }
        }
        else {
            final ApiError error = simpleResponseResource.error;
            if (error == null) {
                message = null;
            }
            else {
                message = error.getMessage();
            }
        }
        return message;
    }

    /**
     * On success, caches a non-null user through SessionManager. It then stores resource.data,
     * even when null, as the social user that submitProfileChanges compares nicknames against.
     */
    public final void fetchSocialUser() {
        this.socialRemote.getSocialUser(new Function1<Resource<SocialUserResponse>, Unit>() {
            @Override
            public Unit invoke(final Resource<SocialUserResponse> resource) {
                if (resource.status == Resource.Status.SUCCESS) {
                    final SocialUserResponse data = resource.data;
                    if (data != null) {
                        new SessionManager().saveSocialUser(data);
                    }
                    getUserPrefs().setSocialUser(resource.data);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * On success, counts each of the two visibility fields that is not true, then passes the raw
     * response to userPrefs.
     */
    public final void fetchUserPreferences() {
        this.socialRemote.getUserPreferences(new Function1<Resource<SocialUserPreferencesResponse>, Unit>() {
            @Override
            public Unit invoke(final Resource<SocialUserPreferencesResponse> resource) {
                if (resource.status == Resource.Status.SUCCESS) {
                    final SocialUserPreferencesResponse data = resource.data;
                    if (!BooleanUtils.isEqual(data == null ? null : data.getShowCouponsToEveryone(), true)) {
                        ++enabledCount;
                    }
                    final SocialUserPreferencesResponse data2 = resource.data;
                    if (!BooleanUtils.isEqual(data2 == null ? null : data2.getCouponCommentAllowed(), true)) {
                        ++enabledCount;
                    }
                    getUserPrefs().setUserPreferences(resource.data);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void setBusy(final boolean busy) {
        this.busy = busy;
    }

    /**
     * Stores the flag only locally, under the same key that loadShareOnCouponSetting reads, then
     * toasts. No server call is made.
     */
    public final void saveShareOnCoupon(final boolean enabled, final int type) {
        Settings.Companion.getInstance().putBoolean("SHARE_ON_COUPON_SOCIAL", enabled);
        this.showToggleFeedback(type);
    }
}
