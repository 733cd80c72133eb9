package app.resources3;

/**
 * These fields are not final, so every read sees the last value assigned.
 */
public abstract class StyleIds {
  public static int styleAccent = 2131820546;

  public static int styleBorder = 2131820548;

  public static int styleTheme = 2131820549;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int dialogTheme = com.milavo.android.R.style.dialogTheme;

  public static int pickerDialogTheme = com.milavo.android.R.style.pickerDialogTheme;

  public static int webViewTheme = com.milavo.android.R.style.webViewTheme;
  public static int AppBottomSheetDialogTheme = com.milavo.android.R.style.bottomSheetTheme;
}
