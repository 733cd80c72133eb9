package com.milavo.android.ui.scenes.profile.promocode;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P08 brings in the real class.
public class PromocodeActivity extends AppCompatActivity {
}
