/*
 * Holds drawable resource ids as static int fields: one block of literal numbers and a much larger
 * block of references to R.drawable. Many drawables can be reached through more than one field,
 * either under a camel-case and a snake_case name or under names for different uses. Each such
 * field is assigned on its own, so pointing one alias at a new resource leaves the others on the
 * old one. Many fields come in sets that pair a normal look with a selected, live, lost or
 * quick-bet (basgec) look for the same element.
 */
package app.resources3;

/**
 * Never instantiated. Its fields are public, static and not final, so any code can overwrite one,
 * and every later reader then sees the new value instead of the R value it started with.
 */
public abstract class DrawableResources {
  /**
   * A literal id that the compiler does not check against any resource name.
   */
  public static int drawableRes001 = 2131231036;
  // draw games: Keno Ekspres play
  public static int ic_check = com.milavo.android.R.drawable.ic_check;
  // sportsbook: the event list's bar
  public static int clearIcon = com.milavo.android.R.drawable.sports_clear;
  /**
   * The sportsbook bar's clear icon, sort icon and background each have a live variant:
   * clearIcon/liveClearIcon, sortIcon/liveSortIcon and defaultBackground/liveBackground. The two
   * tab icons instead pair an unselected drawable with a selected one.
   */
  public static int liveClearIcon = com.milavo.android.R.drawable.sports_clear_live;
  public static int sortIcon = com.milavo.android.R.drawable.sports_sort;
  public static int liveSortIcon = com.milavo.android.R.drawable.sports_sort_live;
  public static int searchEndIcon = com.milavo.android.R.drawable.sports_search;
  public static int firstTabIcon = com.milavo.android.R.drawable.sports_tab_first;
  public static int firstTabIconSelected = com.milavo.android.R.drawable.sports_tab_first_selected;
  public static int secondTabIcon = com.milavo.android.R.drawable.sports_tab_second;
  public static int secondTabIconSelected = com.milavo.android.R.drawable.sports_tab_second_selected;
  public static int defaultBackground = com.milavo.android.R.drawable.sports_bar_background;
  public static int liveBackground = com.milavo.android.R.drawable.sports_bar_background_live;
  public static int ic_close = com.milavo.android.R.drawable.ic_close;
  /**
   * These four draw-game number backgrounds are separate fields that all start as
   * draw_number_background. To give one game its own background, change only that field's
   * reference; the other three keep the shared drawable.
   */
  public static int besdeBesNumberBackground = com.milavo.android.R.drawable.draw_number_background;
  public static int expressKenoNumberBackground = com.milavo.android.R.drawable.draw_number_background;
  public static int superKenoNumberBackground = com.milavo.android.R.drawable.draw_number_background;
  public static int rendaTecNumberBackground = com.milavo.android.R.drawable.draw_number_background;

  // the bet slip's settings sheet: standard and quick-bet (basgec) looks
  public static int checkbox = com.milavo.android.R.drawable.checkbox;
  /**
   * The basgec fields mirror the standard ones one for one. StringResources holds matching text
   * colours for the checkbox and the dismiss button in the same two looks.
   */
  public static int basgecCheckbox = com.milavo.android.R.drawable.basgec_checkbox;
  public static int dismissButton = com.milavo.android.R.drawable.dismiss_button;
  public static int basgecDismissButton = com.milavo.android.R.drawable.basgec_dismiss_button;
  public static int toggleBackground = com.milavo.android.R.drawable.toggle_background;
  public static int basgecToggleBackground = com.milavo.android.R.drawable.basgec_toggle_background;

  /**
   * drawableRes002 onward continue the literal ids. The numeric suffixes follow declaration order,
   * not the size of the values: drawableRes157 holds a smaller number than drawableRes001.
   */
  public static int drawableRes002 = 2131231297;

  public static int drawableRes003 = 2131231734;

  public static int drawableRes004 = 2131231929;

  public static int drawableRes005 = 2131232062;

  public static int drawableRes006 = 2131232251;

  public static int drawableRes007 = 2131231058;

  public static int drawableRes008 = 2131231303;

  public static int drawableRes009 = 2131231735;

  public static int drawableRes010 = 2131231930;

  public static int drawableRes011 = 2131232068;

  public static int drawableRes012 = 2131232252;

  public static int drawableRes013 = 2131231067;

  public static int drawableRes014 = 2131231313;

  public static int drawableRes015 = 2131231736;

  public static int drawableRes016 = 2131231931;

  public static int drawableRes017 = 2131232069;

  public static int drawableRes018 = 2131232253;

  public static int drawableRes019 = 2131231091;

  public static int drawableRes020 = 2131231314;

  public static int drawableRes021 = 2131231737;

  public static int drawableRes022 = 2131231932;

  public static int drawableRes023 = 2131232070;

  public static int drawableRes024 = 2131232254;

  public static int drawableRes025 = 2131231092;

  public static int drawableRes026 = 2131231317;

  public static int drawableRes027 = 2131231738;

  public static int drawableRes028 = 2131231933;

  public static int drawableRes029 = 2131232071;

  public static int drawableRes030 = 2131232255;

  public static int drawableRes031 = 2131231093;

  public static int drawableRes032 = 2131231320;

  public static int drawableRes033 = 2131231739;

  public static int drawableRes034 = 2131231934;

  public static int drawableRes035 = 2131232072;

  public static int drawableRes036 = 2131232256;

  public static int drawableRes037 = 2131231094;

  public static int drawableRes038 = 2131231322;

  public static int drawableRes039 = 2131231740;

  public static int drawableRes040 = 2131231935;

  public static int drawableRes041 = 2131232073;

  public static int drawableRes042 = 2131232260;

  public static int drawableRes043 = 2131231095;

  public static int drawableRes044 = 2131231330;

  public static int drawableRes045 = 2131231741;

  public static int drawableRes046 = 2131231936;

