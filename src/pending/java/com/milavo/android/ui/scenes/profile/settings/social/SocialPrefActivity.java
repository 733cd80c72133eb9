package com.milavo.android.ui.scenes.profile.settings.social;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in: the real screen (part P08) waits for the social part's (P14) view model and binding.
public class SocialPrefActivity extends AppCompatActivity {
}
