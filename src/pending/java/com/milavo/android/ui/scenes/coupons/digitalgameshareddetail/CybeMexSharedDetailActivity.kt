package com.milavo.android.ui.scenes.coupons.digitalgameshareddetail

import androidx.appcompat.app.AppCompatActivity

// Temporary stand-in until part P11 brings in the real class; the game web views call its one
// member (the real screen's flag setter).
class CybeMexSharedDetailActivity : AppCompatActivity() {
    companion object {
        fun updateShouldRefresh(shouldRefresh: Boolean) {}
    }
}
