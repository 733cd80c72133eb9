/*
 * Holds integer ids as public static int fields that other code reads by name: a block of fixed
 * numeric literals laid out as two lettered grids, and a long run of fields that copy a layout or
 * string id from the app's R class. The literals keep their numbers when resources are rebuilt,
 * whereas each R-backed field takes whatever R holds for its resource, so only those follow
 * resource edits. Several fields copy the same R entry under different names and so start out
 * equal. No field is final, so every use is a plain static read and any assignment is seen by all
 * later readers.
 */
package app.resources3;

/**
 * Abstract, so new LayoutIds() does not compile; the class serves only as a namespace, and its
 * fields are read as LayoutIds.name without an instance. Because nothing here is final, none of
 * these fields is a compile-time constant.
 */
public abstract class LayoutIds {
  /**
   * Opens the upper grid: fields named layoutUpper plus a letter A to Z and an optional digit 0 to
   * 6. Within a letter the value rises with the digit (layoutUpperA is 2131886210, layoutUpperA0
   * 2131886445, up to layoutUpperA6 at 2131887742), and within a digit it rises with the letter,
   * so no two upper literals are equal. A new literal placed so that it keeps both orders cannot
   * collide with an existing one.
   */
  public static int layoutUpperA = 2131886210;
  // sportsbook: the event list
  public static int sports_book_layout = com.milavo.android.R.layout.sports_book_layout;
  /**
   * The fields from here to selectCount sit inside the literal grid but take their values from R.
   * If a referenced resource is renamed or deleted, this class stops compiling and the change
   * surfaces at once, whereas a literal in the grid would keep its old number with no error.
   */
  public static int live_sport_title = com.milavo.android.R.string.live_sport_title;
  public static int s_upcoming = com.milavo.android.R.string.s_upcoming;
  /**
   * Field names in this run are camelCase while the resources are snake_case, as eventTimeFormat
   * reads event_time_format, so a search for the resource name finds these lines only under the R
   * spelling.
   */
  public static int eventTimeFormat = com.milavo.android.R.string.event_time_format;
  public static int eventNotFoundMessage = com.milavo.android.R.string.event_not_found_message;
  public static int tvChannelFormat = com.milavo.android.R.string.tv_channel_format;
  public static int myFavouritesLabel = com.milavo.android.R.string.my_favourites_label;
  public static int topEventDescription = com.milavo.android.R.string.top_event_description;
  // draw games: Keno Ekspres play
  public static int draw_success_title = com.milavo.android.R.string.draw_success_title;
  public static int draw_success_message = com.milavo.android.R.string.draw_success_message;
  public static int draw_ticket_amount = com.milavo.android.R.string.draw_ticket_amount;
  public static int draw_error_title = com.milavo.android.R.string.draw_error_title;
  public static int insufficient_balance_message = com.milavo.android.R.string.insufficient_balance_message;
  public static int increase_balance = com.milavo.android.R.string.increase_balance;
  public static int error_action = com.milavo.android.R.string.error_action;
  /**
   * variantTitleLow and variantTitleHigh are two independent string resources; editing the text of
   * one leaves the other unchanged, and neither field refers to the other.
   */
  public static int variantTitleLow = com.milavo.android.R.string.variantTitleLow;
  public static int variantTitleHigh = com.milavo.android.R.string.variantTitleHigh;
  public static int kenoFirstLabel = com.milavo.android.R.string.kenoFirstLabel;
  public static int kenoSecondLabel = com.milavo.android.R.string.kenoSecondLabel;
  public static int lottoFirstLabel = com.milavo.android.R.string.lottoFirstLabel;
  public static int lottoSecondLabel = com.milavo.android.R.string.lottoSecondLabel;
  /**
   * Unlike every other field between draw_success_title and selectCount, which read R.string, this
   * one reads R.layout, so it holds a layout id among string ids.
   */
  public static int drawResultPanel = com.milavo.android.R.layout.draw_result_panel;
  /**
   * selectedOfTotalFew and selectedOfTotalMany are two plain R.string entries rather than one
   * plurals resource, so Android's quantity rules do not choose between them; whoever reads them
   * has to pick one by its own count test.
   */
  public static int selectedOfTotalFew = com.milavo.android.R.string.selectedOfTotalFew;
  public static int selectedOfTotalMany = com.milavo.android.R.string.selectedOfTotalMany;
  public static int selectCount = com.milavo.android.R.string.selectCount;

  /**
   * Upper column 0 runs from 2131886445 here to 2131886584 at layoutUpperZ0. All of it lies above
   * the unsuffixed upper values, whose top is layoutUpperZ at 2131886326, and above lower column
   * 0, which ends at 2131886440.
   */
  public static int layoutUpperA0 = 2131886445;

  /**
   * Upper column 1 runs from 2131886736 here to 2131886825 at layoutUpperZ1, between lower column
   * 1 (ending at 2131886706) and lower column 2 (starting at 2131886840).
   */
  public static int layoutUpperA1 = 2131886736;

  /**
   * Upper column 2 runs from 2131886967 here to 2131887054 at layoutUpperZ2. It starts exactly one
   * above lower column 2's top, layoutLowerZ2 at 2131886966, and ends two below lower column 3's
   * first value, layoutLowerA3 at 2131887056.
   */
  public static int layoutUpperA2 = 2131886967;

  /**
   * Upper column 3 is the narrowest, 2131887229 here to 2131887273 at layoutUpperZ3, a span of 44
   * for 26 fields; it sits one above layoutLowerZ3 (2131887228) and one below layoutLowerA4
   * (2131887274).
   */
  public static int layoutUpperA3 = 2131887229;

  /**
   * Upper column 4 runs from 2131887406 here to 2131887499 at layoutUpperZ4, between lower column
   * 4 (ending at 2131887399) and lower column 5 (starting at 2131887501).
   */
  public static int layoutUpperA4 = 2131887406;

  /**
   * Upper column 5 runs from 2131887588 here to 2131887640 at layoutUpperZ5, touching its
   * neighbours on both sides: layoutLowerZ5 is 2131887587 and layoutLowerA6 is 2131887641.
   */
  public static int layoutUpperA5 = 2131887588;

  /**
   * Upper column 6 runs from 2131887742 here to 2131887839 at layoutUpperZ6, again adjacent on
   * both sides: layoutLowerZ6 is 2131887741 and layoutLowerA7 is 2131887840.
   */
  public static int layoutUpperA6 = 2131887742;

  /**
   * Gaps between neighbouring letters are uneven: in the unsuffixed row A to B is 4, B to C 4, C
   * to D 2, D to E 1 and E to F 9. No formula derives a value from its letter and digit, so each
   * must be read from its own field.
   */
  public static int layoutUpperB = 2131886214;

  public static int layoutUpperB0 = 2131886454;

  public static int layoutUpperB1 = 2131886737;

  public static int layoutUpperB2 = 2131886969;

  public static int layoutUpperB3 = 2131887231;

  public static int layoutUpperB4 = 2131887412;

  public static int layoutUpperB5 = 2131887589;

  public static int layoutUpperB6 = 2131887748;

  public static int layoutUpperC = 2131886218;

  public static int layoutUpperC0 = 2131886456;

  public static int layoutUpperC1 = 2131886743;

  public static int layoutUpperC2 = 2131886970;

  public static int layoutUpperC3 = 2131887235;

  public static int layoutUpperC4 = 2131887413;

  public static int layoutUpperC5 = 2131887591;

  public static int layoutUpperC6 = 2131887749;

  public static int layoutUpperD = 2131886220;

  public static int layoutUpperD0 = 2131886457;

  public static int layoutUpperD1 = 2131886744;

  public static int layoutUpperD2 = 2131886975;

  public static int layoutUpperD3 = 2131887236;

  public static int layoutUpperD4 = 2131887416;

  public static int layoutUpperD5 = 2131887592;

  public static int layoutUpperD6 = 2131887750;

  public static int layoutUpperE = 2131886221;

  public static int layoutUpperE0 = 2131886458;

