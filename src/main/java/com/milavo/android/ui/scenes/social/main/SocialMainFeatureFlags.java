package com.milavo.android.ui.scenes.social.main;

/**
 * isEnabled unconditionally returns true, so callers never see it disabled.
 */
public abstract class SocialMainFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
