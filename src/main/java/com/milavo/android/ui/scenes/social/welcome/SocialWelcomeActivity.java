/*
 * Entry screen for the social area. On every resume it sends a user who is not logged in to login;
 * otherwise it asks SocialWelcomeViewModel for the settings and shows the member's username. Three
 * LiveData streams from the view model drive the flow: a successful settings or nickname result
 * triggers a user refresh, and the refresh signal moves on to the main social screen, which is
 * followed by a coupon detail when the launching intent carried a couponId. Images returned to
 * onActivityResult under request code 5 or 6 go to the view model, which sends them with the next
 * nickname submit.
 */
package com.milavo.android.ui.scenes.social.welcome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.milavo.android.MyApplication;
import com.milavo.android.R;
import com.milavo.android.network.responses.SimpleResponse;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.social.detail.SocialCouponDetailActivity;
import com.milavo.android.ui.scenes.social.main.SocialMainActivity;
import com.milavo.android.ui.scenes.zenmerex.BaseActivity;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.Utils;
import com.milavo.domain.model.ServiceErrorModel;
import com.milavo.domain.util.Resource;

import app.push.SessionManager;
import callbacks.DialogCallback;
import h.a.a.l.SocialWelcomeBinding;
import h.a.a.s.d.c2.b.AvatarOptionsSheet;
import h.a.a.t.e0.IntentConfigurer;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SocialWelcomeActivity extends BaseActivity<SocialWelcomeViewModel, SocialWelcomeBinding> {
    /**
     * Read from the launching intent in onCreate; when set, goToMain also opens that coupon's
     * detail.
     */
    public String couponId;
    /**
     * Cache used by _$_findCachedViewById, keyed by view id.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Only the one error code checked here gets a dialog, and confirming it closes the screen.
     * Every other error and any status other than SUCCESS or ERROR make the welcome layout
     * visible.
     */
    public static final void handleSettingsResult(final SocialWelcomeActivity activity, final Resource<SimpleResponse> resource) {
        switch (resource.getStatus()) {
            case SUCCESS: {
                activity.viewModel.refreshUser();
                break;
            }
            case ERROR: {
                final ServiceErrorModel error = resource.getErrorModel();
                if (Intrinsics.areEqual(error == null ? null : error.getCode(), "2010")) {
                    final ServiceErrorModel error2 = resource.getErrorModel();
                    // Falls back to an empty message when the error model or its message is null.
                    activity.showErrorDialog(error2 == null || error2.getMessage() == null ? "" : error2.getMessage());
                    break;
                }
                final View relativeLayoutSocialWelcome = activity.binding.relativeLayoutSocialWelcome;
                Intrinsics.checkNotNullExpressionValue(relativeLayoutSocialWelcome, "binding.relativeLayoutSocialWelcome");
                relativeLayoutSocialWelcome.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                final View relativeLayoutSocialWelcome2 = activity.binding.relativeLayoutSocialWelcome;
                Intrinsics.checkNotNullExpressionValue(relativeLayoutSocialWelcome2, "binding.relativeLayoutSocialWelcome");
                relativeLayoutSocialWelcome2.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Success refreshes the user, which reaches goToMain through refreshed. An error shows the
     * service error and the screen stays open. Any other status is ignored.
     */
    public static final void handleNicknameResult(final SocialWelcomeActivity activity, final Resource<SimpleResponse> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                activity.viewModel.refreshUser();
                break;
            case ERROR:
                Utils.showServiceError(resource.getErrorModel());
                break;
            default:
                return;
        }
    }

    public static final void onUserRefreshed(final SocialWelcomeActivity activity, final Unit unit) {
        activity.goToMain();
    }

    public static final void onAvatarClicked(final AvatarOptionsSheet avatarSheet, final View view) {
        avatarSheet.open();
    }

    /**
     * When bit 2 of mask is set, the uri is replaced by null; the request-5 path uses this.
     */
    public static void uploadAvatar$default(final SocialWelcomeActivity activity, final Bitmap bitmap, final Uri uri, final int mask, final Object marker) {
        activity.uploadAvatar(bitmap, (mask & 2) != 0 ? null : uri);
    }

    public final void readCouponId() {
        final Bundle extras = this.getIntent().getExtras();
        String string;
        if (extras == null) {
            string = null;
        }
        else {
            string = extras.getString("couponId");
        }
        this.couponId = string;
    }

    /**
     * Finishes this screen right after starting the main screen, then starts the coupon detail
     * only when couponId is non-null.
     */
    public final void goToMain() {
        final Function1 intentConfig = IntentConfigurer.EMPTY_CONFIG;
        final Intent intent = new Intent(this, SocialMainActivity.class);
        intentConfig.invoke(intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // A negative request code makes Android start the activity without expecting a result
        // back.
        startActivityForResult(intent, -1, null);
        finish();
        final String couponId = this.couponId;
        if (couponId != null) {
            final Bundle bundle = new Bundle();
            bundle.putString("couponId", couponId);
            Utils.startActivity(SocialCouponDetailActivity.class, bundle);
        }
    }

    /**
     * Observed with this activity as the lifecycle owner, so values are delivered only while the
     * activity is at least started.
     */
    public final void observeViewModel() {
        this.viewModel.getSettingsResult().observe(this, resource -> handleSettingsResult(this, resource));
        this.viewModel.getNicknameResult().observe(this, resource -> handleNicknameResult(this, resource));
        this.viewModel.getRefreshed().observe(this, unit -> onUserRefreshed(this, unit));
    }

    /**
     * Confirming closes this screen; cancelling does nothing.
     */
    public final void showErrorDialog(final String message) {
        PopupDisplay.showPromptDialog(this, null, message, this.getString(R.string.lbl_ok), null,
                R.mipmap.ic_dialog_info, new DialogCallback() {
            @Override
            public void onConfirm() {
                SocialWelcomeActivity.this.finish();
            }

            @Override
            public void onCancel() {}
        });
    }

    /**
     * A null bitmap, such as a camera result without a data extra, shows the photo error instead.
     * A valid bitmap is only processed and stored here; it is sent with the next nickname submit.
     */
    public final void uploadAvatar(final Bitmap bitmap, final Uri uri) {
        Unit result;
        if (bitmap == null) {
            result = null;
        }
        else {
            this.viewModel.processAvatar(bitmap, uri);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            PopupDisplay.showSimplePopup(this, null, this.getString(R.string.msg_photo_error));
        }
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns the cached view, or looks it up and caches it. Ids that find no view are not cached,
     * so they are looked up again on every call.
     */
    public View _$_findCachedViewById(final int id) {
        final Map<Integer, View> cache = this._$_findViewCache;
        View value = cache.get(id);
        if (value == null) {
            value = this.findViewById(id);
            if (value != null) {
                cache.put(id, value);
            }
        }
        return value;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Request 1 is the login started from onResume. RESULT_OK reruns onResume to load the
            // settings; any other result closes the screen.
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    this.onResume();
                }
                else {
                    this.finish();
                }
                return;
            }
            // Image results are used only when the result is OK and the intent is non-null.
            // Request 5 reads a bitmap from the data extra with no uri; request 6 loads the image
            // at the intent's uri and keeps that uri for orientation.
            if (resultCode == RESULT_OK && intent != null) {
                if (requestCode != 5) {
                    if (requestCode == 6) {
                        this.uploadAvatar(MediaStore.Images.Media.getBitmap(this.getContentResolver(), intent.getData()), intent.getData());
                    }
                }
                else {
                    final Bundle extras = intent.getExtras();
                    uploadAvatar$default(this, (Bitmap) (extras == null ? null : extras.get("data")), null, 2, null);
                }
            }
        }
        catch (Exception ex) {
            // Any failure is logged; a failure reading the picked image also shows the photo error.
            ex.printStackTrace();
            if (requestCode != 1) {
                PopupDisplay.showSimplePopup(this, null, this.getString(R.string.msg_photo_error));
            }
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // Binding and observers are set up once here. The settings fetch itself runs in onResume,
        // which follows this call and runs again on every return to the screen.
        super.onCreate(bundle);
        this.binding.setViewModel(this.viewModel);
        this.binding.setLifecycleOwner(this);
        this.observeViewModel();
        this.readCouponId();
        final AvatarOptionsSheet avatarOptionsSheet = new AvatarOptionsSheet();
        this.binding.imageViewAvatar.setOnClickListener(view -> onAvatarClicked(avatarOptionsSheet, view));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from a successful login runs this method again
        // with the member available.
        if (!MyApplication.isLoggedIn()) {
            Utils.startActivityForResult(LoginActivity.class, 1, null, false);
        }
        else {
            this.viewModel.fetchSettings();
            this.binding.textViewUsername.setText(SessionManager.getMember().getUsername());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_social_welcome;
    }

    @Override
    public Class<SocialWelcomeViewModel> getViewModelClass() {
        return SocialWelcomeViewModel.class;
    }
}
