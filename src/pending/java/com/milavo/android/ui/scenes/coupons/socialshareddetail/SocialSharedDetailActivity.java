package com.milavo.android.ui.scenes.coupons.socialshareddetail;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P11 (coupons) brings in the real SocialSharedDetailActivity.
public class SocialSharedDetailActivity extends AppCompatActivity {
}
