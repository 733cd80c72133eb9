/*
 * Holds attribute indexes and int arrays for reading view attributes: small literal indexes,
 * indexes copied from R.styleable.CustomViewAttrs, fixed literal arrays, and six array fields that
 * refer to the CustomViewAttrs array. The class does not pair any index with an array, so an index
 * only means something against the array it is used with.
 */
package app.resources3;

public abstract class StyleableAttrs {
  /**
   * attrsUpperA to attrsUpperD hold 9 to 12, while attrsUpperI to attrsUpperQ count 1 to 9, so 9
   * appears in both attrsUpperA and attrsUpperQ, and again in attrsLowerK.
   */
  public static int attrsUpperA = 9;

  public static int attrsUpperB = 10;

  public static int attrsUpperC = 11;

  public static int attrsUpperD = 12;

  /**
   * No initializer, so Java sets it to 0; attrsUpperS, attrsLowerC, attrsLowerM, attrsLowerP and
   * attrsLowerS likewise read as 0.
   */
  public static int attrsUpperH;

  public static int attrsUpperI = 1;

  public static int attrsUpperJ = 2;

  public static int attrsUpperK = 3;

  public static int attrsUpperL = 4;

  public static int attrsUpperM = 5;

  public static int attrsUpperN = 6;

  public static int attrsUpperO = 7;

  public static int attrsUpperP = 8;

  public static int attrsUpperQ = 9;

  public static int attrsUpperS;

  public static int attrsLowerC;

  public static int attrsLowerD = 1;

  public static int attrsLowerE = 2;

  public static int attrsLowerF = 3;

  public static int attrsLowerG = 4;

  public static int attrsLowerH = 5;

  /**
   * The count skips 6 here, as attrsLowerH is 5; likewise attrsLowerY is 6 and attrsLowerZ 8.
   */
  public static int attrsLowerI = 7;

  public static int attrsLowerJ = 8;

  public static int attrsLowerK = 9;

  public static int attrsLowerM;

  public static int attrsLowerP;

  public static int attrsLowerQ = 1;

  public static int attrsLowerS;

  public static int attrsLowerT = 1;

  public static int attrsLowerU = 2;

  public static int attrsLowerV = 3;

  public static int attrsLowerW = 4;

  public static int attrsLowerX = 5;

  public static int attrsLowerY = 6;

  public static int attrsLowerZ = 8;

  /** Positions in R.styleable.CustomViewAttrs (res/values/attrs.xml), the ids aapt gives. */
  public static int attrsSelectedTab = com.milavo.android.R.styleable.CustomViewAttrs_selectedTab;

  public static int attrsTitle = com.milavo.android.R.styleable.CustomViewAttrs_title;

  public static int attrsIcon = com.milavo.android.R.styleable.CustomViewAttrs_icon;

  public static int attrsBackgroundColor = com.milavo.android.R.styleable.CustomViewAttrs_backgroundColor;

  public static int attrsTextSize = com.milavo.android.R.styleable.CustomViewAttrs_textSize;

  public static int attrsLabel = com.milavo.android.R.styleable.CustomViewAttrs_label;

  public static int attrsToggleOnClick = com.milavo.android.R.styleable.CustomViewAttrs_toggleOnClick;

  public static int attrsChecked = com.milavo.android.R.styleable.CustomViewAttrs_checked;

  public static int attrsLabelStyle = com.milavo.android.R.styleable.CustomViewAttrs_labelStyle;

  public static int attrsMaxHeight = com.milavo.android.R.styleable.CustomViewAttrs_maxHeight;

  public static int attrsMaxWidth = com.milavo.android.R.styleable.CustomViewAttrs_maxWidth;

  public static int attrsIndex = com.milavo.android.R.styleable.CustomViewAttrs_index;

  public static int attrsSelectedKey = com.milavo.android.R.styleable.CustomViewAttrs_selectedKey;

  public static int attrsDescription = com.milavo.android.R.styleable.CustomViewAttrs_description;

  public static int attrsSeparator = com.milavo.android.R.styleable.CustomViewAttrs_separator;

  public static int attrsFontName = com.milavo.android.R.styleable.CustomViewAttrs_fontName;

  public static int attrsPosition = com.milavo.android.R.styleable.CustomViewAttrs_position;

  /**
   * Every literal array in this class is in ascending order. An array passed as attrs to
   * obtainStyledAttributes has to stay sorted, so any value added goes in its sorted place.
   */
  public static int[] attrsFirst = new int[] {
    2130969793
  };

  /**
   * Eleven entries, so an index into it runs 0 to 10.
   */
  public static int[] attrsSecond = new int[] {
    16842948, 16842964, 2130968771, 2130969100, 2130969579,
    2130969653, 2130969702, 2130969758, 2130969800, 2130969801,
    2130970016
  };

  public static int[] attrsThird = new int[] {
    2130969140
  };

  public static int[] attrsFourth = new int[] {
    16843296, 2130968983, 2130969156, 2130969418, 2130969419,
    2130969420, 2130969554, 2130969669
  };

  public static int[] attrsFifth = new int[] {
    2130969472, 2130969477
  };

  public static int[] attrsSixth = new int[] {
    2130968673, 2130968778, 2130969200, 2130969209, 2130969232,
    2130969242, 2130969284, 2130969288, 2130969580, 2130969701,
    2130969706, 2130969802, 2130969927
  };

  public static int[] attrsSeventh = new int[] {
    2130969794, 2130969795
  };

  public static int[] attrsEighth = new int[] {
    2130969626
  };

  /**
   * Ten consecutive values, 2130969597 to 2130969606, so an index into it runs 0 to 9.
   */
  public static int[] attrsNinth = new int[] {
    2130969597, 2130969598, 2130969599, 2130969600, 2130969601,
    2130969602, 2130969603, 2130969604, 2130969605, 2130969606
  };

  public static int[] attrsUpperR = new int[] {
    2130969703
  };

  public static int[] attrsEleventh = new int[] {
    2130970037
  };

  /**
   * This field and the five after it refer to one and the same CustomViewAttrs array object, so an
   * element written through any of them is seen through all six.
   */
  public static int[] attrsCustomView = com.milavo.android.R.styleable.CustomViewAttrs;

  public static int[] radioButtonAttrs = com.milavo.android.R.styleable.CustomViewAttrs;

  public static int[] maxSizeAttrs = com.milavo.android.R.styleable.CustomViewAttrs;

  public static int[] attrsFilter = com.milavo.android.R.styleable.CustomViewAttrs;

  public static int[] attrsFont = com.milavo.android.R.styleable.CustomViewAttrs;

  public static int[] attrsChoiceView = com.milavo.android.R.styleable.CustomViewAttrs;
}
