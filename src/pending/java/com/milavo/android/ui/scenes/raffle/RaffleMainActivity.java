package com.milavo.android.ui.scenes.raffle;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P12 (draw games) brings in the real RaffleMainActivity.
public class RaffleMainActivity extends AppCompatActivity {
}
