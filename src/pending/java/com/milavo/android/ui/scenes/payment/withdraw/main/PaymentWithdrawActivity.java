package com.milavo.android.ui.scenes.payment.withdraw.main;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P09 (payments) brings in the real PaymentWithdrawActivity.
public class PaymentWithdrawActivity extends AppCompatActivity {
}