  public static int layoutUpperE1 = 2131886746;

  public static int layoutUpperE2 = 2131886985;

  public static int layoutUpperE3 = 2131887237;

  public static int layoutUpperE4 = 2131887420;

  public static int layoutUpperE5 = 2131887593;

  public static int layoutUpperE6 = 2131887752;

  public static int layoutUpperF = 2131886230;

  public static int layoutUpperF0 = 2131886462;

  public static int layoutUpperF1 = 2131886748;

  public static int layoutUpperF2 = 2131886990;

  public static int layoutUpperF3 = 2131887238;

  public static int layoutUpperF4 = 2131887422;

  public static int layoutUpperF5 = 2131887594;

  public static int layoutUpperF6 = 2131887754;

  public static int layoutUpperG = 2131886234;

  public static int layoutUpperG0 = 2131886468;

  public static int layoutUpperG1 = 2131886750;

  public static int layoutUpperG2 = 2131886993;

  public static int layoutUpperG3 = 2131887240;

  public static int layoutUpperG4 = 2131887437;

  public static int layoutUpperG5 = 2131887595;

  public static int layoutUpperG6 = 2131887756;

  public static int layoutUpperH = 2131886235;

  public static int layoutUpperH0 = 2131886470;

  public static int layoutUpperH1 = 2131886752;

  public static int layoutUpperH2 = 2131886994;

  public static int layoutUpperH3 = 2131887241;

  public static int layoutUpperH4 = 2131887438;

  public static int layoutUpperH5 = 2131887596;

  public static int layoutUpperH6 = 2131887758;

  public static int layoutUpperI = 2131886241;

  public static int layoutUpperI0 = 2131886471;

  public static int layoutUpperI1 = 2131886762;

  public static int layoutUpperI2 = 2131886995;

  public static int layoutUpperI3 = 2131887242;

  public static int layoutUpperI4 = 2131887441;

  public static int layoutUpperI5 = 2131887597;

  public static int layoutUpperI6 = 2131887761;

  public static int layoutUpperJ = 2131886250;

  public static int layoutUpperJ0 = 2131886472;

  public static int layoutUpperJ1 = 2131886766;

  public static int layoutUpperJ2 = 2131886998;

  public static int layoutUpperJ3 = 2131887243;

  public static int layoutUpperJ4 = 2131887446;

  public static int layoutUpperJ5 = 2131887599;

  public static int layoutUpperJ6 = 2131887762;

  public static int layoutUpperK = 2131886251;

  public static int layoutUpperK0 = 2131886473;

  public static int layoutUpperK1 = 2131886767;

  public static int layoutUpperK2 = 2131887000;

  public static int layoutUpperK3 = 2131887244;

  public static int layoutUpperK4 = 2131887447;

  public static int layoutUpperK5 = 2131887602;

  public static int layoutUpperK6 = 2131887766;

  public static int layoutUpperL = 2131886256;

  public static int layoutUpperL0 = 2131886482;

  public static int layoutUpperL1 = 2131886768;

  public static int layoutUpperL2 = 2131887002;

  public static int layoutUpperL3 = 2131887251;

  public static int layoutUpperL4 = 2131887452;

  public static int layoutUpperL5 = 2131887603;

  public static int layoutUpperL6 = 2131887770;

  /**
   * L to M jumps by 20 here (2131886256 to 2131886276), while L0 to M0 is 9 and L1 to M1 is 4, so
   * the step between two letters also differs from column to column.
   */
  public static int layoutUpperM = 2131886276;

  public static int layoutUpperM0 = 2131886491;

  public static int layoutUpperM1 = 2131886772;

  public static int layoutUpperM2 = 2131887012;

  public static int layoutUpperM3 = 2131887252;

  public static int layoutUpperM4 = 2131887454;

  public static int layoutUpperM5 = 2131887604;

  public static int layoutUpperM6 = 2131887772;

  public static int layoutUpperN = 2131886279;

  public static int layoutUpperN0 = 2131886492;

  public static int layoutUpperN1 = 2131886775;

  public static int layoutUpperN2 = 2131887017;

  public static int layoutUpperN3 = 2131887253;

  public static int layoutUpperN4 = 2131887456;

  public static int layoutUpperN5 = 2131887605;

  public static int layoutUpperN6 = 2131887774;

  public static int layoutUpperO = 2131886281;

  public static int layoutUpperO0 = 2131886493;

  public static int layoutUpperO1 = 2131886778;

  public static int layoutUpperO2 = 2131887019;

  public static int layoutUpperO3 = 2131887255;

  public static int layoutUpperO4 = 2131887464;

  public static int layoutUpperO5 = 2131887606;

  public static int layoutUpperO6 = 2131887775;

  public static int layoutUpperP = 2131886283;

  public static int layoutUpperP0 = 2131886494;

  public static int layoutUpperP1 = 2131886779;

  public static int layoutUpperP2 = 2131887020;

  public static int layoutUpperP3 = 2131887256;

  public static int layoutUpperP4 = 2131887472;

  public static int layoutUpperP5 = 2131887610;

  public static int layoutUpperP6 = 2131887776;

  /**
   * Q is 23 above P (2131886283 to 2131886306), the widest letter step in the unsuffixed upper
   * row; the other steps in that row range from 1 to 20.
   */
  public static int layoutUpperQ = 2131886306;

  public static int layoutUpperQ0 = 2131886495;

  public static int layoutUpperQ1 = 2131886781;

  public static int layoutUpperQ2 = 2131887021;

  public static int layoutUpperQ3 = 2131887257;

  public static int layoutUpperQ4 = 2131887477;

  public static int layoutUpperQ5 = 2131887611;

  public static int layoutUpperQ6 = 2131887777;

  public static int layoutUpperR = 2131886307;

  public static int layoutUpperR0 = 2131886496;

  public static int layoutUpperR1 = 2131886794;

  public static int layoutUpperR2 = 2131887036;

  public static int layoutUpperR3 = 2131887258;

  public static int layoutUpperR4 = 2131887478;

  public static int layoutUpperR5 = 2131887614;

  public static int layoutUpperR6 = 2131887781;

  public static int layoutUpperS = 2131886309;

  public static int layoutUpperS0 = 2131886501;

  public static int layoutUpperS1 = 2131886800;

  public static int layoutUpperS2 = 2131887038;

  public static int layoutUpperS3 = 2131887259;

  public static int layoutUpperS4 = 2131887479;

  public static int layoutUpperS5 = 2131887623;

  public static int layoutUpperS6 = 2131887782;

  public static int layoutUpperT = 2131886310;

  public static int layoutUpperT0 = 2131886503;

  public static int layoutUpperT1 = 2131886801;

  public static int layoutUpperT2 = 2131887039;

  public static int layoutUpperT3 = 2131887260;

  public static int layoutUpperT4 = 2131887480;

  public static int layoutUpperT5 = 2131887628;

  public static int layoutUpperT6 = 2131887783;

  public static int layoutUpperU = 2131886311;

  public static int layoutUpperU0 = 2131886506;

  public static int layoutUpperU1 = 2131886802;

  public static int layoutUpperU2 = 2131887046;

  public static int layoutUpperU3 = 2131887261;

  public static int layoutUpperU4 = 2131887481;

  public static int layoutUpperU5 = 2131887629;

  public static int layoutUpperU6 = 2131887785;

  public static int layoutUpperV = 2131886314;

  public static int layoutUpperV0 = 2131886509;

  public static int layoutUpperV1 = 2131886805;

  public static int layoutUpperV2 = 2131887049;

  public static int layoutUpperV3 = 2131887264;

  public static int layoutUpperV4 = 2131887492;

  public static int layoutUpperV5 = 2131887633;

  public static int layoutUpperV6 = 2131887796;

  public static int layoutUpperW = 2131886323;

  public static int layoutUpperW0 = 2131886510;

  public static int layoutUpperW1 = 2131886806;

  public static int layoutUpperW2 = 2131887050;

