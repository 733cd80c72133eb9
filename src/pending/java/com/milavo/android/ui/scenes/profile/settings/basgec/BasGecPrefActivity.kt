package com.milavo.android.ui.scenes.profile.settings.basgec

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P08 (account and profile) brings in the real BasGecPrefActivity.
class BasGecPrefActivity : AppCompatActivity()
