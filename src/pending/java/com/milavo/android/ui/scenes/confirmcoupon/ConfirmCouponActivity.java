package com.milavo.android.ui.scenes.confirmcoupon;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P10 brings in the real class.
public class ConfirmCouponActivity extends AppCompatActivity {
}
