package com.milavo.android.ui.scenes.campaigns;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P08 (account and profile) brings in the real CampaignsActivity.
public class CampaignsActivity extends AppCompatActivity {
}
