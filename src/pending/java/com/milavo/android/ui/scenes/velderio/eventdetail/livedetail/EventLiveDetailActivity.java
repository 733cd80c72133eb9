package com.milavo.android.ui.scenes.velderio.eventdetail.livedetail;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P10 brings in the real class.
public class EventLiveDetailActivity extends AppCompatActivity {
}
