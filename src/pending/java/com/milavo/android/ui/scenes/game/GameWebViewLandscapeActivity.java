package com.milavo.android.ui.scenes.game;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P13 (casino and virtual games) brings in the real GameWebViewLandscapeActivity.
public class GameWebViewLandscapeActivity extends AppCompatActivity {
}