  public static int layoutUpperW3 = 2131887267;

  public static int layoutUpperW4 = 2131887496;

  public static int layoutUpperW5 = 2131887637;

  public static int layoutUpperW6 = 2131887805;

  public static int layoutUpperX = 2131886324;

  public static int layoutUpperX0 = 2131886512;

  public static int layoutUpperX1 = 2131886811;

  public static int layoutUpperX2 = 2131887051;

  public static int layoutUpperX3 = 2131887268;

  public static int layoutUpperX4 = 2131887497;

  public static int layoutUpperX5 = 2131887638;

  public static int layoutUpperX6 = 2131887810;

  public static int layoutUpperY = 2131886325;

  /**
   * Y0 is 2131886583, 71 above X0 at 2131886512 and the widest letter step in upper column 0; Z0
   * after it is only 1 higher.
   */
  public static int layoutUpperY0 = 2131886583;

  public static int layoutUpperY1 = 2131886822;

  public static int layoutUpperY2 = 2131887052;

  public static int layoutUpperY3 = 2131887269;

  public static int layoutUpperY4 = 2131887498;

  public static int layoutUpperY5 = 2131887639;

  public static int layoutUpperY6 = 2131887820;

  public static int layoutUpperZ = 2131886326;

  public static int layoutUpperZ0 = 2131886584;

  public static int layoutUpperZ1 = 2131886825;

  public static int layoutUpperZ2 = 2131887054;

  public static int layoutUpperZ3 = 2131887273;

  public static int layoutUpperZ4 = 2131887499;

  public static int layoutUpperZ5 = 2131887640;

  /**
   * Last field of the upper grid and its highest value, 2131887839. The next field opens a
   * separate grid whose numbers restart far lower instead of continuing from here.
   */
  public static int layoutUpperZ6 = 2131887839;

  /**
   * Opens the lower grid, whose unsuffixed A, B and C fields are named layoutAlpha, layoutBeta and
   * layoutGamma while the digit fields use layoutLowerA0 onward; its digits run 0 to 7, one column
   * more than the upper grid. At 2131886114 this is the smallest literal in the class, and Alpha
   * to Beta to Gamma step by 1 and then 4.
   */
  public static int layoutAlpha = 2131886114;

  /**
   * The two grids interleave column by column without overlap: unsuffixed lower values (2131886114
   * to 2131886202) lie below unsuffixed upper ones (2131886210 to 2131886326), which lie below
   * lower column 0 (2131886329 to 2131886440), then upper column 0, and so on in alternation up to
   * lower column 7. For example, layoutLowerA0 sits 3 above layoutUpperZ.
   */
  public static int layoutLowerA0 = 2131886329;

  /**
   * Lower column 1 runs from 2131886585 here to 2131886706 at layoutLowerZ1; it starts one above
   * layoutUpperZ0 (2131886584) and ends below layoutUpperA1 (2131886736).
   */
  public static int layoutLowerA1 = 2131886585;

  /**
   * Lower column 2 runs from 2131886840 here to 2131886966 at layoutLowerZ2, just above upper
   * column 1's top of 2131886825 and one below layoutUpperA2.
   */
  public static int layoutLowerA2 = 2131886840;

  /**
   * Lower column 3 runs from 2131887056 here to 2131887228 at layoutLowerZ3, a span of 172, the
   * widest of any column, mostly because of the jump between B3 and C3.
   */
  public static int layoutLowerA3 = 2131887056;

  /**
   * Lower column 4 runs from 2131887274 here to 2131887399 at layoutLowerZ4, one above
   * layoutUpperZ3 and below layoutUpperA4 at 2131887406.
   */
  public static int layoutLowerA4 = 2131887274;

  /**
   * Lower column 5 runs from 2131887501 here to 2131887587 at layoutLowerZ5, two above
   * layoutUpperZ4 (2131887499) and one below layoutUpperA5 (2131887588).
   */
  public static int layoutLowerA5 = 2131887501;

  /**
   * Lower column 6 runs from 2131887641 here to 2131887741 at layoutLowerZ6, each end touching
   * upper column 5's top (2131887640) and upper column 6's start (2131887742).
   */
  public static int layoutLowerA6 = 2131887641;

  /**
   * Column 7 exists only in the lower grid. Its values run from 2131887840 here to 2131887894 at
   * layoutLowerY7, all above the upper grid's top of 2131887839, so this column holds the largest
   * literals in the class.
   */
  public static int layoutLowerA7 = 2131887840;

  public static int layoutBeta = 2131886115;

  public static int layoutLowerB0 = 2131886336;

  public static int layoutLowerB1 = 2131886586;

  public static int layoutLowerB2 = 2131886846;

  public static int layoutLowerB3 = 2131887060;

  public static int layoutLowerB4 = 2131887275;

  public static int layoutLowerB5 = 2131887507;

  public static int layoutLowerB6 = 2131887642;

  public static int layoutLowerB7 = 2131887841;

  public static int layoutGamma = 2131886119;

  public static int layoutLowerC0 = 2131886340;

  public static int layoutLowerC1 = 2131886587;

  public static int layoutLowerC2 = 2131886850;

  /**
   * C3 is 106 above B3 (2131887060 to 2131887166), the widest step between neighbouring letters
   * anywhere in either grid; from C3 to D3 the step falls back to 8.
   */
  public static int layoutLowerC3 = 2131887166;

  public static int layoutLowerC4 = 2131887276;

  public static int layoutLowerC5 = 2131887509;

  public static int layoutLowerC6 = 2131887643;

  public static int layoutLowerC7 = 2131887842;

  /**
   * From D on, the unsuffixed lower fields use the layoutLower prefix. D is 13 above layoutGamma
   * (2131886119 to 2131886132), a wider step than Alpha to Beta (1) or Beta to Gamma (4).
   */
  public static int layoutLowerD = 2131886132;

  public static int layoutLowerD0 = 2131886342;

  public static int layoutLowerD1 = 2131886588;

  public static int layoutLowerD2 = 2131886853;

  public static int layoutLowerD3 = 2131887174;

  public static int layoutLowerD4 = 2131887277;

  public static int layoutLowerD5 = 2131887510;

  public static int layoutLowerD6 = 2131887645;

  public static int layoutLowerD7 = 2131887848;

  public static int layoutLowerE = 2131886133;

  public static int layoutLowerE0 = 2131886356;

  public static int layoutLowerE1 = 2131886590;

  public static int layoutLowerE2 = 2131886857;

  public static int layoutLowerE3 = 2131887175;

  public static int layoutLowerE4 = 2131887278;

  public static int layoutLowerE5 = 2131887512;

  public static int layoutLowerE6 = 2131887651;

  public static int layoutLowerE7 = 2131887849;

  public static int layoutLowerF = 2131886136;

  public static int layoutLowerF0 = 2131886358;

  public static int layoutLowerF1 = 2131886598;

  public static int layoutLowerF2 = 2131886864;

  public static int layoutLowerF3 = 2131887176;

  public static int layoutLowerF4 = 2131887280;

  public static int layoutLowerF5 = 2131887513;

  public static int layoutLowerF6 = 2131887653;

  public static int layoutLowerF7 = 2131887850;

  public static int layoutLowerG = 2131886140;

  public static int layoutLowerG0 = 2131886360;

  public static int layoutLowerG1 = 2131886606;

  public static int layoutLowerG2 = 2131886865;

  public static int layoutLowerG3 = 2131887177;

  public static int layoutLowerG4 = 2131887281;

  public static int layoutLowerG5 = 2131887523;

  public static int layoutLowerG6 = 2131887662;

  public static int layoutLowerG7 = 2131887851;

  public static int layoutLowerH = 2131886141;

  public static int layoutLowerH0 = 2131886362;

  public static int layoutLowerH1 = 2131886607;

  public static int layoutLowerH2 = 2131886866;

  public static int layoutLowerH3 = 2131887178;

  public static int layoutLowerH4 = 2131887285;

  public static int layoutLowerH5 = 2131887525;

