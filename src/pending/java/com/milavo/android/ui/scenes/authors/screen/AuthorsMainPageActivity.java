package com.milavo.android.ui.scenes.authors.screen;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P10 brings in the real class.
public class AuthorsMainPageActivity extends AppCompatActivity {
}
