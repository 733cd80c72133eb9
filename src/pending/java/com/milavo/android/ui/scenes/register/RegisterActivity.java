package com.milavo.android.ui.scenes.register;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P08 brings in the real class. The core's OTP dialogs read the one
// companion member below; no registration can be in progress while the register screen is out.
public class RegisterActivity extends AppCompatActivity {
    public static boolean isRegistrationInProgress() {
        return false;
    }
}