  public static int layoutLowerH6 = 2131887665;

  public static int layoutLowerH7 = 2131887853;

  public static int layoutLowerI = 2131886143;

  public static int layoutLowerI0 = 2131886365;

  public static int layoutLowerI1 = 2131886608;

  public static int layoutLowerI2 = 2131886872;

  public static int layoutLowerI3 = 2131887182;

  public static int layoutLowerI4 = 2131887288;

  public static int layoutLowerI5 = 2131887531;

  public static int layoutLowerI6 = 2131887666;

  public static int layoutLowerI7 = 2131887854;

  public static int layoutLowerJ = 2131886144;

  public static int layoutLowerJ0 = 2131886374;

  public static int layoutLowerJ1 = 2131886609;

  public static int layoutLowerJ2 = 2131886874;

  public static int layoutLowerJ3 = 2131887187;

  public static int layoutLowerJ4 = 2131887289;

  public static int layoutLowerJ5 = 2131887532;

  public static int layoutLowerJ6 = 2131887683;

  public static int layoutLowerJ7 = 2131887855;

  public static int layoutLowerK = 2131886146;

  public static int layoutLowerK0 = 2131886376;

  public static int layoutLowerK1 = 2131886610;

  public static int layoutLowerK2 = 2131886880;

  public static int layoutLowerK3 = 2131887188;

  public static int layoutLowerK4 = 2131887291;

  public static int layoutLowerK5 = 2131887533;

  public static int layoutLowerK6 = 2131887684;

  public static int layoutLowerK7 = 2131887859;

  public static int layoutLowerL = 2131886147;

  public static int layoutLowerL0 = 2131886378;

  public static int layoutLowerL1 = 2131886611;

  public static int layoutLowerL2 = 2131886881;

  public static int layoutLowerL3 = 2131887190;

  public static int layoutLowerL4 = 2131887293;

  public static int layoutLowerL5 = 2131887537;

  public static int layoutLowerL6 = 2131887685;

  public static int layoutLowerL7 = 2131887869;

  public static int layoutLowerM = 2131886152;

  public static int layoutLowerM0 = 2131886379;

  public static int layoutLowerM1 = 2131886614;

  public static int layoutLowerM2 = 2131886889;

  public static int layoutLowerM3 = 2131887194;

  public static int layoutLowerM4 = 2131887295;

  public static int layoutLowerM5 = 2131887539;

  public static int layoutLowerM6 = 2131887690;

  public static int layoutLowerM7 = 2131887870;

  public static int layoutLowerN = 2131886155;

  public static int layoutLowerN0 = 2131886382;

  public static int layoutLowerN1 = 2131886615;

  public static int layoutLowerN2 = 2131886890;

  public static int layoutLowerN3 = 2131887195;

  public static int layoutLowerN4 = 2131887297;

  public static int layoutLowerN5 = 2131887544;

  public static int layoutLowerN6 = 2131887691;

  public static int layoutLowerN7 = 2131887871;

  public static int layoutLowerO = 2131886173;

  public static int layoutLowerO0 = 2131886384;

  public static int layoutLowerO1 = 2131886616;

  public static int layoutLowerO2 = 2131886895;

  public static int layoutLowerO3 = 2131887199;

  public static int layoutLowerO4 = 2131887300;

  public static int layoutLowerO5 = 2131887548;

  public static int layoutLowerO6 = 2131887693;

  public static int layoutLowerO7 = 2131887872;

  public static int layoutLowerP = 2131886174;

  public static int layoutLowerP0 = 2131886386;

  public static int layoutLowerP1 = 2131886617;

  public static int layoutLowerP2 = 2131886898;

  public static int layoutLowerP3 = 2131887205;

  public static int layoutLowerP4 = 2131887301;

  public static int layoutLowerP5 = 2131887562;

  public static int layoutLowerP6 = 2131887698;

  public static int layoutLowerP7 = 2131887873;

  public static int layoutLowerQ = 2131886175;

  public static int layoutLowerQ0 = 2131886406;

  public static int layoutLowerQ1 = 2131886632;

  public static int layoutLowerQ2 = 2131886902;

  public static int layoutLowerQ3 = 2131887206;

  public static int layoutLowerQ4 = 2131887305;

  public static int layoutLowerQ5 = 2131887563;

  public static int layoutLowerQ6 = 2131887702;

  public static int layoutLowerQ7 = 2131887877;

  public static int layoutLowerR = 2131886177;

  public static int layoutLowerR0 = 2131886408;

  public static int layoutLowerR1 = 2131886668;

  public static int layoutLowerR2 = 2131886905;

  public static int layoutLowerR3 = 2131887210;

  public static int layoutLowerR4 = 2131887306;

  public static int layoutLowerR5 = 2131887564;

  public static int layoutLowerR6 = 2131887705;

  public static int layoutLowerR7 = 2131887878;

  public static int layoutLowerS = 2131886178;

  public static int layoutLowerS0 = 2131886410;

  public static int layoutLowerS1 = 2131886678;

  public static int layoutLowerS2 = 2131886906;

  public static int layoutLowerS3 = 2131887211;

  /**
   * S4 is 74 above R4 (2131887306 to 2131887380), the widest step in lower column 4; every other
   * step in that column is between 1 and 8.
   */
  public static int layoutLowerS4 = 2131887380;

  public static int layoutLowerS5 = 2131887565;

  public static int layoutLowerS6 = 2131887706;

  public static int layoutLowerS7 = 2131887879;

  public static int layoutLowerT = 2131886182;

  public static int layoutLowerT0 = 2131886429;

  public static int layoutLowerT1 = 2131886681;

  public static int layoutLowerT2 = 2131886907;

  public static int layoutLowerT3 = 2131887212;

  public static int layoutLowerT4 = 2131887388;

  public static int layoutLowerT5 = 2131887572;

  public static int layoutLowerT6 = 2131887710;

  public static int layoutLowerT7 = 2131887881;

  public static int layoutLowerU = 2131886183;

  public static int layoutLowerU0 = 2131886430;

  public static int layoutLowerU1 = 2131886686;

  public static int layoutLowerU2 = 2131886909;

  public static int layoutLowerU3 = 2131887217;

  public static int layoutLowerU4 = 2131887389;

  public static int layoutLowerU5 = 2131887573;

  public static int layoutLowerU6 = 2131887713;

  public static int layoutLowerU7 = 2131887882;

  public static int layoutLowerV = 2131886184;

  public static int layoutLowerV0 = 2131886431;

  public static int layoutLowerV1 = 2131886687;

  public static int layoutLowerV2 = 2131886912;

  public static int layoutLowerV3 = 2131887219;

  public static int layoutLowerV4 = 2131887391;

  public static int layoutLowerV5 = 2131887574;

  public static int layoutLowerV6 = 2131887723;

  public static int layoutLowerV7 = 2131887885;

  public static int layoutLowerW = 2131886190;

  public static int layoutLowerW0 = 2131886432;

  public static int layoutLowerW1 = 2131886688;

  public static int layoutLowerW2 = 2131886929;

  public static int layoutLowerW3 = 2131887222;

  public static int layoutLowerW4 = 2131887392;

  public static int layoutLowerW5 = 2131887584;

  public static int layoutLowerW6 = 2131887733;

  public static int layoutLowerW7 = 2131887887;

  public static int layoutLowerX = 2131886191;

  public static int layoutLowerX0 = 2131886434;

  public static int layoutLowerX1 = 2131886692;

  public static int layoutLowerX2 = 2131886960;

  public static int layoutLowerX3 = 2131887225;

  public static int layoutLowerX4 = 2131887396;

  public static int layoutLowerX5 = 2131887585;

  public static int layoutLowerX6 = 2131887737;

  public static int layoutLowerX7 = 2131887892;

  public static int layoutLowerY = 2131886192;

  public static int layoutLowerY0 = 2131886435;

  public static int layoutLowerY1 = 2131886693;

  public static int layoutLowerY2 = 2131886961;

  public static int layoutLowerY3 = 2131887227;