  public static int drawableRes047 = 2131232076;

  public static int drawableRes048 = 2131232265;

  public static int drawableRes049 = 2131231097;

  public static int drawableRes050 = 2131231331;

  public static int drawableRes051 = 2131231744;

  public static int drawableRes052 = 2131231937;

  public static int drawableRes053 = 2131232079;

  public static int drawableRes054 = 2131232271;

  public static int drawableRes055 = 2131231098;

  public static int drawableRes056 = 2131231348;

  public static int drawableRes057 = 2131231752;

  public static int drawableRes058 = 2131231938;

  public static int drawableRes059 = 2131232083;

  public static int drawableRes060 = 2131232272;

  public static int drawableRes061 = 2131231099;

  public static int drawableRes062 = 2131231350;

  public static int drawableRes063 = 2131231758;

  public static int drawableRes064 = 2131231939;

  public static int drawableRes065 = 2131232086;

  public static int drawableRes066 = 2131232273;

  public static int drawableRes067 = 2131231101;

  public static int drawableRes068 = 2131231363;

  public static int drawableRes069 = 2131231760;

  public static int drawableRes070 = 2131231940;

  public static int drawableRes071 = 2131232089;

  public static int drawableRes072 = 2131232274;

  public static int drawableRes073 = 2131231104;

  public static int drawableRes074 = 2131231394;

  public static int drawableRes075 = 2131231772;

  public static int drawableRes076 = 2131231941;

  public static int drawableRes077 = 2131232092;

  public static int drawableRes078 = 2131232275;

  public static int drawableRes079 = 2131231107;

  public static int drawableRes080 = 2131231395;

  public static int drawableRes081 = 2131231774;

  public static int drawableRes082 = 2131231942;

  public static int drawableRes083 = 2131232096;

  public static int drawableRes084 = 2131232276;

  public static int drawableRes085 = 2131231110;

  public static int drawableRes086 = 2131231436;

  public static int drawableRes087 = 2131231776;

  public static int drawableRes088 = 2131231943;

  public static int drawableRes089 = 2131232100;

  public static int drawableRes090 = 2131232292;

  public static int drawableRes091 = 2131231112;

  public static int drawableRes092 = 2131231443;

  public static int drawableRes093 = 2131231784;

  public static int drawableRes094 = 2131231944;

  public static int drawableRes095 = 2131232103;

  public static int drawableRes096 = 2131232294;

  public static int drawableRes097 = 2131231113;

  public static int drawableRes098 = 2131231462;

  public static int drawableRes099 = 2131231792;

  public static int drawableRes100 = 2131231945;

  public static int drawableRes101 = 2131232104;

  public static int drawableRes102 = 2131232295;

  public static int drawableRes103 = 2131231114;

  public static int drawableRes104 = 2131231463;

  public static int drawableRes105 = 2131231793;

  public static int drawableRes106 = 2131231946;

  public static int drawableRes107 = 2131232105;

  public static int drawableRes108 = 2131232296;

  public static int drawableRes109 = 2131231115;

  public static int drawableRes110 = 2131231464;

  public static int drawableRes111 = 2131231794;

  public static int drawableRes112 = 2131231947;

  public static int drawableRes113 = 2131232118;

  public static int drawableRes114 = 2131232297;

  public static int drawableRes115 = 2131231116;

  public static int drawableRes116 = 2131231465;

  public static int drawableRes117 = 2131231795;

  public static int drawableRes118 = 2131231948;

  public static int drawableRes119 = 2131232122;

  public static int drawableRes120 = 2131232314;

  public static int drawableRes121 = 2131231119;

  public static int drawableRes122 = 2131231474;

  public static int drawableRes123 = 2131231796;

  public static int drawableRes124 = 2131231949;

  public static int drawableRes125 = 2131232145;

  public static int drawableRes126 = 2131232346;

  public static int drawableRes127 = 2131231129;

  public static int drawableRes128 = 2131231475;

  public static int drawableRes129 = 2131231798;

  public static int drawableRes130 = 2131231950;

  public static int drawableRes131 = 2131232147;

  public static int drawableRes132 = 2131232348;

  public static int drawableRes133 = 2131231136;

  public static int drawableRes134 = 2131231569;

  public static int drawableRes135 = 2131231800;

  public static int drawableRes136 = 2131231951;

  public static int drawableRes137 = 2131232158;

  public static int drawableRes138 = 2131232349;

  public static int drawableRes139 = 2131231150;

  public static int drawableRes140 = 2131231570;

  public static int drawableRes141 = 2131231803;

  public static int drawableRes142 = 2131231952;

  public static int drawableRes143 = 2131232160;

  public static int drawableRes144 = 2131232350;

  public static int drawableRes145 = 2131231155;

  public static int drawableRes146 = 2131231571;

  public static int drawableRes147 = 2131231811;

  public static int drawableRes148 = 2131231953;

  public static int drawableRes149 = 2131232163;

  public static int drawableRes150 = 2131232351;

  public static int drawableRes151 = 2131231158;

  public static int drawableRes152 = 2131231572;

  public static int drawableRes153 = 2131231812;

  public static int drawableRes154 = 2131231954;

  public static int drawableRes155 = 2131232164;

  public static int drawableRes156 = 2131232352;

  public static int drawableRes157 = 2131230961;

  public static int drawableRes158 = 2131231161;

  public static int drawableRes159 = 2131231573;

  public static int drawableRes160 = 2131231813;

  public static int drawableRes161 = 2131231955;

  public static int drawableRes162 = 2131232169;

  public static int drawableRes163 = 2131232353;

  public static int drawableRes164 = 2131230962;

  public static int drawableRes165 = 2131231162;

  public static int drawableRes166 = 2131231584;

  public static int drawableRes167 = 2131231817;

  public static int drawableRes168 = 2131231958;

