package com.milavo.android.ui.scenes.epoz.webview;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P13 brings in the real class.
public class EInstantPortraitActivity extends AppCompatActivity {
}
