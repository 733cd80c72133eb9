package com.milavo.android.ui.scenes.coupons.superkeno;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P11 brings in the real class.
public class SuperKenoSharedDetailActivity extends AppCompatActivity {
}
