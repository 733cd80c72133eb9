/*
 * Groups ids used for text and its styling: literal numbers, string ids and many colour ids, with
 * a few drawable ids mixed in. Field names often differ from the resource names, so when tracing a
 * value, search for the resource on the right-hand side. Several fields read the same resources as
 * fields in ColorResources or DrawableResources, and each copy is assigned separately.
 */
package app.resources3;

/**
 * An abstract holder that is never instantiated; its fields are reassignable and are not constant
 * expressions.
 */
public abstract class StringResources {
  /**
   * stringRes01 to stringRes81 are literal ids numbered by position in the file, not by value:
   * stringRes02 holds a larger number than stringRes03.
   */
  public static int stringRes01 = 2131099877;

  // colours of the bet slip's settings sheet
  public static int checkboxText = com.milavo.android.R.color.checkbox_text;
  /**
   * These four read R.color entries: the text colours that go with the checkbox and dismiss-button
   * drawables in DrawableResources, in both the standard and basgec looks.
   */
  public static int basgecCheckboxText = com.milavo.android.R.color.basgec_checkbox_text;
  public static int dismissButtonText = com.milavo.android.R.color.dismiss_button_text;
  public static int basgecDismissButtonText = com.milavo.android.R.color.basgec_dismiss_button_text;

  public static int stringRes02 = 2131100706;

  public static int stringRes03 = 2131099878;

  public static int stringRes04 = 2131100712;

  public static int stringRes05 = 2131099881;

  public static int stringRes06 = 2131100713;

  public static int stringRes07 = 2131099885;

  public static int stringRes08 = 2131099888;

  public static int stringRes09 = 2131099889;

  public static int stringRes10 = 2131099898;

  public static int stringRes11 = 2131099899;

  public static int stringRes12 = 2131099900;

  public static int stringRes13 = 2131099901;

  public static int stringRes14 = 2131099902;

  public static int stringRes15 = 2131099903;

  public static int stringRes16 = 2131099906;

  public static int stringRes17 = 2131099908;

  public static int stringRes18 = 2131099909;

  public static int stringRes19 = 2131099918;

  public static int stringRes20 = 2131099926;

  public static int stringRes21 = 2131099929;

  public static int stringRes22 = 2131099933;

  public static int stringRes23 = 2131099939;

  public static int stringRes24 = 2131100595;

  public static int stringRes25 = 2131100596;

  public static int stringRes26 = 2131100597;

  public static int stringRes27 = 2131100602;

  public static int stringRes28 = 2131100603;

  public static int stringRes29 = 2131100606;

  public static int stringRes30 = 2131099692;

  public static int stringRes31 = 2131100608;

  public static int stringRes32 = 2131099693;

  public static int stringRes33 = 2131100609;

  public static int stringRes34 = 2131099697;

  public static int stringRes35 = 2131100610;

  public static int stringRes36 = 2131099699;

  public static int stringRes37 = 2131100612;

  public static int stringRes38 = 2131099701;

  public static int stringRes39 = 2131100628;

  public static int stringRes40 = 2131099705;

  public static int stringRes41 = 2131100630;

  public static int stringRes42 = 2131099706;

  public static int stringRes43 = 2131100631;

  public static int stringRes44 = 2131099707;

  public static int stringRes45 = 2131100633;

  public static int stringRes46 = 2131099708;

  public static int stringRes47 = 2131100634;

  public static int stringRes48 = 2131099709;

  public static int stringRes49 = 2131100635;

  public static int stringRes50 = 2131099710;

  public static int stringRes51 = 2131100638;

  public static int stringRes52 = 2131099711;

  public static int stringRes53 = 2131100641;

  public static int stringRes54 = 2131099717;

  public static int stringRes55 = 2131100649;

  public static int stringRes56 = 2131099718;

  public static int stringRes57 = 2131100650;

  public static int stringRes58 = 2131099740;

  public static int stringRes59 = 2131100651;

  public static int stringRes60 = 2131099754;

  public static int stringRes61 = 2131100662;

  public static int stringRes62 = 2131099756;

  public static int stringRes63 = 2131100663;

  public static int stringRes64 = 2131099787;

  public static int stringRes65 = 2131100666;

  public static int stringRes66 = 2131099790;

  public static int stringRes67 = 2131100667;

  public static int stringRes68 = 2131099793;

  public static int stringRes69 = 2131100670;

