package com.milavo.android.ui.scenes.keno.homepage;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P12 brings in the real class.
public class KenoMainActivity extends AppCompatActivity {
}
