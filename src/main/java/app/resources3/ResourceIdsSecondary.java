/*
 * Gives names to Android drawable ids, plus one color and a set of fixed RES_ literals, as public
 * static int fields of an abstract class; callers read a field and pass the id to an image or
 * color lookup. The RES_ and RES_LOWER_ fields hold integer literals written here, while the rest
 * copy values out of the generated R class when this class is initialized. Many names are aliases
 * that read the same drawable, and none is final, so reassigning one alias leaves the others
 * unchanged.
 */
package app.resources3;

/**
 * Resource identifiers.
 */
public abstract class ResourceIdsSecondary {
	/**
	 * Uppercase RES_ literals run A to W only, with no digit suffixes, and are fixed in this
	 * source rather than read from R.
	 */
	public static int RES_A = 2131689560;
	public static int RES_B = 2131689563;
	// the quick-bet sheet's result icons
	public static int ic_jackpot = com.milavo.android.R.drawable.ic_jackpot;
	public static int ic_wrong_warning = com.milavo.android.R.drawable.ic_wrong_warning;
	public static int RES_C = 2131689566;
	public static int RES_D = 2131689567;
	public static int RES_E = 2131689568;
	public static int RES_F = 2131689569;
	public static int RES_G = 2131689570;
	public static int RES_H = 2131689571;
	public static int RES_I = 2131689573;
	public static int RES_J = 2131689576;
	public static int RES_K = 2131689581;
	public static int RES_L = 2131689582;
	public static int RES_M = 2131689587;
	public static int RES_N = 2131689589;
	public static int RES_O = 2131689591;
	public static int RES_P = 2131689592;
	public static int RES_Q = 2131689593;
	public static int RES_R = 2131689597;
	public static int RES_S = 2131689598;
	public static int RES_T = 2131689602;
	public static int RES_U = 2131689603;
	public static int RES_V = 2131689604;
	public static int RES_W = 2131689607;

	/**
	 * Lowercase RES_LOWER_ literals run A to Z, one field per letter, separate from the uppercase
	 * ones: RES_LOWER_A is 2131689472 while RES_A is 2131689560.
	 */
	public static int RES_LOWER_A = 2131689472;
	public static int RES_LOWER_B = 2131689473;
	public static int RES_LOWER_C = 2131689482;
	public static int RES_LOWER_D = 2131689484;
	public static int RES_LOWER_E = 2131689485;
	public static int RES_LOWER_F = 2131689486;
	public static int RES_LOWER_G = 2131689487;
	public static int RES_LOWER_H = 2131689488;
	public static int RES_LOWER_I = 2131689510;
	public static int RES_LOWER_J = 2131689511;
	public static int RES_LOWER_K = 2131689518;
	public static int RES_LOWER_L = 2131689520;
	public static int RES_LOWER_M = 2131689521;
	public static int RES_LOWER_N = 2131689522;
	public static int RES_LOWER_O = 2131689523;
	public static int RES_LOWER_P = 2131689524;
	public static int RES_LOWER_Q = 2131689530;
	public static int RES_LOWER_R = 2131689531;
	public static int RES_LOWER_S = 2131689532;
	public static int RES_LOWER_T = 2131689533;
	public static int RES_LOWER_U = 2131689536;
	public static int RES_LOWER_V = 2131689537;
	public static int RES_LOWER_W = 2131689539;
	public static int RES_LOWER_X = 2131689546;
	public static int RES_LOWER_Y = 2131689550;
	public static int RES_LOWER_Z = 2131689551;

	// Named by the code but missing here: each points at the resource of its type and name in R.
	public static int badgeIcon = com.milavo.android.R.drawable.badge_icon;

	public static int bgCouponError = com.milavo.android.R.drawable.bg_coupon_error;

	public static int bgCouponSuccess = com.milavo.android.R.drawable.bg_coupon_success;

	public static int completedIcon = com.milavo.android.R.drawable.completed_icon;

	public static int defaultIcon = com.milavo.android.R.drawable.default_icon;

	/**
	 * pic_datanotfound and searchEmpty further down read this same empty_state_icon drawable.
	 */
	public static int emptyStateIcon = com.milavo.android.R.drawable.empty_state_icon;

	public static int football_card = com.milavo.android.R.drawable.football_card;

	public static int ic_arrow_down = com.milavo.android.R.drawable.ic_arrow_down;

	public static int ic_arrow_up = com.milavo.android.R.drawable.ic_arrow_up;

	public static int ic_trophy = com.milavo.android.R.drawable.ic_trophy;

	public static int iconDefault = com.milavo.android.R.drawable.icon_default;

	public static int iconDown = com.milavo.android.R.drawable.icon_down;

	public static int iconFour = com.milavo.android.R.drawable.icon_four;

	public static int iconOne = com.milavo.android.R.drawable.icon_one;

