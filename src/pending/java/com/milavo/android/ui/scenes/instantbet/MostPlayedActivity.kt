package com.milavo.android.ui.scenes.instantbet

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P10 (sportsbook and live scores) brings in the real MostPlayedActivity.
class MostPlayedActivity : AppCompatActivity()