  public static int drawableRes169 = 2131232174;

  public static int drawableRes170 = 2131232354;

  public static int drawableRes171 = 2131230964;

  public static int drawableRes172 = 2131231167;

  public static int drawableRes173 = 2131231595;

  public static int drawableRes174 = 2131231825;

  public static int drawableRes175 = 2131231963;

  public static int drawableRes176 = 2131232175;

  public static int drawableRes177 = 2131232355;

  public static int drawableRes178 = 2131230965;

  public static int drawableRes179 = 2131231177;

  public static int drawableRes180 = 2131231607;

  public static int drawableRes181 = 2131231830;

  public static int drawableRes182 = 2131231965;

  public static int drawableRes183 = 2131232176;

  public static int drawableRes184 = 2131232356;

  public static int drawableRes185 = 2131230969;

  public static int drawableRes186 = 2131231180;

  public static int drawableRes187 = 2131231622;

  public static int drawableRes188 = 2131231839;

  public static int drawableRes189 = 2131231969;

  public static int drawableRes190 = 2131232177;

  public static int drawableRes191 = 2131232357;

  public static int drawableRes192 = 2131230970;

  public static int drawableRes193 = 2131231182;

  public static int drawableRes194 = 2131231632;

  public static int drawableRes195 = 2131231861;

  public static int drawableRes196 = 2131231975;

  public static int drawableRes197 = 2131232178;

  public static int drawableRes198 = 2131232358;

  public static int drawableRes199 = 2131230971;

  public static int drawableRes200 = 2131231186;

  public static int drawableRes201 = 2131231637;

  public static int drawableRes202 = 2131231862;

  public static int drawableRes203 = 2131231976;

  public static int drawableRes204 = 2131232181;

  public static int drawableRes205 = 2131232359;

  public static int drawableRes206 = 2131230973;

  public static int drawableRes207 = 2131231187;

  public static int drawableRes208 = 2131231649;

  public static int drawableRes209 = 2131231867;

  public static int drawableRes210 = 2131231978;

  public static int drawableRes211 = 2131232185;

  public static int drawableRes212 = 2131232360;

  public static int drawableRes213 = 2131230979;

  public static int drawableRes214 = 2131231193;

  public static int drawableRes215 = 2131231661;

  public static int drawableRes216 = 2131231869;

  public static int drawableRes217 = 2131231980;

  public static int drawableRes218 = 2131232187;

  public static int drawableRes219 = 2131232361;

  public static int drawableRes220 = 2131230980;

  public static int drawableRes221 = 2131231205;

  public static int drawableRes222 = 2131231663;

  public static int drawableRes223 = 2131231870;

  public static int drawableRes224 = 2131231981;

  public static int drawableRes225 = 2131232189;

  public static int drawableRes226 = 2131232362;

  public static int drawableRes227 = 2131230983;

  public static int drawableRes228 = 2131231206;

  public static int drawableRes229 = 2131231665;

  public static int drawableRes230 = 2131231875;

  public static int drawableRes231 = 2131231982;

  public static int drawableRes232 = 2131232204;

  public static int drawableRes233 = 2131232363;

  public static int drawableRes234 = 2131230984;

  public static int drawableRes235 = 2131231207;

  public static int drawableRes236 = 2131231712;

  public static int drawableRes237 = 2131231876;

  public static int drawableRes238 = 2131231996;

  public static int drawableRes239 = 2131232205;

  public static int drawableRes240 = 2131232364;

  public static int drawableRes241 = 2131230990;

  public static int drawableRes242 = 2131231212;

  public static int drawableRes243 = 2131231715;

  public static int drawableRes244 = 2131231878;

  public static int drawableRes245 = 2131231998;

  public static int drawableRes246 = 2131232206;

  public static int drawableRes247 = 2131232365;

  public static int drawableRes248 = 2131230991;

  public static int drawableRes249 = 2131231228;

  public static int drawableRes250 = 2131231721;

  public static int drawableRes251 = 2131231883;

  public static int drawableRes252 = 2131232002;

  public static int drawableRes253 = 2131232207;

  public static int drawableRes254 = 2131232366;

  public static int drawableRes255 = 2131230996;

  public static int drawableRes256 = 2131231256;

  public static int drawableRes257 = 2131231722;

  public static int drawableRes258 = 2131231888;

  public static int drawableRes259 = 2131232006;

  public static int drawableRes260 = 2131232215;

  public static int drawableRes261 = 2131232367;

  public static int drawableRes262 = 2131231006;

  public static int drawableRes263 = 2131231258;

  public static int drawableRes264 = 2131231723;

  public static int drawableRes265 = 2131231892;

  public static int drawableRes266 = 2131232017;

  public static int drawableRes267 = 2131232216;

  public static int drawableRes268 = 2131232368;

  public static int drawableRes269 = 2131231009;

  public static int drawableRes270 = 2131231261;

  public static int drawableRes271 = 2131231724;

  public static int drawableRes272 = 2131231898;

  public static int drawableRes273 = 2131232018;

  public static int drawableRes274 = 2131232217;

  public static int drawableRes275 = 2131232374;

  public static int drawableRes276 = 2131231011;

  public static int drawableRes277 = 2131231263;

  public static int drawableRes278 = 2131231725;

  public static int drawableRes279 = 2131231908;

  public static int drawableRes280 = 2131232019;

  public static int drawableRes281 = 2131232218;

  public static int drawableRes282 = 2131232375;

  public static int drawableRes283 = 2131231012;

  public static int drawableRes284 = 2131231264;

  public static int drawableRes285 = 2131231726;

  public static int drawableRes286 = 2131231909;

  public static int drawableRes287 = 2131232031;

  public static int drawableRes288 = 2131232238;

  public static int drawableRes289 = 2131232461;

  public static int drawableRes290 = 2131231016;

  public static int drawableRes291 = 2131231265;

