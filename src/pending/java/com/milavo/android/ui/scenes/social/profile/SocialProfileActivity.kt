package com.milavo.android.ui.scenes.social.profile

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P14 (social) brings in the real SocialProfileActivity.
class SocialProfileActivity : AppCompatActivity()
