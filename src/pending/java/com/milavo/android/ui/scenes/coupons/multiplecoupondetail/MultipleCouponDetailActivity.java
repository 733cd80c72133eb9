package com.milavo.android.ui.scenes.coupons.multiplecoupondetail;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P11 brings in the real class.
public class MultipleCouponDetailActivity extends AppCompatActivity {
}
