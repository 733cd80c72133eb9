package com.milavo.android.ui.scenes.login.changepassword;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P08 (account and profile) brings in the real ChangePasswordActivity.
public class ChangePasswordActivity extends AppCompatActivity {
}