  public static int drawableRes292 = 2131231727;

  public static int drawableRes293 = 2131231922;

  public static int drawableRes294 = 2131232033;

  public static int drawableRes295 = 2131232240;

  public static int drawableRes296 = 2131232462;

  public static int drawableRes297 = 2131231019;

  public static int drawableRes298 = 2131231286;

  public static int drawableRes299 = 2131231728;

  public static int drawableRes300 = 2131231923;

  public static int drawableRes301 = 2131232035;

  public static int drawableRes302 = 2131232243;

  public static int drawableRes303 = 2131232463;

  public static int drawableRes304 = 2131231020;

  public static int drawableRes305 = 2131231291;

  public static int drawableRes306 = 2131231729;

  public static int drawableRes307 = 2131231924;

  public static int drawableRes308 = 2131232044;

  public static int drawableRes309 = 2131232244;

  public static int drawableRes310 = 2131232476;

  public static int drawableRes311 = 2131231021;

  public static int drawableRes312 = 2131231292;

  public static int drawableRes313 = 2131231730;

  public static int drawableRes314 = 2131231925;

  public static int drawableRes315 = 2131232049;

  public static int drawableRes316 = 2131232246;

  public static int drawableRes317 = 2131232477;

  public static int drawableRes318 = 2131231030;

  public static int drawableRes319 = 2131231294;

  public static int drawableRes320 = 2131231731;

  public static int drawableRes321 = 2131231926;

  public static int drawableRes322 = 2131232050;

  public static int drawableRes323 = 2131232247;

  public static int drawableRes324 = 2131232484;

  public static int drawableRes325 = 2131231032;

  public static int drawableRes326 = 2131231295;

  public static int drawableRes327 = 2131231732;

  public static int drawableRes328 = 2131231927;

  public static int drawableRes329 = 2131232051;

  public static int drawableRes330 = 2131232248;

  public static int drawableRes331 = 2131231035;

  public static int drawableRes332 = 2131231296;

  public static int drawableRes333 = 2131231733;

  public static int drawableRes334 = 2131231928;

  public static int drawableRes335 = 2131232059;

  public static int drawableRes336 = 2131232249;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int all_coupon_tab = com.milavo.android.R.drawable.all_coupon_tab;

  /**
   * backgroundLiveNormal/backgroundLiveSelected and backgroundNormal/backgroundSelected give the
   * live and non-live forms of the same two states. backgroundPassive can also be reached through
   * lmtPlaceholder near the end of the class.
   */
  public static int backgroundLiveNormal = com.milavo.android.R.drawable.background_live_normal;

  public static int backgroundLiveSelected = com.milavo.android.R.drawable.background_live_selected;

  public static int backgroundNormal = com.milavo.android.R.drawable.background_normal;

  public static int backgroundPassive = com.milavo.android.R.drawable.background_passive;

  public static int backgroundPassiveMostPlayed = com.milavo.android.R.drawable.background_passive_most_played;

  public static int backgroundSelected = com.milavo.android.R.drawable.background_selected;

  public static int betting_domain_icon = com.milavo.android.R.drawable.betting_domain_icon;

  /**
   * There are four market-row backgrounds, one for each position a row can take in a group: first,
   * middle, last and single.
   */
  public static int bgMarketRowFirst = com.milavo.android.R.drawable.bg_market_row_first;

  public static int bgMarketRowLast = com.milavo.android.R.drawable.bg_market_row_last;

  public static int bgMarketRowMiddle = com.milavo.android.R.drawable.bg_market_row_middle;

  public static int bgMarketRowSingle = com.milavo.android.R.drawable.bg_market_row_single;

  public static int bingoIcon = com.milavo.android.R.drawable.bingo_icon;

  public static int birbank = com.milavo.android.R.drawable.birbank;

  public static int buttonBackgroundStyle2 = com.milavo.android.R.drawable.button_background_style2;

  public static int completedBackground = com.milavo.android.R.drawable.completed_background;

  /**
   * couponStatus1 to couponStatus4 form a numbered set with couponStatusDefault as the fallback.
   * Only couponStatus1 has a Won variant.
   */
  public static int couponStatus1 = com.milavo.android.R.drawable.coupon_status1;

  public static int couponStatus1Won = com.milavo.android.R.drawable.coupon_status1_won;

  public static int couponStatus2 = com.milavo.android.R.drawable.coupon_status2;

  public static int couponStatus3 = com.milavo.android.R.drawable.coupon_status3;

  public static int couponStatus4 = com.milavo.android.R.drawable.coupon_status4;

  public static int couponStatusDefault = com.milavo.android.R.drawable.coupon_status_default;

  /**
   * default_market_background further down reads the same drawable. Both fields start with the
   * same id but are assigned separately.
   */
  public static int defaultMarketBackground = com.milavo.android.R.drawable.default_market_background;

  /**
   * There are three distinct pin error backgrounds: this dialog one, pinBackgroundError
   * (pin_background_error) and pinErrorBackground (bg_pin_error). Each is its own resource.
   */
  public static int dialog_pin_entry_background_error = com.milavo.android.R.drawable.dialog_pin_entry_background_error;

  public static int dialog_pin_entry_background_normal = com.milavo.android.R.drawable.dialog_pin_entry_background_normal;

  public static int emanat = com.milavo.android.R.drawable.emanat;

  public static int epay = com.milavo.android.R.drawable.epay;

  public static int eventTabIcon = com.milavo.android.R.drawable.event_tab_icon;

  public static int fullscreenEnterIcon = com.milavo.android.R.drawable.fullscreen_enter_icon;

  public static int fullscreenExitIcon = com.milavo.android.R.drawable.fullscreen_exit_icon;

  public static int hesabAz = com.milavo.android.R.drawable.hesab_az;

  public static int highlightBackground = com.milavo.android.R.drawable.highlight_background;