  public static int stringRes70 = 2131099798;

  public static int stringRes71 = 2131100676;

  public static int stringRes72 = 2131099850;

  public static int stringRes73 = 2131100680;

  public static int stringRes74 = 2131099865;

  public static int stringRes75 = 2131100681;

  public static int stringRes76 = 2131099871;

  public static int stringRes77 = 2131100682;

  public static int stringRes78 = 2131099875;

  public static int stringRes79 = 2131100691;

  public static int stringRes80 = 2131099876;

  public static int stringRes81 = 2131100696;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int actionBarBackground = com.milavo.android.R.color.actionBarBackground;

  public static int allOption = com.milavo.android.R.string.allOption;

  /**
   * Fields here alternate between R.color and R.string ids, so check the resource type on the
   * right-hand side before choosing getString or getColor.
   */
  public static int colorDefaultStatus = com.milavo.android.R.color.colorDefaultStatus;

  public static int colorError = com.milavo.android.R.color.colorError;

  public static int colorLiveStatus = com.milavo.android.R.color.colorLiveStatus;

  public static int colorPrimary = com.milavo.android.R.color.colorPrimary;

  public static int colorWhite = com.milavo.android.R.color.colorWhite;

  public static int coupon_play_failed = com.milavo.android.R.string.coupon_play_failed;

  public static int coupon_play_success = com.milavo.android.R.string.coupon_play_success;

  public static int coupon_save_failed = com.milavo.android.R.string.coupon_save_failed;

  public static int defaultTextColor = com.milavo.android.R.color.defaultTextColor;

  public static int go_to_profile = com.milavo.android.R.string.go_to_profile;

  public static int highlightColor = com.milavo.android.R.color.highlightColor;

  public static int highlightTextColor = com.milavo.android.R.color.highlightTextColor;

  public static int liveTextColor = com.milavo.android.R.color.liveTextColor;

  public static int lostAmountColor = com.milavo.android.R.color.lostAmountColor;

  public static int optionalPasswordChangeMessage = com.milavo.android.R.string.optionalPasswordChangeMessage;

  public static int optionalPasswordChangeNegative = com.milavo.android.R.string.optionalPasswordChangeNegative;

  public static int optionalPasswordChangePositive = com.milavo.android.R.string.optionalPasswordChangePositive;

  public static int optionalPasswordChangeTitle = com.milavo.android.R.string.optionalPasswordChangeTitle;

  public static int pendingAmountColor = com.milavo.android.R.color.pendingAmountColor;

  public static int setScoreActiveColor = com.milavo.android.R.color.setScoreActiveColor;

  public static int setScoreDefaultColor = com.milavo.android.R.color.setScoreDefaultColor;

  public static int share_on_social = com.milavo.android.R.string.share_on_social;

  public static int snackbarTextColor = com.milavo.android.R.color.snackbarTextColor;

  public static int social_share_message = com.milavo.android.R.string.social_share_message;

  public static int tabTextPrimary = com.milavo.android.R.color.tabTextPrimary;

  public static int tabTextSecondary = com.milavo.android.R.color.tabTextSecondary;

  public static int tabTextSelected = com.milavo.android.R.color.tabTextSelected;

  public static int toastTextColor = com.milavo.android.R.color.toastTextColor;

  public static int wonAmountColor = com.milavo.android.R.color.wonAmountColor;

  public static int worldCupSportName = com.milavo.android.R.string.worldCupSportName;
  // sportsbook: the event list's bar title
  public static int titleActive = com.milavo.android.R.string.sports_title_active;
  public static int titleInactive = com.milavo.android.R.string.sports_title_inactive;

  public static int empty_state_message = com.milavo.android.R.string.empty_state_message;

  /**
   * oddSelectedText, oddDefaultText, selected_odd_text and odd_text are four different colour
   * resources.
   */
  public static int oddSelectedText = com.milavo.android.R.color.oddSelectedText;

  public static int oddDefaultText = com.milavo.android.R.color.oddDefaultText;

  public static int lostCouponColor = com.milavo.android.R.color.lostCouponColor;

  public static int defaultColor = com.milavo.android.R.color.defaultColor;

  /**
   * Same resource as ColorResources.empty_state_color, assigned separately.
   */
  public static int empty_state_color = com.milavo.android.R.color.empty_state_color;

  public static int selected_odd_text = com.milavo.android.R.color.selected_odd_text;

