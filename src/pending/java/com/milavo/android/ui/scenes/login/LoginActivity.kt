package com.milavo.android.ui.scenes.login

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P08 (account and profile) brings in the real LoginActivity.
class LoginActivity : AppCompatActivity()