  public static int icMarketInfo = com.milavo.android.R.drawable.ic_market_info;

  public static int ic_coupon_fail = com.milavo.android.R.drawable.ic_coupon_fail;

  public static int ic_coupon_success = com.milavo.android.R.drawable.ic_coupon_success;

  public static int ic_odds_changed = com.milavo.android.R.drawable.ic_odds_changed;

  /**
   * icon1 to icon20 are declared in text order: icon1, icon10 to icon19, icon2, icon20, then icon3
   * onward. The field after icon1 is therefore icon10, not icon2.
   */
  public static int icon1 = com.milavo.android.R.drawable.icon1;

  public static int icon10 = com.milavo.android.R.drawable.icon10;

  public static int icon11 = com.milavo.android.R.drawable.icon11;

  public static int icon12 = com.milavo.android.R.drawable.icon12;

  public static int icon13 = com.milavo.android.R.drawable.icon13;

  public static int icon14 = com.milavo.android.R.drawable.icon14;

  public static int icon15 = com.milavo.android.R.drawable.icon15;

  public static int icon16 = com.milavo.android.R.drawable.icon16;

  public static int icon17 = com.milavo.android.R.drawable.icon17;

  public static int icon18 = com.milavo.android.R.drawable.icon18;

  public static int icon19 = com.milavo.android.R.drawable.icon19;

  public static int icon2 = com.milavo.android.R.drawable.icon2;

  public static int icon20 = com.milavo.android.R.drawable.icon20;

  public static int icon3 = com.milavo.android.R.drawable.icon3;

  public static int icon4 = com.milavo.android.R.drawable.icon4;

  public static int icon5 = com.milavo.android.R.drawable.icon5;

  public static int icon6 = com.milavo.android.R.drawable.icon6;

  public static int icon7 = com.milavo.android.R.drawable.icon7;

  public static int icon8 = com.milavo.android.R.drawable.icon8;

  public static int icon9 = com.milavo.android.R.drawable.icon9;

  public static int iconBackground = com.milavo.android.R.drawable.icon_background;

  public static int kassam = com.milavo.android.R.drawable.kassam;

  public static int listDivider = com.milavo.android.R.drawable.list_divider;

  public static int liveTabIcon = com.milavo.android.R.drawable.live_tab_icon;

  public static int live_shape_bookmark = com.milavo.android.R.drawable.live_shape_bookmark;

  public static int live_shape_red_bookmark = com.milavo.android.R.drawable.live_shape_red_bookmark;

  public static int lostBackground = com.milavo.android.R.drawable.lost_background;

  public static int lottery_domain_icon = com.milavo.android.R.drawable.lottery_domain_icon;

  public static int m10 = com.milavo.android.R.drawable.m10;

  public static int market_tab_deselected = com.milavo.android.R.drawable.market_tab_deselected;

  public static int market_tab_menu_selected = com.milavo.android.R.drawable.market_tab_menu_selected;

  public static int market_tab_selected = com.milavo.android.R.drawable.market_tab_selected;

  public static int million = com.milavo.android.R.drawable.million;

  public static int mostPlayedBackground = com.milavo.android.R.drawable.most_played_background;

  public static int mostPlayedLive = com.milavo.android.R.drawable.most_played_live;

  public static int my_coupons_book = com.milavo.android.R.drawable.my_coupons_book;

  public static int new_bg_count_gray_oval = com.milavo.android.R.drawable.new_bg_count_gray_oval;

  public static int new_bg_count_red_oval = com.milavo.android.R.drawable.new_bg_count_red_oval;

  public static int new_bg_deselected_oval = com.milavo.android.R.drawable.new_bg_deselected_oval;

  public static int notificationSmallIcon = com.milavo.android.R.drawable.notification_small_icon;

  public static int oddPositionBackground = com.milavo.android.R.drawable.odd_position_background;

  /**
   * Several fields have a snake_case twin further down that reads the same drawable. These are
   * overlayIcon, popupIcon, the three selected lines, unselectedLineTop, the selected and
   * unselected market and tab backgrounds, updateDialogIcon, firstId and secondId.
   */
  public static int overlayIcon = com.milavo.android.R.drawable.overlay_icon;

  /**
   * phaseIcon1 to phaseIcon4 with phaseIconDefault, typeLabel1 to typeLabel4 with
   * typeLabelDefault, and typeRes1 to typeRes4 with typeResDefault follow the same shape as the
   * coupon status drawables: a numbered set with a fallback.
   */
  public static int phaseIcon1 = com.milavo.android.R.drawable.phase_icon1;

  public static int phaseIcon2 = com.milavo.android.R.drawable.phase_icon2;

  public static int phaseIcon3 = com.milavo.android.R.drawable.phase_icon3;

  public static int phaseIcon4 = com.milavo.android.R.drawable.phase_icon4;

  public static int phaseIconDefault = com.milavo.android.R.drawable.phase_icon_default;

  public static int pinBackgroundError = com.milavo.android.R.drawable.pin_background_error;

  public static int pinBackgroundNormal = com.milavo.android.R.drawable.pin_background_normal;

  public static int popular_user_tab = com.milavo.android.R.drawable.popular_user_tab;

  public static int popupIcon = com.milavo.android.R.drawable.popup_icon;

  public static int portmanat = com.milavo.android.R.drawable.portmanat;

  public static int positiveButtonBackground = com.milavo.android.R.drawable.positive_button_background;

  public static int selectedBackground = com.milavo.android.R.drawable.selected_background;

  public static int selectedLineLeft = com.milavo.android.R.drawable.selected_line_left;

  public static int selectedLineRight = com.milavo.android.R.drawable.selected_line_right;

  public static int selectedLineTop = com.milavo.android.R.drawable.selected_line_top;

  public static int selectedMarketBackground = com.milavo.android.R.drawable.selected_market_background;

