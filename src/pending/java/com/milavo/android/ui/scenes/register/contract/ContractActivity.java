package com.milavo.android.ui.scenes.register.contract;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P08 (account and profile) brings in the real ContractActivity.
public class ContractActivity extends AppCompatActivity {
}
