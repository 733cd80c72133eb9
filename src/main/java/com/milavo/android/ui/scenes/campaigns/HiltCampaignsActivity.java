package com.milavo.android.ui.scenes.campaigns;

import com.milavo.android.ui.scenes.SceneActivity;

/**
 * Base of CampaignsActivity. The screen injects no members of its own, so BaseActivity's injection
 * is all it needs.
 */
public abstract class HiltCampaignsActivity extends SceneActivity {
}
