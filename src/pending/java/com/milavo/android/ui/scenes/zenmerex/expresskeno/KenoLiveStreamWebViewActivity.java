package com.milavo.android.ui.scenes.zenmerex.expresskeno;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P12 (draw games) brings in the real KenoLiveStreamWebViewActivity.
public class KenoLiveStreamWebViewActivity extends AppCompatActivity {
}