  public static int layoutLowerY4 = 2131887398;

  public static int layoutLowerY5 = 2131887586;

  public static int layoutLowerY6 = 2131887740;

  public static int layoutLowerY7 = 2131887894;

  /**
   * Z is the one lower letter without a column 7 field: its row ends at layoutLowerZ6, so the
   * lower grid holds 233 fields rather than 26 times 9, which is 234.
   */
  public static int layoutLowerZ = 2131886202;

  public static int layoutLowerZ0 = 2131886440;

  public static int layoutLowerZ1 = 2131886706;

  public static int layoutLowerZ2 = 2131886966;

  public static int layoutLowerZ3 = 2131887228;

  public static int layoutLowerZ4 = 2131887399;

  public static int layoutLowerZ5 = 2131887587;

  /**
   * Last literal in the class, at the top of lower column 6 and one below upper column 6's first
   * value, 2131887742. Every field after this one reads R.
   */
  public static int layoutLowerZ6 = 2131887741;

  // Named by the code but missing here: each points at the resource of its type and name in R.
  public static int play_now = com.milavo.android.R.string.play_now;

  public static int sign_in = com.milavo.android.R.string.sign_in;

  public static int basgecMessage = com.milavo.android.R.string.basgecMessage;

  public static int basgecTitle = com.milavo.android.R.string.basgecTitle;

  public static int standardMessage = com.milavo.android.R.string.standardMessage;

  public static int shareFailedMessage = com.milavo.android.R.string.shareFailedMessage;

  public static int continueWithoutPoints = com.milavo.android.R.string.continueWithoutPoints;

  public static int playWithBonus = com.milavo.android.R.string.playWithBonus;

  public static int successMessage = com.milavo.android.R.string.successMessage;

  public static int shareOnSocialActive = com.milavo.android.R.string.shareOnSocialActive;

  public static int shareOnSocialInactive = com.milavo.android.R.string.shareOnSocialInactive;

  public static int balanceFormat = com.milavo.android.R.string.balanceFormat;

  /**
   * Reads button_panel_2, not a resource named button_panel. Other fields likewise point at a
   * suffixed variant, such as itemIconText at item_icon_text_2, listHeader at list_header_2,
   * tabLayout at tab_layout_2 and singleText at single_text_2, so a layout change has to go into
   * the file named by the R reference, not the one the field name suggests.
   */
  public static int buttonPanel = com.milavo.android.R.layout.button_panel_2;

  public static int buttonText = com.milavo.android.R.string.buttonText;

  public static int chatRoomText = com.milavo.android.R.string.chatRoomText;

  public static int constraintButtons = com.milavo.android.R.layout.constraint_buttons;

  public static int constraint_text = com.milavo.android.R.layout.constraint_text;

  public static int contractDialog = com.milavo.android.R.layout.contract_dialog;

  public static int contract_consent = com.milavo.android.R.string.contract_consent;

  /**
   * countdownText, countdownFormat and, further down, countdownTimeFormat (which reads
   * countdown_time_format) are three different string resources; editing one leaves the other two
   * as they were.
   */
  public static int countdownText = com.milavo.android.R.string.countdownText;

  public static int currency = com.milavo.android.R.string.currency;

  public static int currencyFormat = com.milavo.android.R.string.currencyFormat;

  /**
   * The three cybeMex name strings and the link strings with related names further down
   * (plinkoLink, qiziltarlaLink, zeppelinLink) are unrelated fields here, so a name and its link
   * change only together if both resources are edited.
   */
  public static int cybeMexPlinko = com.milavo.android.R.string.cybeMexPlinko;

  public static int cybeMexQizilTarlasi = com.milavo.android.R.string.cybeMexQizilTarlasi;

  public static int cybeMexZeppelin = com.milavo.android.R.string.cybeMexZeppelin;

  public static int dm_code_pattern = com.milavo.android.R.string.dm_code_pattern;

  public static int errorDialog = com.milavo.android.R.layout.error_dialog;

  public static int error_code_sent_time = com.milavo.android.R.string.error_code_sent_time;

  public static int error_confirm_password = com.milavo.android.R.string.error_confirm_password;

  public static int eventTabTitle = com.milavo.android.R.string.eventTabTitle;

  public static int footer_layout = com.milavo.android.R.layout.footer_layout;

  public static int helpTitle = com.milavo.android.R.string.helpTitle;

  public static int iconButtonRow = com.milavo.android.R.layout.icon_button_row;

  public static int iconText = com.milavo.android.R.layout.icon_text;

  public static int icon_text_row = com.milavo.android.R.layout.icon_text_row;

  public static int imageStrip = com.milavo.android.R.layout.image_strip;

  public static int itemIconText = com.milavo.android.R.layout.item_icon_text_2;

  public static int item_image_text = com.milavo.android.R.layout.item_image_text;

  public static int item_row = com.milavo.android.R.layout.item_row;

  public static int keep_subscribe = com.milavo.android.R.string.keep_subscribe;

  public static int listHeader = com.milavo.android.R.layout.list_header_2;

  public static int main_header = com.milavo.android.R.layout.main_header;

  public static int matchTimeFormat = com.milavo.android.R.string.matchTimeFormat;

  public static int nsoftLink = com.milavo.android.R.string.nsoftLink;

  /**
   * okLabel, okButton, popupButton and popupButtonText (which reads action_ok) are four separate
   * resources, so rewording one confirmation label does not carry over to the others.
   */
  public static int okLabel = com.milavo.android.R.string.okLabel;

  public static int phoneMessage = com.milavo.android.R.string.phoneMessage;

  public static int plinkoLink = com.milavo.android.R.string.plinkoLink;

  public static int popupButton = com.milavo.android.R.string.popupButton;

  public static int popupMessage = com.milavo.android.R.string.popupMessage;

  public static int popupTitle = com.milavo.android.R.string.popupTitle;

  public static int qiziltarlaLink = com.milavo.android.R.string.qiziltarlaLink;

  public static int shareTitle = com.milavo.android.R.string.shareTitle;

  public static int tabEInstantTitle = com.milavo.android.R.string.tabEInstantTitle;

  public static int tabHomeTitle = com.milavo.android.R.string.tabHomeTitle;

  public static int tabIxnozoTitle = com.milavo.android.R.string.tabIxnozoTitle;

  public static int tabJalsaNoTitle = com.milavo.android.R.string.tabJalsaNoTitle;

  public static int tabLayout = com.milavo.android.R.layout.tab_layout_2;

  public static int tabMenuTitle = com.milavo.android.R.string.tabMenuTitle;

  public static int tabVelderioTitle = com.milavo.android.R.string.tabVelderioTitle;

  public static int text_layout = com.milavo.android.R.layout.text_layout;

  public static int threeLineItem = com.milavo.android.R.layout.three_line_item;

  public static int two_button_text = com.milavo.android.R.layout.two_button_text;

  /**
   * The four update strings here (the three dialog strings and updateMessage) are distinct from
   * update_forced_title, update_optional_title and update_version_info further down; the two
   * groups can differ in wording.
   */
  public static int updateDialogCancel = com.milavo.android.R.string.updateDialogCancel;

  public static int updateDialogConfirm = com.milavo.android.R.string.updateDialogConfirm;

  public static int updateDialogMessage = com.milavo.android.R.string.updateDialogMessage;

  public static int updateMessage = com.milavo.android.R.string.updateMessage;

  public static int worldCupTabTitle = com.milavo.android.R.string.worldCupTabTitle;

  public static int zeppelinLink = com.milavo.android.R.string.zeppelinLink;

  public static int card_view = com.milavo.android.R.layout.card_view;

  public static int errorTitle = com.milavo.android.R.string.errorTitle;

  public static int error_code_91003 = com.milavo.android.R.string.error_code_91003;

  public static int howToPlayTitle = com.milavo.android.R.string.howToPlayTitle;

  public static int mainBanner = com.milavo.android.R.layout.main_banner;

