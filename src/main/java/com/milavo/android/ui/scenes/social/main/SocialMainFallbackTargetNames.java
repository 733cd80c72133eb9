/*
 * Keeps a class name in a public, non-final static field.
 */
package com.milavo.android.ui.scenes.social.main;

public abstract class SocialMainFallbackTargetNames {
  public static String targetClassName = "com.milavo.android.ui.scenes.social.main.l0";
}
