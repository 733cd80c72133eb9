package com.milavo.android.ui.scenes.livescore;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P10 (sportsbook and live scores) brings in the real LiveScoreActivity.
public class LiveScoreActivity extends AppCompatActivity {
}