  public static int okButton = com.milavo.android.R.string.okButton;

  public static int raffle_error_generic = com.milavo.android.R.string.raffle_error_generic;

  public static int recycler_screen = com.milavo.android.R.layout.recycler_screen;

  public static int row_populer_event = com.milavo.android.R.layout.row_populer_event;

  /**
   * scoreboard_item reads scoreboard_item4, and recyclerList further down reads
   * standing_table_list; in this class a field's name and its layout file's name need not match.
   */
  public static int scoreboard_item = com.milavo.android.R.layout.scoreboard_item4;

  public static int veldeRioDisabledMessage = com.milavo.android.R.string.veldeRioDisabledMessage;

  public static int allOption = com.milavo.android.R.string.allOption;

  public static int liveOption = com.milavo.android.R.string.liveOption;

  public static int notStartedOption = com.milavo.android.R.string.notStartedOption;

  public static int systemOption = com.milavo.android.R.string.systemOption;

  public static int oneEvent = com.milavo.android.R.string.oneEvent;

  public static int twoToThree = com.milavo.android.R.string.twoToThree;

  public static int fourToFive = com.milavo.android.R.string.fourToFive;

  public static int sixToTwenty = com.milavo.android.R.string.sixToTwenty;

  public static int soccerOption = com.milavo.android.R.string.soccerOption;

  public static int basketballOption = com.milavo.android.R.string.basketballOption;

  public static int tennisOption = com.milavo.android.R.string.tennisOption;

  public static int M5 = com.milavo.android.R.layout.m5;

  public static int R5 = com.milavo.android.R.layout.r5;

  public static int d7 = com.milavo.android.R.layout.d7;

  public static int j5 = com.milavo.android.R.layout.j5;

  public static int matchDetail = com.milavo.android.R.layout.match_detail;

  public static int match_header = com.milavo.android.R.layout.match_header;

  public static int maxEarningModal = com.milavo.android.R.layout.max_earning_modal;

  public static int max_earning_form = com.milavo.android.R.layout.max_earning_form;

  public static int panel_layout = com.milavo.android.R.layout.panel_layout;

  public static int profile_header = com.milavo.android.R.layout.profile_header;

  public static int progressCard = com.milavo.android.R.layout.progress_card;

  public static int promo_card = com.milavo.android.R.layout.promo_card;

  public static int radioCard = com.milavo.android.R.layout.radio_card;

  public static int recyclerList = com.milavo.android.R.layout.standing_table_list;
  public static int tabLayoutWeb = com.milavo.android.R.layout.tab_layout_web;

  public static int recycler_layout = com.milavo.android.R.layout.recycler_layout;

  public static int scoreHeader = com.milavo.android.R.layout.score_header;

  public static int view_social_header = com.milavo.android.R.layout.view_social_header;

  public static int relativeItem = com.milavo.android.R.layout.relative_item;

  public static int action_panel = com.milavo.android.R.layout.action_panel;

  public static int ballAnimWeb = com.milavo.android.R.layout.ball_anim_web_2;

  public static int ball_anim = com.milavo.android.R.layout.ball_anim;

  public static int cardItem = com.milavo.android.R.layout.card_item_2;

  public static int card_item = com.milavo.android.R.layout.card_item;

  public static int card_item_layout = com.milavo.android.R.layout.card_item_layout;

  public static int collapsing_header = com.milavo.android.R.layout.collapsing_header;

  public static int constraintCard = com.milavo.android.R.layout.constraint_card;

  public static int constraint_list = com.milavo.android.R.layout.constraint_list;

  public static int item_card = com.milavo.android.R.layout.item_card;

  public static int item_check_box = com.milavo.android.R.layout.item_check_box;

  public static int u3 = com.milavo.android.R.layout.u3;

  /**
   * Upper-case like a constant but not final, as is CROP_DIALOG. Neither these nor any other field
   * in the class is a compile-time constant, so none can be a case label in a switch, and a
   * comparison against them has to use an if test.
   */
  public static int TITLED_LIST = com.milavo.android.R.layout.titled_list;

  public static int a2 = com.milavo.android.R.layout.a2;

  public static int layout_social_profile_toolbar = com.milavo.android.R.layout.layout_social_profile_toolbar;

  public static int notificationsTitle = com.milavo.android.R.string.notifications_title;

  public static int followersTitle = com.milavo.android.R.string.followers_title;

  public static int followingTitle = com.milavo.android.R.string.following_title;

  public static int social_playable_coupon_count = com.milavo.android.R.string.social_playable_coupon_count;

  /**
   * The names cross over: social_following reads the follow string, while social_follow reads
   * follow_button, so picking one of the two by name alone can show a different text from the one
   * the name suggests.
   */
  public static int social_following = com.milavo.android.R.string.follow;

  public static int social_follow = com.milavo.android.R.string.follow_button;

  public static int simpleDialog = com.milavo.android.R.layout.simple_dialog;

  public static int singleText = com.milavo.android.R.layout.single_text_2;

  public static int singleTextItem = com.milavo.android.R.layout.single_text_item;

  public static int social_profile_empty_message = com.milavo.android.R.string.social_profile_empty_message;

  public static int statsRow = com.milavo.android.R.layout.stats_row;

  public static int tab_pager = com.milavo.android.R.layout.tab_pager;

  public static int textRow = com.milavo.android.R.layout.text_row_2;

  public static int text_row = com.milavo.android.R.layout.text_row;

  public static int web_page = com.milavo.android.R.layout.web_page;

  public static int web_view_card = com.milavo.android.R.layout.web_view_card;

  public static int web_view_layout = com.milavo.android.R.layout.web_view_layout;

  public static int CROP_DIALOG = com.milavo.android.R.layout.crop_dialog;

  public static int M2 = com.milavo.android.R.layout.m2;

  public static int custom_text = com.milavo.android.R.layout.custom_text;

  public static int dialog_button = com.milavo.android.R.layout.dialog_button;

  public static int dual_text = com.milavo.android.R.layout.dual_text;

  public static int footerButtons = com.milavo.android.R.layout.footer_buttons;

  public static int formFields = com.milavo.android.R.layout.form_fields;

  public static int frameRecycler = com.milavo.android.R.layout.frame_recycler;

  public static int frame_label_layout = com.milavo.android.R.layout.frame_label_layout;

  public static int header_row = com.milavo.android.R.layout.header_row;

  public static int iconTextItem = com.milavo.android.R.layout.icon_text_item;

  public static int iconTextItem3 = com.milavo.android.R.layout.icon_text_item3;

  public static int icon_buttons_layout = com.milavo.android.R.layout.icon_buttons_layout;

  public static int imageListItem = com.milavo.android.R.layout.image_list_item;

  public static int imageRow = com.milavo.android.R.layout.image_row;

  public static int imageTripleRecycler = com.milavo.android.R.layout.image_triple_recycler;

  public static int image_text_item = com.milavo.android.R.layout.image_text_item;

  public static int input_form = com.milavo.android.R.layout.input_form;

  public static int itemIconRow = com.milavo.android.R.layout.item_icon_row;

  public static int leagueList = com.milavo.android.R.layout.league_list;

  public static int linearItem = com.milavo.android.R.layout.linear_item_2;

  public static int listScreen = com.milavo.android.R.layout.list_screen;

  public static int list_item = com.milavo.android.R.layout.list_item;

  public static int loading_layout = com.milavo.android.R.layout.loading_layout;

  public static int timeoutMessage = com.milavo.android.R.string.timeoutMessage;

  public static int passwordChangedTitle = com.milavo.android.R.string.passwordChangedTitle;

  public static int passwordChangedMessage = com.milavo.android.R.string.passwordChangedMessage;

  public static int countdownFormat = com.milavo.android.R.string.countdownFormat;

  /**
   * password_not_valid, password_confirm_not_valid, password_not_confirmed, invalid_password,
   * empty_password and password_not_match are six separate strings, so one message can change
   * without touching the others.
   */
  public static int password_not_valid = com.milavo.android.R.string.password_not_valid;

