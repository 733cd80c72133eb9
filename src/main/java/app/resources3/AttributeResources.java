package app.resources3;

/**
 * Not final, so this is not a compile-time constant. Readers load the current value, and any
 * assignment changes it for every reader.
 */
public abstract class AttributeResources {
  public static int attributeRes1 = 2130771994;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int couponButtonAnimation = com.milavo.android.R.anim.coupon_button_animation;
}
