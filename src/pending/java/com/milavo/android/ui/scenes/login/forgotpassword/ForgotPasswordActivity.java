package com.milavo.android.ui.scenes.login.forgotpassword;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P08 brings in the real class.
public class ForgotPasswordActivity extends AppCompatActivity {
}
