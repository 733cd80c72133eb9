package com.milavo.android.ui.scenes.coupons.nsoftdetail;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P11 (coupons) brings in the real NsoftSharedDetailActivity.
public class NsoftSharedDetailActivity extends AppCompatActivity {
}
