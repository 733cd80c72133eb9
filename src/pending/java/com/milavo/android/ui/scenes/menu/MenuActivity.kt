package com.milavo.android.ui.scenes.menu

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P07 (app shell) brings in the real MenuActivity.
class MenuActivity : AppCompatActivity()
