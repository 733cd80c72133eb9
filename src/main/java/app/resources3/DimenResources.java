/*
 * Collects dimension resource ids as static int fields: nineteen literal numbers, then references
 * to R.dimen entries that other code reads to size and space views.
 */
package app.resources3;

/**
 * As with the other holders in this package, the fields are reassignable and are not compile-time
 * constants.
 */
public abstract class DimenResources {
  /**
   * dimenRes01 to dimenRes19 are literal ids with no link to a named resource. Renaming or
   * removing a dimension therefore causes no compile error here.
   */
  public static int dimenRes01 = 2131165286;

  public static int dimenRes02 = 2131165287;

  public static int dimenRes03 = 2131165343;

  public static int dimenRes04 = 2131165357;

  public static int dimenRes05 = 2131165358;

  public static int dimenRes06 = 2131165360;

  public static int dimenRes07 = 2131165362;

  public static int dimenRes08 = 2131165363;

  public static int dimenRes09 = 2131165364;

  public static int dimenRes10 = 2131165365;

  public static int dimenRes11 = 2131165368;

  public static int dimenRes12 = 2131165370;

  public static int dimenRes13 = 2131165371;

  public static int dimenRes14 = 2131165813;

  public static int dimenRes15 = 2131166071;

  public static int dimenRes16 = 2131166083;

  public static int dimenRes17 = 2131166086;

  public static int dimenRes18 = 2131166097;

  public static int dimenRes19 = 2131166098;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int defaultSize = com.milavo.android.R.dimen.defaultSize;

  public static int marketNameSize = com.milavo.android.R.dimen.marketNameSize;

  public static int outcomeMargin = com.milavo.android.R.dimen.outcomeMargin;

  public static int outcomeNameHeight = com.milavo.android.R.dimen.outcomeNameHeight;

  public static int specialPaddingEnd = com.milavo.android.R.dimen.specialPaddingEnd;

  public static int specialPaddingStart = com.milavo.android.R.dimen.specialPaddingStart;

  /**
   * resultsPageMargin and the tab margins use camel-case names for snake_case resources.
   * collapsedListHeight also drops the social_ prefix of social_collapsed_list_height.
   */
  public static int resultsPageMargin = com.milavo.android.R.dimen.results_page_margin;

  public static int hotStrokeWidth = com.milavo.android.R.dimen.hotStrokeWidth;

  public static int defaultStrokeWidth = com.milavo.android.R.dimen.defaultStrokeWidth;
  public static int tabIconMargin = com.milavo.android.R.dimen.tab_icon_margin;

  public static int tabVerticalMargin = com.milavo.android.R.dimen.tab_vertical_margin;

  public static int tabHorizontalMargin = com.milavo.android.R.dimen.tab_horizontal_margin;
  public static int collapsedListHeight = com.milavo.android.R.dimen.social_collapsed_list_height;
}
