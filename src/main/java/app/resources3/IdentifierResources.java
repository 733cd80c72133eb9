/*
 * Holds five literal ids followed by references to R.font entries, so the named fields are font
 * ids.
 */
package app.resources3;

public abstract class IdentifierResources {
  public static int identifierRes1 = 2131296260;

  public static int identifierRes2 = 2131296261;

  public static int identifierRes3 = 2131296263;

  public static int identifierRes4 = 2131296265;

  public static int identifierRes5 = 2131296267;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int aglerighttsans_bold = com.milavo.android.R.font.aglerighttsans_bold;

  public static int aglerighttsans_medium = com.milavo.android.R.font.aglerighttsans_medium;

  /**
   * fontBold, fontRegular, primaryFont, regularFont, secondaryFont, selectedFont and titleFont
   * each read their own font resource; none is an alias of another.
   */
  public static int fontBold = com.milavo.android.R.font.font_bold;

  public static int fontRegular = com.milavo.android.R.font.font_regular;

  public static int light_degular = com.milavo.android.R.font.light_degular;

  public static int primaryFont = com.milavo.android.R.font.primary_font;

  public static int regularFont = com.milavo.android.R.font.regular_font;

  public static int secondaryFont = com.milavo.android.R.font.secondary_font;

  public static int selectedFont = com.milavo.android.R.font.selected_font;

  public static int titleFont = com.milavo.android.R.font.title_font;
}
