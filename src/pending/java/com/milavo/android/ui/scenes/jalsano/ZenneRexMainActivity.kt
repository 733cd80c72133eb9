package com.milavo.android.ui.scenes.jalsano

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P13 (casino and virtual games) brings in the real ZenneRexMainActivity.
class ZenneRexMainActivity : AppCompatActivity()
