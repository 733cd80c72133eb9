package com.milavo.android.ui.scenes.velderio;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P10 (sportsbook and live scores) brings in the real VeldeRioActivity.
public class VeldeRioActivity extends AppCompatActivity {
}