  public static int password_confirm_not_valid = com.milavo.android.R.string.password_confirm_not_valid;

  public static int password_not_confirmed = com.milavo.android.R.string.password_not_confirmed;

  public static int popup_phone_error = com.milavo.android.R.string.popup_phone_error;

  public static int invalid_password = com.milavo.android.R.string.invalid_password;

  public static int empty_password = com.milavo.android.R.string.empty_password;

  public static int password_not_match = com.milavo.android.R.string.password_not_match;

  public static int a4 = com.milavo.android.R.string.a4;

  public static int b4 = com.milavo.android.R.string.b4;

  public static int c4 = com.milavo.android.R.string.c4;

  public static int d4 = com.milavo.android.R.string.d4;

  public static int e4 = com.milavo.android.R.string.e4;

  public static int logoutDialogTitle = com.milavo.android.R.string.logoutDialogTitle;

  public static int logoutDialogConfirm = com.milavo.android.R.string.logoutDialogConfirm;

  public static int logoutDialogCancel = com.milavo.android.R.string.logoutDialogCancel;

  public static int lettersTitle = com.milavo.android.R.string.lettersTitle;

  public static int biometricTitle = com.milavo.android.R.string.biometricTitle;

  public static int biometricMessage = com.milavo.android.R.string.biometricMessage;

  /**
   * activityRegister reads auth_form, activity_form reads coupon_input and activity_reset_password
   * reads settings_form; none of the three layouts bears its field's name, so edits to those
   * screens go to the files R names.
   */
  public static int activityRegister = com.milavo.android.R.layout.auth_form;

  public static int activity_form = com.milavo.android.R.layout.coupon_input;

  public static int activity_reset_password = com.milavo.android.R.layout.settings_form;

  public static int form_reset_screen = com.milavo.android.R.layout.form_reset_screen;

  public static int form_screen = com.milavo.android.R.layout.form_screen;

  public static int noActiveCampaigns = com.milavo.android.R.string.noActiveCampaigns;

  public static int noPastCampaigns = com.milavo.android.R.string.noPastCampaigns;

  public static int campaignsTitle = com.milavo.android.R.string.campaignsTitle;

  public static int update_forced_title = com.milavo.android.R.string.update_forced_title;

  public static int update_optional_title = com.milavo.android.R.string.update_optional_title;

  public static int update_version_info = com.milavo.android.R.string.update_version_info;

  public static int jackpotGameLink = com.milavo.android.R.string.jackpot_game_link;

  public static int countdownTimeFormat = com.milavo.android.R.string.countdown_time_format;

  public static int cardDepositTitle = com.milavo.android.R.string.cardDepositTitle;

  public static int otherDepositTitle = com.milavo.android.R.string.otherDepositTitle;

  public static int cardActionText = com.milavo.android.R.string.cardActionText;

  public static int otherActionText = com.milavo.android.R.string.otherActionText;

  public static int amountAboveBalance = com.milavo.android.R.string.amountAboveBalance;

  public static int amountWithinBalance = com.milavo.android.R.string.amountWithinBalance;

  public static int amountEmpty = com.milavo.android.R.string.amountEmpty;

  public static int deleteCardTitle = com.milavo.android.R.string.deleteCardTitle;

  public static int deleteCardConfirm = com.milavo.android.R.string.deleteCardConfirm;

  public static int deleteCardCancel = com.milavo.android.R.string.deleteCardCancel;

  public static int depositWebView = com.milavo.android.R.layout.deposit_web_view;

  public static int scroll_form = com.milavo.android.R.layout.scroll_form;

  public static int ticket_check_title = com.milavo.android.R.string.ticket_check_title;

  public static int frame_container = com.milavo.android.R.layout.frame_container;

  public static int layoutConfirmCoupon = com.milavo.android.R.layout.layout_confirm_coupon;

  public static int coupon_missing_events = com.milavo.android.R.string.coupon_missing_events;

  public static int coupon_empty = com.milavo.android.R.string.coupon_empty;

  public static int coupon_min_price = com.milavo.android.R.string.coupon_min_price;
  public static int three_months = com.milavo.android.R.string.three_months;
  public static int a_year = com.milavo.android.R.string.a_year;
  /**
   * These four resources are read again at the end of the class by titleRes, messageRes,
   * positiveTextRes and negativeTextRes, so each has two field names that start out holding the
   * same value.
   */
  public static int delete_coupon = com.milavo.android.R.string.delete_coupon;
  public static int delete_coupon_warning = com.milavo.android.R.string.delete_coupon_warning;
  public static int action_delete = com.milavo.android.R.string.action_delete;
  public static int action_cancel = com.milavo.android.R.string.action_cancel;

  /**
   * close, next and previous are distinct from action_close, nextPage and previousPage; the
   * similar names point at separate texts.
   */
  public static int close = com.milavo.android.R.string.close;

  public static int next = com.milavo.android.R.string.next;

  public static int previous = com.milavo.android.R.string.previous;

  public static int openJalsaNo = com.milavo.android.R.string.openJalsaNo;

  public static int nextPage = com.milavo.android.R.string.nextPage;

  public static int previousPage = com.milavo.android.R.string.previousPage;

  public static int virtual_games_page = com.milavo.android.R.layout.virtual_games_page;

  public static int imageSlider = com.milavo.android.R.layout.image_slider;

