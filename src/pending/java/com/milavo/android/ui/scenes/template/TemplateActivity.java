package com.milavo.android.ui.scenes.template;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P12 (draw games) brings in the real TemplateActivity.
public class TemplateActivity extends AppCompatActivity {
}
