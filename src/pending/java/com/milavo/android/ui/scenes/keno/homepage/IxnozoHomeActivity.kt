package com.milavo.android.ui.scenes.keno.homepage

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P12 (draw games) brings in the real IxnozoHomeActivity.
class IxnozoHomeActivity : AppCompatActivity()