  public static int swipeList = com.milavo.android.R.layout.swipe_list;
  /**
   * emptyState reads empty_state_list, and the three live score empty messages after it are
   * separate strings, one each for live, statistics and squads.
   */
  public static int emptyState = com.milavo.android.R.layout.empty_state_list;
  public static int liveScoreLiveEmpty = com.milavo.android.R.string.live_score_live_empty;
  public static int liveScoreStatisticEmpty = com.milavo.android.R.string.live_score_statistic_empty;
  public static int liveScoreSquadsEmpty = com.milavo.android.R.string.live_score_squads_empty;
  public static int soccer_pool_title = com.milavo.android.R.string.soccer_pool_title;
  public static int soccer_pool_results_title = com.milavo.android.R.string.soccer_pool_results_title;
  public static int no_active_program = com.milavo.android.R.string.no_active_program;
  public static int wager_success = com.milavo.android.R.string.wager_success;
  public static int couponHistory = com.milavo.android.R.layout.coupon_history;
  public static int activityCouponDetail = com.milavo.android.R.layout.activity_coupon_detail;
  public static int allSportsLabel = com.milavo.android.R.string.all_sports_label;
  public static int template_four_plus_four_amount = com.milavo.android.R.string.template_four_plus_four_amount;
  public static int template_combination_amount = com.milavo.android.R.string.template_combination_amount;
  public static int action_tickets_amount = com.milavo.android.R.string.action_tickets_amount;
  public static int action_how_to_win = com.milavo.android.R.string.action_how_to_win;
  public static int action_get_boost_ticket = com.milavo.android.R.string.action_get_boost_ticket;
  public static int action_get_normal_ticket = com.milavo.android.R.string.action_get_normal_ticket;
  public static int action_confirm = com.milavo.android.R.string.action_confirm;
  public static int action_no_thanks = com.milavo.android.R.string.action_no_thanks;
  public static int action_close = com.milavo.android.R.string.action_close;
  public static int activityEventDetail = com.milavo.android.R.layout.activity_event_detail;
  public static int favoritesTabTitle = com.milavo.android.R.string.favoritesTabTitle;
  public static int allMarketsTabTitle = com.milavo.android.R.string.allMarketsTabTitle;
  public static int unfavoriteSuccessMessage = com.milavo.android.R.string.unfavoriteSuccessMessage;
  public static int favoriteSuccessMessage = com.milavo.android.R.string.favoriteSuccessMessage;
  public static int raffle_tab_draws = com.milavo.android.R.string.raffle_tab_draws;
  public static int raffle_tab_tickets = com.milavo.android.R.string.raffle_tab_tickets;
  public static int raffle_tab_draw_results = com.milavo.android.R.string.raffle_tab_draw_results;
  /**
   * From here to backToDraws the field names drop the raffle_ prefix and change wording, for
   * example notEnoughTicket reads raffle_not_enough_ticket and depositButton reads raffle_deposit,
   * so each resource has to be looked up by its R name.
   */
  public static int purchaseSuccessTitle = com.milavo.android.R.string.raffle_purchase_success;
  public static int purchaseFailedTitle = com.milavo.android.R.string.raffle_purchase_failed;
  public static int notEnoughTicket = com.milavo.android.R.string.raffle_not_enough_ticket;
  public static int needVerifyMessage = com.milavo.android.R.string.raffle_need_verify;
  public static int purchasedTicketsMessage = com.milavo.android.R.string.raffle_purchased_tickets;
  public static int partialPurchaseMessage = com.milavo.android.R.string.raffle_partial_purchase;
  public static int depositButton = com.milavo.android.R.string.raffle_deposit;
  public static int backToDraws = com.milavo.android.R.string.raffle_back_to_draws;
  public static int combinationTitle = com.milavo.android.R.string.combination_title;
  /**
   * addToTemplate reads add_to_templates and createTemplate reads template_turn_created, and
   * combinationLabel below reads combination_format.
   */
  public static int addToTemplate = com.milavo.android.R.string.add_to_templates;
  public static int createCode = com.milavo.android.R.string.create_code;
  public static int createTemplate = com.milavo.android.R.string.template_turn_created;
  public static int ticketConfirmTitle = com.milavo.android.R.string.ticket_confirmation_title;
  public static int ticketConfirmDescription = com.milavo.android.R.string.ticket_confirm_description;
  public static int combinationLabel = com.milavo.android.R.string.combination_format;
  public static int selectCombinationTitle = com.milavo.android.R.string.select_combination;
  public static int balanceCurrency = com.milavo.android.R.string.balance_currency;
  public static int ticketPriceCurrency = com.milavo.android.R.string.amount_currency;
  public static int drawTimeOverMessage = com.milavo.android.R.string.keno_draw_time_over;
  /**
   * popupButtonText reads action_ok and emptyPrice reads zero_amount, as drawTimeOverMessage above
   * reads keno_draw_time_over; all three are found in R under those names, not under the field
   * names.
   */
  public static int popupButtonText = com.milavo.android.R.string.action_ok;
  public static int emptyPrice = com.milavo.android.R.string.zero_amount;
  public static int activity_social_comment = com.milavo.android.R.layout.activity_social_comment;
  public static int activityCybeMexSharedDetail = com.milavo.android.R.layout.activity_cybe_mex_shared_detail;
  public static int activityCybeMexCouponDetail = com.milavo.android.R.layout.activity_cybe_mex_coupon_detail;
  /**
   * The short names say nothing about resource type: d3 to h3 here read mega536_level strings,
   * while d7, j5 and u3 earlier in the class read layouts.
   */
  public static int d3 = com.milavo.android.R.string.mega536_level_d3;
  public static int e3 = com.milavo.android.R.string.mega536_level_e3;
  public static int f3 = com.milavo.android.R.string.mega536_level_f3;
  public static int g3 = com.milavo.android.R.string.mega536_level_g3;
  public static int h3 = com.milavo.android.R.string.mega536_level_h3;
  public static int form_layout = com.milavo.android.R.layout.form_layout;
  /**
   * couponForm reads the renda_tec_results layout, so its name does not reveal which file it
   * points at.
   */
  public static int couponForm = com.milavo.android.R.layout.renda_tec_results;
  // coupons: the saved coupon detail's delete prompt and its result
  public static int deleteConfirmMessage = com.milavo.android.R.string.saved_coupon_delete_message;
  /**
   * The five saved-coupon strings are separate from delete_coupon and action_delete above, so this
   * prompt and the one at the end of the class can be reworded independently.
   */
  public static int deleteConfirmPositive = com.milavo.android.R.string.saved_coupon_delete_positive;
  public static int deleteConfirmNegative = com.milavo.android.R.string.saved_coupon_delete_negative;
  public static int deleteSuccessMessage = com.milavo.android.R.string.saved_coupon_deleted;
  public static int deleteSuccessButton = com.milavo.android.R.string.saved_coupon_deleted_button;
  // social: the post detail and its settings sheet
  public static int a6 = com.milavo.android.R.layout.social_coupon_divider;
  /**
   * Y5 reads a layout, social_coupon_comments_closed, as a6 above reads social_coupon_divider;
   * both sit among the social strings but hold layout ids.
   */
  public static int Y5 = com.milavo.android.R.layout.social_coupon_comments_closed;
  public static int social_tab_primary = com.milavo.android.R.string.social_detail_social_tab_primary;
  public static int social_tab_secondary = com.milavo.android.R.string.social_detail_social_tab_secondary;
  public static int removeUserTitle = com.milavo.android.R.string.social_detail_remove_user_title;
  public static int removeUserMessage = com.milavo.android.R.string.social_detail_remove_user_message;
  public static int confirmButton = com.milavo.android.R.string.social_detail_confirm_button;
  public static int firstConfirmTitle = com.milavo.android.R.string.social_detail_first_confirm_title;
  public static int firstConfirmMessage = com.milavo.android.R.string.social_detail_first_confirm_message;
  public static int secondConfirmTitle = com.milavo.android.R.string.social_detail_second_confirm_title;
  public static int secondConfirmMessage = com.milavo.android.R.string.social_detail_second_confirm_message;
  public static int commendDisable = com.milavo.android.R.string.social_detail_commend_disable;
  public static int commendEnable = com.milavo.android.R.string.social_detail_commend_enable;
  public static int hideCouponOption = com.milavo.android.R.string.social_detail_hide_coupon_option;
  public static int showCouponOption = com.milavo.android.R.string.social_detail_show_coupon_option;
  public static int deleteCouponOption = com.milavo.android.R.string.social_detail_delete_coupon_option;
  /**
   * stringEnabled reads the same resource as showCouponOption, stringDisabled the same as
   * hideCouponOption, stringDelete the same as commendEnable and stringSave the same as
   * commendDisable. Each pair starts equal, so a text change for one name also shows under the
   * other, while reassigning one field leaves its twin unchanged.
   */
  public static int stringEnabled = com.milavo.android.R.string.social_detail_show_coupon_option;
  public static int stringDisabled = com.milavo.android.R.string.social_detail_hide_coupon_option;
  public static int stringFetch = com.milavo.android.R.string.social_detail_string_fetch;
  public static int stringDelete = com.milavo.android.R.string.social_detail_commend_enable;
  public static int stringSave = com.milavo.android.R.string.social_detail_commend_disable;
  /**
   * marketsTitle reads the same resource as favoritesTabTitle and groupsTitle the same as
   * allMarketsTabTitle, both declared earlier, so each pair shows identical text.
   */
  public static int marketsTitle = com.milavo.android.R.string.favoritesTabTitle;
  public static int groupsTitle = com.milavo.android.R.string.allMarketsTabTitle;
  /**
   * statsTitle and statsDetailTitle read the most_played live and pre button strings, and
   * mostPlayedInfoTitle reads mostPlayed; despite the stats names, these point at most-played
   * text.
   */
  public static int statsTitle = com.milavo.android.R.string.most_played_live_button;
  public static int statsDetailTitle = com.milavo.android.R.string.most_played_pre_button;
  public static int mostPlayedInfoTitle = com.milavo.android.R.string.mostPlayed;
  public static int mostPlayedInfoDescription = com.milavo.android.R.string.live_most_played_info_description;
  public static int infoButtonText = com.milavo.android.R.string.live_info_button;
  // the pool coupon detail's cancel prompt
  public static int titleRes = com.milavo.android.R.string.delete_coupon;
  public static int messageRes = com.milavo.android.R.string.delete_coupon_warning;
  public static int positiveTextRes = com.milavo.android.R.string.action_delete;
  public static int negativeTextRes = com.milavo.android.R.string.action_cancel;
}
