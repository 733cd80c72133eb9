package com.milavo.android.ui.scenes.resultsandrules;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P12 (draw games) brings in the real ResultsAndRulesActivity.
public class ResultsAndRulesActivity extends AppCompatActivity {
}
