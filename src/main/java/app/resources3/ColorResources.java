package app.resources3;

/**
 * Public mutable statics; reassigning one changes it for every reader.
 */
public abstract class ColorResources {
  public static int colorRes1 = 2131034115;

  public static int colorRes2 = 2131034116;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int blue = com.milavo.android.R.color.blue;

  public static int border = com.milavo.android.R.color.border;

  public static int c_gray4 = com.milavo.android.R.color.c_gray4;

  public static int defaultAccent = com.milavo.android.R.color.defaultAccent;

  public static int error_text = com.milavo.android.R.color.error_text;

  public static int gray_text3 = com.milavo.android.R.color.gray_text3;

  public static int liveAccent = com.milavo.android.R.drawable.live_accent;

  public static int primary = com.milavo.android.R.color.primary;

  public static int purple_500 = com.milavo.android.R.color.purple_500;

  public static int secondary_text = com.milavo.android.R.color.secondary_text;

  public static int selectedAccent = com.milavo.android.R.drawable.selected_accent;

  public static int separator_selected = com.milavo.android.R.color.separator_selected;

  public static int special_error_text = com.milavo.android.R.color.special_error_text;

  public static int text_color_1 = com.milavo.android.R.color.text_color_1;

  public static int text_deselected = com.milavo.android.R.color.text_deselected;

  public static int unselectedBackground = com.milavo.android.R.drawable.unselected_background;

  public static int white = com.milavo.android.R.color.white;

  public static int DEFAULT_TEXT = com.milavo.android.R.color.DEFAULT_TEXT;

  public static int OUTCOME_NAME = com.milavo.android.R.color.OUTCOME_NAME;

  public static int WON_TEXT = com.milavo.android.R.color.WON_TEXT;
}
