package com.milavo.android.ui.scenes.social.main;

/**
 * Holds the same class name as SocialMainFallbackTargetNames, in a reassignable field.
 */
public abstract class SocialMainTargetNames {
  public static String targetClassName = "com.milavo.android.ui.scenes.social.main.l0";
}
