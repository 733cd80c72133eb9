package com.milavo.android.ui.scenes.profile.settings.accountfreeze

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P08 (account and profile) brings in the real AccountFreezeActivity.
class AccountFreezeActivity : AppCompatActivity()
