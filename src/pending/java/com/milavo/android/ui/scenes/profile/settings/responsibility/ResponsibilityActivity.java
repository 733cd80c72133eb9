package com.milavo.android.ui.scenes.profile.settings.responsibility;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P08 brings in the real class.
public class ResponsibilityActivity extends AppCompatActivity {
}
