package com.milavo.android.ui.scenes.payment.deposit.main

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P09 (payments) brings in the real PaymentDepositActivity.
class PaymentDepositActivity : AppCompatActivity()