  public static int odd_text = com.milavo.android.R.color.odd_text;

  public static int biometrics_dialog_title = com.milavo.android.R.string.biometrics_dialog_title;

  public static int biometrics_dialog_description = com.milavo.android.R.string.biometrics_dialog_description;

  public static int button_cancel = com.milavo.android.R.string.button_cancel;

  public static int warning_homePage_openBioLogin = com.milavo.android.R.string.warning_homePage_openBioLogin;

  public static int biometrics_login_message = com.milavo.android.R.string.biometrics_login_message;

  public static int biometrics_active = com.milavo.android.R.string.biometrics_active;

  public static int username_is_empty_error = com.milavo.android.R.string.username_is_empty_error;

  public static int password_is_empty_error = com.milavo.android.R.string.password_is_empty_error;

  public static int reset_password_success_message = com.milavo.android.R.string.reset_password_success_message;

  public static int reset_password_success_summary = com.milavo.android.R.string.reset_password_success_summary;

  /**
   * A drawable id: the same tab_background that DrawableResources.tabBackground reads.
   */
  public static int tabInactiveBackground = com.milavo.android.R.drawable.tab_background;

  /**
   * tabActiveText/tabInactiveText, tabTextPrimary/Secondary/Selected,
   * selectedTabTextColor/unselectedTabTextColor and the tab colours in ColorResources are all
   * different resources.
   */
  public static int tabActiveText = com.milavo.android.R.color.tabActiveText;

  public static int tabInactiveText = com.milavo.android.R.color.tabInactiveText;

  /**
   * Also a drawable id, not a string or colour.
   */
  public static int bannerDividerBackground = com.milavo.android.R.drawable.banner_divider_background;

  public static int nsoftLink = com.milavo.android.R.string.nsoft_link;


  public static int card_already_added = com.milavo.android.R.string.card_already_added;

  public static int reject_message = com.milavo.android.R.string.reject_message;

  public static int id_expired = com.milavo.android.R.string.id_expired;

  public static int update_id_card = com.milavo.android.R.string.update_id_card;

  public static int ok = com.milavo.android.R.string.ok;

  public static int confirmLabel = com.milavo.android.R.string.confirm_label;

  public static int cancelLabel = com.milavo.android.R.string.cancel_label;

  public static int bonusLabel = com.milavo.android.R.string.bonus_label;

  public static int successMessage = com.milavo.android.R.string.share_success_message;

  public static int share_coupon_hint = com.milavo.android.R.string.share_coupon_hint;

  public static int share_coupon_button = com.milavo.android.R.string.share_coupon_button;

  /**
   * Reads the colour statusBarDefault under a different name.
   */
  public static int statusBarColor = com.milavo.android.R.color.statusBarDefault;

  public static int solriDexProviderLink = com.milavo.android.R.string.solriDexProviderLink;
  /**
   * The pre-match and live tabs have separate selected colours but share one unselected colour.
   */
  public static int selectedPreTabColor = com.milavo.android.R.color.selected_pre_tab_color;

  public static int selectedLiveTabColor = com.milavo.android.R.color.selected_live_tab_color;

  public static int unselectedTabColor = com.milavo.android.R.color.unselected_tab_color;

  public static int advantageColor = com.milavo.android.R.color.advantage_color;

  public static int oddLockedTextColor = com.milavo.android.R.color.odd_locked_text_color;

  /**
   * Same resource as ColorResources.oddTextColor.
   */
  public static int oddTextColor = com.milavo.android.R.color.oddTextColor;

  /**
   * These three read resources with an authors_ prefix that the field names drop.
   */
  public static int clearCouponWarning = com.milavo.android.R.string.authors_clear_coupon_warning;

  public static int emptyContent = com.milavo.android.R.string.authors_empty_content;

