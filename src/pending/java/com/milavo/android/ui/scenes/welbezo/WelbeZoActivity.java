package com.milavo.android.ui.scenes.welbezo;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P12 (draw games) brings in the real WelbeZoActivity.
public class WelbeZoActivity extends AppCompatActivity {
}
