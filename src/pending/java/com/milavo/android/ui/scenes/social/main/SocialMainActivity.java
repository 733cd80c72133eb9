package com.milavo.android.ui.scenes.social.main;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P14 (social) brings in the real SocialMainActivity.
public class SocialMainActivity extends AppCompatActivity {
}
