package com.milavo.android.ui.scenes.login.resetpassword;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P08 (account and profile) brings in the real ResetPasswordActivity.
public class ResetPasswordActivity extends AppCompatActivity {
}
