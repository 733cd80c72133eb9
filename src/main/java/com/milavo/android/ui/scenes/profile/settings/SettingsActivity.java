/*
 * Settings menu screen. It gives its base class the settings layout id and SettingsViewModel, then
 * in onCreate sets up the five menu buttons. Each button opens one settings sub-activity through
 * Utils.startActivityWithFlags with no extras. The fourth button, which opens the social
 * preferences screen, is shown only when SocialFollowManager reports a social user.
 */
package com.milavo.android.ui.scenes.profile.settings;

import app.ui.binding.SettingsMenuBarBinding;

import app.settings.SettingsViewModel;

import android.os.Bundle;
import android.view.View;

import com.milavo.android.ui.scenes.profile.settings.basgec.BasGecPrefActivity;
import com.milavo.android.ui.scenes.profile.settings.notification.NotificationPrefActivity;
import com.milavo.android.ui.scenes.profile.settings.permission.CommunicationPrefsActivity;
import com.milavo.android.ui.scenes.profile.settings.social.SocialPrefActivity;
import com.milavo.android.ui.scenes.profile.settings.userinfo.UserInformationActivity;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.helpers.SocialFollowManager;

import dagger.hilt.android.AndroidEntryPoint;

import app.resources3.ResourceIdsPrimary;

@AndroidEntryPoint
public class SettingsActivity extends HiltSettingsActivity {

    @Override
    public int getLayoutId() {
        // The layout must include a SettingsMenuBarBinding, because the methods below cast binding
        // to that type.
        return ResourceIdsPrimary.settingsLayout;
    }

    @Override
    public Class getViewModelClass() {
        // The class is returned raw, so the compiler cannot check it against the base's ViewModel
        // type.
        return SettingsViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both steps read binding, so they run after super.onCreate.
        updatePermissionVisibility();
        setupNavigationClicks();
    }

    /**
     * A new SocialFollowManager is created on each call. The check runs only from onCreate, so a
     * social account linked while this screen is open does not change the button until the screen
     * is created again. GONE, unlike INVISIBLE, also frees the button's layout space.
     */
    public final void updatePermissionVisibility() {
        if (new SocialFollowManager().hasSocialUser()) {
            ((SettingsMenuBarBinding) binding).settingsButtonFourth.setVisibility(View.VISIBLE);
        } else {
            ((SettingsMenuBarBinding) binding).settingsButtonFourth.setVisibility(View.GONE);
        }
    }

    /**
     * All five listeners pass null and false in the same way, so the buttons differ only in the
     * activity class they open.
     */
    private void setupNavigationClicks() {
        ((SettingsMenuBarBinding) binding).settingsButtonFirst.setOnClickListener(v -> {
            Utils.startActivityWithFlags(UserInformationActivity.class, null, false);
        });
        ((SettingsMenuBarBinding) binding).settingsButtonSecond.setOnClickListener(v -> {
            Utils.startActivityWithFlags(NotificationPrefActivity.class, null, false);
        });
        ((SettingsMenuBarBinding) binding).settingsButtonThird.setOnClickListener(v -> {
            Utils.startActivityWithFlags(CommunicationPrefsActivity.class, null, false);
        });
        ((SettingsMenuBarBinding) binding).settingsButtonFourth.setOnClickListener(v -> {
            Utils.startActivityWithFlags(SocialPrefActivity.class, null, false);
        });
        ((SettingsMenuBarBinding) binding).settingsButtonFifth.setOnClickListener(v -> {
            Utils.startActivityWithFlags(BasGecPrefActivity.class, null, false);
        });

    }
}
