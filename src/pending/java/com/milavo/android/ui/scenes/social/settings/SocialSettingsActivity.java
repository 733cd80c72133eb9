package com.milavo.android.ui.scenes.social.settings;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P14 (social) brings in the real SocialSettingsActivity.
public class SocialSettingsActivity extends AppCompatActivity {
}
