/*
 * Holds string and style ids as static int fields: a block of fixed literals and a block of fields
 * copied from the app's R class, read as StringIds.name. Despite the class name, several fields
 * hold R.style entries, so each id's type has to be taken from its initializer.
 */
package app.resources3;

public abstract class StringIds {
  // sportsbook: the upcoming rows' time label
  public static int upcomingTimeLabel = com.milavo.android.R.string.upcoming_time_label;

  /**
   * The fourteen literals rise in declaration order from 2131951629 to 2131952586 and no two are
   * equal; stringFifth and stringSixth, stringSeventh and stringEighth, and stringThirteenth and
   * stringFourteenth each differ by 1. As literals, they do not follow changes to R.
   */
  public static int stringFirst = 2131951629;

  public static int stringSecond = 2131952004;

  public static int stringThird = 2131952006;

  public static int stringFourth = 2131952014;

  public static int stringFifth = 2131952027;

  public static int stringSixth = 2131952028;

  public static int stringSeventh = 2131952071;

  public static int stringEighth = 2131952072;

  public static int stringNinth = 2131952137;

  public static int stringTenth = 2131952306;

  public static int stringEleventh = 2131952321;

  public static int stringTwelfth = 2131952328;

  public static int stringThirteenth = 2131952585;

  public static int stringFourteenth = 2131952586;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int bottomSheetTheme = com.milavo.android.R.style.bottomSheetTheme;

  public static int contractAgreementText = com.milavo.android.R.string.contractAgreementText;

  public static int defaultTitle = com.milavo.android.R.string.defaultTitle;

  /**
   * StyleIds.dialogTheme reads the same R.style entry, so the two fields start equal; as neither
   * is final, reassigning one leaves the other unchanged.
   */
  public static int dialogTheme = com.milavo.android.R.style.dialogTheme;

  public static int okButtonText = com.milavo.android.R.string.okButtonText;

  public static int ratioDefault = com.milavo.android.R.style.ratioDefault;

  public static int ratioHighlighted = com.milavo.android.R.style.ratioHighlighted;

  public static int registerContractInfo = com.milavo.android.R.string.registerContractInfo;

  public static int registerPermissionInfo = com.milavo.android.R.string.registerPermissionInfo;

  public static int registerContractApproval = com.milavo.android.R.string.registerContractApproval;

  public static int contractTitle = com.milavo.android.R.string.contractTitle;

  public static int registerInfo = com.milavo.android.R.string.registerInfo;

  public static int registerLoginLink = com.milavo.android.R.string.registerLoginLink;

  public static int registerFormInvalid = com.milavo.android.R.string.registerFormInvalid;

  public static int firstNameRequired = com.milavo.android.R.string.firstNameRequired;

  public static int lastNameRequired = com.milavo.android.R.string.lastNameRequired;

  public static int nameTooShort = com.milavo.android.R.string.nameTooShort;

  public static int identityNumberInvalid = com.milavo.android.R.string.identityNumberInvalid;

  public static int birthdateInvalid = com.milavo.android.R.string.birthdateInvalid;

  public static int emailInvalid = com.milavo.android.R.string.emailInvalid;

  public static int txt_ay_hesabiniz_yoxdur_qeydiyyat = com.milavo.android.R.string.txt_ay_hesabiniz_yoxdur_qeydiyyat;

  public static int step_label = com.milavo.android.R.string.step_label;

  public static int virtual_games_page_1_text = com.milavo.android.R.string.virtual_games_page_1_text;

  public static int virtual_games_page_2_text = com.milavo.android.R.string.virtual_games_page_2_text;

  public static int virtual_games_page_3_text = com.milavo.android.R.string.virtual_games_page_3_text;

  public static int virtual_games_title = com.milavo.android.R.string.virtual_games_title;
  public static int selectedTabTextAppearance = com.milavo.android.R.style.selectedTabTextAppearance;
  public static int unselectedTabTextAppearance = com.milavo.android.R.style.unselectedTabTextAppearance;
  /**
   * popup_i_308 reads outcome_unavailable, so the resource is found by that name, not by the
   * field's.
   */
  public static int popup_i_308 = com.milavo.android.R.string.outcome_unavailable;
  public static int social_coupon_all = com.milavo.android.R.string.social_coupon_all;
  public static int social_coupon_popular_user = com.milavo.android.R.string.social_coupon_popular_user;
  public static int social_coupon_won_before = com.milavo.android.R.string.social_coupon_won_before;
  public static int social_coupon_following_users = com.milavo.android.R.string.social_coupon_following_users;
  /**
   * The raffle labels here read raffle_draw_date, raffle_draw_number and raffle_price_label, and
   * noEventsMessage reads msg_events_outcome_not_found.
   */
  public static int drawDateLabel = com.milavo.android.R.string.raffle_draw_date;
  public static int drawNumberLabel = com.milavo.android.R.string.raffle_draw_number;
  public static int priceLabel = com.milavo.android.R.string.raffle_price_label;
  public static int noEventsMessage = com.milavo.android.R.string.msg_events_outcome_not_found;
  public static int S3 = com.milavo.android.R.string.social_detail_odd_not_found;
}