  public static int selectedTabBackground = com.milavo.android.R.drawable.selected_tab_background;

  public static int statusDefault = com.milavo.android.R.drawable.status_default;

  public static int statusLosing = com.milavo.android.R.drawable.status_losing;

  public static int statusLosingIcon = com.milavo.android.R.drawable.status_losing_icon;

  public static int statusPendingIcon = com.milavo.android.R.drawable.status_pending_icon;

  public static int statusWinning = com.milavo.android.R.drawable.status_winning;

  public static int statusWinningIcon = com.milavo.android.R.drawable.status_winning_icon;

  public static int tabBottomLineBackground = com.milavo.android.R.drawable.tab_bottom_line_background;

  public static int tabHighlightBackground = com.milavo.android.R.drawable.tab_highlight_background;

  public static int toastBackground = com.milavo.android.R.drawable.toast_background;

  public static int typeIcon1 = com.milavo.android.R.drawable.type_icon1;

  public static int typeLabel1 = com.milavo.android.R.drawable.type_label1;

  public static int typeLabel2 = com.milavo.android.R.drawable.type_label2;

  public static int typeLabel3 = com.milavo.android.R.drawable.type_label3;

  public static int typeLabel4 = com.milavo.android.R.drawable.type_label4;

  public static int typeLabelDefault = com.milavo.android.R.drawable.type_label_default;

  public static int typeRes1 = com.milavo.android.R.drawable.type_res1;

  public static int typeRes2 = com.milavo.android.R.drawable.type_res2;

  public static int typeRes3 = com.milavo.android.R.drawable.type_res3;

  public static int typeRes4 = com.milavo.android.R.drawable.type_res4;

  public static int typeResDefault = com.milavo.android.R.drawable.type_res_default;

  /**
   * Reads the same drawable as ColorResources.unselectedBackground. The two are independent
   * fields.
   */
  public static int unselectedBackground = com.milavo.android.R.drawable.unselected_background;

  public static int unselectedLineTop = com.milavo.android.R.drawable.unselected_line_top;

  public static int unselectedMarketBackground = com.milavo.android.R.drawable.unselected_market_background;

  public static int unselectedTabBackground = com.milavo.android.R.drawable.unselected_tab_background;

  public static int updateDialogIcon = com.milavo.android.R.drawable.update_dialog_icon;

  public static int wonBackground = com.milavo.android.R.drawable.won_background;

  public static int wonStatusIcon = com.milavo.android.R.drawable.won_status_icon;

  public static int won_coupon_tab = com.milavo.android.R.drawable.won_coupon_tab;

  public static int firstId = com.milavo.android.R.drawable.first_id;

  public static int secondId = com.milavo.android.R.drawable.second_id;

  /**
   * DEFAULT_STATUS_ICON to WINNING_ICON are ordinary reassignable fields despite their
   * constant-style names.
   */
  public static int DEFAULT_STATUS_ICON = com.milavo.android.R.drawable.default_status_icon;

  public static int DEFAULT_STYLE = com.milavo.android.R.drawable.default_style;

  public static int LOSING_ICON = com.milavo.android.R.drawable.losing_icon;

  /**
   * PREVIOUS_ODD_DOWN_ICON and PREVIOUS_ODD_UP_ICON read different resources from oddDownIcon and
   * oddUpIcon further down.
   */
  public static int PREVIOUS_ODD_DOWN_ICON = com.milavo.android.R.drawable.previous_odd_down_icon;

  public static int PREVIOUS_ODD_UP_ICON = com.milavo.android.R.drawable.previous_odd_up_icon;

  public static int REFUND_ICON = com.milavo.android.R.drawable.refund_icon;

  public static int WINNING_ICON = com.milavo.android.R.drawable.winning_icon;

  /**
   * Same target as defaultMarketBackground above.
   */
  public static int default_market_background = com.milavo.android.R.drawable.default_market_background;

  public static int first_id = com.milavo.android.R.drawable.first_id;

  public static int liveEventIcon = com.milavo.android.R.drawable.live_event_icon;
  /**
   * lockDark reads event_lock_dark. outcomesLock is a separate lock drawable.
   */
  public static int lockDark = com.milavo.android.R.drawable.event_lock_dark;
  public static int chatSelected = com.milavo.android.R.drawable.chat_selected;
  public static int outcomesLock = com.milavo.android.R.drawable.outcomes_lock;

  public static int overlay_icon = com.milavo.android.R.drawable.overlay_icon;

  public static int popup_icon = com.milavo.android.R.drawable.popup_icon;

  public static int second_id = com.milavo.android.R.drawable.second_id;

  public static int selected_line_left = com.milavo.android.R.drawable.selected_line_left;

  public static int selected_line_right = com.milavo.android.R.drawable.selected_line_right;

  public static int selected_line_top = com.milavo.android.R.drawable.selected_line_top;

  public static int selected_market_background = com.milavo.android.R.drawable.selected_market_background;

  public static int selected_tab_background = com.milavo.android.R.drawable.selected_tab_background;

  public static int unselected_line_top = com.milavo.android.R.drawable.unselected_line_top;

  public static int unselected_market_background = com.milavo.android.R.drawable.unselected_market_background;

  public static int unselected_tab_background = com.milavo.android.R.drawable.unselected_tab_background;

  public static int upcomingEventIcon = com.milavo.android.R.drawable.upcoming_event_icon;

  public static int update_dialog_icon = com.milavo.android.R.drawable.update_dialog_icon;

  public static int empty_state_image = com.milavo.android.R.drawable.empty_state_image;

  public static int K0 = com.milavo.android.R.drawable.K0;

  public static int J0 = com.milavo.android.R.drawable.J0;