	public static int iconRes = com.milavo.android.R.drawable.icon_res;

	public static int iconThree = com.milavo.android.R.drawable.icon_three;

	public static int iconUp = com.milavo.android.R.drawable.icon_up;

	public static int infoIcon = com.milavo.android.R.drawable.info_icon;

	public static int leagueIconPlaceholder = com.milavo.android.R.drawable.league_icon_placeholder;

	public static int lostIcon = com.milavo.android.R.drawable.lost_icon;

	public static int notificationLargeIcon = com.milavo.android.R.drawable.notification_large_icon;

	public static int oddDownIcon = com.milavo.android.R.drawable.odd_down_icon;

	public static int oddUpIcon = com.milavo.android.R.drawable.odd_up_icon;

	public static int placeholderImage = com.milavo.android.R.drawable.placeholder_image;

	public static int profile_placeholder = com.milavo.android.R.drawable.icon_avatar_placeholder;

	public static int tvIcon = com.milavo.android.R.drawable.tv_icon;
	/**
	 * Reads comment_icon_art, an R name longer than the field name.
	 */
	public static int comment = com.milavo.android.R.drawable.comment_icon_art;
	public static int starActive = com.milavo.android.R.drawable.star_active;
	/**
	 * Reads star_active_live, not a drawable named for highlighting.
	 */
	public static int starActiveHighlighted = com.milavo.android.R.drawable.star_active_live;
	public static int starInactive = com.milavo.android.R.drawable.star_inactive;
	/**
	 * Alias of starActive: both read R.drawable.star_active.
	 */
	public static int favouriteIcon = com.milavo.android.R.drawable.star_active;
	/**
	 * pic_empty_search and searchFilled both read empty_state_image, while pic_datanotfound and
	 * searchEmpty both read empty_state_icon, so the filled search state shows the image and the
	 * empty one the icon.
	 */
	public static int pic_empty_search = com.milavo.android.R.drawable.empty_state_image;
	public static int pic_datanotfound = com.milavo.android.R.drawable.empty_state_icon;
	public static int searchEmpty = com.milavo.android.R.drawable.empty_state_icon;
	public static int searchFilled = com.milavo.android.R.drawable.empty_state_image;

	public static int wonIcon = com.milavo.android.R.drawable.won_icon;

  public static int badge_icon = com.milavo.android.R.drawable.badge_icon;

	/**
	 * Three names read each password drawable: ic_password_shown, iconPasswordShown and
	 * ic_show_eye read ic_password_shown, and their hidden counterparts read ic_password_hidden.
	 */
	public static int ic_password_shown = com.milavo.android.R.drawable.ic_password_shown;

	public static int ic_password_hidden = com.milavo.android.R.drawable.ic_password_hidden;

	public static int iconPasswordShown = com.milavo.android.R.drawable.ic_password_shown;

	public static int iconPasswordHidden = com.milavo.android.R.drawable.ic_password_hidden;

	public static int ic_show_eye = com.milavo.android.R.drawable.ic_password_shown;

	public static int ic_hide_eye = com.milavo.android.R.drawable.ic_password_hidden;

	/**
	 * One background drawable per sport, each read from its own bg_live_score entry.
	 */
	public static int soccerBackground = com.milavo.android.R.drawable.bg_live_score_soccer;

	public static int tennisBackground = com.milavo.android.R.drawable.bg_live_score_tennis;

	public static int volleyballBackground = com.milavo.android.R.drawable.bg_live_score_volleyball;

	public static int handballBackground = com.milavo.android.R.drawable.bg_live_score_handball;

	public static int basketballBackground = com.milavo.android.R.drawable.bg_live_score_basketball;

	/**
	 * A color id from R.color, not a drawable, so it belongs with color lookups.
	 */
	public static int labelColor = com.milavo.android.R.color.live_score_label;

	/**
	 * Alias of profile_placeholder: both read icon_avatar_placeholder.
	 */
	public static int placeholderAvatar = com.milavo.android.R.drawable.icon_avatar_placeholder;
	// coupons: the saved coupon detail's delete prompt and its result
	public static int deleteConfirmIcon = com.milavo.android.R.drawable.saved_coupon_delete_icon;
	public static int deleteSuccessIcon = com.milavo.android.R.drawable.saved_coupon_deleted_icon;
	public static int popupIcon = com.milavo.android.R.drawable.popup_icon;
	public static int statsPlaceholder = com.milavo.android.R.drawable.background_passive;
	/**
	 * Reads info_icon, the same drawable as infoIcon.
	 */
	public static int successIcon = com.milavo.android.R.drawable.info_icon;
	/**
	 * Reads default_icon, the same drawable as defaultIcon.
	 */
	public static int dialogIcon = com.milavo.android.R.drawable.default_icon;
}
