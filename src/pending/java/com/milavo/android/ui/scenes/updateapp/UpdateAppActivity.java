package com.milavo.android.ui.scenes.updateapp;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P07 brings in the real class.
public class UpdateAppActivity extends AppCompatActivity {
}