  public static int emptyLastTenLoser = com.milavo.android.R.string.authors_empty_last_ten_loser;
  /**
   * The label fields read social_label_ strings without the prefix; labelExpand and labelCollapse
   * form a pair.
   */
  public static int labelAmount = com.milavo.android.R.string.social_label_amount;
  public static int labelCollapse = com.milavo.android.R.string.social_label_collapse;
  public static int labelEarnings = com.milavo.android.R.string.social_label_earnings;
  public static int labelExpand = com.milavo.android.R.string.social_label_expand;
  public static int labelLoading = com.milavo.android.R.string.social_label_loading;
  public static int labelLost = com.milavo.android.R.string.social_label_lost;
  public static int labelOngoing = com.milavo.android.R.string.social_label_ongoing;
  public static int labelPlayCount = com.milavo.android.R.string.social_label_play_count;
  public static int labelPossibleEarnings = com.milavo.android.R.string.social_label_possible_earnings;
  public static int labelQuotient = com.milavo.android.R.string.social_label_quotient;
  /**
   * These match the bg_order_marked and bg_order_default drawables in DrawableResources.
   */
  public static int order_text_marked = com.milavo.android.R.color.order_text_marked;
  public static int order_text_default = com.milavo.android.R.color.order_text_default;
  public static int selectedFilterColor = com.milavo.android.R.color.selected_filter_color;
  public static int unselectedFilterColor = com.milavo.android.R.color.unselected_filter_color;
  public static int selectedTabTextColor = com.milavo.android.R.color.selected_tab_text_color;
  public static int unselectedTabTextColor = com.milavo.android.R.color.unselected_tab_text_color;
  public static int mostPlayed = com.milavo.android.R.string.mostPlayed;
  public static int ticketPriceFormat = com.milavo.android.R.string.raffle_ticket_price_format;
  public static int drawDateFormat = com.milavo.android.R.string.raffle_draw_date_format;
  public static int drawPendingLabel = com.milavo.android.R.string.raffle_draw_pending;
  public static int drawFinishedLabel = com.milavo.android.R.string.raffle_draw_finished;
  public static int buyTicketLabel = com.milavo.android.R.string.raffle_buy_ticket;
  /**
   * A colour among the raffle strings, matching DrawableResources.missingTicketsBackground.
   */
  public static int missingTicketsTextColor = com.milavo.android.R.color.raffle_missing_tickets_text;
  public static int duplicate_coupon_title = com.milavo.android.R.string.social_duplicate_coupon_title;
  public static int duplicate_coupon_message = com.milavo.android.R.string.social_duplicate_coupon_message;
  public static int duplicate_coupon_button = com.milavo.android.R.string.social_duplicate_coupon_button;
  public static int comment_restricted_title = com.milavo.android.R.string.social_comment_restricted_title;
  public static int comment_error_title = com.milavo.android.R.string.social_comment_error_title;
  public static int comment_report_success = com.milavo.android.R.string.social_comment_report_success;
  /**
   * The digital game fields follow no single naming scheme. mines and zeppelin keep the game name,
   * plinkoUpperCase adds a suffix, and digitalWonGameNameSlot reads digital_game_qizil_tarla.
   */
  public static int mines = com.milavo.android.R.string.digital_game_mines;
  public static int digitalWonGameNameSlot = com.milavo.android.R.string.digital_game_qizil_tarla;
  public static int plinkoUpperCase = com.milavo.android.R.string.digital_game_plinko;
  public static int zeppelin = com.milavo.android.R.string.digital_game_zeppelin;
  /**
   * Three string pairs for the social detail preferences: enabled/disabled, visible/hidden and
   * active/inactive.
   */
  public static int preferences_enabled = com.milavo.android.R.string.social_detail_preferences_enabled;
  public static int preferences_disabled = com.milavo.android.R.string.social_detail_preferences_disabled;
  public static int preferences_visible = com.milavo.android.R.string.social_detail_preferences_visible;
  public static int preferences_hidden = com.milavo.android.R.string.social_detail_preferences_hidden;
  public static int preferences_active = com.milavo.android.R.string.social_detail_preferences_active;
  public static int preferences_inactive = com.milavo.android.R.string.social_detail_preferences_inactive;
  /**
   * These three read live_ strings under names without the prefix.
   */
  public static int internet_connection_error = com.milavo.android.R.string.live_internet_connection_error;
  public static int add_coupon_successful = com.milavo.android.R.string.live_add_coupon_successful;
  public static int statisticsWarningTitle = com.milavo.android.R.string.live_statistics_warning_title;
  // the picked outcome in a live most played title, as the pre-match rows colour it
  public static int outcomeHighlight = com.milavo.android.R.color.spinner_txt_color;
  /**
   * couponPriceWrapper and winnings2Wrapper read digital_coupon_price and digital_coupon_winnings.
   */
  public static int couponPriceWrapper = com.milavo.android.R.string.digital_coupon_price;
  public static int winnings2Wrapper = com.milavo.android.R.string.digital_coupon_winnings;
}
