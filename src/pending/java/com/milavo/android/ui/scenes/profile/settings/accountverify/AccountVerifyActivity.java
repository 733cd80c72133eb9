package com.milavo.android.ui.scenes.profile.settings.accountverify;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in: the class is missing from the tree; part P08 is to write it.
public class AccountVerifyActivity extends AppCompatActivity {
}
