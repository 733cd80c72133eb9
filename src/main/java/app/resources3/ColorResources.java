/*
 * Exposes colour resource ids as public static int fields, plus two drawable ids, so other code
 * can read them here instead of from the app's generated R class. Two fields hold literal numbers;
 * each of the rest takes the value of one field of R. Related states sit together, such as the
 * selected and unselected text and tab colours and the raffle's buy, pending and finished
 * background and text colours.
 */
package app.resources3;

/**
 * Abstract with only static fields, so it is never instantiated and serves only as a holder. The
 * fields are not final: any code can reassign one at run time, and none is a constant expression,
 * so none can be used as a switch case label.
 */
public abstract class ColorResources {
  /**
   * A literal id rather than an R reference, so the compiler does not tie it to any named
   * resource. If the resource table is built with different numbering, this value has to be
   * updated by hand.
   */
  public static int colorRes1 = 2131034115;

  public static int colorRes2 = 2131034116;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int blue = com.milavo.android.R.color.blue;

  public static int border = com.milavo.android.R.color.border;

  public static int c_gray4 = com.milavo.android.R.color.c_gray4;

  public static int defaultAccent = com.milavo.android.R.color.defaultAccent;

  public static int error_text = com.milavo.android.R.color.error_text;

  public static int gray_text3 = com.milavo.android.R.color.gray_text3;

  public static int liveAccent = com.milavo.android.R.color.liveAccent;
  // sportsbook: the event list's bar
  public static int selectedText = com.milavo.android.R.color.sports_selected_text;
  /**
   * These field names drop the sports_ prefix that the resource names carry. Searching for the
   * resource name finds the R reference on the right-hand side, not the field name.
   */
  public static int unselectedText = com.milavo.android.R.color.sports_unselected_text;
  public static int selectedTab = com.milavo.android.R.color.sports_selected_tab;
  public static int unselectedTab = com.milavo.android.R.color.sports_unselected_tab;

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

  public static int text_default = com.milavo.android.R.color.text_default;

  public static int empty_state_color = com.milavo.android.R.color.empty_state_color;

  /**
   * There are three separate even/odd row pairs: evenRowBackground/oddRowBackground,
   * evenRowColor/oddRowColor and rowBackgroundEven/rowBackgroundOdd. Each pair reads its own two
   * resources, so changing one pair leaves the other two as they are.
   */
  public static int evenRowBackground = com.milavo.android.R.color.evenRowBackground;

  public static int oddRowBackground = com.milavo.android.R.color.oddRowBackground;

  public static int highlight = com.milavo.android.R.color.highlight;

  public static int inactive = com.milavo.android.R.color.inactive;

  public static int coupon_button_live = com.milavo.android.R.color.coupon_button_live;

  public static int coupon_button_default = com.milavo.android.R.color.coupon_button_default;

  public static int u0 = com.milavo.android.R.color.u0;

  public static int Y = com.milavo.android.R.color.Y;

  public static int selectedOddTextColor = com.milavo.android.R.color.selectedOddTextColor;

  public static int oddTextColor = com.milavo.android.R.color.oddTextColor;

  public static int managerRowBackground = com.milavo.android.R.color.managerRowBackground;

  public static int playerRowBackground = com.milavo.android.R.color.playerRowBackground;

  public static int evenRowColor = com.milavo.android.R.color.evenRowColor;

  public static int oddRowColor = com.milavo.android.R.color.oddRowColor;

  public static int rowBackgroundEven = com.milavo.android.R.color.rowBackgroundEven;

  public static int rowBackgroundOdd = com.milavo.android.R.color.rowBackgroundOdd;

  public static int radioModeTitle = com.milavo.android.R.color.radioModeTitle;

  public static int defaultTitle = com.milavo.android.R.color.defaultTitle;


  public static int icons_gray = com.milavo.android.R.color.icons_gray;

  /**
   * From here down the field names rename their resources: the social_ or raffle_ prefix is
   * dropped and the rest is written in camel case. For example, colorWonText reads social_won_text
   * and buyBackground reads raffle_buy_background.
   */
  public static int colorDefaultBackground = com.milavo.android.R.color.social_default_background;
  public static int colorDefaultText = com.milavo.android.R.color.social_default_text;
  public static int colorExpandLabel = com.milavo.android.R.color.social_expand_label;
  public static int colorWonBackground = com.milavo.android.R.color.social_won_background;
  public static int colorWonText = com.milavo.android.R.color.social_won_text;
  public static int buyBackground = com.milavo.android.R.color.raffle_buy_background;
  public static int buyText = com.milavo.android.R.color.raffle_buy_text;
  public static int pendingBackground = com.milavo.android.R.color.raffle_pending_background;
  public static int pendingText = com.milavo.android.R.color.raffle_pending_text;
  public static int finishedBackground = com.milavo.android.R.color.raffle_finished_background;
  public static int finishedText = com.milavo.android.R.color.raffle_finished_text;
}
