package com.milavo.android.ui.scenes.coupons

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P11 (coupons) brings in the real MyCouponsActivity.
class MyCouponsActivity : AppCompatActivity()
