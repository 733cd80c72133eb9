package com.milavo.android.ui.scenes.social.comment;

import androidx.appcompat.app.AppCompatActivity;

// Temporary stand-in until part P14 (social) brings in the real SocialCommentActivity.
public class SocialCommentActivity extends AppCompatActivity {
}
