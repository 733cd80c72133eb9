package com.milavo.android.ui.scenes.livescore.details;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P10 (sportsbook and live scores) brings in the real LiveScoreDetailActivity.
public class LiveScoreDetailActivity extends AppCompatActivity {
}
