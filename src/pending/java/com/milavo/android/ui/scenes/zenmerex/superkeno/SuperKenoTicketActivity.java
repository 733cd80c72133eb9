package com.milavo.android.ui.scenes.zenmerex.superkeno;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P12 brings in the real class.
public class SuperKenoTicketActivity extends AppCompatActivity {
}
