/*
 * Holds layout ids: fourteen literal numbers, references to R.layout entries, and one R.array id
 * at the end.
 */
package app.resources3;

public abstract class LayoutResources {
  public static int layoutRes1 = 2130903040;

  public static int layoutRes2 = 2130903041;

  public static int layoutRes3 = 2130903048;

  public static int layoutRes4 = 2130903049;

  public static int layoutRes5 = 2130903052;

  public static int layoutRes6 = 2130903053;

  public static int layoutRes7 = 2130903055;

  public static int layoutRes8 = 2130903057;

  public static int layoutRes9 = 2130903058;

  public static int layoutRes10 = 2130903059;

  public static int layoutRes11 = 2130903060;

  public static int layoutRes12 = 2130903061;

  public static int layoutRes13 = 2130903062;

  public static int layoutRes14 = 2130903063;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int button_pair = com.milavo.android.R.layout.button_pair;

  public static int layout_vertical_icon_tab_item = com.milavo.android.R.layout.layout_vertical_icon_tab_item;

  /**
   * Reads max_earning_modal_2. IdResources also has a maxEarningModal field, but that one is a
   * view id.
   */
  public static int maxEarningModal = com.milavo.android.R.layout.max_earning_modal_2;

  public static int mostPlayedTabItem = com.milavo.android.R.layout.most_played_tab_item;

  public static int mostPlayedTabs = com.milavo.android.R.layout.most_played_tabs;

  public static int pin_entry = com.milavo.android.R.layout.pin_entry;

  public static int tab_sport_text_item = com.milavo.android.R.layout.tab_sport_text_item;

  public static int view_phone_modal = com.milavo.android.R.layout.view_phone_modal;
  /**
   * An array resource, not a layout: read it with a Resources array method, not by inflating it.
   */
  public static int combinationTypes = com.milavo.android.R.array.combination_types;
}
