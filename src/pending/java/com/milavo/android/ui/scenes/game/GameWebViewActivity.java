package com.milavo.android.ui.scenes.game;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P13 brings in the real class.
public class GameWebViewActivity extends AppCompatActivity {
}