  /**
   * The selected-odd background exists as three different resources: oddSelectedBackground,
   * selectedOddBackground and selected_odd_background. The plain state likewise exists as
   * oddDefaultBackground, oddBackground and odd_background. Use the pair a screen already uses
   * rather than assuming any two of them match.
   */
  public static int oddSelectedBackground = com.milavo.android.R.drawable.oddSelectedBackground;

  public static int oddDefaultBackground = com.milavo.android.R.drawable.oddDefaultBackground;

  public static int s = com.milavo.android.R.drawable.s;

  public static int y = com.milavo.android.R.drawable.y;

  public static int h = com.milavo.android.R.drawable.h;

  public static int z = com.milavo.android.R.drawable.z;

  public static int ownCommentIcon = com.milavo.android.R.drawable.ownCommentIcon;

  public static int commentIcon = com.milavo.android.R.drawable.commentIcon;

  public static int selectedOddBackground = com.milavo.android.R.drawable.selectedOddBackground;

  public static int oddBackground = com.milavo.android.R.drawable.oddBackground;

  /**
   * playsIcon and amountIcon each have a Lost variant. statusIconOn and statusIconOff are an
   * on/off pair.
   */
  public static int playsIconLost = com.milavo.android.R.drawable.playsIconLost;

  public static int playsIcon = com.milavo.android.R.drawable.playsIcon;

  public static int amountIconLost = com.milavo.android.R.drawable.amountIconLost;

  public static int amountIcon = com.milavo.android.R.drawable.amountIcon;

  public static int statusIconOn = com.milavo.android.R.drawable.statusIconOn;

  public static int statusIconOff = com.milavo.android.R.drawable.statusIconOff;

  public static int empty_social_profile_icon = com.milavo.android.R.drawable.empty_social_profile_icon;

  public static int standingSelectedBackground = com.milavo.android.R.drawable.standingSelectedBackground;

  public static int selected_odd_background = com.milavo.android.R.drawable.selected_odd_background;

  public static int odd_background = com.milavo.android.R.drawable.odd_background;

  /**
   * ic_like_filled and ic_like_empty form a filled/empty pair.
   */
  public static int ic_like_filled = com.milavo.android.R.drawable.ic_like_filled;

  public static int ic_like_empty = com.milavo.android.R.drawable.ic_like_empty;

  /**
   * ic_password_shown is reached through passwordShown, ic_password_visible and amountShownIcon.
   * ic_password_hidden is reached through passwordHidden, ic_password_hidden and amountHiddenIcon.
   * The same two drawables therefore also serve for showing and hiding an amount.
   */
  public static int passwordShown = com.milavo.android.R.drawable.ic_password_shown;

  public static int passwordHidden = com.milavo.android.R.drawable.ic_password_hidden;

  /**
   * ruleValid and ic_check_mark both read ic_check_mark. ic_eye holds the ic_rule_unmet drawable,
   * the same one as ruleInvalid.
   */
  public static int ruleValid = com.milavo.android.R.drawable.ic_check_mark;

  public static int ruleInvalid = com.milavo.android.R.drawable.ic_rule_unmet;

  /**
   * Also reached through biometricIcon.
   */
  public static int ic_biometric_popup = com.milavo.android.R.drawable.ic_biometric_popup;

  /**
   * ic_success backs passwordChangedIcon, ic_popup_success and ic_alert_success.
   */
  public static int passwordChangedIcon = com.milavo.android.R.drawable.ic_success;

  public static int pinErrorBackground = com.milavo.android.R.drawable.bg_pin_error;

  public static int ic_popup_success = com.milavo.android.R.drawable.ic_success;

  public static int ic_password_visible = com.milavo.android.R.drawable.ic_password_shown;

  public static int ic_password_hidden = com.milavo.android.R.drawable.ic_password_hidden;

  public static int ic_eye = com.milavo.android.R.drawable.ic_rule_unmet;

  public static int ic_check_mark = com.milavo.android.R.drawable.ic_check_mark;

  /**
   * ic_error backs both ic_alert_error and ic_x.
   */
  public static int ic_alert_error = com.milavo.android.R.drawable.ic_error;

  public static int defaultAvatar = com.milavo.android.R.drawable.default_avatar;

  public static int amountShownIcon = com.milavo.android.R.drawable.ic_password_shown;

  public static int amountHiddenIcon = com.milavo.android.R.drawable.ic_password_hidden;

  /**
   * The bg_row_ set covers top, middle, bottom and single rows. itemBackground and
   * lastItemBackground near the end reuse the middle and bottom drawables.
   */
  public static int bg_row_bottom = com.milavo.android.R.drawable.bg_row_bottom;

  public static int bg_row_middle = com.milavo.android.R.drawable.bg_row_middle;

  public static int bg_row_single = com.milavo.android.R.drawable.bg_row_single;

  public static int bg_row_top = com.milavo.android.R.drawable.bg_row_top;

  public static int biometricIcon = com.milavo.android.R.drawable.ic_biometric_popup;

  public static int tabSelectedBackground = com.milavo.android.R.drawable.tab_selected_background;

  public static int tabBackground = com.milavo.android.R.drawable.tab_background;

  public static int counterBackground = com.milavo.android.R.drawable.counter_background;

  public static int campaignPlaceholder = com.milavo.android.R.drawable.campaign_placeholder;

  public static int buttonActiveBackground = com.milavo.android.R.drawable.button_active_background;

  public static int buttonInactiveBackground = com.milavo.android.R.drawable.button_inactive_background;

  public static int bonusNumberBackground = com.milavo.android.R.drawable.bonus_number_background;

  public static int clear_search = com.milavo.android.R.drawable.clear_search;

  /**
   * Pairs one specific card logo with defaultCardLogo as the fallback.
   */
  public static int visaCardLogo = com.milavo.android.R.drawable.visa_card_logo;

  public static int defaultCardLogo = com.milavo.android.R.drawable.default_card_logo;


  public static int radius_8dp_gray = com.milavo.android.R.drawable.radius_8dp_gray;

