package com.milavo.android.ui.scenes.velderio.eventdetail.belvavio;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P10 brings in the real class.
public class EventDetailActivity extends AppCompatActivity {
}
