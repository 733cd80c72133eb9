package com.milavo.android.ui.scenes.epoz

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P13 (casino and virtual games) brings in the real EPozMainActivity.
class EPozMainActivity : AppCompatActivity()