  public static int ic_verify_pending = com.milavo.android.R.drawable.ic_verify_pending;

  public static int ic_info = com.milavo.android.R.drawable.info_icon;

  /**
   * next_ and previous_ each have an active and an inactive drawable: four fields for two
   * directions.
   */
  public static int next_active = com.milavo.android.R.drawable.next_active;

  public static int next_inactive = com.milavo.android.R.drawable.next_inactive;

  public static int previous_active = com.milavo.android.R.drawable.previous_active;

  public static int previous_inactive = com.milavo.android.R.drawable.previous_inactive;

  /**
   * howToPlay, the filter background and the indicator each come as a selected and an unselected
   * drawable.
   */
  public static int howToPlaySelected = com.milavo.android.R.drawable.how_to_play_selected;

  public static int howToPlayUnselected = com.milavo.android.R.drawable.how_to_play_unselected;

  public static int selectedFilterBackground = com.milavo.android.R.drawable.selected_filter_background;

  public static int filterBackground = com.milavo.android.R.drawable.filter_background;

  public static int indicatorSelected = com.milavo.android.R.drawable.indicator_selected;

  public static int indicatorUnselected = com.milavo.android.R.drawable.indicator_unselected;

  public static int badgeNew = com.milavo.android.R.drawable.badge_new;

  public static int badgeFavorite = com.milavo.android.R.drawable.badge_favorite;

  public static int virtual_games_page_1 = com.milavo.android.R.drawable.virtual_games_page_1;

  public static int virtual_games_page_2 = com.milavo.android.R.drawable.virtual_games_page_2;

  public static int virtual_games_page_3 = com.milavo.android.R.drawable.virtual_games_page_3;
  public static int oddUpIcon = com.milavo.android.R.drawable.oddUpIcon;

  public static int oddDownIcon = com.milavo.android.R.drawable.oddDownIcon;

  public static int oddLockedBackground = com.milavo.android.R.drawable.oddLockedBackground;

  public static int oddHighlightBackground = com.milavo.android.R.drawable.oddHighlightBackground;

  public static int defaultSportIcon = com.milavo.android.R.drawable.defaultSportIcon;

  public static int authorListDivider = com.milavo.android.R.drawable.authorListDivider;
  /**
   * These four read ic_ resources under field names without the ic_ prefix.
   */
  public static int iconFollow = com.milavo.android.R.drawable.ic_follow;
  public static int iconFollowing = com.milavo.android.R.drawable.ic_following;
  public static int iconOngoing = com.milavo.android.R.drawable.ic_ongoing;
  public static int iconPreMatch = com.milavo.android.R.drawable.ic_pre_match;
  /**
   * bg_order_marked and bg_order_default match the order_text_marked and order_text_default
   * colours in StringResources.
   */
  public static int bg_order_marked = com.milavo.android.R.drawable.bg_order_marked;
  public static int bg_order_default = com.milavo.android.R.drawable.bg_order_default;
  /**
   * The rank fields give a background and an icon for each of first, second and third place.
   */
  public static int bg_rank_first = com.milavo.android.R.drawable.bg_rank_first;
  public static int bg_rank_second = com.milavo.android.R.drawable.bg_rank_second;
  public static int bg_rank_third = com.milavo.android.R.drawable.bg_rank_third;
  public static int ic_rank_first = com.milavo.android.R.drawable.ic_rank_first;
  public static int ic_rank_second = com.milavo.android.R.drawable.ic_rank_second;
  public static int ic_rank_third = com.milavo.android.R.drawable.ic_rank_third;
  public static int ic_profile_placeholder = com.milavo.android.R.drawable.ic_profile_placeholder;
  // games: digital game cards
  public static int digital_plinko_card = com.milavo.android.R.drawable.digital_plinko_card;
  public static int digital_qizil_tarla_card = com.milavo.android.R.drawable.digital_qizil_tarla_card;
  public static int digital_zeppelin_card = com.milavo.android.R.drawable.digital_zeppelin_card;
  public static int raffle_header_icon = com.milavo.android.R.drawable.raffle_header_icon;
  /**
   * An enabled/disabled pair for the same minus icon.
   */
  public static int minusIconEnabled = com.milavo.android.R.drawable.minus_icon_enabled;
  public static int minusIconDisabled = com.milavo.android.R.drawable.minus_icon_disabled;
  public static int missingTicketsBackground = com.milavo.android.R.drawable.missing_tickets_background;
  /**
   * purchaseSuccessIcon and purchaseFailedIcon are a success/failure pair.
   */
  public static int purchaseSuccessIcon = com.milavo.android.R.drawable.purchase_success_icon;
  public static int purchaseFailedIcon = com.milavo.android.R.drawable.purchase_failed_icon;
  public static int rendaTecLogo = com.milavo.android.R.drawable.renda_tec_logo;
  public static int ic_alert_success = com.milavo.android.R.drawable.ic_success;
  public static int ic_alert_warning = com.milavo.android.R.drawable.ic_dialog_warning;
  /**
   * Ordinary reassignable fields despite their constant-style names.
   */
  public static int MAIN_NUMBER_TICKET = com.milavo.android.R.drawable.main_number_ticket;
  public static int NON_WINNING_NUMBER_TICKET = com.milavo.android.R.drawable.non_winning_number_ticket;
  /**
   * Aliases of bg_row_middle and bg_row_bottom under list-item names.
   */
  public static int itemBackground = com.milavo.android.R.drawable.bg_row_middle;
  public static int lastItemBackground = com.milavo.android.R.drawable.bg_row_bottom;
  public static int ic_x = com.milavo.android.R.drawable.ic_error;
  /**
   * Reuses background_passive, the drawable behind backgroundPassive.
   */
  public static int lmtPlaceholder = com.milavo.android.R.drawable.background_passive;
}
