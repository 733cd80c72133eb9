package com.milavo.android.ui.scenes.livechat

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P10 (sportsbook and live scores) brings in the real LiveChatActivity.
class LiveChatActivity : AppCompatActivity()
