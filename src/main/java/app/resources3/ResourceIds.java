/*
 * Gives the rest of the program named int handles for Android resources. Many fields copy a value
 * out of the app's generated R class, mostly R.id view ids but also one drawable, some colors and
 * some strings, while the fields named id_ plus digits hold that same number as a plain literal.
 * All of them are public static non-final ints with initializers. The class's static initializer
 * sets them in declaration order the first time ResourceIds is used, and callers then read them
 * directly, for example to pass to findViewById or to compare with View.getId(). There are no
 * methods and no other state, so no call order is needed.
 */
package app.resources3;

/**
 * Declared abstract and given no constructor or methods, so it cannot be instantiated with new; it
 * serves as a holder whose fields are read through static access, as in
 * ResourceIds.fragmentContainer.
 */
public abstract class ResourceIds
{
	/**
	 * A digits-named field carries its value as a literal: id_2131361879 equals 2131361879 and
	 * does not follow the generated R class, so a rebuild that renumbers R leaves it unchanged.
	 * The name repeats the value, so changing the number without the name would leave a misleading
	 * name.
	 */
	public static int id_2131361879 = 2131361879;
	// sportsbook: the event list's screen (sports_book_layout)
	public static int sportsTabMenu = com.milavo.android.R.id.sportsTabMenu;
	/**
	 * The fields read from R are plain assignments, not constant expressions, because the fields
	 * are not final. javac therefore does not inline them into callers, and a caller reads this
	 * field's current value at run time rather than a copy taken at compile time.
	 */
	public static int liveSportsTabMenu = com.milavo.android.R.id.liveSportsTabMenu;
	/**
	 * tabMenuLayout, tabMenuContent and tabMenuIcon are three distinct R entries. Code that wants
	 * the icon view has to use tabMenuIcon, because a lookup with either of the other two ids
	 * returns a different view, or null if the layout has no view with that id.
	 */
	public static int tabMenuLayout = com.milavo.android.R.id.tabMenuLayout;
	public static int tabMenuContent = com.milavo.android.R.id.tabMenuContent;
	public static int tabMenuIcon = com.milavo.android.R.id.tabMenuIcon;
	/**
	 * The right-hand side names an R.id entry, so renaming the view id in XML changes R, and this
	 * line then fails to compile until it names the new entry. Callers keep compiling either way,
	 * because they use the left-hand field name, which does not depend on R.
	 */
	public static int marketSubTypeMenu = com.milavo.android.R.id.marketSubTypeMenu;
	public static int marketLayout = com.milavo.android.R.id.marketLayout;
	public static int marketContent = com.milavo.android.R.id.marketContent;
	public static int marketIcon = com.milavo.android.R.id.marketIcon;
	/**
	 * promptConfirmButton and promptCancelButton are different ids, so one click handler can
	 * branch on View.getId(). Because these fields are not final they are not constant expressions
	 * and cannot be case labels in a switch, so such a branch has to be an if/else chain of ==
	 * comparisons.
	 */
	public static int promptLayout = com.milavo.android.R.id.promptLayout;
	public static int promptConfirmButton = com.milavo.android.R.id.promptConfirmButton;
	public static int promptContentLayout = com.milavo.android.R.id.promptContentLayout;
	public static int promptText = com.milavo.android.R.id.promptText;
	public static int promptCancelButton = com.milavo.android.R.id.promptCancelButton;
	/**
	 * fragmentContainer is a view id. The fragment transaction calls that add or replace a
	 * fragment take a container id like this one and put the fragment's view inside the view that
	 * carries it, so the layout in use must contain a view with this id.
	 */
	public static int fragmentContainer = com.milavo.android.R.id.fragmentContainer;
	/**
	 * Another literal, set between two named groups. Its position has no effect on its value,
	 * because each field's initializer stands on its own and reads no other field of this class.
	 */
	public static int id_2131361997 = 2131361997;
	// views of the quick-bet sheet (max_earning_form)
	public static int eighthFontText = com.milavo.android.R.id.eighthFontText;
	/**
	 * The quick-bet sheet's views use ordinal names (first through ninth) joined to a widget type.
	 * eighthFontText and eighthLinearLayout are separate R entries, so the ordinal alone does not
	 * pick out a view; the widget part of the name is needed too.
	 */
	public static int eighthLinearLayout = com.milavo.android.R.id.eighthLinearLayout;
	public static int fifthFontText = com.milavo.android.R.id.fifthFontText;
	public static int fifthLinearLayout = com.milavo.android.R.id.fifthLinearLayout;
	/**
	 * firstAppCompatImage and firstImageView are separate R entries even though both names suggest
	 * an image. Which of the two the inflated layout declares decides which field a lookup has to
	 * use.
	 */
	public static int firstAppCompatImage = com.milavo.android.R.id.firstAppCompatImage;
	public static int firstConstraintLayout = com.milavo.android.R.id.firstConstraintLayout;
	public static int firstFontButton = com.milavo.android.R.id.firstFontButton;
	public static int firstFontText = com.milavo.android.R.id.firstFontText;
	public static int firstImageView = com.milavo.android.R.id.firstImageView;
	public static int firstLinearLayout = com.milavo.android.R.id.firstLinearLayout;
	public static int firstRelativeLayout = com.milavo.android.R.id.firstRelativeLayout;
	public static int fourthFontText = com.milavo.android.R.id.fourthFontText;
	public static int fourthLinearLayout = com.milavo.android.R.id.fourthLinearLayout;
	/**
	 * maxEarningModalView sits among the ordinal fields because the group is sorted by name:
	 * eighth, fifth, first, fourth, max, ninth, second, seventh, sixth, textView, third. Screen
	 * order cannot be read from this listing.
	 */
	public static int maxEarningModalView = com.milavo.android.R.id.maxEarningModalView;
	public static int ninthLinearLayout = com.milavo.android.R.id.ninthLinearLayout;
	public static int secondAppCompatImage = com.milavo.android.R.id.secondAppCompatImage;
	public static int secondConstraintLayout = com.milavo.android.R.id.secondConstraintLayout;
	public static int secondFontButton = com.milavo.android.R.id.secondFontButton;
	public static int secondFontText = com.milavo.android.R.id.secondFontText;
	public static int secondImageView = com.milavo.android.R.id.secondImageView;
	public static int secondLinearLayout = com.milavo.android.R.id.secondLinearLayout;
	public static int secondRelativeLayout = com.milavo.android.R.id.secondRelativeLayout;
	public static int seventhFontText = com.milavo.android.R.id.seventhFontText;
	public static int seventhLinearLayout = com.milavo.android.R.id.seventhLinearLayout;
	public static int sixthFontText = com.milavo.android.R.id.sixthFontText;
	public static int sixthLinearLayout = com.milavo.android.R.id.sixthLinearLayout;
	/**
	 * textView reads R.id.textView, and an id name maps to one integer across the whole app. Any
	 * layout that declares an id named textView therefore answers to this field, not just the
	 * quick-bet sheet.
	 */
	public static int textView = com.milavo.android.R.id.textView;
	public static int thirdFontText = com.milavo.android.R.id.thirdFontText;
	public static int thirdLinearLayout = com.milavo.android.R.id.thirdLinearLayout;
	/**
	 * A run of literals starts here. Within a run the values rise, for example 2131362081,
	 * 2131362158, 2131362224, but the next run starts lower again (2131361880 follows 2131364803).
	 * The declarations are not one sorted list, so find a value by searching for its digits.
	 */
	public static int id_2131362081 = 2131362081;
	public static int id_2131362158 = 2131362158;
	public static int id_2131362224 = 2131362224;
	public static int id_2131362307 = 2131362307;
	public static int id_2131362402 = 2131362402;
	public static int id_2131362488 = 2131362488;
	public static int id_2131362659 = 2131362659;
	public static int id_2131362756 = 2131362756;
	public static int id_2131362832 = 2131362832;
	public static int id_2131362908 = 2131362908;
	public static int id_2131362988 = 2131362988;
	public static int id_2131363052 = 2131363052;
	public static int id_2131363113 = 2131363113;
	public static int id_2131363170 = 2131363170;
	public static int id_2131363243 = 2131363243;
	public static int id_2131363309 = 2131363309;
	public static int id_2131363364 = 2131363364;
	public static int id_2131363491 = 2131363491;
	public static int id_2131363620 = 2131363620;
	public static int id_2131363691 = 2131363691;
	public static int id_2131363753 = 2131363753;
	public static int id_2131363828 = 2131363828;
	public static int id_2131363933 = 2131363933;
	public static int id_2131364028 = 2131364028;
	public static int id_2131364116 = 2131364116;
	public static int id_2131364195 = 2131364195;
	public static int id_2131364258 = 2131364258;
	public static int id_2131364345 = 2131364345;
	public static int id_2131364398 = 2131364398;
	public static int id_2131364452 = 2131364452;
	public static int id_2131364505 = 2131364505;
	public static int id_2131364578 = 2131364578;
	public static int id_2131364653 = 2131364653;
	public static int id_2131364725 = 2131364725;
	public static int id_2131364803 = 2131364803;
	/**
	 * The run starting here opens with 2131361880, one above the id_2131361879 declared near the
	 * top, yet the two fields sit far apart. Nearness in value says nothing about where a field is
	 * declared.
	 */
	public static int id_2131361880 = 2131361880;
	public static int id_2131361998 = 2131361998;
	public static int id_2131362082 = 2131362082;
	public static int id_2131362160 = 2131362160;
	public static int id_2131362225 = 2131362225;
	public static int id_2131362310 = 2131362310;
	public static int id_2131362404 = 2131362404;
	public static int id_2131362489 = 2131362489;
	public static int id_2131362660 = 2131362660;
	public static int id_2131362758 = 2131362758;
	public static int id_2131362833 = 2131362833;
	public static int id_2131362909 = 2131362909;
	public static int id_2131362989 = 2131362989;
	public static int id_2131363053 = 2131363053;
	public static int id_2131363114 = 2131363114;
	public static int id_2131363171 = 2131363171;
	public static int id_2131363244 = 2131363244;
	public static int id_2131363310 = 2131363310;
	public static int id_2131363365 = 2131363365;
	public static int id_2131363501 = 2131363501;
	public static int id_2131363621 = 2131363621;
	public static int id_2131363692 = 2131363692;
	public static int id_2131363754 = 2131363754;
	public static int id_2131363830 = 2131363830;
	public static int id_2131363934 = 2131363934;
	public static int id_2131364029 = 2131364029;
	public static int id_2131364117 = 2131364117;
	public static int id_2131364196 = 2131364196;
	public static int id_2131364260 = 2131364260;
	public static int id_2131364346 = 2131364346;
	public static int id_2131364399 = 2131364399;
	public static int id_2131364453 = 2131364453;
	public static int id_2131364506 = 2131364506;
	public static int id_2131364579 = 2131364579;
	public static int id_2131364654 = 2131364654;
	public static int id_2131364734 = 2131364734;
	public static int id_2131364805 = 2131364805;
	/**
	 * Every literal in this run is below Integer.MAX_VALUE (2147483647). The largest, 2131364806,
	 * is 16118841 under it, so each value fits in an int without an L suffix or a cast.
	 */
	public static int id_2131361881 = 2131361881;
	public static int id_2131361999 = 2131361999;
	public static int id_2131362084 = 2131362084;
	public static int id_2131362161 = 2131362161;
	public static int id_2131362226 = 2131362226;
	public static int id_2131362313 = 2131362313;
	public static int id_2131362405 = 2131362405;
	public static int id_2131362490 = 2131362490;
	public static int id_2131362674 = 2131362674;
	public static int id_2131362759 = 2131362759;
	public static int id_2131362834 = 2131362834;
	public static int id_2131362910 = 2131362910;
	public static int id_2131362990 = 2131362990;
	public static int id_2131363054 = 2131363054;
	public static int id_2131363115 = 2131363115;
	public static int id_2131363172 = 2131363172;
	public static int id_2131363245 = 2131363245;
	public static int id_2131363311 = 2131363311;
	public static int id_2131363366 = 2131363366;
	public static int id_2131363508 = 2131363508;
	public static int id_2131363622 = 2131363622;
	public static int id_2131363693 = 2131363693;
	public static int id_2131363755 = 2131363755;
	public static int id_2131363831 = 2131363831;
	public static int id_2131363935 = 2131363935;
	public static int id_2131364030 = 2131364030;
	public static int id_2131364118 = 2131364118;
	public static int id_2131364197 = 2131364197;
	public static int id_2131364261 = 2131364261;
	public static int id_2131364347 = 2131364347;
	public static int id_2131364400 = 2131364400;
	public static int id_2131364454 = 2131364454;
	public static int id_2131364507 = 2131364507;
	public static int id_2131364580 = 2131364580;
	public static int id_2131364655 = 2131364655;
	public static int id_2131364735 = 2131364735;
	public static int id_2131364806 = 2131364806;
	/**
	 * None of these literals is -1 or 0. View.NO_ID is -1, and 0 is not a valid resource id, so
	 * each value here can be told apart from the "no id" cases when it is compared with
	 * View.getId().
	 */
	public static int id_2131361883 = 2131361883;
	public static int id_2131362000 = 2131362000;
	public static int id_2131362085 = 2131362085;
	public static int id_2131362162 = 2131362162;
	public static int id_2131362227 = 2131362227;
	public static int id_2131362314 = 2131362314;
	public static int id_2131362406 = 2131362406;
	public static int id_2131362491 = 2131362491;
	public static int id_2131362676 = 2131362676;
	public static int id_2131362760 = 2131362760;
	public static int id_2131362835 = 2131362835;
	public static int id_2131362911 = 2131362911;
	public static int id_2131362991 = 2131362991;
	public static int id_2131363055 = 2131363055;
	public static int id_2131363116 = 2131363116;
	public static int id_2131363173 = 2131363173;
	public static int id_2131363246 = 2131363246;
	public static int id_2131363312 = 2131363312;
	public static int id_2131363367 = 2131363367;
	public static int id_2131363509 = 2131363509;
	public static int id_2131363623 = 2131363623;
	public static int id_2131363694 = 2131363694;
	public static int id_2131363756 = 2131363756;
	public static int id_2131363832 = 2131363832;
	public static int id_2131363936 = 2131363936;
	public static int id_2131364036 = 2131364036;
	public static int id_2131364119 = 2131364119;
	public static int id_2131364200 = 2131364200;
	public static int id_2131364262 = 2131364262;
	public static int id_2131364348 = 2131364348;
	public static int id_2131364401 = 2131364401;
	public static int id_2131364455 = 2131364455;
	public static int id_2131364508 = 2131364508;
	public static int id_2131364583 = 2131364583;
	public static int id_2131364656 = 2131364656;
	public static int id_2131364736 = 2131364736;
	/**
	 * Comparing a view's id with one of these fields is a plain int ==. Nothing is boxed, so the
	 * comparison is true exactly when the two integers match.
	 */
	public static int id_2131361885 = 2131361885;
	public static int id_2131362001 = 2131362001;
	public static int id_2131362088 = 2131362088;
	public static int id_2131362163 = 2131362163;
	public static int id_2131362228 = 2131362228;
	public static int id_2131362316 = 2131362316;
	public static int id_2131362407 = 2131362407;
	public static int id_2131362492 = 2131362492;
	public static int id_2131362677 = 2131362677;
	public static int id_2131362762 = 2131362762;
	public static int id_2131362838 = 2131362838;
	public static int id_2131362912 = 2131362912;
	public static int id_2131362992 = 2131362992;
	public static int id_2131363056 = 2131363056;
	public static int id_2131363117 = 2131363117;
	public static int id_2131363174 = 2131363174;
	public static int id_2131363247 = 2131363247;
	public static int id_2131363313 = 2131363313;
	public static int id_2131363368 = 2131363368;
	public static int id_2131363510 = 2131363510;
	public static int id_2131363624 = 2131363624;
	public static int id_2131363697 = 2131363697;
	public static int id_2131363757 = 2131363757;
	public static int id_2131363833 = 2131363833;
	public static int id_2131363937 = 2131363937;
	public static int id_2131364037 = 2131364037;
	public static int id_2131364120 = 2131364120;
	public static int id_2131364202 = 2131364202;
	public static int id_2131364263 = 2131364263;
	public static int id_2131364349 = 2131364349;
	public static int id_2131364402 = 2131364402;
	public static int id_2131364456 = 2131364456;
	public static int id_2131364509 = 2131364509;
	public static int id_2131364597 = 2131364597;
	public static int id_2131364657 = 2131364657;
	public static int id_2131364737 = 2131364737;
	/**
	 * Like every field in the class, this one is not final, so nothing here stops another class
	 * from assigning it. After such an assignment, every later reader in the same process sees the
	 * new number, because there is one copy per loaded class.
	 */
	public static int id_2131361887 = 2131361887;
	public static int id_2131362002 = 2131362002;
	public static int id_2131362089 = 2131362089;
	public static int id_2131362164 = 2131362164;
	public static int id_2131362229 = 2131362229;
	public static int id_2131362318 = 2131362318;
	public static int id_2131362408 = 2131362408;
	public static int id_2131362493 = 2131362493;
	public static int id_2131362678 = 2131362678;
	public static int id_2131362767 = 2131362767;
	public static int id_2131362840 = 2131362840;
	public static int id_2131362914 = 2131362914;
	public static int id_2131362993 = 2131362993;
	public static int id_2131363057 = 2131363057;
	public static int id_2131363118 = 2131363118;
	public static int id_2131363175 = 2131363175;
	public static int id_2131363248 = 2131363248;
	public static int id_2131363314 = 2131363314;
	public static int id_2131363369 = 2131363369;
	public static int id_2131363511 = 2131363511;
	public static int id_2131363625 = 2131363625;
	public static int id_2131363698 = 2131363698;
	public static int id_2131363758 = 2131363758;
	public static int id_2131363835 = 2131363835;
	public static int id_2131363940 = 2131363940;
	public static int id_2131364040 = 2131364040;
	public static int id_2131364121 = 2131364121;
	public static int id_2131364203 = 2131364203;
	public static int id_2131364264 = 2131364264;
	public static int id_2131364350 = 2131364350;
	public static int id_2131364403 = 2131364403;
	public static int id_2131364457 = 2131364457;
	public static int id_2131364510 = 2131364510;
	public static int id_2131364598 = 2131364598;
	public static int id_2131364658 = 2131364658;
	public static int id_2131364738 = 2131364738;
	/**
	 * Class initialisation runs all the field initializers once, in declaration order, the first
	 * time ResourceIds is used. Assigning an int literal cannot throw, so this run of fields adds
	 * no way for that initialisation to fail.
	 */
	public static int id_2131361890 = 2131361890;
	public static int id_2131362003 = 2131362003;
	public static int id_2131362091 = 2131362091;
	public static int id_2131362165 = 2131362165;
	public static int id_2131362230 = 2131362230;
	public static int id_2131362326 = 2131362326;
	public static int id_2131362409 = 2131362409;
	public static int id_2131362494 = 2131362494;
	public static int id_2131362679 = 2131362679;
	public static int id_2131362769 = 2131362769;
	public static int id_2131362841 = 2131362841;
	public static int id_2131362916 = 2131362916;
	public static int id_2131362994 = 2131362994;
	public static int id_2131363058 = 2131363058;
	public static int id_2131363119 = 2131363119;
	public static int id_2131363176 = 2131363176;
	public static int id_2131363249 = 2131363249;
	public static int id_2131363315 = 2131363315;
	public static int id_2131363370 = 2131363370;
	public static int id_2131363512 = 2131363512;
	public static int id_2131363626 = 2131363626;
	public static int id_2131363699 = 2131363699;
	public static int id_2131363760 = 2131363760;
	public static int id_2131363836 = 2131363836;
	public static int id_2131363941 = 2131363941;
	public static int id_2131364043 = 2131364043;
	public static int id_2131364122 = 2131364122;
	public static int id_2131364204 = 2131364204;
	public static int id_2131364266 = 2131364266;
	public static int id_2131364352 = 2131364352;
	public static int id_2131364404 = 2131364404;
	public static int id_2131364458 = 2131364458;
	public static int id_2131364511 = 2131364511;
	public static int id_2131364599 = 2131364599;
	public static int id_2131364660 = 2131364660;
	public static int id_2131364739 = 2131364739;
	/**
	 * Each initializer adds bytecode to the class's single static initializer, and the JVM limits
	 * a method to 64 KB of code. Every field added here brings that method closer to the size at
	 * which javac stops with "code too large".
	 */
	public static int id_2131361893 = 2131361893;
	public static int id_2131362004 = 2131362004;
	public static int id_2131362098 = 2131362098;
	public static int id_2131362167 = 2131362167;
	public static int id_2131362233 = 2131362233;
	public static int id_2131362327 = 2131362327;
	public static int id_2131362410 = 2131362410;
	public static int id_2131362498 = 2131362498;
	public static int id_2131362681 = 2131362681;
	public static int id_2131362770 = 2131362770;
	public static int id_2131362842 = 2131362842;
	public static int id_2131362918 = 2131362918;
	public static int id_2131362995 = 2131362995;
	public static int id_2131363059 = 2131363059;
	public static int id_2131363120 = 2131363120;
	public static int id_2131363177 = 2131363177;
	public static int id_2131363250 = 2131363250;
	public static int id_2131363316 = 2131363316;
	public static int id_2131363371 = 2131363371;
	public static int id_2131363513 = 2131363513;
	public static int id_2131363627 = 2131363627;
	public static int id_2131363700 = 2131363700;
	public static int id_2131363761 = 2131363761;
	public static int id_2131363837 = 2131363837;
	public static int id_2131363942 = 2131363942;
	public static int id_2131364047 = 2131364047;
	public static int id_2131364123 = 2131364123;
	public static int id_2131364205 = 2131364205;
	public static int id_2131364274 = 2131364274;
	public static int id_2131364353 = 2131364353;
	public static int id_2131364405 = 2131364405;
	public static int id_2131364459 = 2131364459;
	public static int id_2131364512 = 2131364512;
	public static int id_2131364600 = 2131364600;
	public static int id_2131364663 = 2131364663;
	public static int id_2131364740 = 2131364740;
	/**
	 * Because the value is spelled out in the name, a search for the digits finds both this
	 * declaration and any place that writes the same number directly. That is one way to check
	 * whether a literal is still in use.
	 */
	public static int id_2131361894 = 2131361894;
	public static int id_2131362008 = 2131362008;
	public static int id_2131362099 = 2131362099;
	public static int id_2131362169 = 2131362169;
	public static int id_2131362234 = 2131362234;
	public static int id_2131362328 = 2131362328;
	public static int id_2131362411 = 2131362411;
	public static int id_2131362503 = 2131362503;
	public static int id_2131362682 = 2131362682;
	public static int id_2131362771 = 2131362771;
	public static int id_2131362843 = 2131362843;
	public static int id_2131362919 = 2131362919;
	public static int id_2131362997 = 2131362997;
	public static int id_2131363061 = 2131363061;
	public static int id_2131363121 = 2131363121;
	public static int id_2131363178 = 2131363178;
	public static int id_2131363251 = 2131363251;
	public static int id_2131363317 = 2131363317;
	public static int id_2131363372 = 2131363372;
	public static int id_2131363515 = 2131363515;
	public static int id_2131363628 = 2131363628;
	public static int id_2131363701 = 2131363701;
	public static int id_2131363762 = 2131363762;
	public static int id_2131363838 = 2131363838;
	public static int id_2131363943 = 2131363943;
	public static int id_2131364048 = 2131364048;
	public static int id_2131364124 = 2131364124;
	public static int id_2131364206 = 2131364206;
	public static int id_2131364275 = 2131364275;
	public static int id_2131364354 = 2131364354;
	public static int id_2131364406 = 2131364406;
	public static int id_2131364460 = 2131364460;
	public static int id_2131364513 = 2131364513;
	public static int id_2131364601 = 2131364601;
	public static int id_2131364664 = 2131364664;
	public static int id_2131364741 = 2131364741;
	/**
	 * These fields hold ints, not views. Reading one is a static field load and keeps no reference
	 * to any view, so holding them in a long-lived static class does not keep a layout in memory.
	 */
	public static int id_2131361897 = 2131361897;
	public static int id_2131362009 = 2131362009;
	public static int id_2131362100 = 2131362100;
	public static int id_2131362170 = 2131362170;
	public static int id_2131362235 = 2131362235;
	public static int id_2131362329 = 2131362329;
	public static int id_2131362412 = 2131362412;
	public static int id_2131362504 = 2131362504;
	public static int id_2131362683 = 2131362683;
	public static int id_2131362772 = 2131362772;
	public static int id_2131362844 = 2131362844;
	public static int id_2131362920 = 2131362920;
	public static int id_2131362998 = 2131362998;
	public static int id_2131363063 = 2131363063;
	public static int id_2131363122 = 2131363122;
	public static int id_2131363179 = 2131363179;
	public static int id_2131363252 = 2131363252;
	public static int id_2131363318 = 2131363318;
	public static int id_2131363374 = 2131363374;
	public static int id_2131363516 = 2131363516;
	public static int id_2131363629 = 2131363629;
	public static int id_2131363702 = 2131363702;
	public static int id_2131363764 = 2131363764;
	public static int id_2131363840 = 2131363840;
	public static int id_2131363948 = 2131363948;
	public static int id_2131364049 = 2131364049;
	public static int id_2131364125 = 2131364125;
	public static int id_2131364207 = 2131364207;
	public static int id_2131364276 = 2131364276;
	public static int id_2131364355 = 2131364355;
	public static int id_2131364409 = 2131364409;
	public static int id_2131364461 = 2131364461;
	public static int id_2131364514 = 2131364514;
	public static int id_2131364602 = 2131364602;
	public static int id_2131364665 = 2131364665;
	public static int id_2131364742 = 2131364742;
	/**
	 * A literal here and an R-derived field further down can hold the same number only if R
	 * happens to assign it. The compiler does not check literals against R, so nothing links an
	 * id_ field to any resource entry.
	 */
	public static int id_2131361898 = 2131361898;
	public static int id_2131362010 = 2131362010;
	public static int id_2131362105 = 2131362105;
	public static int id_2131362171 = 2131362171;
	public static int id_2131362236 = 2131362236;
	public static int id_2131362330 = 2131362330;
	public static int id_2131362413 = 2131362413;
	public static int id_2131362505 = 2131362505;
	public static int id_2131362684 = 2131362684;
	public static int id_2131362773 = 2131362773;
	public static int id_2131362845 = 2131362845;
	public static int id_2131362921 = 2131362921;
	public static int id_2131363002 = 2131363002;
	public static int id_2131363064 = 2131363064;
	public static int id_2131363123 = 2131363123;
	public static int id_2131363181 = 2131363181;
	public static int id_2131363253 = 2131363253;
	public static int id_2131363319 = 2131363319;
	public static int id_2131363375 = 2131363375;
	public static int id_2131363517 = 2131363517;
	public static int id_2131363630 = 2131363630;
	public static int id_2131363703 = 2131363703;
	public static int id_2131363767 = 2131363767;
	public static int id_2131363842 = 2131363842;
	public static int id_2131363949 = 2131363949;
	public static int id_2131364050 = 2131364050;
	public static int id_2131364126 = 2131364126;
	public static int id_2131364208 = 2131364208;
	public static int id_2131364277 = 2131364277;
	public static int id_2131364356 = 2131364356;
	public static int id_2131364410 = 2131364410;
	public static int id_2131364462 = 2131364462;
	public static int id_2131364515 = 2131364515;
	public static int id_2131364603 = 2131364603;
	public static int id_2131364666 = 2131364666;
	public static int id_2131364743 = 2131364743;
	/**
	 * A static import of this class brings in every field name at once. A digits-named field
	 * cannot clash with an R-derived name here, because none of the names read from R in this
	 * class starts with id_.
	 */
	public static int id_2131361904 = 2131361904;
	public static int id_2131362011 = 2131362011;
	public static int id_2131362106 = 2131362106;
	public static int id_2131362172 = 2131362172;
	public static int id_2131362237 = 2131362237;
	public static int id_2131362331 = 2131362331;
	public static int id_2131362414 = 2131362414;
	public static int id_2131362506 = 2131362506;
	public static int id_2131362685 = 2131362685;
	public static int id_2131362774 = 2131362774;
	public static int id_2131362846 = 2131362846;
	public static int id_2131362923 = 2131362923;
	public static int id_2131363003 = 2131363003;
	public static int id_2131363065 = 2131363065;
	public static int id_2131363124 = 2131363124;
	public static int id_2131363182 = 2131363182;
	public static int id_2131363255 = 2131363255;
	public static int id_2131363320 = 2131363320;
	public static int id_2131363376 = 2131363376;
	public static int id_2131363518 = 2131363518;
	public static int id_2131363632 = 2131363632;
	public static int id_2131363704 = 2131363704;
	public static int id_2131363774 = 2131363774;
	public static int id_2131363854 = 2131363854;
	public static int id_2131363950 = 2131363950;
	public static int id_2131364051 = 2131364051;
	public static int id_2131364131 = 2131364131;
	public static int id_2131364209 = 2131364209;
	public static int id_2131364278 = 2131364278;
	public static int id_2131364357 = 2131364357;
	public static int id_2131364411 = 2131364411;
	public static int id_2131364463 = 2131364463;
	public static int id_2131364516 = 2131364516;
	public static int id_2131364604 = 2131364604;
	public static int id_2131364668 = 2131364668;
	public static int id_2131364744 = 2131364744;
	/**
	 * Gaps between neighbours in this run vary: 2131363377 to 2131363524 is 147, while 2131363705
	 * to 2131363777 is 72. The values cannot be worked out from a start and a step, so each one
	 * has to be written out.
	 */
	public static int id_2131361906 = 2131361906;
	public static int id_2131362013 = 2131362013;
	public static int id_2131362107 = 2131362107;
	public static int id_2131362173 = 2131362173;
	public static int id_2131362238 = 2131362238;
	public static int id_2131362332 = 2131362332;
	public static int id_2131362415 = 2131362415;
	public static int id_2131362507 = 2131362507;
	public static int id_2131362686 = 2131362686;
	public static int id_2131362775 = 2131362775;
	public static int id_2131362851 = 2131362851;
	public static int id_2131362924 = 2131362924;
	public static int id_2131363005 = 2131363005;
	public static int id_2131363066 = 2131363066;
	public static int id_2131363126 = 2131363126;
	public static int id_2131363183 = 2131363183;
	public static int id_2131363257 = 2131363257;
	public static int id_2131363321 = 2131363321;
	public static int id_2131363377 = 2131363377;
	public static int id_2131363524 = 2131363524;
	public static int id_2131363633 = 2131363633;
	public static int id_2131363705 = 2131363705;
	public static int id_2131363777 = 2131363777;
	public static int id_2131363856 = 2131363856;
	public static int id_2131363951 = 2131363951;
	public static int id_2131364052 = 2131364052;
	public static int id_2131364132 = 2131364132;
	public static int id_2131364210 = 2131364210;
	public static int id_2131364279 = 2131364279;
	public static int id_2131364358 = 2131364358;
	public static int id_2131364412 = 2131364412;
	public static int id_2131364464 = 2131364464;
	public static int id_2131364517 = 2131364517;
	public static int id_2131364605 = 2131364605;
	public static int id_2131364670 = 2131364670;
	public static int id_2131364747 = 2131364747;
	/**
	 * The fields are public, so Class.getField can find one by its name string, such as
	 * "id_2131361907". A rename breaks such a lookup at run time rather than at compile time.
	 */
	public static int id_2131361907 = 2131361907;
	public static int id_2131362015 = 2131362015;
	public static int id_2131362109 = 2131362109;
	public static int id_2131362174 = 2131362174;
	public static int id_2131362239 = 2131362239;
	public static int id_2131362334 = 2131362334;
	public static int id_2131362416 = 2131362416;
	public static int id_2131362508 = 2131362508;
	public static int id_2131362688 = 2131362688;
	public static int id_2131362777 = 2131362777;
	public static int id_2131362852 = 2131362852;
	public static int id_2131362926 = 2131362926;
	public static int id_2131363007 = 2131363007;
	public static int id_2131363067 = 2131363067;
	public static int id_2131363127 = 2131363127;
	public static int id_2131363185 = 2131363185;
	public static int id_2131363258 = 2131363258;
	public static int id_2131363322 = 2131363322;
	public static int id_2131363379 = 2131363379;
	public static int id_2131363528 = 2131363528;
	public static int id_2131363634 = 2131363634;
	public static int id_2131363706 = 2131363706;
	public static int id_2131363778 = 2131363778;
	public static int id_2131363858 = 2131363858;
	public static int id_2131363970 = 2131363970;
	public static int id_2131364054 = 2131364054;
	public static int id_2131364133 = 2131364133;
	public static int id_2131364211 = 2131364211;
	public static int id_2131364281 = 2131364281;
	public static int id_2131364359 = 2131364359;
	public static int id_2131364413 = 2131364413;
	public static int id_2131364465 = 2131364465;
	public static int id_2131364518 = 2131364518;
	public static int id_2131364606 = 2131364606;
	public static int id_2131364671 = 2131364671;
	public static int id_2131364748 = 2131364748;
	/**
	 * The JVM's class initialisation rules make these initial values visible to every thread that
	 * reads the class after initialising it. A later write from one thread is not volatile,
	 * though, so other threads are not guaranteed to see it at once.
	 */
	public static int id_2131361908 = 2131361908;
	public static int id_2131362016 = 2131362016;
	public static int id_2131362110 = 2131362110;
	public static int id_2131362175 = 2131362175;
	public static int id_2131362241 = 2131362241;
	public static int id_2131362335 = 2131362335;
	public static int id_2131362417 = 2131362417;
	public static int id_2131362509 = 2131362509;
	public static int id_2131362689 = 2131362689;
	public static int id_2131362778 = 2131362778;
	public static int id_2131362853 = 2131362853;
	public static int id_2131362928 = 2131362928;
	public static int id_2131363008 = 2131363008;
	public static int id_2131363068 = 2131363068;
	public static int id_2131363128 = 2131363128;
	public static int id_2131363186 = 2131363186;
	public static int id_2131363259 = 2131363259;
	public static int id_2131363323 = 2131363323;
	public static int id_2131363381 = 2131363381;
	public static int id_2131363529 = 2131363529;
	public static int id_2131363635 = 2131363635;
	public static int id_2131363708 = 2131363708;
	public static int id_2131363779 = 2131363779;
	public static int id_2131363865 = 2131363865;
	public static int id_2131363971 = 2131363971;
	public static int id_2131364055 = 2131364055;
	public static int id_2131364134 = 2131364134;
	public static int id_2131364212 = 2131364212;
	public static int id_2131364282 = 2131364282;
	public static int id_2131364360 = 2131364360;
	public static int id_2131364414 = 2131364414;
	public static int id_2131364466 = 2131364466;
	public static int id_2131364520 = 2131364520;
	public static int id_2131364607 = 2131364607;
	public static int id_2131364672 = 2131364672;
	public static int id_2131364749 = 2131364749;
	public static int id_2131361909 = 2131361909;
	public static int id_2131362017 = 2131362017;
	public static int id_2131362111 = 2131362111;
	public static int id_2131362176 = 2131362176;
	public static int id_2131362243 = 2131362243;
	public static int id_2131362336 = 2131362336;
	public static int id_2131362418 = 2131362418;
	public static int id_2131362510 = 2131362510;
	public static int id_2131362690 = 2131362690;
	public static int id_2131362779 = 2131362779;
	public static int id_2131362854 = 2131362854;
	public static int id_2131362929 = 2131362929;
	public static int id_2131363009 = 2131363009;
	public static int id_2131363069 = 2131363069;
	public static int id_2131363129 = 2131363129;
	public static int id_2131363187 = 2131363187;
	public static int id_2131363260 = 2131363260;
	public static int id_2131363324 = 2131363324;
	public static int id_2131363382 = 2131363382;
	public static int id_2131363530 = 2131363530;
	public static int id_2131363636 = 2131363636;
	public static int id_2131363711 = 2131363711;
	public static int id_2131363780 = 2131363780;
	public static int id_2131363867 = 2131363867;
	public static int id_2131363972 = 2131363972;
	public static int id_2131364056 = 2131364056;
	public static int id_2131364135 = 2131364135;
	public static int id_2131364213 = 2131364213;
	public static int id_2131364283 = 2131364283;
	public static int id_2131364361 = 2131364361;
	public static int id_2131364415 = 2131364415;
	public static int id_2131364467 = 2131364467;
	public static int id_2131364521 = 2131364521;
	public static int id_2131364608 = 2131364608;
	public static int id_2131364674 = 2131364674;
	public static int id_2131364750 = 2131364750;
	/**
	 * This run starts at 2131361910, just above the previous run's 2131361909. Runs begin at
	 * nearby values but then climb past 2131364700, so the values in any two runs interleave.
	 */
	public static int id_2131361910 = 2131361910;
	public static int id_2131362018 = 2131362018;
	public static int id_2131362113 = 2131362113;
	public static int id_2131362177 = 2131362177;
	public static int id_2131362245 = 2131362245;
	public static int id_2131362338 = 2131362338;
	public static int id_2131362419 = 2131362419;
	public static int id_2131362513 = 2131362513;
	public static int id_2131362692 = 2131362692;
	public static int id_2131362780 = 2131362780;
	public static int id_2131362855 = 2131362855;
	public static int id_2131362930 = 2131362930;
	public static int id_2131363011 = 2131363011;
	public static int id_2131363070 = 2131363070;
	public static int id_2131363130 = 2131363130;
	public static int id_2131363188 = 2131363188;
	public static int id_2131363261 = 2131363261;
	public static int id_2131363325 = 2131363325;
	public static int id_2131363385 = 2131363385;
	public static int id_2131363531 = 2131363531;
	public static int id_2131363639 = 2131363639;
	public static int id_2131363714 = 2131363714;
	public static int id_2131363783 = 2131363783;
	public static int id_2131363871 = 2131363871;
	public static int id_2131363973 = 2131363973;
	public static int id_2131364058 = 2131364058;
	public static int id_2131364136 = 2131364136;
	public static int id_2131364214 = 2131364214;
	public static int id_2131364284 = 2131364284;
	public static int id_2131364362 = 2131364362;
	public static int id_2131364416 = 2131364416;
	public static int id_2131364468 = 2131364468;
	public static int id_2131364522 = 2131364522;
	public static int id_2131364609 = 2131364609;
	public static int id_2131364675 = 2131364675;
	public static int id_2131364751 = 2131364751;
	/**
	 * The second value of this run, 2131362019, is 107 above its first, 2131361912. Even within
	 * one run the steps between fields are not uniform.
	 */
	public static int id_2131361912 = 2131361912;
	public static int id_2131362019 = 2131362019;
	public static int id_2131362114 = 2131362114;
	public static int id_2131362178 = 2131362178;
	public static int id_2131362248 = 2131362248;
	public static int id_2131362339 = 2131362339;
	public static int id_2131362420 = 2131362420;
	public static int id_2131362514 = 2131362514;
	public static int id_2131362693 = 2131362693;
	public static int id_2131362781 = 2131362781;
	public static int id_2131362856 = 2131362856;
	public static int id_2131362931 = 2131362931;
	public static int id_2131363013 = 2131363013;
	public static int id_2131363071 = 2131363071;
	public static int id_2131363131 = 2131363131;
	public static int id_2131363189 = 2131363189;
	public static int id_2131363262 = 2131363262;
	public static int id_2131363326 = 2131363326;
	public static int id_2131363388 = 2131363388;
	public static int id_2131363538 = 2131363538;
	public static int id_2131363640 = 2131363640;
	public static int id_2131363715 = 2131363715;
	public static int id_2131363785 = 2131363785;
	public static int id_2131363877 = 2131363877;
	public static int id_2131363974 = 2131363974;
	public static int id_2131364059 = 2131364059;
	public static int id_2131364137 = 2131364137;
	public static int id_2131364215 = 2131364215;
	public static int id_2131364285 = 2131364285;
	public static int id_2131364363 = 2131364363;
	public static int id_2131364417 = 2131364417;
	public static int id_2131364469 = 2131364469;
	public static int id_2131364523 = 2131364523;
	public static int id_2131364610 = 2131364610;
	public static int id_2131364676 = 2131364676;
	public static int id_2131364752 = 2131364752;
	/**
	 * Here the step from 2131361913 to 2131362025 is 112, compared with 107 in the run before. The
	 * spacing changes from run to run as well as within a run.
	 */
	public static int id_2131361913 = 2131361913;
	public static int id_2131362025 = 2131362025;
	public static int id_2131362115 = 2131362115;
	public static int id_2131362179 = 2131362179;
	public static int id_2131362249 = 2131362249;
	public static int id_2131362342 = 2131362342;
	public static int id_2131362422 = 2131362422;
	public static int id_2131362515 = 2131362515;
	public static int id_2131362695 = 2131362695;
	public static int id_2131362782 = 2131362782;
	public static int id_2131362857 = 2131362857;
	public static int id_2131362935 = 2131362935;
	public static int id_2131363014 = 2131363014;
	public static int id_2131363072 = 2131363072;
	public static int id_2131363132 = 2131363132;
	public static int id_2131363190 = 2131363190;
	public static int id_2131363263 = 2131363263;
	public static int id_2131363327 = 2131363327;
	public static int id_2131363389 = 2131363389;
	public static int id_2131363539 = 2131363539;
	public static int id_2131363641 = 2131363641;
	public static int id_2131363717 = 2131363717;
	public static int id_2131363787 = 2131363787;
	public static int id_2131363878 = 2131363878;
	public static int id_2131363975 = 2131363975;
	public static int id_2131364061 = 2131364061;
	public static int id_2131364138 = 2131364138;
	public static int id_2131364216 = 2131364216;
	public static int id_2131364287 = 2131364287;
	public static int id_2131364364 = 2131364364;
	public static int id_2131364418 = 2131364418;
	public static int id_2131364470 = 2131364470;
	public static int id_2131364524 = 2131364524;
	public static int id_2131364611 = 2131364611;
	public static int id_2131364677 = 2131364677;
	public static int id_2131364753 = 2131364753;
	/**
	 * Every literal in this run lies between 2131361914 and 2131364754. A value outside the range
	 * of all the runs cannot be one of these fields, but a value inside that range still needs a
	 * search to confirm.
	 */
	public static int id_2131361914 = 2131361914;
	public static int id_2131362026 = 2131362026;
	public static int id_2131362118 = 2131362118;
	public static int id_2131362180 = 2131362180;
	public static int id_2131362250 = 2131362250;
	public static int id_2131362343 = 2131362343;
	public static int id_2131362423 = 2131362423;
	public static int id_2131362516 = 2131362516;
	public static int id_2131362696 = 2131362696;
	public static int id_2131362783 = 2131362783;
	public static int id_2131362859 = 2131362859;
	public static int id_2131362937 = 2131362937;
	public static int id_2131363015 = 2131363015;
	public static int id_2131363073 = 2131363073;
	public static int id_2131363133 = 2131363133;
	public static int id_2131363191 = 2131363191;
	public static int id_2131363266 = 2131363266;
	public static int id_2131363328 = 2131363328;
	public static int id_2131363390 = 2131363390;
	public static int id_2131363540 = 2131363540;
	public static int id_2131363642 = 2131363642;
	public static int id_2131363718 = 2131363718;
	public static int id_2131363790 = 2131363790;
	public static int id_2131363879 = 2131363879;
	public static int id_2131363976 = 2131363976;
	public static int id_2131364062 = 2131364062;
	public static int id_2131364139 = 2131364139;
	public static int id_2131364217 = 2131364217;
	public static int id_2131364289 = 2131364289;
	public static int id_2131364365 = 2131364365;
	public static int id_2131364419 = 2131364419;
	public static int id_2131364471 = 2131364471;
	public static int id_2131364525 = 2131364525;
	public static int id_2131364612 = 2131364612;
	public static int id_2131364684 = 2131364684;
	public static int id_2131364754 = 2131364754;
	/**
	 * Each literal here is independent of R, so adding or removing a resource elsewhere in the app
	 * leaves these numbers unchanged. Whether a view still carries one of them depends on R, not
	 * on this class.
	 */
	public static int id_2131361915 = 2131361915;
	public static int id_2131362027 = 2131362027;
	public static int id_2131362121 = 2131362121;
	public static int id_2131362182 = 2131362182;
	public static int id_2131362251 = 2131362251;
	public static int id_2131362344 = 2131362344;
	public static int id_2131362425 = 2131362425;
	public static int id_2131362517 = 2131362517;
	public static int id_2131362697 = 2131362697;
	public static int id_2131362784 = 2131362784;
	public static int id_2131362860 = 2131362860;
	public static int id_2131362940 = 2131362940;
	public static int id_2131363017 = 2131363017;
	public static int id_2131363074 = 2131363074;
	public static int id_2131363134 = 2131363134;
	public static int id_2131363192 = 2131363192;
	public static int id_2131363268 = 2131363268;
	public static int id_2131363329 = 2131363329;
	public static int id_2131363391 = 2131363391;
	public static int id_2131363555 = 2131363555;
	public static int id_2131363644 = 2131363644;
	public static int id_2131363719 = 2131363719;
	public static int id_2131363791 = 2131363791;
	public static int id_2131363881 = 2131363881;
	public static int id_2131363977 = 2131363977;
	public static int id_2131364063 = 2131364063;
	public static int id_2131364140 = 2131364140;
	public static int id_2131364219 = 2131364219;
	public static int id_2131364290 = 2131364290;
	public static int id_2131364366 = 2131364366;
	public static int id_2131364420 = 2131364420;
	public static int id_2131364472 = 2131364472;
	public static int id_2131364526 = 2131364526;
	public static int id_2131364613 = 2131364613;
	public static int id_2131364685 = 2131364685;
	public static int id_2131364755 = 2131364755;
	/**
	 * Passing one of these ints to findViewById returns the view with that id in the searched
	 * tree, or null when no view there carries it. The field itself cannot tell which case will
	 * happen.
	 */
	public static int id_2131361916 = 2131361916;
	public static int id_2131362028 = 2131362028;
	public static int id_2131362122 = 2131362122;
	public static int id_2131362183 = 2131362183;
	public static int id_2131362252 = 2131362252;
	public static int id_2131362345 = 2131362345;
	public static int id_2131362433 = 2131362433;
	public static int id_2131362518 = 2131362518;
	public static int id_2131362698 = 2131362698;
	public static int id_2131362785 = 2131362785;
	public static int id_2131362861 = 2131362861;
	public static int id_2131362942 = 2131362942;
	public static int id_2131363018 = 2131363018;
	public static int id_2131363075 = 2131363075;
	public static int id_2131363135 = 2131363135;
	public static int id_2131363193 = 2131363193;
	public static int id_2131363271 = 2131363271;
	public static int id_2131363330 = 2131363330;
	public static int id_2131363392 = 2131363392;
	public static int id_2131363556 = 2131363556;
	public static int id_2131363649 = 2131363649;
	public static int id_2131363720 = 2131363720;
	public static int id_2131363792 = 2131363792;
	public static int id_2131363882 = 2131363882;
	public static int id_2131363978 = 2131363978;
	public static int id_2131364064 = 2131364064;
	public static int id_2131364141 = 2131364141;
	public static int id_2131364222 = 2131364222;
	public static int id_2131364292 = 2131364292;
	public static int id_2131364367 = 2131364367;
	public static int id_2131364421 = 2131364421;
	public static int id_2131364473 = 2131364473;
	public static int id_2131364527 = 2131364527;
	public static int id_2131364614 = 2131364614;
	public static int id_2131364686 = 2131364686;
	public static int id_2131364760 = 2131364760;
	/**
	 * As an example of the interleaving, 2131363568 in this run falls between 2131363556 in the
	 * run above and 2131363569 in the run below. A nearby number does not mean a nearby
	 * declaration.
	 */
	public static int id_2131361917 = 2131361917;
	public static int id_2131362029 = 2131362029;
	public static int id_2131362123 = 2131362123;
	public static int id_2131362185 = 2131362185;
	public static int id_2131362253 = 2131362253;
	public static int id_2131362346 = 2131362346;
	public static int id_2131362435 = 2131362435;
	public static int id_2131362520 = 2131362520;
	public static int id_2131362699 = 2131362699;
	public static int id_2131362787 = 2131362787;
	public static int id_2131362862 = 2131362862;
	public static int id_2131362943 = 2131362943;
	public static int id_2131363019 = 2131363019;
	public static int id_2131363076 = 2131363076;
	public static int id_2131363136 = 2131363136;
	public static int id_2131363194 = 2131363194;
	public static int id_2131363272 = 2131363272;
	public static int id_2131363331 = 2131363331;
	public static int id_2131363393 = 2131363393;
	public static int id_2131363568 = 2131363568;
	public static int id_2131363650 = 2131363650;
	public static int id_2131363721 = 2131363721;
	public static int id_2131363793 = 2131363793;
	public static int id_2131363883 = 2131363883;
	public static int id_2131363979 = 2131363979;
	public static int id_2131364065 = 2131364065;
	public static int id_2131364143 = 2131364143;
	public static int id_2131364225 = 2131364225;
	public static int id_2131364297 = 2131364297;
	public static int id_2131364368 = 2131364368;
	public static int id_2131364422 = 2131364422;
	public static int id_2131364474 = 2131364474;
	public static int id_2131364528 = 2131364528;
	public static int id_2131364615 = 2131364615;
	public static int id_2131364687 = 2131364687;
	public static int id_2131364761 = 2131364761;
	/**
	 * The literal 2131361918 opens this run. Name and value are typed twice on the line, so an
	 * edit that touches only one of them still compiles, and only the name then gives the wrong
	 * value.
	 */
	public static int id_2131361918 = 2131361918;
	public static int id_2131362031 = 2131362031;
	public static int id_2131362124 = 2131362124;
	public static int id_2131362186 = 2131362186;
	public static int id_2131362254 = 2131362254;
	public static int id_2131362348 = 2131362348;
	public static int id_2131362436 = 2131362436;
	public static int id_2131362521 = 2131362521;
	public static int id_2131362700 = 2131362700;
	public static int id_2131362788 = 2131362788;
	public static int id_2131362863 = 2131362863;
	public static int id_2131362944 = 2131362944;
	public static int id_2131363020 = 2131363020;
	public static int id_2131363077 = 2131363077;
	public static int id_2131363138 = 2131363138;
	public static int id_2131363195 = 2131363195;
	public static int id_2131363273 = 2131363273;
	public static int id_2131363332 = 2131363332;
	public static int id_2131363395 = 2131363395;
	public static int id_2131363569 = 2131363569;
	public static int id_2131363651 = 2131363651;
	public static int id_2131363722 = 2131363722;
	public static int id_2131363794 = 2131363794;
	public static int id_2131363884 = 2131363884;
	public static int id_2131363982 = 2131363982;
	public static int id_2131364066 = 2131364066;
	public static int id_2131364144 = 2131364144;
	public static int id_2131364226 = 2131364226;
	public static int id_2131364298 = 2131364298;
	public static int id_2131364369 = 2131364369;
	public static int id_2131364423 = 2131364423;
	public static int id_2131364475 = 2131364475;
	public static int id_2131364529 = 2131364529;
	public static int id_2131364616 = 2131364616;
	public static int id_2131364688 = 2131364688;
	public static int id_2131364762 = 2131364762;
	/**
	 * The step here from 2131361921 to 2131362032 is 111. Neighbouring runs have steps of 107, 111
	 * and 112, so no formula maps a field's position to its value.
	 */
	public static int id_2131361921 = 2131361921;
	public static int id_2131362032 = 2131362032;
	public static int id_2131362126 = 2131362126;
	public static int id_2131362188 = 2131362188;
	public static int id_2131362255 = 2131362255;
	public static int id_2131362350 = 2131362350;
	public static int id_2131362437 = 2131362437;
	public static int id_2131362522 = 2131362522;
	public static int id_2131362701 = 2131362701;
	public static int id_2131362789 = 2131362789;
	public static int id_2131362864 = 2131362864;
	public static int id_2131362945 = 2131362945;
	public static int id_2131363021 = 2131363021;
	public static int id_2131363078 = 2131363078;
	public static int id_2131363139 = 2131363139;
	public static int id_2131363196 = 2131363196;
	public static int id_2131363276 = 2131363276;
	public static int id_2131363333 = 2131363333;
	public static int id_2131363396 = 2131363396;
	public static int id_2131363570 = 2131363570;
	public static int id_2131363652 = 2131363652;
	public static int id_2131363723 = 2131363723;
	public static int id_2131363795 = 2131363795;
	public static int id_2131363885 = 2131363885;
	public static int id_2131363983 = 2131363983;
	public static int id_2131364068 = 2131364068;
	public static int id_2131364145 = 2131364145;
	public static int id_2131364227 = 2131364227;
	public static int id_2131364299 = 2131364299;
	public static int id_2131364370 = 2131364370;
	public static int id_2131364424 = 2131364424;
	public static int id_2131364476 = 2131364476;
	public static int id_2131364530 = 2131364530;
	public static int id_2131364617 = 2131364617;
	public static int id_2131364689 = 2131364689;
	public static int id_2131364763 = 2131364763;
	/**
	 * An equality check against these ints works the same whether the id came from XML or from
	 * View.setId, because the check compares integers and not resource names.
	 */
	public static int id_2131361922 = 2131361922;
	public static int id_2131362034 = 2131362034;
	public static int id_2131362127 = 2131362127;
	public static int id_2131362191 = 2131362191;
	public static int id_2131362256 = 2131362256;
	public static int id_2131362351 = 2131362351;
	public static int id_2131362438 = 2131362438;
	public static int id_2131362523 = 2131362523;
	public static int id_2131362703 = 2131362703;
	public static int id_2131362790 = 2131362790;
	public static int id_2131362865 = 2131362865;
	public static int id_2131362947 = 2131362947;
	public static int id_2131363022 = 2131363022;
	public static int id_2131363079 = 2131363079;
	public static int id_2131363140 = 2131363140;
	public static int id_2131363197 = 2131363197;
	public static int id_2131363277 = 2131363277;
	public static int id_2131363334 = 2131363334;
	public static int id_2131363397 = 2131363397;
	public static int id_2131363576 = 2131363576;
	public static int id_2131363653 = 2131363653;
	public static int id_2131363724 = 2131363724;
	public static int id_2131363796 = 2131363796;
	public static int id_2131363886 = 2131363886;
	public static int id_2131363984 = 2131363984;
	public static int id_2131364069 = 2131364069;
	public static int id_2131364146 = 2131364146;
	public static int id_2131364228 = 2131364228;
	public static int id_2131364300 = 2131364300;
	public static int id_2131364371 = 2131364371;
	public static int id_2131364425 = 2131364425;
	public static int id_2131364477 = 2131364477;
	public static int id_2131364531 = 2131364531;
	public static int id_2131364618 = 2131364618;
	public static int id_2131364693 = 2131364693;
	public static int id_2131364764 = 2131364764;
	/**
	 * This run opens with 2131361797, the smallest literal so far, well below the 2131361879 that
	 * opens the first run. Runs do not all start near the same value.
	 */
	public static int id_2131361797 = 2131361797;
	public static int id_2131361925 = 2131361925;
	public static int id_2131362035 = 2131362035;
	public static int id_2131362129 = 2131362129;
	public static int id_2131362192 = 2131362192;
	public static int id_2131362257 = 2131362257;
	public static int id_2131362352 = 2131362352;
	public static int id_2131362439 = 2131362439;
	public static int id_2131362524 = 2131362524;
	public static int id_2131362704 = 2131362704;
	public static int id_2131362792 = 2131362792;
	public static int id_2131362866 = 2131362866;
	public static int id_2131362948 = 2131362948;
	public static int id_2131363024 = 2131363024;
	public static int id_2131363080 = 2131363080;
	public static int id_2131363141 = 2131363141;
	public static int id_2131363198 = 2131363198;
	public static int id_2131363278 = 2131363278;
	public static int id_2131363335 = 2131363335;
	public static int id_2131363399 = 2131363399;
	public static int id_2131363577 = 2131363577;
	public static int id_2131363654 = 2131363654;
	public static int id_2131363725 = 2131363725;
	public static int id_2131363797 = 2131363797;
	public static int id_2131363887 = 2131363887;
	public static int id_2131363985 = 2131363985;
	public static int id_2131364070 = 2131364070;
	public static int id_2131364147 = 2131364147;
	public static int id_2131364230 = 2131364230;
	public static int id_2131364301 = 2131364301;
	public static int id_2131364372 = 2131364372;
	public static int id_2131364426 = 2131364426;
	public static int id_2131364478 = 2131364478;
	public static int id_2131364532 = 2131364532;
	public static int id_2131364619 = 2131364619;
	public static int id_2131364694 = 2131364694;
	public static int id_2131364765 = 2131364765;
	/**
	 * This run starts at 2131361842, between the 2131361797 above and the 2131361879 near the top.
	 * That is another case where declaration order does not follow value order.
	 */
	public static int id_2131361842 = 2131361842;
	public static int id_2131361927 = 2131361927;
	public static int id_2131362037 = 2131362037;
	public static int id_2131362131 = 2131362131;
	public static int id_2131362195 = 2131362195;
	public static int id_2131362263 = 2131362263;
	public static int id_2131362354 = 2131362354;
	public static int id_2131362440 = 2131362440;
	public static int id_2131362525 = 2131362525;
	public static int id_2131362706 = 2131362706;
	public static int id_2131362793 = 2131362793;
	public static int id_2131362867 = 2131362867;
	public static int id_2131362949 = 2131362949;
	public static int id_2131363025 = 2131363025;
	public static int id_2131363081 = 2131363081;
	public static int id_2131363142 = 2131363142;
	public static int id_2131363202 = 2131363202;
	public static int id_2131363279 = 2131363279;
	public static int id_2131363336 = 2131363336;
	public static int id_2131363401 = 2131363401;
	public static int id_2131363579 = 2131363579;
	public static int id_2131363655 = 2131363655;
	public static int id_2131363726 = 2131363726;
	public static int id_2131363798 = 2131363798;
	public static int id_2131363888 = 2131363888;
	public static int id_2131363986 = 2131363986;
	public static int id_2131364071 = 2131364071;
	public static int id_2131364148 = 2131364148;
	public static int id_2131364231 = 2131364231;
	public static int id_2131364302 = 2131364302;
	public static int id_2131364373 = 2131364373;
	public static int id_2131364427 = 2131364427;
	public static int id_2131364479 = 2131364479;
	public static int id_2131364533 = 2131364533;
	public static int id_2131364620 = 2131364620;
	public static int id_2131364766 = 2131364766;
	/**
	 * The jump from 2131361843 to 2131361946 is 103. A value's distance from its neighbours in the
	 * file says nothing about what it is used for.
	 */
	public static int id_2131361843 = 2131361843;
	public static int id_2131361946 = 2131361946;
	public static int id_2131362040 = 2131362040;
	public static int id_2131362132 = 2131362132;
	public static int id_2131362196 = 2131362196;
	public static int id_2131362269 = 2131362269;
	public static int id_2131362356 = 2131362356;
	public static int id_2131362441 = 2131362441;
	public static int id_2131362526 = 2131362526;
	public static int id_2131362707 = 2131362707;
	public static int id_2131362794 = 2131362794;
	public static int id_2131362868 = 2131362868;
	public static int id_2131362953 = 2131362953;
	public static int id_2131363026 = 2131363026;
	public static int id_2131363082 = 2131363082;
	public static int id_2131363143 = 2131363143;
	public static int id_2131363203 = 2131363203;
	public static int id_2131363280 = 2131363280;
	public static int id_2131363337 = 2131363337;
	public static int id_2131363403 = 2131363403;
	public static int id_2131363580 = 2131363580;
	public static int id_2131363657 = 2131363657;
	public static int id_2131363727 = 2131363727;
	public static int id_2131363799 = 2131363799;
	public static int id_2131363889 = 2131363889;
	public static int id_2131363987 = 2131363987;
	public static int id_2131364074 = 2131364074;
	public static int id_2131364149 = 2131364149;
	public static int id_2131364232 = 2131364232;
	public static int id_2131364303 = 2131364303;
	public static int id_2131364374 = 2131364374;
	public static int id_2131364428 = 2131364428;
	public static int id_2131364480 = 2131364480;
	public static int id_2131364534 = 2131364534;
	public static int id_2131364621 = 2131364621;
	public static int id_2131364695 = 2131364695;
	public static int id_2131364767 = 2131364767;
	/**
	 * Searching for a value by its digits finds this declaration wherever it sits. Scanning
	 * neighbouring lines is not enough, because consecutive numbers such as 2131361844 and
	 * 2131361845 sit in different runs.
	 */
	public static int id_2131361844 = 2131361844;
	public static int id_2131361947 = 2131361947;
	public static int id_2131362041 = 2131362041;
	public static int id_2131362133 = 2131362133;
	public static int id_2131362197 = 2131362197;
	public static int id_2131362270 = 2131362270;
	public static int id_2131362357 = 2131362357;
	public static int id_2131362450 = 2131362450;
	public static int id_2131362527 = 2131362527;
	public static int id_2131362708 = 2131362708;
	public static int id_2131362795 = 2131362795;
	public static int id_2131362869 = 2131362869;
	public static int id_2131362954 = 2131362954;
	public static int id_2131363027 = 2131363027;
	public static int id_2131363083 = 2131363083;
	public static int id_2131363144 = 2131363144;
	public static int id_2131363206 = 2131363206;
	public static int id_2131363281 = 2131363281;
	public static int id_2131363338 = 2131363338;
	public static int id_2131363404 = 2131363404;
	public static int id_2131363581 = 2131363581;
	public static int id_2131363658 = 2131363658;
	public static int id_2131363728 = 2131363728;
	public static int id_2131363800 = 2131363800;
	public static int id_2131363890 = 2131363890;
	public static int id_2131364075 = 2131364075;
	public static int id_2131364152 = 2131364152;
	public static int id_2131364233 = 2131364233;
	public static int id_2131364305 = 2131364305;
	public static int id_2131364375 = 2131364375;
	public static int id_2131364429 = 2131364429;
	public static int id_2131364481 = 2131364481;
	public static int id_2131364535 = 2131364535;
	public static int id_2131364622 = 2131364622;
	public static int id_2131364696 = 2131364696;
	public static int id_2131364768 = 2131364768;
	/**
	 * Fields in these runs are read like any other static field. There is no lookup table or map
	 * behind them, so a value can be checked only by comparing it with the field itself.
	 */
	public static int id_2131361845 = 2131361845;
	public static int id_2131361948 = 2131361948;
	public static int id_2131362042 = 2131362042;
	public static int id_2131362134 = 2131362134;
	public static int id_2131362198 = 2131362198;
	public static int id_2131362271 = 2131362271;
	public static int id_2131362358 = 2131362358;
	public static int id_2131362451 = 2131362451;
	public static int id_2131362530 = 2131362530;
	public static int id_2131362711 = 2131362711;
	public static int id_2131362796 = 2131362796;
	public static int id_2131362870 = 2131362870;
	public static int id_2131362956 = 2131362956;
	public static int id_2131363028 = 2131363028;
	public static int id_2131363084 = 2131363084;
	public static int id_2131363145 = 2131363145;
	public static int id_2131363207 = 2131363207;
	public static int id_2131363282 = 2131363282;
	public static int id_2131363339 = 2131363339;
	public static int id_2131363405 = 2131363405;
	public static int id_2131363582 = 2131363582;
	public static int id_2131363659 = 2131363659;
	public static int id_2131363729 = 2131363729;
	public static int id_2131363801 = 2131363801;
	public static int id_2131363891 = 2131363891;
	public static int id_2131363988 = 2131363988;
	public static int id_2131364076 = 2131364076;
	public static int id_2131364153 = 2131364153;
	public static int id_2131364234 = 2131364234;
	public static int id_2131364318 = 2131364318;
	public static int id_2131364376 = 2131364376;
	public static int id_2131364430 = 2131364430;
	public static int id_2131364482 = 2131364482;
	public static int id_2131364538 = 2131364538;
	public static int id_2131364623 = 2131364623;
	public static int id_2131364698 = 2131364698;
	public static int id_2131364769 = 2131364769;
	/**
	 * 2131361846 here and 2131361845 in the run above differ by one, yet they are separate fields
	 * with no link between them. Adding one to a field's value does not give another field.
	 */
	public static int id_2131361846 = 2131361846;
	public static int id_2131361949 = 2131361949;
	public static int id_2131362043 = 2131362043;
	public static int id_2131362135 = 2131362135;
	public static int id_2131362199 = 2131362199;
	public static int id_2131362272 = 2131362272;
	public static int id_2131362361 = 2131362361;
	public static int id_2131362452 = 2131362452;
	public static int id_2131362531 = 2131362531;
	public static int id_2131362713 = 2131362713;
	public static int id_2131362798 = 2131362798;
	public static int id_2131362871 = 2131362871;
	public static int id_2131362958 = 2131362958;
	public static int id_2131363029 = 2131363029;
	public static int id_2131363086 = 2131363086;
	public static int id_2131363146 = 2131363146;
	public static int id_2131363210 = 2131363210;
	public static int id_2131363283 = 2131363283;
	public static int id_2131363340 = 2131363340;
	public static int id_2131363406 = 2131363406;
	public static int id_2131363584 = 2131363584;
	public static int id_2131363660 = 2131363660;
	public static int id_2131363730 = 2131363730;
	public static int id_2131363802 = 2131363802;
	public static int id_2131363892 = 2131363892;
	public static int id_2131363989 = 2131363989;
	public static int id_2131364077 = 2131364077;
	public static int id_2131364170 = 2131364170;
	public static int id_2131364235 = 2131364235;
	public static int id_2131364319 = 2131364319;
	public static int id_2131364377 = 2131364377;
	public static int id_2131364431 = 2131364431;
	public static int id_2131364483 = 2131364483;
	public static int id_2131364539 = 2131364539;
	public static int id_2131364624 = 2131364624;
	public static int id_2131364700 = 2131364700;
	public static int id_2131364770 = 2131364770;
	/**
	 * This run steps from 2131361850 to 2131361950, exactly 100. The round figure is only a
	 * difference between two literals and is no pattern that other runs follow.
	 */
	public static int id_2131361850 = 2131361850;
	public static int id_2131361950 = 2131361950;
	public static int id_2131362045 = 2131362045;
	public static int id_2131362136 = 2131362136;
	public static int id_2131362200 = 2131362200;
	public static int id_2131362273 = 2131362273;
	public static int id_2131362362 = 2131362362;
	public static int id_2131362453 = 2131362453;
	public static int id_2131362532 = 2131362532;
	public static int id_2131362714 = 2131362714;
	public static int id_2131362801 = 2131362801;
	public static int id_2131362872 = 2131362872;
	public static int id_2131362959 = 2131362959;
	public static int id_2131363030 = 2131363030;
	public static int id_2131363087 = 2131363087;
	public static int id_2131363148 = 2131363148;
	public static int id_2131363213 = 2131363213;
	public static int id_2131363286 = 2131363286;
	public static int id_2131363341 = 2131363341;
	public static int id_2131363407 = 2131363407;
	public static int id_2131363587 = 2131363587;
	public static int id_2131363661 = 2131363661;
	public static int id_2131363731 = 2131363731;
	public static int id_2131363803 = 2131363803;
	public static int id_2131363893 = 2131363893;
	public static int id_2131363991 = 2131363991;
	public static int id_2131364078 = 2131364078;
	public static int id_2131364173 = 2131364173;
	public static int id_2131364236 = 2131364236;
	public static int id_2131364320 = 2131364320;
	public static int id_2131364378 = 2131364378;
	public static int id_2131364432 = 2131364432;
	public static int id_2131364484 = 2131364484;
	public static int id_2131364540 = 2131364540;
	public static int id_2131364625 = 2131364625;
	public static int id_2131364702 = 2131364702;
	public static int id_2131364771 = 2131364771;
	/**
	 * A static import that brings in these names lets callers write id_2131361851 on its own. A
	 * local variable with the same name would then hide this field within its scope.
	 */
	public static int id_2131361851 = 2131361851;
	public static int id_2131361951 = 2131361951;
	public static int id_2131362049 = 2131362049;
	public static int id_2131362137 = 2131362137;
	public static int id_2131362201 = 2131362201;
	public static int id_2131362274 = 2131362274;
	public static int id_2131362363 = 2131362363;
	public static int id_2131362454 = 2131362454;
	public static int id_2131362533 = 2131362533;
	public static int id_2131362717 = 2131362717;
	public static int id_2131362802 = 2131362802;
	public static int id_2131362873 = 2131362873;
	public static int id_2131362960 = 2131362960;
	public static int id_2131363032 = 2131363032;
	public static int id_2131363088 = 2131363088;
	public static int id_2131363149 = 2131363149;
	public static int id_2131363214 = 2131363214;
	public static int id_2131363287 = 2131363287;
	public static int id_2131363342 = 2131363342;
	public static int id_2131363412 = 2131363412;
	public static int id_2131363590 = 2131363590;
	public static int id_2131363662 = 2131363662;
	public static int id_2131363732 = 2131363732;
	public static int id_2131363804 = 2131363804;
	public static int id_2131363894 = 2131363894;
	public static int id_2131363992 = 2131363992;
	public static int id_2131364079 = 2131364079;
	public static int id_2131364174 = 2131364174;
	public static int id_2131364237 = 2131364237;
	public static int id_2131364321 = 2131364321;
	public static int id_2131364379 = 2131364379;
	public static int id_2131364433 = 2131364433;
	public static int id_2131364485 = 2131364485;
	public static int id_2131364542 = 2131364542;
	public static int id_2131364626 = 2131364626;
	public static int id_2131364703 = 2131364703;
	public static int id_2131364772 = 2131364772;
	/**
	 * Each initializer here is a load of a constant followed by a store to a static field. This
	 * run adds a fixed amount of bytecode to the static initializer, whatever the values are.
	 */
	public static int id_2131361852 = 2131361852;
	public static int id_2131361952 = 2131361952;
	public static int id_2131362050 = 2131362050;
	public static int id_2131362138 = 2131362138;
	public static int id_2131362202 = 2131362202;
	public static int id_2131362275 = 2131362275;
	public static int id_2131362364 = 2131362364;
	public static int id_2131362458 = 2131362458;
	public static int id_2131362543 = 2131362543;
	public static int id_2131362718 = 2131362718;
	public static int id_2131362806 = 2131362806;
	public static int id_2131362874 = 2131362874;
	public static int id_2131362964 = 2131362964;
	public static int id_2131363033 = 2131363033;
	public static int id_2131363089 = 2131363089;
	public static int id_2131363150 = 2131363150;
	public static int id_2131363215 = 2131363215;
	public static int id_2131363288 = 2131363288;
	public static int id_2131363343 = 2131363343;
	public static int id_2131363413 = 2131363413;
	public static int id_2131363595 = 2131363595;
	public static int id_2131363663 = 2131363663;
	public static int id_2131363733 = 2131363733;
	public static int id_2131363805 = 2131363805;
	public static int id_2131363895 = 2131363895;
	public static int id_2131363993 = 2131363993;
	public static int id_2131364080 = 2131364080;
	public static int id_2131364176 = 2131364176;
	public static int id_2131364238 = 2131364238;
	public static int id_2131364322 = 2131364322;
	public static int id_2131364434 = 2131364434;
	public static int id_2131364486 = 2131364486;
	public static int id_2131364545 = 2131364545;
	public static int id_2131364627 = 2131364627;
	public static int id_2131364704 = 2131364704;
	public static int id_2131364773 = 2131364773;
	/**
	 * The literal 2131363435 in this run is 22 above 2131363413 in the run before, while the
	 * neighbouring columns differ by only one or two. The columns do not step evenly either.
	 */
	public static int id_2131361853 = 2131361853;
	public static int id_2131361953 = 2131361953;
	public static int id_2131362051 = 2131362051;
	public static int id_2131362139 = 2131362139;
	public static int id_2131362203 = 2131362203;
	public static int id_2131362276 = 2131362276;
	public static int id_2131362368 = 2131362368;
	public static int id_2131362459 = 2131362459;
	public static int id_2131362553 = 2131362553;
	public static int id_2131362719 = 2131362719;
	public static int id_2131362807 = 2131362807;
	public static int id_2131362877 = 2131362877;
	public static int id_2131362966 = 2131362966;
	public static int id_2131363034 = 2131363034;
	public static int id_2131363090 = 2131363090;
	public static int id_2131363151 = 2131363151;
	public static int id_2131363216 = 2131363216;
	public static int id_2131363289 = 2131363289;
	public static int id_2131363344 = 2131363344;
	public static int id_2131363435 = 2131363435;
	public static int id_2131363598 = 2131363598;
	public static int id_2131363664 = 2131363664;
	public static int id_2131363734 = 2131363734;
	public static int id_2131363806 = 2131363806;
	public static int id_2131363896 = 2131363896;
	public static int id_2131363994 = 2131363994;
	public static int id_2131364081 = 2131364081;
	public static int id_2131364177 = 2131364177;
	public static int id_2131364239 = 2131364239;
	public static int id_2131364325 = 2131364325;
	public static int id_2131364380 = 2131364380;
	public static int id_2131364435 = 2131364435;
	public static int id_2131364487 = 2131364487;
	public static int id_2131364546 = 2131364546;
	public static int id_2131364628 = 2131364628;
	public static int id_2131364705 = 2131364705;
	public static int id_2131364774 = 2131364774;
	/**
	 * Reading a field before ResourceIds has finished initialising, for example from another
	 * class's static initializer that this class indirectly triggers, could see 0. After
	 * initialisation, each field holds its literal.
	 */
	public static int id_2131361854 = 2131361854;
	public static int id_2131361954 = 2131361954;
	public static int id_2131362052 = 2131362052;
	public static int id_2131362140 = 2131362140;
	public static int id_2131362204 = 2131362204;
	public static int id_2131362277 = 2131362277;
	public static int id_2131362369 = 2131362369;
	public static int id_2131362460 = 2131362460;
	public static int id_2131362565 = 2131362565;
	public static int id_2131362724 = 2131362724;
	public static int id_2131362808 = 2131362808;
	public static int id_2131362879 = 2131362879;
	public static int id_2131362970 = 2131362970;
	public static int id_2131363035 = 2131363035;
	public static int id_2131363093 = 2131363093;
	public static int id_2131363152 = 2131363152;
	public static int id_2131363217 = 2131363217;
	public static int id_2131363290 = 2131363290;
	public static int id_2131363345 = 2131363345;
	public static int id_2131363436 = 2131363436;
	public static int id_2131363599 = 2131363599;
	public static int id_2131363666 = 2131363666;
	public static int id_2131363735 = 2131363735;
	public static int id_2131363807 = 2131363807;
	public static int id_2131363897 = 2131363897;
	public static int id_2131363996 = 2131363996;
	public static int id_2131364082 = 2131364082;
	public static int id_2131364178 = 2131364178;
	public static int id_2131364240 = 2131364240;
	public static int id_2131364326 = 2131364326;
	public static int id_2131364381 = 2131364381;
	public static int id_2131364436 = 2131364436;
	public static int id_2131364488 = 2131364488;
	public static int id_2131364547 = 2131364547;
	public static int id_2131364629 = 2131364629;
	public static int id_2131364706 = 2131364706;
	public static int id_2131364775 = 2131364775;
	/**
	 * The field is an int, and the values are all positive and below 2^31, so no sign or overflow
	 * handling is needed when comparing them or storing them in other int fields.
	 */
	public static int id_2131361855 = 2131361855;
	public static int id_2131361955 = 2131361955;
	public static int id_2131362053 = 2131362053;
	public static int id_2131362142 = 2131362142;
	public static int id_2131362205 = 2131362205;
	public static int id_2131362278 = 2131362278;
	public static int id_2131362370 = 2131362370;
	public static int id_2131362466 = 2131362466;
	public static int id_2131362587 = 2131362587;
	public static int id_2131362727 = 2131362727;
	public static int id_2131362810 = 2131362810;
	public static int id_2131362881 = 2131362881;
	public static int id_2131362971 = 2131362971;
	public static int id_2131363036 = 2131363036;
	public static int id_2131363094 = 2131363094;
	public static int id_2131363153 = 2131363153;
	public static int id_2131363218 = 2131363218;
	public static int id_2131363291 = 2131363291;
	public static int id_2131363346 = 2131363346;
	public static int id_2131363437 = 2131363437;
	public static int id_2131363600 = 2131363600;
	public static int id_2131363667 = 2131363667;
	public static int id_2131363736 = 2131363736;
	public static int id_2131363808 = 2131363808;
	public static int id_2131363898 = 2131363898;
	public static int id_2131363997 = 2131363997;
	public static int id_2131364083 = 2131364083;
	public static int id_2131364179 = 2131364179;
	public static int id_2131364241 = 2131364241;
	public static int id_2131364328 = 2131364328;
	public static int id_2131364382 = 2131364382;
	public static int id_2131364437 = 2131364437;
	public static int id_2131364489 = 2131364489;
	public static int id_2131364550 = 2131364550;
	public static int id_2131364634 = 2131364634;
	public static int id_2131364707 = 2131364707;
	public static int id_2131364776 = 2131364776;
	/**
	 * Two fields with different names could hold the same literal, and Java would allow it. A
	 * lookup by value would then match both, so the digits in a name are what identify the field.
	 */
	public static int id_2131361856 = 2131361856;
	public static int id_2131361956 = 2131361956;
	public static int id_2131362054 = 2131362054;
	public static int id_2131362143 = 2131362143;
	public static int id_2131362207 = 2131362207;
	public static int id_2131362279 = 2131362279;
	public static int id_2131362372 = 2131362372;
	public static int id_2131362467 = 2131362467;
	public static int id_2131362623 = 2131362623;
	public static int id_2131362729 = 2131362729;
	public static int id_2131362811 = 2131362811;
	public static int id_2131362882 = 2131362882;
	public static int id_2131362972 = 2131362972;
	public static int id_2131363037 = 2131363037;
	public static int id_2131363095 = 2131363095;
	public static int id_2131363154 = 2131363154;
	public static int id_2131363219 = 2131363219;
	public static int id_2131363292 = 2131363292;
	public static int id_2131363347 = 2131363347;
	public static int id_2131363438 = 2131363438;
	public static int id_2131363601 = 2131363601;
	public static int id_2131363668 = 2131363668;
	public static int id_2131363737 = 2131363737;
	public static int id_2131363810 = 2131363810;
	public static int id_2131363899 = 2131363899;
	public static int id_2131363998 = 2131363998;
	public static int id_2131364084 = 2131364084;
	public static int id_2131364180 = 2131364180;
	public static int id_2131364242 = 2131364242;
	public static int id_2131364329 = 2131364329;
	public static int id_2131364383 = 2131364383;
	public static int id_2131364438 = 2131364438;
	public static int id_2131364490 = 2131364490;
	public static int id_2131364553 = 2131364553;
	public static int id_2131364635 = 2131364635;
	public static int id_2131364708 = 2131364708;
	public static int id_2131364777 = 2131364777;
	/**
	 * 2131361858 opens this run, 2 above the 2131361856 that opens the run before. The opening
	 * values grow by small irregular amounts from run to run.
	 */
	public static int id_2131361858 = 2131361858;
	public static int id_2131361960 = 2131361960;
	public static int id_2131362055 = 2131362055;
	public static int id_2131362144 = 2131362144;
	public static int id_2131362209 = 2131362209;
	public static int id_2131362281 = 2131362281;
	public static int id_2131362377 = 2131362377;
	public static int id_2131362469 = 2131362469;
	public static int id_2131362625 = 2131362625;
	public static int id_2131362731 = 2131362731;
	public static int id_2131362812 = 2131362812;
	public static int id_2131362884 = 2131362884;
	public static int id_2131362973 = 2131362973;
	public static int id_2131363038 = 2131363038;
	public static int id_2131363096 = 2131363096;
	public static int id_2131363155 = 2131363155;
	public static int id_2131363220 = 2131363220;
	public static int id_2131363293 = 2131363293;
	public static int id_2131363348 = 2131363348;
	public static int id_2131363441 = 2131363441;
	public static int id_2131363602 = 2131363602;
	public static int id_2131363670 = 2131363670;
	public static int id_2131363738 = 2131363738;
	public static int id_2131363811 = 2131363811;
	public static int id_2131363900 = 2131363900;
	public static int id_2131363999 = 2131363999;
	public static int id_2131364085 = 2131364085;
	public static int id_2131364181 = 2131364181;
	public static int id_2131364243 = 2131364243;
	public static int id_2131364330 = 2131364330;
	public static int id_2131364384 = 2131364384;
	public static int id_2131364439 = 2131364439;
	public static int id_2131364491 = 2131364491;
	public static int id_2131364554 = 2131364554;
	public static int id_2131364637 = 2131364637;
	public static int id_2131364709 = 2131364709;
	public static int id_2131364778 = 2131364778;
	/**
	 * The jump from 2131361859 to 2131361966 is 107, the same size as the step in an earlier run.
	 * The match is a coincidence of the values and not a rule.
	 */
	public static int id_2131361859 = 2131361859;
	public static int id_2131361966 = 2131361966;
	public static int id_2131362056 = 2131362056;
	public static int id_2131362145 = 2131362145;
	public static int id_2131362210 = 2131362210;
	public static int id_2131362282 = 2131362282;
	public static int id_2131362380 = 2131362380;
	public static int id_2131362470 = 2131362470;
	public static int id_2131362626 = 2131362626;
	public static int id_2131362733 = 2131362733;
	public static int id_2131362813 = 2131362813;
	public static int id_2131362885 = 2131362885;
	public static int id_2131362975 = 2131362975;
	public static int id_2131363039 = 2131363039;
	public static int id_2131363098 = 2131363098;
	public static int id_2131363156 = 2131363156;
	public static int id_2131363221 = 2131363221;
	public static int id_2131363294 = 2131363294;
	public static int id_2131363349 = 2131363349;
	public static int id_2131363445 = 2131363445;
	public static int id_2131363603 = 2131363603;
	public static int id_2131363671 = 2131363671;
	public static int id_2131363739 = 2131363739;
	public static int id_2131363813 = 2131363813;
	public static int id_2131363901 = 2131363901;
	public static int id_2131364000 = 2131364000;
	public static int id_2131364086 = 2131364086;
	public static int id_2131364182 = 2131364182;
	public static int id_2131364244 = 2131364244;
	public static int id_2131364331 = 2131364331;
	public static int id_2131364385 = 2131364385;
	public static int id_2131364440 = 2131364440;
	public static int id_2131364492 = 2131364492;
	public static int id_2131364555 = 2131364555;
	public static int id_2131364639 = 2131364639;
	public static int id_2131364710 = 2131364710;
	public static int id_2131364779 = 2131364779;
	/**
	 * Writers of new code can compare View.getId() against these fields or against R.id entries.
	 * The two kinds are interchangeable only when R assigns the same number, which nothing in this
	 * class checks.
	 */
	public static int id_2131361860 = 2131361860;
	public static int id_2131361967 = 2131361967;
	public static int id_2131362057 = 2131362057;
	public static int id_2131362146 = 2131362146;
	public static int id_2131362211 = 2131362211;
	public static int id_2131362283 = 2131362283;
	public static int id_2131362381 = 2131362381;
	public static int id_2131362472 = 2131362472;
	public static int id_2131362632 = 2131362632;
	public static int id_2131362734 = 2131362734;
	public static int id_2131362814 = 2131362814;
	public static int id_2131362887 = 2131362887;
	public static int id_2131362976 = 2131362976;
	public static int id_2131363040 = 2131363040;
	public static int id_2131363099 = 2131363099;
	public static int id_2131363157 = 2131363157;
	public static int id_2131363222 = 2131363222;
	public static int id_2131363295 = 2131363295;
	public static int id_2131363350 = 2131363350;
	public static int id_2131363446 = 2131363446;
	public static int id_2131363605 = 2131363605;
	public static int id_2131363672 = 2131363672;
	public static int id_2131363740 = 2131363740;
	public static int id_2131363814 = 2131363814;
	public static int id_2131363902 = 2131363902;
	public static int id_2131364001 = 2131364001;
	public static int id_2131364103 = 2131364103;
	public static int id_2131364184 = 2131364184;
	public static int id_2131364245 = 2131364245;
	public static int id_2131364332 = 2131364332;
	public static int id_2131364386 = 2131364386;
	public static int id_2131364441 = 2131364441;
	public static int id_2131364493 = 2131364493;
	public static int id_2131364556 = 2131364556;
	public static int id_2131364640 = 2131364640;
	public static int id_2131364711 = 2131364711;
	public static int id_2131364780 = 2131364780;
	/**
	 * These literals do not change at run time unless some code assigns a new value. Reading one
	 * twice in a row gives the same int when no other code writes to it in between.
	 */
	public static int id_2131361861 = 2131361861;
	public static int id_2131361968 = 2131361968;
	public static int id_2131362058 = 2131362058;
	public static int id_2131362147 = 2131362147;
	public static int id_2131362214 = 2131362214;
	public static int id_2131362285 = 2131362285;
	public static int id_2131362382 = 2131362382;
	public static int id_2131362476 = 2131362476;
	public static int id_2131362633 = 2131362633;
	public static int id_2131362735 = 2131362735;
	public static int id_2131362815 = 2131362815;
	public static int id_2131362888 = 2131362888;
	public static int id_2131362977 = 2131362977;
	public static int id_2131363041 = 2131363041;
	public static int id_2131363101 = 2131363101;
	public static int id_2131363158 = 2131363158;
	public static int id_2131363223 = 2131363223;
	public static int id_2131363296 = 2131363296;
	public static int id_2131363351 = 2131363351;
	public static int id_2131363447 = 2131363447;
	public static int id_2131363606 = 2131363606;
	public static int id_2131363673 = 2131363673;
	public static int id_2131363741 = 2131363741;
	public static int id_2131363815 = 2131363815;
	public static int id_2131363903 = 2131363903;
	public static int id_2131364004 = 2131364004;
	public static int id_2131364104 = 2131364104;
	public static int id_2131364185 = 2131364185;
	public static int id_2131364246 = 2131364246;
	public static int id_2131364333 = 2131364333;
	public static int id_2131364387 = 2131364387;
	public static int id_2131364442 = 2131364442;
	public static int id_2131364494 = 2131364494;
	public static int id_2131364557 = 2131364557;
	public static int id_2131364643 = 2131364643;
	public static int id_2131364713 = 2131364713;
	public static int id_2131364781 = 2131364781;
	/**
	 * This run's last literal is 2131364782, just 1 above 2131364781 ending the previous run. The
	 * runs end close together as well as start close together.
	 */
	public static int id_2131361862 = 2131361862;
	public static int id_2131361969 = 2131361969;
	public static int id_2131362059 = 2131362059;
	public static int id_2131362148 = 2131362148;
	public static int id_2131362215 = 2131362215;
	public static int id_2131362286 = 2131362286;
	public static int id_2131362383 = 2131362383;
	public static int id_2131362477 = 2131362477;
	public static int id_2131362634 = 2131362634;
	public static int id_2131362736 = 2131362736;
	public static int id_2131362816 = 2131362816;
	public static int id_2131362894 = 2131362894;
	public static int id_2131362978 = 2131362978;
	public static int id_2131363043 = 2131363043;
	public static int id_2131363102 = 2131363102;
	public static int id_2131363159 = 2131363159;
	public static int id_2131363224 = 2131363224;
	public static int id_2131363299 = 2131363299;
	public static int id_2131363352 = 2131363352;
	public static int id_2131363448 = 2131363448;
	public static int id_2131363607 = 2131363607;
	public static int id_2131363675 = 2131363675;
	public static int id_2131363742 = 2131363742;
	public static int id_2131363816 = 2131363816;
	public static int id_2131363904 = 2131363904;
	public static int id_2131364005 = 2131364005;
	public static int id_2131364105 = 2131364105;
	public static int id_2131364186 = 2131364186;
	public static int id_2131364247 = 2131364247;
	public static int id_2131364336 = 2131364336;
	public static int id_2131364388 = 2131364388;
	public static int id_2131364443 = 2131364443;
	public static int id_2131364495 = 2131364495;
	public static int id_2131364558 = 2131364558;
	public static int id_2131364644 = 2131364644;
	public static int id_2131364714 = 2131364714;
	public static int id_2131364782 = 2131364782;
	/**
	 * The step from 2131361868 to 2131361974 is 106, another step size not seen before. Any code
	 * that needs these values has to read the fields and cannot compute them.
	 */
	public static int id_2131361868 = 2131361868;
	public static int id_2131361974 = 2131361974;
	public static int id_2131362060 = 2131362060;
	public static int id_2131362149 = 2131362149;
	public static int id_2131362216 = 2131362216;
	public static int id_2131362287 = 2131362287;
	public static int id_2131362384 = 2131362384;
	public static int id_2131362478 = 2131362478;
	public static int id_2131362640 = 2131362640;
	public static int id_2131362737 = 2131362737;
	public static int id_2131362817 = 2131362817;
	public static int id_2131362895 = 2131362895;
	public static int id_2131362979 = 2131362979;
	public static int id_2131363044 = 2131363044;
	public static int id_2131363104 = 2131363104;
	public static int id_2131363162 = 2131363162;
	public static int id_2131363226 = 2131363226;
	public static int id_2131363300 = 2131363300;
	public static int id_2131363353 = 2131363353;
	public static int id_2131363451 = 2131363451;
	public static int id_2131363608 = 2131363608;
	public static int id_2131363676 = 2131363676;
	public static int id_2131363743 = 2131363743;
	public static int id_2131363818 = 2131363818;
	public static int id_2131363905 = 2131363905;
	public static int id_2131364006 = 2131364006;
	public static int id_2131364106 = 2131364106;
	public static int id_2131364187 = 2131364187;
	public static int id_2131364248 = 2131364248;
	public static int id_2131364337 = 2131364337;
	public static int id_2131364389 = 2131364389;
	public static int id_2131364444 = 2131364444;
	public static int id_2131364496 = 2131364496;
	public static int id_2131364559 = 2131364559;
	public static int id_2131364645 = 2131364645;
	public static int id_2131364715 = 2131364715;
	public static int id_2131364783 = 2131364783;
	/**
	 * 2131361981 in this run and 2131361974 in the run before differ by 7. The gap between runs at
	 * the same column varies too.
	 */
	public static int id_2131361869 = 2131361869;
	public static int id_2131361981 = 2131361981;
	public static int id_2131362061 = 2131362061;
	public static int id_2131362150 = 2131362150;
	public static int id_2131362217 = 2131362217;
	public static int id_2131362291 = 2131362291;
	public static int id_2131362390 = 2131362390;
	public static int id_2131362479 = 2131362479;
	public static int id_2131362641 = 2131362641;
	public static int id_2131362738 = 2131362738;
	public static int id_2131362818 = 2131362818;
	public static int id_2131362896 = 2131362896;
	public static int id_2131362980 = 2131362980;
	public static int id_2131363045 = 2131363045;
	public static int id_2131363105 = 2131363105;
	public static int id_2131363163 = 2131363163;
	public static int id_2131363229 = 2131363229;
	public static int id_2131363301 = 2131363301;
	public static int id_2131363354 = 2131363354;
	public static int id_2131363452 = 2131363452;
	public static int id_2131363610 = 2131363610;
	public static int id_2131363677 = 2131363677;
	public static int id_2131363744 = 2131363744;
	public static int id_2131363819 = 2131363819;
	public static int id_2131363906 = 2131363906;
	public static int id_2131364007 = 2131364007;
	public static int id_2131364107 = 2131364107;
	public static int id_2131364188 = 2131364188;
	public static int id_2131364249 = 2131364249;
	public static int id_2131364338 = 2131364338;
	public static int id_2131364390 = 2131364390;
	public static int id_2131364445 = 2131364445;
	public static int id_2131364497 = 2131364497;
	public static int id_2131364563 = 2131364563;
	public static int id_2131364646 = 2131364646;
	public static int id_2131364716 = 2131364716;
	public static int id_2131364784 = 2131364784;
	/**
	 * A value that looks similar to one here but differs in a single digit is a different id.
	 * Comparisons are exact, so one wrong digit means no match.
	 */
	public static int id_2131361870 = 2131361870;
	public static int id_2131361982 = 2131361982;
	public static int id_2131362062 = 2131362062;
	public static int id_2131362151 = 2131362151;
	public static int id_2131362218 = 2131362218;
	public static int id_2131362298 = 2131362298;
	public static int id_2131362396 = 2131362396;
	public static int id_2131362480 = 2131362480;
	public static int id_2131362643 = 2131362643;
	public static int id_2131362740 = 2131362740;
	public static int id_2131362819 = 2131362819;
	public static int id_2131362897 = 2131362897;
	public static int id_2131362982 = 2131362982;
	public static int id_2131363046 = 2131363046;
	public static int id_2131363107 = 2131363107;
	public static int id_2131363164 = 2131363164;
	public static int id_2131363231 = 2131363231;
	public static int id_2131363302 = 2131363302;
	public static int id_2131363355 = 2131363355;
	public static int id_2131363459 = 2131363459;
	public static int id_2131363611 = 2131363611;
	public static int id_2131363678 = 2131363678;
	public static int id_2131363745 = 2131363745;
	public static int id_2131363820 = 2131363820;
	public static int id_2131363907 = 2131363907;
	public static int id_2131364016 = 2131364016;
	public static int id_2131364108 = 2131364108;
	public static int id_2131364189 = 2131364189;
	public static int id_2131364250 = 2131364250;
	public static int id_2131364339 = 2131364339;
	public static int id_2131364391 = 2131364391;
	public static int id_2131364446 = 2131364446;
	public static int id_2131364498 = 2131364498;
	public static int id_2131364564 = 2131364564;
	public static int id_2131364647 = 2131364647;
	public static int id_2131364717 = 2131364717;
	public static int id_2131364785 = 2131364785;
	/**
	 * This run contains 2131364788, 3 above 2131364785 in the run before. Steps between runs at a
	 * column can be larger than one.
	 */
	public static int id_2131361871 = 2131361871;
	public static int id_2131361984 = 2131361984;
	public static int id_2131362065 = 2131362065;
	public static int id_2131362152 = 2131362152;
	public static int id_2131362219 = 2131362219;
	public static int id_2131362299 = 2131362299;
	public static int id_2131362397 = 2131362397;
	public static int id_2131362482 = 2131362482;
	public static int id_2131362645 = 2131362645;
	public static int id_2131362741 = 2131362741;
	public static int id_2131362823 = 2131362823;
	public static int id_2131362898 = 2131362898;
	public static int id_2131362983 = 2131362983;
	public static int id_2131363047 = 2131363047;
	public static int id_2131363108 = 2131363108;
	public static int id_2131363165 = 2131363165;
	public static int id_2131363232 = 2131363232;
	public static int id_2131363303 = 2131363303;
	public static int id_2131363356 = 2131363356;
	public static int id_2131363461 = 2131363461;
	public static int id_2131363613 = 2131363613;
	public static int id_2131363680 = 2131363680;
	public static int id_2131363746 = 2131363746;
	public static int id_2131363821 = 2131363821;
	public static int id_2131363920 = 2131363920;
	public static int id_2131364017 = 2131364017;
	public static int id_2131364109 = 2131364109;
	public static int id_2131364190 = 2131364190;
	public static int id_2131364251 = 2131364251;
	public static int id_2131364340 = 2131364340;
	public static int id_2131364392 = 2131364392;
	public static int id_2131364447 = 2131364447;
	public static int id_2131364499 = 2131364499;
	public static int id_2131364565 = 2131364565;
	public static int id_2131364648 = 2131364648;
	public static int id_2131364718 = 2131364718;
	public static int id_2131364788 = 2131364788;
	/**
	 * 2131363486 here is 27 above 2131363459 in the run before. The jump is larger than most at
	 * that column, so the columns are not regular either.
	 */
	public static int id_2131361872 = 2131361872;
	public static int id_2131361992 = 2131361992;
	public static int id_2131362066 = 2131362066;
	public static int id_2131362153 = 2131362153;
	public static int id_2131362220 = 2131362220;
	public static int id_2131362300 = 2131362300;
	public static int id_2131362398 = 2131362398;
	public static int id_2131362484 = 2131362484;
	public static int id_2131362647 = 2131362647;
	public static int id_2131362752 = 2131362752;
	public static int id_2131362824 = 2131362824;
	public static int id_2131362899 = 2131362899;
	public static int id_2131362984 = 2131362984;
	public static int id_2131363048 = 2131363048;
	public static int id_2131363109 = 2131363109;
	public static int id_2131363166 = 2131363166;
	public static int id_2131363233 = 2131363233;
	public static int id_2131363305 = 2131363305;
	public static int id_2131363358 = 2131363358;
	public static int id_2131363486 = 2131363486;
	public static int id_2131363614 = 2131363614;
	public static int id_2131363682 = 2131363682;
	public static int id_2131363747 = 2131363747;
	public static int id_2131363823 = 2131363823;
	public static int id_2131363928 = 2131363928;
	public static int id_2131364018 = 2131364018;
	public static int id_2131364112 = 2131364112;
	public static int id_2131364191 = 2131364191;
	public static int id_2131364252 = 2131364252;
	public static int id_2131364341 = 2131364341;
	public static int id_2131364393 = 2131364393;
	public static int id_2131364448 = 2131364448;
	public static int id_2131364500 = 2131364500;
	public static int id_2131364566 = 2131364566;
	public static int id_2131364649 = 2131364649;
	public static int id_2131364719 = 2131364719;
	public static int id_2131364789 = 2131364789;
	/**
	 * 2131361876 opens this run, between 2131361872 above and 2131361877 below. Searching for
	 * nearby numbers lands in different runs.
	 */
	public static int id_2131361876 = 2131361876;
	public static int id_2131361993 = 2131361993;
	public static int id_2131362072 = 2131362072;
	public static int id_2131362154 = 2131362154;
	public static int id_2131362221 = 2131362221;
	public static int id_2131362303 = 2131362303;
	public static int id_2131362399 = 2131362399;
	public static int id_2131362485 = 2131362485;
	public static int id_2131362648 = 2131362648;
	public static int id_2131362753 = 2131362753;
	public static int id_2131362825 = 2131362825;
	public static int id_2131362900 = 2131362900;
	public static int id_2131362985 = 2131362985;
	public static int id_2131363049 = 2131363049;
	public static int id_2131363110 = 2131363110;
	public static int id_2131363167 = 2131363167;
	public static int id_2131363236 = 2131363236;
	public static int id_2131363306 = 2131363306;
	public static int id_2131363360 = 2131363360;
	public static int id_2131363488 = 2131363488;
	public static int id_2131363615 = 2131363615;
	public static int id_2131363683 = 2131363683;
	public static int id_2131363749 = 2131363749;
	public static int id_2131363825 = 2131363825;
	public static int id_2131363929 = 2131363929;
	public static int id_2131364019 = 2131364019;
	public static int id_2131364113 = 2131364113;
	public static int id_2131364192 = 2131364192;
	public static int id_2131364253 = 2131364253;
	public static int id_2131364342 = 2131364342;
	public static int id_2131364394 = 2131364394;
	public static int id_2131364449 = 2131364449;
	public static int id_2131364501 = 2131364501;
	public static int id_2131364568 = 2131364568;
	public static int id_2131364650 = 2131364650;
	public static int id_2131364721 = 2131364721;
	public static int id_2131364790 = 2131364790;
	/**
	 * Second to last run of literals. Everything said about the runs above applies here: fixed
	 * values, independent of R, read by name.
	 */
	public static int id_2131361877 = 2131361877;
	public static int id_2131361995 = 2131361995;
	public static int id_2131362075 = 2131362075;
	public static int id_2131362155 = 2131362155;
	public static int id_2131362222 = 2131362222;
	public static int id_2131362304 = 2131362304;
	public static int id_2131362400 = 2131362400;
	public static int id_2131362486 = 2131362486;
	public static int id_2131362649 = 2131362649;
	public static int id_2131362754 = 2131362754;
	public static int id_2131362826 = 2131362826;
	public static int id_2131362901 = 2131362901;
	public static int id_2131362986 = 2131362986;
	public static int id_2131363050 = 2131363050;
	public static int id_2131363111 = 2131363111;
	public static int id_2131363168 = 2131363168;
	public static int id_2131363238 = 2131363238;
	public static int id_2131363307 = 2131363307;
	public static int id_2131363361 = 2131363361;
	public static int id_2131363489 = 2131363489;
	public static int id_2131363617 = 2131363617;
	public static int id_2131363684 = 2131363684;
	public static int id_2131363751 = 2131363751;
	public static int id_2131363826 = 2131363826;
	public static int id_2131363930 = 2131363930;
	public static int id_2131364020 = 2131364020;
	public static int id_2131364114 = 2131364114;
	public static int id_2131364193 = 2131364193;
	public static int id_2131364255 = 2131364255;
	public static int id_2131364343 = 2131364343;
	public static int id_2131364396 = 2131364396;
	public static int id_2131364450 = 2131364450;
	public static int id_2131364502 = 2131364502;
	public static int id_2131364571 = 2131364571;
	public static int id_2131364651 = 2131364651;
	public static int id_2131364722 = 2131364722;
	public static int id_2131364791 = 2131364791;
	/**
	 * The last run opens with 2131361878, one below the very first literal 2131361879. The
	 * digits-named fields end with 2131364801, and from then on the fields read their values from
	 * R.
	 */
	public static int id_2131361878 = 2131361878;
	public static int id_2131361996 = 2131361996;
	public static int id_2131362076 = 2131362076;
	public static int id_2131362157 = 2131362157;
	public static int id_2131362223 = 2131362223;
	public static int id_2131362306 = 2131362306;
	public static int id_2131362401 = 2131362401;
	public static int id_2131362487 = 2131362487;
	public static int id_2131362658 = 2131362658;
	public static int id_2131362755 = 2131362755;
	public static int id_2131362827 = 2131362827;
	public static int id_2131362903 = 2131362903;
	public static int id_2131362987 = 2131362987;
	public static int id_2131363051 = 2131363051;
	public static int id_2131363112 = 2131363112;
	public static int id_2131363169 = 2131363169;
	public static int id_2131363240 = 2131363240;
	public static int id_2131363308 = 2131363308;
	public static int id_2131363362 = 2131363362;
	public static int id_2131363490 = 2131363490;
	public static int id_2131363618 = 2131363618;
	public static int id_2131363690 = 2131363690;
	public static int id_2131363752 = 2131363752;
	public static int id_2131363827 = 2131363827;
	public static int id_2131363932 = 2131363932;
	public static int id_2131364027 = 2131364027;
	public static int id_2131364115 = 2131364115;
	public static int id_2131364194 = 2131364194;
	public static int id_2131364257 = 2131364257;
	public static int id_2131364344 = 2131364344;
	public static int id_2131364397 = 2131364397;
	public static int id_2131364451 = 2131364451;
	public static int id_2131364503 = 2131364503;
	public static int id_2131364572 = 2131364572;
	public static int id_2131364652 = 2131364652;
	public static int id_2131364723 = 2131364723;
	public static int id_2131364801 = 2131364801;

	// Named by the code but missing here: each points at the resource of its type and name in R.
	public static int H0 = com.milavo.android.R.id.H0;

	public static int Uy = com.milavo.android.R.id.Uy;

	public static int ca = com.milavo.android.R.id.ca;

	public static int l8 = com.milavo.android.R.id.l8;

	/**
	 * Renaming a view id in XML renames its R field. This line then stops compiling until its
	 * right-hand side is updated, while callers that use ResourceIds.ballImage keep compiling
	 * because the left-hand name is independent of R.
	 */
	public static int ballImage = com.milavo.android.R.id.ballImage;

	/**
	 * cancelButton, dialogNegativeButton, negativeButton, optionNegativeButton and
	 * panel_negative_button are five separate R entries. A view answers only to the one its layout
	 * declares, so a handler has to compare against the field that matches that layout.
	 */
	public static int cancelButton = com.milavo.android.R.id.cancelButton;

	public static int cardListCardView = com.milavo.android.R.id.cardListCardView;

	public static int cardListRecyclerView = com.milavo.android.R.id.cardListRecyclerView;

	public static int closeButton = com.milavo.android.R.id.closeButton;

	/**
	 * confirmButton and the confirm_button declared further down differ only in naming style, but
	 * they are two R names with two integers. A view carries one id, so it matches one of them at
	 * most.
	 */
	public static int confirmButton = com.milavo.android.R.id.confirmButton;

	/**
	 * container is a generic name. With a static import of ResourceIds, a local variable or
	 * parameter called container hides this field inside its scope, so code there has to write
	 * ResourceIds.container.
	 */
	public static int container = com.milavo.android.R.id.container;

	/**
	 * The dialog ids form a set: close, icon, message, negative, positive, secondary icon and
	 * title. Because R ids are app-wide, every layout that declares one of these names gets the
	 * same number, so one field serves each dialog layout that reuses the name.
	 */
	public static int dialogCloseButton = com.milavo.android.R.id.dialogCloseButton;

	public static int dialogIcon = com.milavo.android.R.id.dialogIcon;

	public static int dialogMessage = com.milavo.android.R.id.dialogMessage;

	public static int dialogNegativeButton = com.milavo.android.R.id.dialogNegativeButton;

	public static int dialogPositiveButton = com.milavo.android.R.id.dialogPositiveButton;

	public static int dialogSecondaryIcon = com.milavo.android.R.id.dialogSecondaryIcon;

	public static int dialogTitle = com.milavo.android.R.id.dialogTitle;

	public static int eventDetailView = com.milavo.android.R.id.eventDetailView;

	/**
	 * These two fields keep the snake_case spelling of their R names. The right-hand side has to
	 * match R exactly, while the field name on the left is free; some fields further down use that
	 * freedom.
	 */
	public static int event_filter_item_event_layout = com.milavo.android.R.id.event_filter_item_event_layout;

	public static int event_filter_item_league_layout = com.milavo.android.R.id.event_filter_item_league_layout;

	/**
	 * The ordinal Container, Icon and Text fields are sorted alphabetically, so fifth comes before
	 * first and fourth before second. Screen order cannot be read from this listing.
	 */
	public static int fifthContainer = com.milavo.android.R.id.fifthContainer;

	public static int fifthIcon = com.milavo.android.R.id.fifthIcon;

	public static int fifthText = com.milavo.android.R.id.fifthText;

	public static int firstContainer = com.milavo.android.R.id.firstContainer;

	public static int firstIcon = com.milavo.android.R.id.firstIcon;

	public static int firstText = com.milavo.android.R.id.firstText;

	/**
	 * firstView, middleView and lastView are three R entries spread through the alphabetical list.
	 * Nothing here groups them, so a change to one does not carry over to the others.
	 */
	public static int firstView = com.milavo.android.R.id.firstView;

	public static int footerDivider = com.milavo.android.R.id.footerDivider;

	public static int footerMessageText = com.milavo.android.R.id.footerMessageText;

	public static int fourthContainer = com.milavo.android.R.id.fourthContainer;

	public static int fourthIcon = com.milavo.android.R.id.fourthIcon;

	public static int fourthText = com.milavo.android.R.id.fourthText;

	public static int frameTitleText = com.milavo.android.R.id.frameTitleText;

	public static int fullscreenButton = com.milavo.android.R.id.fullscreenButton;

	public static int gp = com.milavo.android.R.id.gp;

	public static int headerContainer = com.milavo.android.R.id.headerContainer;

	public static int headerImage = com.milavo.android.R.id.headerImage;

	public static int headerSubtitle = com.milavo.android.R.id.headerSubtitle;

	public static int headerTitle = com.milavo.android.R.id.headerTitle;

	public static int hp = com.milavo.android.R.id.hp;

	/**
	 * iconBtn and iconButton are two R entries. The abbreviation is part of the id name, so the
	 * two are not aliases and do not share a value unless R happens to assign one.
	 */
	public static int iconBtn = com.milavo.android.R.id.iconBtn;

	public static int iconButton = com.milavo.android.R.id.iconButton;

	public static int iconItemImage = com.milavo.android.R.id.iconItemImage;

	public static int iconItemSeparator = com.milavo.android.R.id.iconItemSeparator;

	public static int iconView = com.milavo.android.R.id.iconView;

	public static int itemImage = com.milavo.android.R.id.itemImage;

	public static int itemTitle = com.milavo.android.R.id.itemTitle;

	/**
	 * label is a generic name that any layout can declare. Because R ids are app-wide, every view
	 * with that id in any layout shares this integer, so a lookup has to search the right view
	 * tree.
	 */
	public static int label = com.milavo.android.R.id.label;

	public static int lastView = com.milavo.android.R.id.lastView;

	public static int leftLine = com.milavo.android.R.id.leftLine;

	public static int linear_item_icon = com.milavo.android.R.id.linear_item_icon;

	public static int linear_item_title = com.milavo.android.R.id.linear_item_title;

	/**
	 * The three liveCard fields name a container, an image and a title. They are separate R
	 * entries, so the image and the title are found separately from their container.
	 */
	public static int liveCardContainer = com.milavo.android.R.id.liveCardContainer;

	public static int liveCardImage = com.milavo.android.R.id.liveCardImage;

	public static int liveCardTitle = com.milavo.android.R.id.liveCardTitle;

	public static int liveStreamsActionBar = com.milavo.android.R.id.liveStreamsActionBar;

	public static int liveStreamsTabLayout = com.milavo.android.R.id.liveStreamsTabLayout;

	public static int liveStreamsViewPager = com.milavo.android.R.id.liveStreamsViewPager;

	public static int marketTitle = com.milavo.android.R.id.marketTitle;

	public static int messageView = com.milavo.android.R.id.messageView;

	public static int middleView = com.milavo.android.R.id.middleView;

	public static int negativeButton = com.milavo.android.R.id.negativeButton;

	/**
	 * oddIndicator and oddText are separate entries. Later groups such as oddsText and
	 * content_odds_text are also separate, despite their similar names.
	 */
	public static int oddIndicator = com.milavo.android.R.id.oddIndicator;

	public static int oddText = com.milavo.android.R.id.oddText;

	public static int optionIcon = com.milavo.android.R.id.optionIcon;

	public static int optionNegativeButton = com.milavo.android.R.id.optionNegativeButton;

	public static int optionPositiveButton = com.milavo.android.R.id.optionPositiveButton;

	public static int optionTitle = com.milavo.android.R.id.optionTitle;

	/**
	 * The outcome buttons are named First, Second and Third. Those words are part of the R names,
	 * so there is no numeric index behind them for a loop to use.
	 */
	public static int outcomeFirstButton = com.milavo.android.R.id.outcomeFirstButton;

	public static int outcomeSecondButton = com.milavo.android.R.id.outcomeSecondButton;

	public static int outcomeThirdButton = com.milavo.android.R.id.outcomeThirdButton;

	public static int overlay = com.milavo.android.R.id.overlay;

	public static int positiveButton = com.milavo.android.R.id.positiveButton;

	public static int rightLine = com.milavo.android.R.id.rightLine;

	public static int secondContainer = com.milavo.android.R.id.secondContainer;

	public static int secondIcon = com.milavo.android.R.id.secondIcon;

	public static int secondText = com.milavo.android.R.id.secondText;

	public static int secondaryIconView = com.milavo.android.R.id.secondaryIconView;

	public static int sixthContainer = com.milavo.android.R.id.sixthContainer;

	public static int sixthIcon = com.milavo.android.R.id.sixthIcon;

	public static int sixthText = com.milavo.android.R.id.sixthText;

	/**
	 * spinner is a generic name, separate from scrollSpinner, statusSpinner and the coupons
	 * spinners further down. Each of them is its own R entry.
	 */
	public static int spinner = com.milavo.android.R.id.spinner;

	public static int subtitleView = com.milavo.android.R.id.subtitleView;

	/**
	 * The tab fields (badge, bottom line, container, count, count layout, highlight, icon,
	 * in-play, layout, separator, title) are one alphabetical block. tabLayout here and tab_layout
	 * further down are different R names.
	 */
	public static int tabBadge = com.milavo.android.R.id.tabBadge;

	public static int tabBottomLine = com.milavo.android.R.id.tabBottomLine;

	public static int tabContainer = com.milavo.android.R.id.tabContainer;

	public static int tabCount = com.milavo.android.R.id.tabCount;

	public static int tabCountLayout = com.milavo.android.R.id.tabCountLayout;

	public static int tabHighlight = com.milavo.android.R.id.tabHighlight;

	public static int tabIcon = com.milavo.android.R.id.tabIcon;

	public static int tabInPlay = com.milavo.android.R.id.tabInPlay;

	public static int tabLayout = com.milavo.android.R.id.tabLayout;

	public static int tabSeparator = com.milavo.android.R.id.tabSeparator;

	public static int tabTitle = com.milavo.android.R.id.tabTitle;

	public static int thirdContainer = com.milavo.android.R.id.thirdContainer;

	public static int thirdIcon = com.milavo.android.R.id.thirdIcon;

	public static int thirdText = com.milavo.android.R.id.thirdText;

	/**
	 * The three-line group has three texts and two dividers. The divider fields sit between the
	 * texts alphabetically, not in the order they appear on screen.
	 */
	public static int threeLineFirstDivider = com.milavo.android.R.id.threeLineFirstDivider;

	public static int threeLineFirstText = com.milavo.android.R.id.threeLineFirstText;

	public static int threeLineSecondDivider = com.milavo.android.R.id.threeLineSecondDivider;

	public static int threeLineSecondText = com.milavo.android.R.id.threeLineSecondText;

	public static int threeLineThirdText = com.milavo.android.R.id.threeLineThirdText;

	/**
	 * titleView, title, titleText, title_text and tvTitle are five different R names, and each
	 * holds its own integer. A lookup with one never finds a view that declares another.
	 */
	public static int titleView = com.milavo.android.R.id.titleView;

	public static int toastContainer = com.milavo.android.R.id.toastContainer;

	public static int toastMessage = com.milavo.android.R.id.toastMessage;

	/**
	 * The toolbar_ snake_case fields are separate from toolbar and from the toolbar_ fields
	 * further down, such as toolbar_title_text. toolbar_title and toolbar_title_text differ and
	 * are not interchangeable.
	 */
	public static int toolbar_action_button = com.milavo.android.R.id.toolbar_action_button;

	public static int toolbar_content = com.milavo.android.R.id.toolbar_content;

	public static int toolbar_divider = com.milavo.android.R.id.toolbar_divider;

	public static int toolbar_icon = com.milavo.android.R.id.toolbar_icon;

	public static int toolbar_subtitle = com.milavo.android.R.id.toolbar_subtitle;

	public static int toolbar_title = com.milavo.android.R.id.toolbar_title;

	public static int tv_title = com.milavo.android.R.id.tv_title;

	public static int veldeRioBadgeContainer = com.milavo.android.R.id.veldeRioBadgeContainer;

	public static int veldeRioBottomLine = com.milavo.android.R.id.veldeRioBottomLine;

	public static int veldeRioContainer = com.milavo.android.R.id.veldeRioContainer;

	public static int veldeRioIcon = com.milavo.android.R.id.veldeRioIcon;

	public static int veldeRioTitle = com.milavo.android.R.id.veldeRioTitle;

	public static int veldeRioTopLine = com.milavo.android.R.id.veldeRioTopLine;

  /**
   * Rd here and rd further down are separate fields, because Java names are case-sensitive. They
   * read the separate entries R.id.Rd and R.id.rd.
   */
  public static int Rd = com.milavo.android.R.id.Rd;

  public static int Vi = com.milavo.android.R.id.Vi;

  /**
   * The banner fields name a card, an image, a linear layout, a pager, a recycler and a text. Each
   * is its own R entry, and bannerLayout further down is separate from all of them.
   */
  public static int bannerCard = com.milavo.android.R.id.bannerCard;

  public static int bannerImage = com.milavo.android.R.id.bannerImage;

  public static int bannerLinearLayout = com.milavo.android.R.id.bannerLinearLayout;

  public static int bannerPager = com.milavo.android.R.id.bannerPager;

  public static int bannerRecycler = com.milavo.android.R.id.bannerRecycler;

  public static int bannerText = com.milavo.android.R.id.bannerText;

  /**
   * blur_view, blurView and coupon_blur_view are three R names. The underscore or camelCase form
   * is part of the id, so each field matches only views that declare that exact spelling.
   */
  public static int blur_view = com.milavo.android.R.id.blur_view;

  public static int cardContentLayout = com.milavo.android.R.id.cardContentLayout;

  public static int cardHeader = com.milavo.android.R.id.cardHeader;

  public static int cardIcon = com.milavo.android.R.id.cardIcon;

  public static int cardItemList = com.milavo.android.R.id.cardItemList;

  public static int cardTitleText = com.milavo.android.R.id.cardTitleText;

  /**
   * Holds a drawable id from R.drawable, not a view id. It goes to calls such as setImageResource
   * or ContextCompat.getDrawable; compared with View.getId(), it would be checked against a
   * different kind of resource.
   */
  public static int defaultIconRes = com.milavo.android.R.drawable.default_icon_res;

  public static int eventsContainer = com.milavo.android.R.id.eventsContainer;

  public static int g9 = com.milavo.android.R.id.g9;

  public static int i6 = com.milavo.android.R.id.i6;

  public static int icon_image = com.milavo.android.R.id.icon_image;

  public static int m5 = com.milavo.android.R.id.m5;

  public static int oa = com.milavo.android.R.id.oa;

  /**
   * The popularEvent fields are sorted by name, so Fifth comes before First and Fourth before
   * Second. The Row and Text parts are what tell the fields apart.
   */
  public static int popularEventCard = com.milavo.android.R.id.popularEventCard;

  public static int popularEventCircularImage = com.milavo.android.R.id.popularEventCircularImage;

  public static int popularEventContentLayout = com.milavo.android.R.id.popularEventContentLayout;

  public static int popularEventFifthText = com.milavo.android.R.id.popularEventFifthText;

  public static int popularEventFirstRow = com.milavo.android.R.id.popularEventFirstRow;

  public static int popularEventFirstText = com.milavo.android.R.id.popularEventFirstText;

  public static int popularEventFourthText = com.milavo.android.R.id.popularEventFourthText;

  public static int popularEventSecondRow = com.milavo.android.R.id.popularEventSecondRow;

  public static int popularEventSecondText = com.milavo.android.R.id.popularEventSecondText;

  public static int popularEventSixthText = com.milavo.android.R.id.popularEventSixthText;

  public static int popularEventThirdText = com.milavo.android.R.id.popularEventThirdText;

  /**
   * title_text and titleText are separate R entries. A view declared with one spelling is not
   * found with the other field.
   */
  public static int title_text = com.milavo.android.R.id.title_text;

  public static int ud = com.milavo.android.R.id.ud;

  public static int x0 = com.milavo.android.R.id.x0;

  public static int Fc = com.milavo.android.R.id.Fc;

  public static int Ic = com.milavo.android.R.id.Ic;

  public static int Nt = com.milavo.android.R.id.Nt;

  public static int Ot = com.milavo.android.R.id.Ot;

  public static int Yt = com.milavo.android.R.id.Yt;

  /**
   * actionBar, action_bar, actionBarV2, actionBarButton, actionBarFrame and actionBarText are six
   * separate ids. Choosing between actionBar and action_bar depends on which spelling the inflated
   * layout uses.
   */
  public static int actionBar = com.milavo.android.R.id.actionBar;

  public static int ae = com.milavo.android.R.id.ae;

  public static int arrow = com.milavo.android.R.id.arrow;

  public static int avatarOrBadge = com.milavo.android.R.id.avatarOrBadge;

  public static int away_descriptor_text = com.milavo.android.R.id.away_descriptor_text;

  /**
   * The ball_anim fields form one set; ballAnimView and ballAnimWebView, declared further down,
   * are a second set with camelCase names. The two sets read different R entries.
   */
  public static int ball_anim = com.milavo.android.R.id.ball_anim;

  public static int ball_anim_web_view = com.milavo.android.R.id.ball_anim_web_view;

  public static int ball_anim_image = com.milavo.android.R.id.ball_anim_image;

  public static int ball_anim_background = com.milavo.android.R.id.ball_anim_background;

  public static int ball_anim_overlay = com.milavo.android.R.id.ball_anim_overlay;

  public static int bookmark_button = com.milavo.android.R.id.bookmark_button;

  public static int bottom_border = com.milavo.android.R.id.bottom_border;

  public static int btnMain = com.milavo.android.R.id.btnMain;

  /**
   * The button pair has a title and two buttons. A handler shared by both buttons tells them apart
   * by comparing View.getId() with buttonPairFirstButton or buttonPairSecondButton.
   */
  public static int buttonPairFirstButton = com.milavo.android.R.id.buttonPairFirstButton;

  public static int buttonPairSecondButton = com.milavo.android.R.id.buttonPairSecondButton;

  public static int buttonPairTitle = com.milavo.android.R.id.buttonPairTitle;

  public static int c9 = com.milavo.android.R.id.c9;

  public static int clBottomBar = com.milavo.android.R.id.clBottomBar;

  /**
   * compose_view is an id like any other. It is read from R.id and used the same way whatever kind
   * of view carries it.
   */
  public static int compose_view = com.milavo.android.R.id.compose_view;

  public static int contentContainer = com.milavo.android.R.id.contentContainer;

  public static int contentLayout = com.milavo.android.R.id.contentLayout;

  /**
   * The couponTexts fields are sorted by name, so First, Fourth, InnerLayout, Second and Third
   * follow each other in that order, which does not reflect their layout.
   */
  public static int couponTextsFirstText = com.milavo.android.R.id.couponTextsFirstText;

  public static int couponTextsFourthText = com.milavo.android.R.id.couponTextsFourthText;

  public static int couponTextsInnerLayout = com.milavo.android.R.id.couponTextsInnerLayout;

  public static int couponTextsSecondText = com.milavo.android.R.id.couponTextsSecondText;

  public static int couponTextsThirdText = com.milavo.android.R.id.couponTextsThirdText;

  public static int currency_image = com.milavo.android.R.id.currency_image;

  public static int cv = com.milavo.android.R.id.cv;

  public static int depositButton = com.milavo.android.R.id.depositButton;

  public static int detailsLayout = com.milavo.android.R.id.detailsLayout;

  public static int divider = com.milavo.android.R.id.divider;

  public static int ed = com.milavo.android.R.id.ed;

  public static int emptyImage = com.milavo.android.R.id.emptyImage;

  public static int emptyText = com.milavo.android.R.id.emptyText;

  /**
   * empty_state_view, touch_handler_view and refresh_layout are declared without blank lines
   * between them. Spacing has no effect; initialisation follows textual order only.
   */
  public static int empty_state_view = com.milavo.android.R.id.empty_state_view;
  public static int touch_handler_view = com.milavo.android.R.id.touch_handler_view;
  public static int refresh_layout = com.milavo.android.R.id.refresh_layout;

  public static int event_count_text = com.milavo.android.R.id.event_count_text;

  public static int fifthTextView = com.milavo.android.R.id.fifthTextView;

  public static int firstTextView = com.milavo.android.R.id.firstTextView;

  public static int fourthTextView = com.milavo.android.R.id.fourthTextView;

  public static int frameContainer = com.milavo.android.R.id.frameContainer;

  public static int home_descriptor_text = com.milavo.android.R.id.home_descriptor_text;

  public static int home_score_text = com.milavo.android.R.id.home_score_text;

  public static int icon = com.milavo.android.R.id.icon;

  public static int image = com.milavo.android.R.id.image;

  public static int infoIcon = com.milavo.android.R.id.infoIcon;

  public static int infoTitle = com.milavo.android.R.id.infoTitle;

  public static int info_container = com.milavo.android.R.id.info_container;

  public static int j2 = com.milavo.android.R.id.j2;

  /**
   * The keys_ fields are listed in string order, so keys_10 and keys_11 follow keys_1. The digits
   * are part of the id names, and fields cannot be indexed, so code that picks one by number has
   * to map the number to the field itself.
   */
  public static int keys_0 = com.milavo.android.R.id.keys_0;

  public static int keys_1 = com.milavo.android.R.id.keys_1;

  public static int keys_10 = com.milavo.android.R.id.keys_10;

  public static int keys_11 = com.milavo.android.R.id.keys_11;

  public static int keys_2 = com.milavo.android.R.id.keys_2;

  public static int keys_3 = com.milavo.android.R.id.keys_3;

  public static int keys_4 = com.milavo.android.R.id.keys_4;

  public static int keys_6 = com.milavo.android.R.id.keys_6;

  public static int keys_7 = com.milavo.android.R.id.keys_7;

  public static int keys_8 = com.milavo.android.R.id.keys_8;

  public static int keys_9 = com.milavo.android.R.id.keys_9;

  /**
   * keys_continue, keys_dontHave and keys_retry share the keys_ prefix with the numbered fields
   * but are ordinary separate ids. Nothing groups them with the numbered ones at run time.
   */
  public static int keys_continue = com.milavo.android.R.id.keys_continue;

  public static int keys_dontHave = com.milavo.android.R.id.keys_dontHave;

  public static int keys_retry = com.milavo.android.R.id.keys_retry;

  public static int ku = com.milavo.android.R.id.ku;

  public static int le = com.milavo.android.R.id.le;

  public static int listView = com.milavo.android.R.id.listView;

  /**
   * The list header fields cover a divider, three texts, an icon and a layout. list_header_layout
   * is the only layout id in the group.
   */
  public static int list_header_divider = com.milavo.android.R.id.list_header_divider;

  public static int list_header_first_text = com.milavo.android.R.id.list_header_first_text;

  public static int list_header_icon = com.milavo.android.R.id.list_header_icon;

  public static int list_header_layout = com.milavo.android.R.id.list_header_layout;

  public static int list_header_second_text = com.milavo.android.R.id.list_header_second_text;

  public static int list_header_third_text = com.milavo.android.R.id.list_header_third_text;

  public static int list_recycler = com.milavo.android.R.id.list_recycler;

  public static int llPagers = com.milavo.android.R.id.llPagers;

  public static int logo = com.milavo.android.R.id.logo;

  public static int m_coef_btn = com.milavo.android.R.id.m_coef_btn;

  public static int mainScreenFragmentContainer = com.milavo.android.R.id.mainScreenFragmentContainer;

  public static int market_list = com.milavo.android.R.id.market_list;

  public static int matchAwayIcon = com.milavo.android.R.id.matchAwayIcon;

  public static int matchAwayNameText = com.milavo.android.R.id.matchAwayNameText;

  /**
   * The match fields name separate views of one card, such as icons, names, date and status.
   * matchStatusIcon, matchStatusText, matchStatusTitle, matchStatusToggle and matchStatusView are
   * five ids and not one view.
   */
  public static int matchCard = com.milavo.android.R.id.matchCard;

  public static int matchDateText = com.milavo.android.R.id.matchDateText;

  public static int matchDetailsLayout = com.milavo.android.R.id.matchDetailsLayout;

  public static int matchHomeIcon = com.milavo.android.R.id.matchHomeIcon;

  public static int matchHomeNameText = com.milavo.android.R.id.matchHomeNameText;

  public static int matchInfoLayout = com.milavo.android.R.id.matchInfoLayout;

  public static int matchStatusIcon = com.milavo.android.R.id.matchStatusIcon;

  public static int matchStatusText = com.milavo.android.R.id.matchStatusText;

  public static int matchStatusTitle = com.milavo.android.R.id.matchStatusTitle;

  public static int matchStatusToggle = com.milavo.android.R.id.matchStatusToggle;

  public static int matchStatusView = com.milavo.android.R.id.matchStatusView;

  public static int matchWebView = com.milavo.android.R.id.matchWebView;

  public static int materialCardView = com.milavo.android.R.id.materialCardView;

  public static int misliLayout = com.milavo.android.R.id.misliLayout;

  public static int missingPlayerInfoLayout = com.milavo.android.R.id.missingPlayerInfoLayout;

  public static int missingPlayerTitleLayout = com.milavo.android.R.id.missingPlayerTitleLayout;

  public static int missingPlayerTitleView = com.milavo.android.R.id.missingPlayerTitleView;

  public static int money_text = com.milavo.android.R.id.money_text;

  public static int mostPlayedEventLayout = com.milavo.android.R.id.mostPlayedEventLayout;

  public static int mostPlayedEventList = com.milavo.android.R.id.mostPlayedEventList;

  public static int mostPlayedEventRV = com.milavo.android.R.id.mostPlayedEventRV;

  public static int mostPlayedHeaderRemainTime = com.milavo.android.R.id.mostPlayedHeaderRemainTime;

  public static int mostPlayedHeaderTitle = com.milavo.android.R.id.mostPlayedHeaderTitle;

  public static int mostPlayedHeaders = com.milavo.android.R.id.mostPlayedHeaders;

  public static int n6 = com.milavo.android.R.id.n6;

  /**
   * navigationBtnContainer and navigationBtnsContainer differ by one letter and read two R
   * entries. A typo between them still compiles, but the lookup then finds a different view or
   * none.
   */
  public static int navigationAmountMenuTabLayout = com.milavo.android.R.id.navigationAmountMenuTabLayout;

  public static int navigationAssetMenuTabLayout = com.milavo.android.R.id.navigationAssetMenuTabLayout;

  public static int navigationAssetsBtn = com.milavo.android.R.id.navigationAssetsBtn;

  public static int navigationAssetsBtnContainer = com.milavo.android.R.id.navigationAssetsBtnContainer;

  public static int navigationBtnContainer = com.milavo.android.R.id.navigationBtnContainer;

  public static int navigationBtnsContainer = com.milavo.android.R.id.navigationBtnsContainer;

  public static int navigationDepositAmountMenuTabLayout = com.milavo.android.R.id.navigationDepositAmountMenuTabLayout;

  public static int navigationDepositBtn = com.milavo.android.R.id.navigationDepositBtn;

  public static int navigationFaqBtn = com.milavo.android.R.id.navigationFaqBtn;

  public static int navigationFaqBtnContainer = com.milavo.android.R.id.navigationFaqBtnContainer;

  public static int navigationHomeBtn = com.milavo.android.R.id.navigationHomeBtn;

  public static int navigationHomeBtnContainer = com.milavo.android.R.id.navigationHomeBtnContainer;

  public static int navigationLiveMenuTabLayout = com.milavo.android.R.id.navigationLiveMenuTabLayout;

  public static int navigationMainMenuIcon = com.milavo.android.R.id.navigationMainMenuIcon;

  public static int navigationMainMenuTabLayout = com.milavo.android.R.id.navigationMainMenuTabLayout;

  public static int navigationMenuBtn = com.milavo.android.R.id.navigationMenuBtn;

  public static int navigationMenusFrame = com.milavo.android.R.id.navigationMenusFrame;

  /**
   * navigationNotification, navigationNotificationContainer, navigationNotificationContainerMain
   * and navigationNotificationsBtn are four separate ids. The Main suffix and the plural s are
   * part of the names.
   */
  public static int navigationNotification = com.milavo.android.R.id.navigationNotification;

  public static int navigationNotificationContainer = com.milavo.android.R.id.navigationNotificationContainer;

  public static int navigationNotificationContainerMain = com.milavo.android.R.id.navigationNotificationContainerMain;

  public static int navigationNotificationsBtn = com.milavo.android.R.id.navigationNotificationsBtn;

  public static int navigationPromotionMenuTabLayout = com.milavo.android.R.id.navigationPromotionMenuTabLayout;

  public static int navigationPromotionsBtn = com.milavo.android.R.id.navigationPromotionsBtn;

  public static int navigationScanQRCodeBtn = com.milavo.android.R.id.navigationScanQRCodeBtn;

  public static int navigationSelectedFreeOfFree = com.milavo.android.R.id.navigationSelectedFreeOfFree;

  public static int navigationWithdrawAmountMenuTabLayout = com.milavo.android.R.id.navigationWithdrawAmountMenuTabLayout;

  public static int nm = com.milavo.android.R.id.nm;

  /**
   * The outcomeDetail fields are sorted by name, so Center, First, Fourth, Icon, Label, Left and
   * the Panel fields interleave. The order says nothing about the layout.
   */
  public static int outcomeDetailCenterText = com.milavo.android.R.id.outcomeDetailCenterText;

  public static int outcomeDetailFirstImage = com.milavo.android.R.id.outcomeDetailFirstImage;

  public static int outcomeDetailFourthImage = com.milavo.android.R.id.outcomeDetailFourthImage;

  public static int outcomeDetailIconImage = com.milavo.android.R.id.outcomeDetailIconImage;

  public static int outcomeDetailLabelText = com.milavo.android.R.id.outcomeDetailLabelText;

  public static int outcomeDetailLeftText = com.milavo.android.R.id.outcomeDetailLeftText;

  public static int outcomeDetailPanelLayout = com.milavo.android.R.id.outcomeDetailPanelLayout;

  public static int outcomeDetailPanelTitleText = com.milavo.android.R.id.outcomeDetailPanelTitleText;

  public static int outcomeDetailPanelValueText = com.milavo.android.R.id.outcomeDetailPanelValueText;

  public static int outcomeDetailRightText = com.milavo.android.R.id.outcomeDetailRightText;

  public static int outcomeDetailSecondImage = com.milavo.android.R.id.outcomeDetailSecondImage;

  public static int outcomeDetailThirdImage = com.milavo.android.R.id.outcomeDetailThirdImage;

  public static int outcomeDetailTitleText = com.milavo.android.R.id.outcomeDetailTitleText;

  public static int outcomeDetailTopView = com.milavo.android.R.id.outcomeDetailTopView;

  public static int pc = com.milavo.android.R.id.pc;

  public static int pendingCouponFirstLayout = com.milavo.android.R.id.pendingCouponFirstLayout;

  public static int pendingCouponSecondLayout = com.milavo.android.R.id.pendingCouponSecondLayout;

  public static int pg_profile_selection = com.milavo.android.R.id.pg_profile_selection;

  public static int q0 = com.milavo.android.R.id.q0;

  /**
   * The quickEventDialog fields name a frame, a view, two layouts, an icon button and a title.
   * Each is read separately from R.id.
   */
  public static int quickEventDialogFirstLayout = com.milavo.android.R.id.quickEventDialogFirstLayout;

  public static int quickEventDialogFrame = com.milavo.android.R.id.quickEventDialogFrame;

  public static int quickEventDialogIconButton = com.milavo.android.R.id.quickEventDialogIconButton;

  public static int quickEventDialogSecondLayout = com.milavo.android.R.id.quickEventDialogSecondLayout;

  public static int quickEventDialogTitle = com.milavo.android.R.id.quickEventDialogTitle;

  public static int quickEventDialogView = com.milavo.android.R.id.quickEventDialogView;

  public static int r0 = com.milavo.android.R.id.r0;

  /**
   * recyclerContainer and recyclerFrame are two sets with separate list ids, recyclerContainerList
   * and recyclerFrameList. A list lookup has to use the set its layout belongs to.
   */
  public static int recyclerContainerFrame = com.milavo.android.R.id.recyclerContainerFrame;

  public static int recyclerContainerList = com.milavo.android.R.id.recyclerContainerList;

  public static int recyclerFrameButton = com.milavo.android.R.id.recyclerFrameButton;

  public static int recyclerFrameLinearLayout = com.milavo.android.R.id.recyclerFrameLinearLayout;

  public static int recyclerFrameList = com.milavo.android.R.id.recyclerFrameList;

  /**
   * recyclerView is generic, separate from cardListRecyclerView, scoreboardRecyclerView,
   * firstRecyclerView and the others with prefixes. Each has its own integer.
   */
  public static int recyclerView = com.milavo.android.R.id.recyclerView;

  public static int resultText = com.milavo.android.R.id.resultText;

  public static int root_layout = com.milavo.android.R.id.root_layout;

  public static int row_text = com.milavo.android.R.id.row_text;

  public static int score_text = com.milavo.android.R.id.score_text;

  /**
   * The scoreboard fields name paired home and away views: container, icon, layout, score text and
   * time text. Each home field has an away partner, and all of them are separate ids.
   */
  public static int scoreboardAwayContainer = com.milavo.android.R.id.scoreboardAwayContainer;

  public static int scoreboardAwayIcon = com.milavo.android.R.id.scoreboardAwayIcon;

  public static int scoreboardAwayLayout = com.milavo.android.R.id.scoreboardAwayLayout;

  public static int scoreboardAwayScoreText = com.milavo.android.R.id.scoreboardAwayScoreText;

  public static int scoreboardAwayTimeText = com.milavo.android.R.id.scoreboardAwayTimeText;

  public static int scoreboardFirstText = com.milavo.android.R.id.scoreboardFirstText;

  public static int scoreboardHeaderLayout = com.milavo.android.R.id.scoreboardHeaderLayout;

  public static int scoreboardHomeContainer = com.milavo.android.R.id.scoreboardHomeContainer;

  public static int scoreboardHomeIcon = com.milavo.android.R.id.scoreboardHomeIcon;

  public static int scoreboardHomeLayout = com.milavo.android.R.id.scoreboardHomeLayout;

  public static int scoreboardHomeScoreText = com.milavo.android.R.id.scoreboardHomeScoreText;

  public static int scoreboardHomeTimeText = com.milavo.android.R.id.scoreboardHomeTimeText;

  public static int scoreboardInfoImage = com.milavo.android.R.id.scoreboardInfoImage;

  public static int scoreboardInfoLayout = com.milavo.android.R.id.scoreboardInfoLayout;

  public static int scoreboardInfoText = com.milavo.android.R.id.scoreboardInfoText;

  public static int scoreboardRecyclerView = com.milavo.android.R.id.scoreboardRecyclerView;

  public static int scoreboardSecondText = com.milavo.android.R.id.scoreboardSecondText;

  public static int scoreboardStatsLayout = com.milavo.android.R.id.scoreboardStatsLayout;

  public static int scoreboardTitleText = com.milavo.android.R.id.scoreboardTitleText;

  public static int scoreboardView = com.milavo.android.R.id.scoreboardView;

  public static int scores_layout = com.milavo.android.R.id.scores_layout;

  /**
   * The scroll fields here (first and second button, spinner, title text) are separate from the
   * scroll fields further down, such as scrollButton and scrollInput.
   */
  public static int scrollFirstButton = com.milavo.android.R.id.scrollFirstButton;

  public static int scrollSecondButton = com.milavo.android.R.id.scrollSecondButton;

  public static int scrollSpinner = com.milavo.android.R.id.scrollSpinner;

  public static int scrollTitleText = com.milavo.android.R.id.scrollTitleText;

  public static int scroll_view = com.milavo.android.R.id.scroll_view;

  /**
   * searchEditText, searchFilterEditText and searchListEditText are three different R names. A
   * text watcher attached after a lookup with one of them watches only that field's view.
   */
  public static int searchEditText = com.milavo.android.R.id.searchEditText;

  public static int searchFilterEditText = com.milavo.android.R.id.searchFilterEditText;

  /**
   * The search filter options are sorted by their spelled-out numbers, so Five comes first and Two
   * last. On-screen order cannot be read from this listing.
   */
  public static int searchFilterOptionFive = com.milavo.android.R.id.searchFilterOptionFive;

  public static int searchFilterOptionFour = com.milavo.android.R.id.searchFilterOptionFour;

  public static int searchFilterOptionOne = com.milavo.android.R.id.searchFilterOptionOne;

  public static int searchFilterOptionSix = com.milavo.android.R.id.searchFilterOptionSix;

  public static int searchFilterOptionThree = com.milavo.android.R.id.searchFilterOptionThree;

  public static int searchFilterOptionTwo = com.milavo.android.R.id.searchFilterOptionTwo;

  public static int searchFilterPrimaryButton = com.milavo.android.R.id.searchFilterPrimaryButton;

  public static int searchFilterRadioGroup = com.milavo.android.R.id.searchFilterRadioGroup;

  public static int searchFilterSecondaryButton = com.milavo.android.R.id.searchFilterSecondaryButton;

  public static int search_icon = com.milavo.android.R.id.search_icon;

  public static int secondTextView = com.milavo.android.R.id.secondTextView;

  public static int settings_button = com.milavo.android.R.id.settings_button;

  public static int sixthTextView = com.milavo.android.R.id.sixthTextView;

  public static int subtitle = com.milavo.android.R.id.subtitle;

  public static int tax_information_view = com.milavo.android.R.id.tax_information_view;

  public static int thirdTextView = com.milavo.android.R.id.thirdTextView;

  /**
   * title is about as generic as an id name gets. Any layout may declare it, and each such view
   * has this one integer, so the search root decides which view a lookup finds.
   */
  public static int title = com.milavo.android.R.id.title;

  public static int titleText = com.milavo.android.R.id.titleText;

  public static int ue = com.milavo.android.R.id.ue;

  public static int vc = com.milavo.android.R.id.vc;

  public static int w6 = com.milavo.android.R.id.w6;

  /**
   * webView, web_view, matchWebView, webContentView and vertical_webview are five separate ids.
   * Choosing among them depends on the inflated layout.
   */
  public static int webView = com.milavo.android.R.id.webView;

  public static int wu = com.milavo.android.R.id.wu;

  public static int wz = com.milavo.android.R.id.wz;

  public static int xz = com.milavo.android.R.id.xz;

  public static int yu = com.milavo.android.R.id.yu;

  public static int A1 = com.milavo.android.R.id.A1;

  public static int Cb = com.milavo.android.R.id.Cb;

  public static int J0 = com.milavo.android.R.id.J0;

  public static int Jb = com.milavo.android.R.id.Jb;

  public static int L0 = com.milavo.android.R.id.L0;

  public static int Ux = com.milavo.android.R.id.Ux;

  public static int Vx = com.milavo.android.R.id.Vx;

  public static int Y2 = com.milavo.android.R.id.Y2;

  public static int aa = com.milavo.android.R.id.aa;

  public static int actionBarButton = com.milavo.android.R.id.actionBarButton;

  public static int actionBarFrame = com.milavo.android.R.id.actionBarFrame;

  public static int actionBarText = com.milavo.android.R.id.actionBarText;

  public static int actionBarV2 = com.milavo.android.R.id.actionBarV2;

  public static int actionButton = com.milavo.android.R.id.actionButton;

  public static int action_bar = com.milavo.android.R.id.action_bar;

  public static int airdLabel = com.milavo.android.R.id.airdLabel;

  public static int airdLayout = com.milavo.android.R.id.airdLayout;

  public static int amountText = com.milavo.android.R.id.amountText;

  public static int avatarImage = com.milavo.android.R.id.avatarImage;

  public static int backIcon = com.milavo.android.R.id.backIcon;

  public static int ballAnimView = com.milavo.android.R.id.ballAnimView;

  public static int ballAnimWebView = com.milavo.android.R.id.ballAnimWebView;

  public static int bannerLayout = com.milavo.android.R.id.bannerLayout;

  /**
   * The betSlip fields are sorted by name: Amount, BottomLayout, four buttons, Hint, Icon, Input,
   * InputLayout, Label, Subtitle, Title and TopLayout. Button numbering is part of the names.
   */
  public static int betSlipAmount = com.milavo.android.R.id.betSlipAmount;

  public static int betSlipBottomLayout = com.milavo.android.R.id.betSlipBottomLayout;

  public static int betSlipFirstButton = com.milavo.android.R.id.betSlipFirstButton;

  public static int betSlipFourthButton = com.milavo.android.R.id.betSlipFourthButton;

  public static int betSlipHint = com.milavo.android.R.id.betSlipHint;

  public static int betSlipIcon = com.milavo.android.R.id.betSlipIcon;

  public static int betSlipInput = com.milavo.android.R.id.betSlipInput;

  public static int betSlipInputLayout = com.milavo.android.R.id.betSlipInputLayout;

  public static int betSlipLabel = com.milavo.android.R.id.betSlipLabel;

  public static int betSlipSecondButton = com.milavo.android.R.id.betSlipSecondButton;

  public static int betSlipSubtitle = com.milavo.android.R.id.betSlipSubtitle;

  public static int betSlipThirdButton = com.milavo.android.R.id.betSlipThirdButton;

  public static int betSlipTitle = com.milavo.android.R.id.betSlipTitle;

  public static int betSlipTopLayout = com.milavo.android.R.id.betSlipTopLayout;

  /**
   * betslipActions uses a lowercase s where betSlip uses an uppercase S. The two spellings are
   * distinct R names, so betslipActionsInput and betSlipInput are different ids.
   */
  public static int betslipActionsInput = com.milavo.android.R.id.betslipActionsInput;

  public static int betslipActionsLabel = com.milavo.android.R.id.betslipActionsLabel;

  public static int betslipActionsTitle = com.milavo.android.R.id.betslipActionsTitle;

  public static int blurView = com.milavo.android.R.id.blurView;

  public static int bottomCard = com.milavo.android.R.id.bottomCard;

  public static int bottomLayout = com.milavo.android.R.id.bottomLayout;

  public static int bottomSectionLayout = com.milavo.android.R.id.bottomSectionLayout;

  public static int bottomSectionText = com.milavo.android.R.id.bottomSectionText;

  public static int btnAll = com.milavo.android.R.id.btnAll;

  public static int btnClose = com.milavo.android.R.id.btnClose;

  public static int btnSingles = com.milavo.android.R.id.btnSingles;

  /**
   * button is a generic name. With a static import of ResourceIds, a local variable named button
   * hides this field in its scope.
   */
  public static int button = com.milavo.android.R.id.button;

  /**
   * button_cancel and button_submit are separate from cancelButton and the other submit ids. The
   * word order and the underscore are part of the names.
   */
  public static int button_cancel = com.milavo.android.R.id.button_cancel;

  public static int button_submit = com.milavo.android.R.id.button_submit;

  public static int cameraIcon = com.milavo.android.R.id.cameraIcon;

  /**
   * The cardAction fields name an icon, primary and secondary buttons, a subtitle and a title.
   * Each is a separate R entry.
   */
  public static int cardActionIcon = com.milavo.android.R.id.cardActionIcon;

  public static int cardActionPrimaryButton = com.milavo.android.R.id.cardActionPrimaryButton;

  public static int cardActionSecondaryButton = com.milavo.android.R.id.cardActionSecondaryButton;

  public static int cardActionSubtitle = com.milavo.android.R.id.cardActionSubtitle;

  public static int cardActionTitle = com.milavo.android.R.id.cardActionTitle;

  public static int cardArrowIcon = com.milavo.android.R.id.cardArrowIcon;

  public static int cardAvatarImage = com.milavo.android.R.id.cardAvatarImage;

  public static int cardBadgeIcon = com.milavo.android.R.id.cardBadgeIcon;

  public static int cardBodyLayout = com.milavo.android.R.id.cardBodyLayout;

  public static int cardFooterText = com.milavo.android.R.id.cardFooterText;

  public static int cardGameName = com.milavo.android.R.id.cardGameName;

  public static int cardHeaderLayout = com.milavo.android.R.id.cardHeaderLayout;

  public static int cardImage = com.milavo.android.R.id.cardImage;

  public static int cardLogoIcon = com.milavo.android.R.id.cardLogoIcon;

  public static int cardSubtitleText = com.milavo.android.R.id.cardSubtitleText;

  public static int cardTitle = com.milavo.android.R.id.cardTitle;

  public static int cardValueText = com.milavo.android.R.id.cardValueText;

  public static int cardView = com.milavo.android.R.id.cardView;

  /**
   * The card_ snake_case fields include three guidelines. A guideline has an id like any view, so
   * these fields are read the same way as the text and view fields beside them.
   */
  public static int card_first_guideline = com.milavo.android.R.id.card_first_guideline;

  public static int card_first_text = com.milavo.android.R.id.card_first_text;

  public static int card_first_view = com.milavo.android.R.id.card_first_view;

  public static int card_fourth_text = com.milavo.android.R.id.card_fourth_text;

  public static int card_recycler_view = com.milavo.android.R.id.card_recycler_view;

  public static int card_second_guideline = com.milavo.android.R.id.card_second_guideline;

  public static int card_second_text = com.milavo.android.R.id.card_second_text;

  public static int card_second_view = com.milavo.android.R.id.card_second_view;

  public static int card_third_guideline = com.milavo.android.R.id.card_third_guideline;

  public static int card_third_text = com.milavo.android.R.id.card_third_text;

  /**
   * card_title here and cardTitle above are separate R names. card_view and cardView further down
   * work the same way.
   */
  public static int card_title = com.milavo.android.R.id.card_title;

  public static int card_view = com.milavo.android.R.id.card_view;

  public static int chatView = com.milavo.android.R.id.chatView;

  public static int checkBox = com.milavo.android.R.id.checkBox;

  public static int closeIcon = com.milavo.android.R.id.closeIcon;

  /**
   * codeError and codeErrorLayout are two ids, one for the text and one for its container, going
   * by the names. They are separate from phoneErrorLayout and formErrorText.
   */
  public static int codeError = com.milavo.android.R.id.codeError;

  public static int codeErrorLayout = com.milavo.android.R.id.codeErrorLayout;

  public static int confirmCouponHeaderView = com.milavo.android.R.id.confirmCouponHeaderView;

  public static int confirmCouponLabel = com.milavo.android.R.id.confirmCouponLabel;

  /**
   * The contentLayout fields with suffixes are separate from contentLayout itself and from
   * content_layout. A prefix shared by the names does not share a value.
   */
  public static int contentLayoutConstraintContainer = com.milavo.android.R.id.contentLayoutConstraintContainer;

  public static int contentLayoutDivider = com.milavo.android.R.id.contentLayoutDivider;

  public static int contentLayoutFirstButton = com.milavo.android.R.id.contentLayoutFirstButton;

  public static int contentLayoutFirstContainer = com.milavo.android.R.id.contentLayoutFirstContainer;

  public static int contentLayoutFirstIcon = com.milavo.android.R.id.contentLayoutFirstIcon;

  public static int contentLayoutFirstLabel = com.milavo.android.R.id.contentLayoutFirstLabel;

  public static int contentLayoutSecondButton = com.milavo.android.R.id.contentLayoutSecondButton;

  public static int contentLayoutSecondContainer = com.milavo.android.R.id.contentLayoutSecondContainer;

  public static int contentLayoutSecondIcon = com.milavo.android.R.id.contentLayoutSecondIcon;

  public static int contentLayoutSecondLabel = com.milavo.android.R.id.contentLayoutSecondLabel;

  public static int contentList = com.milavo.android.R.id.contentList;

  /**
   * The content_ snake_case fields are sorted by name, so amount, badge, date and footer come
   * before the others. The listing says nothing about their order on screen.
   */
  public static int content_amount_text = com.milavo.android.R.id.content_amount_text;

  public static int content_badge_text = com.milavo.android.R.id.content_badge_text;

  public static int content_date_text = com.milavo.android.R.id.content_date_text;

  public static int content_footer_layout = com.milavo.android.R.id.content_footer_layout;

  public static int content_icon_image = com.milavo.android.R.id.content_icon_image;

  public static int content_label_first = com.milavo.android.R.id.content_label_first;

  public static int content_layout = com.milavo.android.R.id.content_layout;

  public static int content_left_button = com.milavo.android.R.id.content_left_button;

  public static int content_list_container = com.milavo.android.R.id.content_list_container;

  public static int content_logo_image = com.milavo.android.R.id.content_logo_image;

  public static int content_name_text = com.milavo.android.R.id.content_name_text;

  public static int content_odds_text = com.milavo.android.R.id.content_odds_text;

  public static int content_progress_first = com.milavo.android.R.id.content_progress_first;

  public static int content_progress_second = com.milavo.android.R.id.content_progress_second;

  public static int content_progress_third = com.milavo.android.R.id.content_progress_third;

  public static int content_right_button = com.milavo.android.R.id.content_right_button;

  public static int content_score_text = com.milavo.android.R.id.content_score_text;

  public static int content_status_text = com.milavo.android.R.id.content_status_text;

  public static int content_summary_layout = com.milavo.android.R.id.content_summary_layout;

  public static int content_time_text = com.milavo.android.R.id.content_time_text;

  public static int content_title_text = com.milavo.android.R.id.content_title_text;

  public static int content_total_text = com.milavo.android.R.id.content_total_text;

  /**
   * corner1 and corner2 carry their digits as part of the names. cornerImage, further down, is a
   * third, separate id.
   */
  public static int corner1 = com.milavo.android.R.id.corner1;

  public static int corner2 = com.milavo.android.R.id.corner2;

  /**
   * couponCard and coupon_card are two R names. The same holds for couponTitle and coupon_title,
   * and for couponImage and coupon_image, further down.
   */
  public static int couponCard = com.milavo.android.R.id.couponCard;

  public static int couponCodeCheckButton = com.milavo.android.R.id.couponCodeCheckButton;

  public static int couponIcon = com.milavo.android.R.id.couponIcon;

  public static int couponImage = com.milavo.android.R.id.couponImage;

  public static int couponInput = com.milavo.android.R.id.couponInput;

  public static int couponOptionSpinner = com.milavo.android.R.id.couponOptionSpinner;

  public static int couponRadio = com.milavo.android.R.id.couponRadio;

  public static int couponText = com.milavo.android.R.id.couponText;

  public static int couponTitle = com.milavo.android.R.id.couponTitle;

  public static int coupon_blur_view = com.milavo.android.R.id.coupon_blur_view;

  public static int coupon_bottom_section = com.milavo.android.R.id.coupon_bottom_section;

  public static int coupon_button = com.milavo.android.R.id.coupon_button;

  /**
   * The suffixes on coupon_button_18, coupon_image_12 and similar fields are part of the R names,
   * not indexes. They do not form consecutive ranges (coupon_image_5, 8, 12, 21, 26, 32), so a
   * loop cannot generate them.
   */
  public static int coupon_button_18 = com.milavo.android.R.id.coupon_button_18;

  public static int coupon_button_28 = com.milavo.android.R.id.coupon_button_28;

  public static int coupon_button_29 = com.milavo.android.R.id.coupon_button_29;

  public static int coupon_card = com.milavo.android.R.id.coupon_card;

  public static int coupon_circular_image = com.milavo.android.R.id.coupon_circular_image;

  public static int coupon_divider = com.milavo.android.R.id.coupon_divider;

  public static int coupon_footer = com.milavo.android.R.id.coupon_footer;

  public static int coupon_image = com.milavo.android.R.id.coupon_image;

  public static int coupon_image_12 = com.milavo.android.R.id.coupon_image_12;

  public static int coupon_image_21 = com.milavo.android.R.id.coupon_image_21;

  public static int coupon_image_26 = com.milavo.android.R.id.coupon_image_26;

  public static int coupon_image_32 = com.milavo.android.R.id.coupon_image_32;

  public static int coupon_image_5 = com.milavo.android.R.id.coupon_image_5;

  public static int coupon_image_8 = com.milavo.android.R.id.coupon_image_8;

  /**
   * String order puts coupon_linear_layout_11 and _19 and _23 before _3 and _7. That is why these
   * fields appear in this order and not in numeric order.
   */
  public static int coupon_linear_layout_11 = com.milavo.android.R.id.coupon_linear_layout_11;

  public static int coupon_linear_layout_19 = com.milavo.android.R.id.coupon_linear_layout_19;

  public static int coupon_linear_layout_23 = com.milavo.android.R.id.coupon_linear_layout_23;

  public static int coupon_linear_layout_3 = com.milavo.android.R.id.coupon_linear_layout_3;

  public static int coupon_linear_layout_7 = com.milavo.android.R.id.coupon_linear_layout_7;

  public static int coupon_list = com.milavo.android.R.id.coupon_list;

  public static int coupon_recycler = com.milavo.android.R.id.coupon_recycler;

  public static int coupon_relative_layout = com.milavo.android.R.id.coupon_relative_layout;

  public static int coupon_scroll_view = com.milavo.android.R.id.coupon_scroll_view;

  public static int coupon_subtitle = com.milavo.android.R.id.coupon_subtitle;

  public static int coupon_tax_information = com.milavo.android.R.id.coupon_tax_information;

  /**
   * The coupon_text_ suffixes run 13, 14, 20, 24, 25, 27, 30, 31, 33, 6, 9 because the list is
   * sorted as strings. Each field reads its own R entry.
   */
  public static int coupon_text_13 = com.milavo.android.R.id.coupon_text_13;

  public static int coupon_text_14 = com.milavo.android.R.id.coupon_text_14;

  public static int coupon_text_20 = com.milavo.android.R.id.coupon_text_20;

  public static int coupon_text_24 = com.milavo.android.R.id.coupon_text_24;

  public static int coupon_text_25 = com.milavo.android.R.id.coupon_text_25;

  public static int coupon_text_27 = com.milavo.android.R.id.coupon_text_27;

  public static int coupon_text_30 = com.milavo.android.R.id.coupon_text_30;

  public static int coupon_text_31 = com.milavo.android.R.id.coupon_text_31;

  public static int coupon_text_33 = com.milavo.android.R.id.coupon_text_33;

  public static int coupon_text_6 = com.milavo.android.R.id.coupon_text_6;

  public static int coupon_text_9 = com.milavo.android.R.id.coupon_text_9;

  /**
   * The coupon_ticket fields name a button, a font button, an image and a text.
   * coupon_ticket_button and coupon_ticket_font_button are two ids, not one.
   */
  public static int coupon_ticket_button = com.milavo.android.R.id.coupon_ticket_button;

  public static int coupon_ticket_font_button = com.milavo.android.R.id.coupon_ticket_font_button;

  public static int coupon_ticket_image = com.milavo.android.R.id.coupon_ticket_image;

  public static int coupon_ticket_text = com.milavo.android.R.id.coupon_ticket_text;

  public static int coupon_title = com.milavo.android.R.id.coupon_title;

  public static int coupon_top_section = com.milavo.android.R.id.coupon_top_section;

  public static int coupon_value = com.milavo.android.R.id.coupon_value;

  public static int coupon_view = com.milavo.android.R.id.coupon_view;

  /**
   * dateText is separate from content_date_text and matchDateText. Each of the three names is its
   * own R entry.
   */
  public static int dateText = com.milavo.android.R.id.dateText;

  public static int dividerView = com.milavo.android.R.id.dividerView;

  public static int enterNameLabel = com.milavo.android.R.id.enterNameLabel;

  public static int errorMessage = com.milavo.android.R.id.errorMessage;

  public static int errorText = com.milavo.android.R.id.errorText;

  public static int fifth_label_container = com.milavo.android.R.id.fifth_label_container;

  public static int firstButton = com.milavo.android.R.id.firstButton;

  public static int firstSectionLayout = com.milavo.android.R.id.firstSectionLayout;

  public static int firstSectionText = com.milavo.android.R.id.firstSectionText;

  /**
   * The _label_container fields are sorted alphabetically, so fifth_label_container comes before
   * first_label_container. The ordinals belong to the names.
   */
  public static int first_label_container = com.milavo.android.R.id.first_label_container;

  /**
   * flag1_image through flag4_image carry their digits in the names. As with the other numbered
   * ids, there is no array behind them.
   */
  public static int flag1_image = com.milavo.android.R.id.flag1_image;

  public static int flag2_image = com.milavo.android.R.id.flag2_image;

  public static int flag3_image = com.milavo.android.R.id.flag3_image;

  public static int flag4_image = com.milavo.android.R.id.flag4_image;

  public static int flagIcon = com.milavo.android.R.id.flagIcon;

  /**
   * footerLayout and footer_layout are two R names. footer_frame, footer_view and footerText are
   * separate again.
   */
  public static int footerLayout = com.milavo.android.R.id.footerLayout;

  public static int footerText = com.milavo.android.R.id.footerText;

  public static int footer_first_button = com.milavo.android.R.id.footer_first_button;

  public static int footer_first_text = com.milavo.android.R.id.footer_first_text;

  public static int footer_frame = com.milavo.android.R.id.footer_frame;

  public static int footer_layout = com.milavo.android.R.id.footer_layout;

  public static int footer_second_button = com.milavo.android.R.id.footer_second_button;

  public static int footer_second_text = com.milavo.android.R.id.footer_second_text;

  public static int footer_view = com.milavo.android.R.id.footer_view;

  public static int fourth_label_container = com.milavo.android.R.id.fourth_label_container;

  public static int frameLayout = com.milavo.android.R.id.frameLayout;

  public static int gameTitleText = com.milavo.android.R.id.gameTitleText;

  public static int goalTitleText = com.milavo.android.R.id.goalTitleText;

  public static int headerLayout = com.milavo.android.R.id.headerLayout;

  public static int headerText = com.milavo.android.R.id.headerText;

  public static int hintText = com.milavo.android.R.id.hintText;

  public static int iconImage = com.milavo.android.R.id.iconImage;

  public static int imageView = com.milavo.android.R.id.imageView;

  public static int infoButton = com.milavo.android.R.id.infoButton;

  /**
   * itemList and itemsList differ by one letter and are two R entries. A mix-up between them
   * compiles and then finds a different view or none.
   */
  public static int itemList = com.milavo.android.R.id.itemList;

  public static int itemsList = com.milavo.android.R.id.itemsList;

  public static int leftButton = com.milavo.android.R.id.leftButton;

  public static int leftIcon = com.milavo.android.R.id.leftIcon;

  public static int lineTop = com.milavo.android.R.id.lineTop;

  public static int liveLayout = com.milavo.android.R.id.liveLayout;

  public static int logoImage = com.milavo.android.R.id.logoImage;

  public static int matchNameText = com.milavo.android.R.id.matchNameText;

  public static int matchTime = com.milavo.android.R.id.matchTime;

  public static int matchTimeLayout = com.milavo.android.R.id.matchTimeLayout;

  public static int messageList = com.milavo.android.R.id.messageList;

  public static int nameText = com.milavo.android.R.id.nameText;

  public static int oddsText = com.milavo.android.R.id.oddsText;

  public static int panelBottomLayout = com.milavo.android.R.id.panelBottomLayout;

  public static int panelButtonLayout = com.milavo.android.R.id.panelButtonLayout;

  /**
   * The panel fields name a button layout, texts and buttons, with first and second variants. Each
   * name is a separate R entry.
   */
  public static int panelFirstButton = com.milavo.android.R.id.panelFirstButton;

  public static int panelFirstMisliButton = com.milavo.android.R.id.panelFirstMisliButton;

  public static int panelFirstText = com.milavo.android.R.id.panelFirstText;

  public static int panelFourthText = com.milavo.android.R.id.panelFourthText;

  public static int panelSecondButton = com.milavo.android.R.id.panelSecondButton;

  public static int panelSecondMisliButton = com.milavo.android.R.id.panelSecondMisliButton;

  public static int panelSecondText = com.milavo.android.R.id.panelSecondText;

  public static int panelTextLayout = com.milavo.android.R.id.panelTextLayout;

  public static int panelThirdText = com.milavo.android.R.id.panelThirdText;

  /**
   * The panel_ snake_case fields are separate from the panel camelCase fields above.
   * panel_positive_button and panelFirstButton do not alias each other.
   */
  public static int panel_left_icon = com.milavo.android.R.id.panel_left_icon;

  public static int panel_message = com.milavo.android.R.id.panel_message;

  public static int panel_negative_button = com.milavo.android.R.id.panel_negative_button;

  public static int panel_positive_button = com.milavo.android.R.id.panel_positive_button;

  public static int panel_right_icon = com.milavo.android.R.id.panel_right_icon;

  public static int panel_title = com.milavo.android.R.id.panel_title;

  public static int phoneErrorLayout = com.milavo.android.R.id.phoneErrorLayout;

  public static int placeBetTextView = com.milavo.android.R.id.placeBetTextView;

  public static int pointsText = com.milavo.android.R.id.pointsText;

  public static int priceText = com.milavo.android.R.id.priceText;

  /**
   * primaryButton and primary_button, declared further down, are two R names. secondaryButton and
   * secondary_button work the same way.
   */
  public static int primaryButton = com.milavo.android.R.id.primaryButton;

  public static int profilePhoto = com.milavo.android.R.id.profilePhoto;

  public static int profileRoot = com.milavo.android.R.id.profileRoot;

  public static int quickBet = com.milavo.android.R.id.quickBet;

  public static int rankText = com.milavo.android.R.id.rankText;

  public static int rd = com.milavo.android.R.id.rd;

  public static int rightButton = com.milavo.android.R.id.rightButton;

  public static int rightIcon = com.milavo.android.R.id.rightIcon;

  public static int save_coupon_code_label = com.milavo.android.R.id.save_coupon_code_label;

  /**
   * scoreText, scoreTextBlue and scoreTextGreen are three ids, and score_text and
   * content_score_text are two more. The colour words are part of the names.
   */
  public static int scoreText = com.milavo.android.R.id.scoreText;

  public static int scoreTextBlue = com.milavo.android.R.id.scoreTextBlue;

  public static int scoreTextGreen = com.milavo.android.R.id.scoreTextGreen;

  public static int scrollFilter = com.milavo.android.R.id.scrollFilter;

  public static int searchFilter = com.milavo.android.R.id.searchFilter;

  public static int secondButton = com.milavo.android.R.id.secondButton;

  public static int secondSectionLabel = com.milavo.android.R.id.secondSectionLabel;

  public static int secondSectionLayout = com.milavo.android.R.id.secondSectionLayout;

  public static int secondSectionValue = com.milavo.android.R.id.secondSectionValue;

  public static int second_label_container = com.milavo.android.R.id.second_label_container;

  public static int secondaryButton = com.milavo.android.R.id.secondaryButton;

  public static int settingsFilter = com.milavo.android.R.id.settingsFilter;

  public static int shareIcon = com.milavo.android.R.id.shareIcon;

  public static int shared_text = com.milavo.android.R.id.shared_text;

  public static int sixth_label_container = com.milavo.android.R.id.sixth_label_container;

  public static int stakeText = com.milavo.android.R.id.stakeText;

  public static int statsLayout = com.milavo.android.R.id.statsLayout;

  public static int statusText = com.milavo.android.R.id.statusText;

  public static int status_container = com.milavo.android.R.id.status_container;

  public static int stopTitleText = com.milavo.android.R.id.stopTitleText;

  public static int subLayout = com.milavo.android.R.id.subLayout;

  public static int submitTextView = com.milavo.android.R.id.submitTextView;

  public static int subtitleText = com.milavo.android.R.id.subtitleText;

  public static int summaryLayout = com.milavo.android.R.id.summaryLayout;

  public static int summarySubtitle = com.milavo.android.R.id.summarySubtitle;

  public static int summaryTitle = com.milavo.android.R.id.summaryTitle;

  public static int taxInfoView = com.milavo.android.R.id.taxInfoView;

  /**
   * think reads R.id.think; the field name and the R name match exactly.
   */
  public static int think = com.milavo.android.R.id.think;

  public static int thirdButton = com.milavo.android.R.id.thirdButton;

  public static int thirdSectionIcon = com.milavo.android.R.id.thirdSectionIcon;

  public static int thirdSectionLayout = com.milavo.android.R.id.thirdSectionLayout;

  public static int thirdSectionText = com.milavo.android.R.id.thirdSectionText;

  public static int thirdSectionValue = com.milavo.android.R.id.thirdSectionValue;

  public static int timeText = com.milavo.android.R.id.timeText;

  public static int toolbar = com.milavo.android.R.id.toolbar;

  public static int topCard = com.milavo.android.R.id.topCard;

  public static int totalBetTextView = com.milavo.android.R.id.totalBetTextView;

  public static int totalOddsTextView = com.milavo.android.R.id.totalOddsTextView;

  public static int tvGame = com.milavo.android.R.id.tvGame;

  public static int u5 = com.milavo.android.R.id.u5;

  /**
   * uniqueCouponCodeSwitch names a single switch view. Its checked state belongs to the view; this
   * field holds only the id used to find it.
   */
  public static int uniqueCouponCodeSwitch = com.milavo.android.R.id.uniqueCouponCodeSwitch;

  public static int valueText = com.milavo.android.R.id.valueText;

  public static int viewBg9 = com.milavo.android.R.id.viewBg9;

  public static int xs = com.milavo.android.R.id.xs;

	/**
	 * The comment fields name actions, content and details layouts. They are three separate ids.
	 */
	public static int commentActionsLayout = com.milavo.android.R.id.commentActionsLayout;

	public static int commentContentLayout = com.milavo.android.R.id.commentContentLayout;

	public static int commentDetailsLayout = com.milavo.android.R.id.commentDetailsLayout;

	public static int detailText4 = com.milavo.android.R.id.detailText4;

	public static int emptyState = com.milavo.android.R.id.emptyState;

	/**
	 * firstRecyclerView and secondRecyclerView are two ids. Code that fills both needs a separate
	 * lookup for each.
	 */
	public static int firstRecyclerView = com.milavo.android.R.id.firstRecyclerView;

	public static int firstTabItem = com.milavo.android.R.id.firstTabItem;

	/**
	 * The form fields in this block are separate from the form fields further down, such as
	 * formInputLayout versus formTextInputLayout. The words differ, so the ids differ.
	 */
	public static int formInfoText = com.milavo.android.R.id.formInfoText;

	public static int formInputContainer = com.milavo.android.R.id.formInputContainer;

	public static int formOptionsLayout = com.milavo.android.R.id.formOptionsLayout;

	public static int formSubmitButton = com.milavo.android.R.id.formSubmitButton;

	public static int formTabLayout = com.milavo.android.R.id.formTabLayout;

	public static int formTextInputEditText = com.milavo.android.R.id.formTextInputEditText;

	public static int formTextInputLayout = com.milavo.android.R.id.formTextInputLayout;

	/**
	 * frame_title_text here and frameTitleText above are separate R names. frame_value_text has no
	 * camelCase counterpart in this class.
	 */
	public static int frame_title_text = com.milavo.android.R.id.frame_title_text;

	public static int frame_value_text = com.milavo.android.R.id.frame_value_text;

	public static int graphBarContainer = com.milavo.android.R.id.graphBarContainer;

	public static int graphTitle = com.milavo.android.R.id.graphTitle;

	public static int helpIcon = com.milavo.android.R.id.helpIcon;

	public static int helpImage = com.milavo.android.R.id.helpImage;

	public static int helpRowButtonContainer = com.milavo.android.R.id.helpRowButtonContainer;

	public static int helpRowIcon = com.milavo.android.R.id.helpRowIcon;

	public static int helpRowPrimaryButton = com.milavo.android.R.id.helpRowPrimaryButton;

	public static int helpRowSecondaryButton = com.milavo.android.R.id.helpRowSecondaryButton;

	public static int legendInfoText = com.milavo.android.R.id.legendInfoText;

	public static int pairFirstText = com.milavo.android.R.id.pairFirstText;

	public static int pairSecondText = com.milavo.android.R.id.pairSecondText;

	public static int playerView = com.milavo.android.R.id.playerView;

	public static int po = com.milavo.android.R.id.po;

	public static int py = com.milavo.android.R.id.py;

	public static int relativeLayout = com.milavo.android.R.id.relativeLayout;

	public static int ro = com.milavo.android.R.id.ro;

	/**
	 * rowText and row_text are two R names. textRowFirstText and the other textRow fields are
	 * separate again.
	 */
	public static int rowText = com.milavo.android.R.id.rowText;

	public static int ry = com.milavo.android.R.id.ry;

	public static int secondListLayout = com.milavo.android.R.id.secondListLayout;

	public static int secondRecyclerView = com.milavo.android.R.id.secondRecyclerView;

	public static int secondTabItem = com.milavo.android.R.id.secondTabItem;

	public static int social_profile_list = com.milavo.android.R.id.social_profile_list;

	public static int squadRowLayout = com.milavo.android.R.id.squadRowLayout;

	public static int superKenoNumbersImage = com.milavo.android.R.id.superKenoNumbersImage;

	public static int superKenoNumbersLayout = com.milavo.android.R.id.superKenoNumbersLayout;

	public static int superKenoNumbersText = com.milavo.android.R.id.superKenoNumbersText;

	/**
	 * tab_layout here and tabLayout above are different R entries. tabs_tab_layout, sub_tab_layout
	 * and formTabLayout are further separate ids.
	 */
	public static int tabHeader = com.milavo.android.R.id.tabHeader;

	public static int tab_layout = com.milavo.android.R.id.tab_layout;

	public static int tabbedFormActionBar = com.milavo.android.R.id.tabbedFormActionBar;

	public static int tabs_button = com.milavo.android.R.id.tabs_button;

	public static int tabs_circular_image = com.milavo.android.R.id.tabs_circular_image;

	public static int tabs_edit_text = com.milavo.android.R.id.tabs_edit_text;

	/**
	 * tabs_image_10 sorts before tabs_image_3 because the list is in string order. The numbers are
	 * part of the names.
	 */
	public static int tabs_image_10 = com.milavo.android.R.id.tabs_image_10;

	public static int tabs_image_3 = com.milavo.android.R.id.tabs_image_3;

	public static int tabs_image_button_13 = com.milavo.android.R.id.tabs_image_button_13;

	public static int tabs_image_button_14 = com.milavo.android.R.id.tabs_image_button_14;

	public static int tabs_image_button_15 = com.milavo.android.R.id.tabs_image_button_15;

	public static int tabs_linear_layout_6 = com.milavo.android.R.id.tabs_linear_layout_6;

	public static int tabs_linear_layout_7 = com.milavo.android.R.id.tabs_linear_layout_7;

	public static int tabs_relative_layout_1 = com.milavo.android.R.id.tabs_relative_layout_1;

	public static int tabs_relative_layout_16 = com.milavo.android.R.id.tabs_relative_layout_16;

	public static int tabs_tab_layout = com.milavo.android.R.id.tabs_tab_layout;

	public static int tabs_text_11 = com.milavo.android.R.id.tabs_text_11;

	public static int tabs_text_4 = com.milavo.android.R.id.tabs_text_4;

	public static int tabs_text_5 = com.milavo.android.R.id.tabs_text_5;

	public static int tabs_text_view = com.milavo.android.R.id.tabs_text_view;

	/**
	 * text1_view and text2_view carry digits as part of the names. They are separate from the
	 * generic text field further down.
	 */
	public static int text1_view = com.milavo.android.R.id.text1_view;

	public static int text2_view = com.milavo.android.R.id.text2_view;

	public static int textRowContainer = com.milavo.android.R.id.textRowContainer;

	public static int textRowFirstText = com.milavo.android.R.id.textRowFirstText;

	public static int textRowLabel = com.milavo.android.R.id.textRowLabel;

	public static int textRowLayout = com.milavo.android.R.id.textRowLayout;

	public static int textRowSecondText = com.milavo.android.R.id.textRowSecondText;

	/**
	 * These toolbar_ fields (content layout, buttons, images, list, title text) are separate from
	 * the toolbar_ fields above, such as toolbar_content and toolbar_title.
	 */
	public static int toolbar_content_layout = com.milavo.android.R.id.toolbar_content_layout;

	public static int toolbar_first_button = com.milavo.android.R.id.toolbar_first_button;

	public static int toolbar_first_image = com.milavo.android.R.id.toolbar_first_image;

	public static int toolbar_list = com.milavo.android.R.id.toolbar_list;

	public static int toolbar_second_button = com.milavo.android.R.id.toolbar_second_button;

	public static int toolbar_second_image = com.milavo.android.R.id.toolbar_second_image;

	public static int toolbar_third_button = com.milavo.android.R.id.toolbar_third_button;

	public static int toolbar_title_text = com.milavo.android.R.id.toolbar_title_text;

	public static int tvDesc = com.milavo.android.R.id.tvDesc;

	public static int tvTitle = com.milavo.android.R.id.tvTitle;

	/**
	 * viewPager is one of several pager ids, alongside pager, home_pager, main_pager,
	 * couponsPager, coupon_pager and mainHeaderPager. Each is its own integer.
	 */
	public static int viewPager = com.milavo.android.R.id.viewPager;

	/**
	 * The webContent fields name a card, a container, texts, a label and a view. webContentView
	 * and webViewContent, just below, are two different names.
	 */
	public static int webContentCard = com.milavo.android.R.id.webContentCard;

	public static int webContentContainer = com.milavo.android.R.id.webContentContainer;

	public static int webContentFirstText = com.milavo.android.R.id.webContentFirstText;

	public static int webContentLabel = com.milavo.android.R.id.webContentLabel;

	public static int webContentSecondText = com.milavo.android.R.id.webContentSecondText;

	public static int webContentThirdText = com.milavo.android.R.id.webContentThirdText;

	public static int webContentView = com.milavo.android.R.id.webContentView;

	public static int webViewActionButtons = com.milavo.android.R.id.webViewActionButtons;

	public static int webViewContent = com.milavo.android.R.id.webViewContent;

  public static int B0 = com.milavo.android.R.id.B0;

  public static int Qr = com.milavo.android.R.id.Qr;

  public static int Sx = com.milavo.android.R.id.Sx;

  public static int X1 = com.milavo.android.R.id.X1;

  public static int Yo = com.milavo.android.R.id.Yo;

  public static int Ys = com.milavo.android.R.id.Ys;

  public static int Z = com.milavo.android.R.id.Z;

  public static int account_name = com.milavo.android.R.id.account_name;

  public static int animation_layout = com.milavo.android.R.id.animation_layout;

  public static int bar_text = com.milavo.android.R.id.bar_text;

  public static int btn_send_c = com.milavo.android.R.id.btn_send_c;

  public static int code_phone_view = com.milavo.android.R.id.code_phone_view;

  public static int confirm_button = com.milavo.android.R.id.confirm_button;

  public static int container_edt_send_message = com.milavo.android.R.id.container_edt_send_message;

  public static int contentFrame = com.milavo.android.R.id.contentFrame;

  public static int cornerImage = com.milavo.android.R.id.cornerImage;

  public static int cust_progress_bar = com.milavo.android.R.id.cust_progress_bar;

  public static int edt_send_message = com.milavo.android.R.id.edt_send_message;

  /**
   * email is a generic name, separate from edt_email and container_edt_email. Any layout that
   * declares an id named email shares this integer.
   */
  public static int email = com.milavo.android.R.id.email;

  public static int empty_tv = com.milavo.android.R.id.empty_tv;

  public static int empty_tv_container = com.milavo.android.R.id.empty_tv_container;

  /**
   * The row fields come in sets of Layout, StartButton, EndButton and Text for the first through
   * sixth rows. Each member of a set is its own R entry, and the sets appear in alphabetical order
   * of their ordinals.
   */
  public static int fifthRowEndButton = com.milavo.android.R.id.fifthRowEndButton;

  public static int fifthRowLayout = com.milavo.android.R.id.fifthRowLayout;

  public static int fifthRowStartButton = com.milavo.android.R.id.fifthRowStartButton;

  public static int fifthRowText = com.milavo.android.R.id.fifthRowText;

  public static int firstRowEndButton = com.milavo.android.R.id.firstRowEndButton;

  public static int firstRowLayout = com.milavo.android.R.id.firstRowLayout;

  public static int firstRowStartButton = com.milavo.android.R.id.firstRowStartButton;

  public static int firstRowText = com.milavo.android.R.id.firstRowText;

  public static int first_button = com.milavo.android.R.id.first_button;

  /**
   * first_name, first_name_layout and last_name are separate from edt_name, edt_last_name and
   * et_name. The prefixes are part of the R names.
   */
  public static int first_name = com.milavo.android.R.id.first_name;

  public static int first_name_layout = com.milavo.android.R.id.first_name_layout;

  /**
   * This second form block (button, close button, container, texts, icons, inputs) shares the form
   * prefix with the earlier block. formInputLayout and formTextInputLayout are still different
   * ids.
   */
  public static int formButton = com.milavo.android.R.id.formButton;

  public static int formCloseButton = com.milavo.android.R.id.formCloseButton;

  public static int formContainer = com.milavo.android.R.id.formContainer;

  public static int formDescriptionText = com.milavo.android.R.id.formDescriptionText;

  public static int formDetailText = com.milavo.android.R.id.formDetailText;

  public static int formErrorRow = com.milavo.android.R.id.formErrorRow;

  public static int formErrorText = com.milavo.android.R.id.formErrorText;

  public static int formFirstButton = com.milavo.android.R.id.formFirstButton;

  public static int formFirstIcon = com.milavo.android.R.id.formFirstIcon;

  public static int formFooterText = com.milavo.android.R.id.formFooterText;

  public static int formHeaderRow = com.milavo.android.R.id.formHeaderRow;

  public static int formInputLayout = com.milavo.android.R.id.formInputLayout;

  public static int formInputText = com.milavo.android.R.id.formInputText;

  public static int formPrimaryText = com.milavo.android.R.id.formPrimaryText;

  public static int formSecondButton = com.milavo.android.R.id.formSecondButton;

  public static int formSecondIcon = com.milavo.android.R.id.formSecondIcon;

  public static int formSecondaryText = com.milavo.android.R.id.formSecondaryText;

  public static int formSubtitleText = com.milavo.android.R.id.formSubtitleText;

  public static int formThirdButton = com.milavo.android.R.id.formThirdButton;

  public static int formTitleText = com.milavo.android.R.id.formTitleText;

  public static int fourthRowEndButton = com.milavo.android.R.id.fourthRowEndButton;

  public static int fourthRowLayout = com.milavo.android.R.id.fourthRowLayout;

  public static int fourthRowStartButton = com.milavo.android.R.id.fourthRowStartButton;

  public static int fourthRowText = com.milavo.android.R.id.fourthRowText;

  public static int frameTextPrimary = com.milavo.android.R.id.frameTextPrimary;

  public static int frameTextSecondary = com.milavo.android.R.id.frameTextSecondary;

  public static int frameTextTertiary = com.milavo.android.R.id.frameTextTertiary;

  public static int headToHeadContent = com.milavo.android.R.id.headToHeadContent;

  /**
   * The iconButtonRow fields name a button, an image, a view and four texts. Text numbering is
   * part of the names.
   */
  public static int iconButtonRowButton = com.milavo.android.R.id.iconButtonRowButton;

  public static int iconButtonRowFirstText = com.milavo.android.R.id.iconButtonRowFirstText;

  public static int iconButtonRowFourthText = com.milavo.android.R.id.iconButtonRowFourthText;

  public static int iconButtonRowImage = com.milavo.android.R.id.iconButtonRowImage;

  public static int iconButtonRowSecondText = com.milavo.android.R.id.iconButtonRowSecondText;

  public static int iconButtonRowThirdText = com.milavo.android.R.id.iconButtonRowThirdText;

  public static int iconButtonRowView = com.milavo.android.R.id.iconButtonRowView;

  public static int iconTextItemIcon = com.milavo.android.R.id.iconTextItemIcon;

  public static int iconTextItemTitle = com.milavo.android.R.id.iconTextItemTitle;

  public static int imageContainer = com.milavo.android.R.id.imageContainer;

  public static int imageList = com.milavo.android.R.id.imageList;

  public static int img_btn_send = com.milavo.android.R.id.img_btn_send;

  public static int input_layout = com.milavo.android.R.id.input_layout;

  public static int itemText = com.milavo.android.R.id.itemText;

  public static int last_name = com.milavo.android.R.id.last_name;

  public static int leftImage = com.milavo.android.R.id.leftImage;

  public static int listItemCard = com.milavo.android.R.id.listItemCard;

  public static int listItemContainer = com.milavo.android.R.id.listItemContainer;

  public static int listItemImage = com.milavo.android.R.id.listItemImage;

  public static int listItemTitle = com.milavo.android.R.id.listItemTitle;

  /**
   * loading_message, loading_progress and loading_title are three ids. Each of them is read
   * separately from R.id.
   */
  public static int loading_message = com.milavo.android.R.id.loading_message;

  public static int loading_progress = com.milavo.android.R.id.loading_progress;

  public static int loading_title = com.milavo.android.R.id.loading_title;

  /**
   * The outcome fields here (arrow, content, divider, rows, values, icons, subtitle, title) are
   * separate from the outcomeDetail and outcome button fields above.
   */
  public static int outcomeArrow = com.milavo.android.R.id.outcomeArrow;

  public static int outcomeContent = com.milavo.android.R.id.outcomeContent;

  public static int outcomeDivider = com.milavo.android.R.id.outcomeDivider;

  public static int outcomeFirstRow = com.milavo.android.R.id.outcomeFirstRow;

  public static int outcomeFirstValue = com.milavo.android.R.id.outcomeFirstValue;

  public static int outcomeIcon = com.milavo.android.R.id.outcomeIcon;

  public static int outcomeResultIcon = com.milavo.android.R.id.outcomeResultIcon;

  public static int outcomeSecondRow = com.milavo.android.R.id.outcomeSecondRow;

  public static int outcomeSecondValue = com.milavo.android.R.id.outcomeSecondValue;

  public static int outcomeStatusIcon = com.milavo.android.R.id.outcomeStatusIcon;

  public static int outcomeSubtitle = com.milavo.android.R.id.outcomeSubtitle;

  public static int outcomeTitle = com.milavo.android.R.id.outcomeTitle;

  public static int p5 = com.milavo.android.R.id.p5;

  /**
   * phone, phone_input and phone_input_text are three ids. et_phone, container_et_phone,
   * phoneFieldLayout, phoneLabelView and phoneErrorLayout are five more separate ones.
   */
  public static int phone = com.milavo.android.R.id.phone;

  public static int phone_input = com.milavo.android.R.id.phone_input;

  public static int phone_input_text = com.milavo.android.R.id.phone_input_text;

  public static int possessionContainer = com.milavo.android.R.id.possessionContainer;

  public static int primaryText = com.milavo.android.R.id.primaryText;

  public static int rightImage = com.milavo.android.R.id.rightImage;

  /**
   * The searchList fields name a badge row, an edit text, an image button, layouts, two recycler
   * views, a scroll view and a text view. Each is its own R entry.
   */
  public static int searchListBadgeRow = com.milavo.android.R.id.searchListBadgeRow;

  public static int searchListEditText = com.milavo.android.R.id.searchListEditText;

  public static int searchListImageButton = com.milavo.android.R.id.searchListImageButton;

  public static int searchListLayout = com.milavo.android.R.id.searchListLayout;

  public static int searchListRecyclerView = com.milavo.android.R.id.searchListRecyclerView;

  public static int searchListScrollView = com.milavo.android.R.id.searchListScrollView;

  public static int searchListSecondLayout = com.milavo.android.R.id.searchListSecondLayout;

  public static int searchListSecondRecyclerView = com.milavo.android.R.id.searchListSecondRecyclerView;

  public static int searchListTextView = com.milavo.android.R.id.searchListTextView;

  public static int secondRowEndButton = com.milavo.android.R.id.secondRowEndButton;

  public static int secondRowLayout = com.milavo.android.R.id.secondRowLayout;

  public static int secondRowStartButton = com.milavo.android.R.id.secondRowStartButton;

  public static int secondRowText = com.milavo.android.R.id.secondRowText;

  public static int second_button = com.milavo.android.R.id.second_button;

  public static int secondaryText = com.milavo.android.R.id.secondaryText;

  public static int send_container = com.milavo.android.R.id.send_container;

  public static int sentiment_container = com.milavo.android.R.id.sentiment_container;

  public static int share_button = com.milavo.android.R.id.share_button;

  public static int sixthRowEndButton = com.milavo.android.R.id.sixthRowEndButton;

  public static int sixthRowLayout = com.milavo.android.R.id.sixthRowLayout;

  public static int sixthRowStartButton = com.milavo.android.R.id.sixthRowStartButton;

  public static int sixthRowText = com.milavo.android.R.id.sixthRowText;

  /**
   * text is a generic name. With a static import of ResourceIds, a local variable named text hides
   * this field in its scope.
   */
  public static int text = com.milavo.android.R.id.text;

  public static int thirdRowEndButton = com.milavo.android.R.id.thirdRowEndButton;

  public static int thirdRowLayout = com.milavo.android.R.id.thirdRowLayout;

  public static int thirdRowStartButton = com.milavo.android.R.id.thirdRowStartButton;

  public static int thirdRowText = com.milavo.android.R.id.thirdRowText;

  public static int top_button = com.milavo.android.R.id.top_button;

  public static int top_form = com.milavo.android.R.id.top_form;

  public static int user_id = com.milavo.android.R.id.user_id;

  public static int v5 = com.milavo.android.R.id.v5;

  /**
   * viewBg12 and viewBg9 carry their digits as part of the names. They are two separate ids.
   */
  public static int viewBg12 = com.milavo.android.R.id.viewBg12;

  public static int x5 = com.milavo.android.R.id.x5;

  public static int y5 = com.milavo.android.R.id.y5;

  /**
   * In this stretch each two-letter field reads the R entry of the same name, letter case
   * included. For example, Aj reads R.id.Aj.
   */
  public static int Aj = com.milavo.android.R.id.Aj;

  public static int Bj = com.milavo.android.R.id.Bj;

  public static int Cj = com.milavo.android.R.id.Cj;

  public static int Dj = com.milavo.android.R.id.Dj;

  public static int Ee = com.milavo.android.R.id.Ee;

  public static int Ej = com.milavo.android.R.id.Ej;

  public static int Ew = com.milavo.android.R.id.Ew;

  public static int F8 = com.milavo.android.R.id.F8;

  public static int Fj = com.milavo.android.R.id.Fj;

  public static int Gj = com.milavo.android.R.id.Gj;

  public static int Hj = com.milavo.android.R.id.Hj;

  public static int Ij = com.milavo.android.R.id.Ij;

  public static int Kj = com.milavo.android.R.id.Kj;

  public static int Kt = com.milavo.android.R.id.Kt;

  public static int Lt = com.milavo.android.R.id.Lt;

  public static int M3 = com.milavo.android.R.id.M3;

  public static int N3 = com.milavo.android.R.id.N3;

  public static int No = com.milavo.android.R.id.No;

  public static int O4 = com.milavo.android.R.id.O4;

  public static int P4 = com.milavo.android.R.id.P4;

  public static int Pt = com.milavo.android.R.id.Pt;

  public static int Z8 = com.milavo.android.R.id.Z8;

  public static int auth_root = com.milavo.android.R.id.auth_root;

  public static int backButton = com.milavo.android.R.id.backButton;

  public static int bottomNavigation = com.milavo.android.R.id.bottomNavigation;

  public static int bottom_text = com.milavo.android.R.id.bottom_text;

  public static int buttonRow = com.milavo.android.R.id.buttonRow;

  public static int campaign_result = com.milavo.android.R.id.campaign_result;

  /**
   * The checkbox fields pair a box with its text: age, legal and privacy each have _text, and
   * promo has _desc. check_box_confirm uses a different spelling of checkbox and is a separate id.
   */
  public static int check_box_confirm = com.milavo.android.R.id.check_box_confirm;

  public static int checkbox_age = com.milavo.android.R.id.checkbox_age;

  public static int checkbox_age_text = com.milavo.android.R.id.checkbox_age_text;

  public static int checkbox_legal = com.milavo.android.R.id.checkbox_legal;

  public static int checkbox_legal_text = com.milavo.android.R.id.checkbox_legal_text;

  public static int checkbox_privacy = com.milavo.android.R.id.checkbox_privacy;

  public static int checkbox_privacy_text = com.milavo.android.R.id.checkbox_privacy_text;

  public static int checkbox_promo = com.milavo.android.R.id.checkbox_promo;

  public static int checkbox_promo_desc = com.milavo.android.R.id.checkbox_promo_desc;

  public static int checkboxes_layout = com.milavo.android.R.id.checkboxes_layout;

  public static int codeOptionView = com.milavo.android.R.id.codeOptionView;

  public static int confirmInputLayout = com.milavo.android.R.id.confirmInputLayout;

  /**
   * container_edtId and container_edt_id are two different R names. A lookup with one does not
   * find a view declared with the other.
   */
  public static int container_birthday = com.milavo.android.R.id.container_birthday;

  public static int container_checkboxes = com.milavo.android.R.id.container_checkboxes;

  public static int container_edtId = com.milavo.android.R.id.container_edtId;

  public static int container_edt_birthday = com.milavo.android.R.id.container_edt_birthday;

  public static int container_edt_email = com.milavo.android.R.id.container_edt_email;

  public static int container_edt_id = com.milavo.android.R.id.container_edt_id;

  public static int container_edt_last_name = com.milavo.android.R.id.container_edt_last_name;

  public static int container_edt_name = com.milavo.android.R.id.container_edt_name;

  public static int container_et_confirm_password = com.milavo.android.R.id.container_et_confirm_password;

  public static int container_et_name = com.milavo.android.R.id.container_et_name;

  public static int container_et_password = com.milavo.android.R.id.container_et_password;

  public static int container_et_phone = com.milavo.android.R.id.container_et_phone;

  public static int container_milliyet = com.milavo.android.R.id.container_milliyet;

  public static int container_password = com.milavo.android.R.id.container_password;

  public static int container_promo = com.milavo.android.R.id.container_promo;

  public static int container_register_btn = com.milavo.android.R.id.container_register_btn;

  public static int container_repeat_password = com.milavo.android.R.id.container_repeat_password;

  public static int descriptionText = com.milavo.android.R.id.descriptionText;

  public static int ea = com.milavo.android.R.id.ea;

  /**
   * edt_email, edt_id, edt_last_name and edt_name are separate from the et_ fields further down.
   * et_name and edt_name are different ids.
   */
  public static int edt_email = com.milavo.android.R.id.edt_email;

  public static int edt_id = com.milavo.android.R.id.edt_id;

  public static int edt_last_name = com.milavo.android.R.id.edt_last_name;

  public static int edt_name = com.milavo.android.R.id.edt_name;

  /**
   * The settings switches are sorted by ordinal word, so eighth, fifth, first, fourth and ninth
   * come before second, seventh, sixth and third. Screen order cannot be read from this listing.
   */
  public static int eighthSettingsSwitch = com.milavo.android.R.id.eighthSettingsSwitch;

  public static int et_birthday = com.milavo.android.R.id.et_birthday;

  public static int et_confirm_password = com.milavo.android.R.id.et_confirm_password;

  public static int et_milliyet = com.milavo.android.R.id.et_milliyet;

  public static int et_name = com.milavo.android.R.id.et_name;

  public static int et_password = com.milavo.android.R.id.et_password;

  public static int et_phone = com.milavo.android.R.id.et_phone;

  public static int fifthSettingsSwitch = com.milavo.android.R.id.fifthSettingsSwitch;

  public static int firstRow = com.milavo.android.R.id.firstRow;

  public static int firstSettingsSwitch = com.milavo.android.R.id.firstSettingsSwitch;

  public static int formLayout = com.milavo.android.R.id.formLayout;

  public static int fourthSettingsSwitch = com.milavo.android.R.id.fourthSettingsSwitch;

  public static int groupFieldLayout = com.milavo.android.R.id.groupFieldLayout;

  public static int headerBackground = com.milavo.android.R.id.headerBackground;

  public static int headerTitleText = com.milavo.android.R.id.headerTitleText;

  public static int header_space = com.milavo.android.R.id.header_space;

  public static int infoText = com.milavo.android.R.id.infoText;

  public static int info_image = com.milavo.android.R.id.info_image;

  public static int inputLayout = com.milavo.android.R.id.inputLayout;

  public static int jj = com.milavo.android.R.id.jj;

  public static int kj = com.milavo.android.R.id.kj;

  public static int lj = com.milavo.android.R.id.lj;

  public static int loyalty_points_layout = com.milavo.android.R.id.loyalty_points_layout;

  public static int loyalty_points_number = com.milavo.android.R.id.loyalty_points_number;

  public static int loyalty_points_text = com.milavo.android.R.id.loyalty_points_text;

  public static int matchContainer = com.milavo.android.R.id.matchContainer;

  public static int mc = com.milavo.android.R.id.mc;

  public static int middleTitleView = com.milavo.android.R.id.middleTitleView;

  public static int mj = com.milavo.android.R.id.mj;

  public static int ninthSettingsSwitch = com.milavo.android.R.id.ninthSettingsSwitch;

  public static int nj = com.milavo.android.R.id.nj;

  public static int notice_text = com.milavo.android.R.id.notice_text;

  public static int o7 = com.milavo.android.R.id.o7;

  public static int o9 = com.milavo.android.R.id.o9;

  public static int oi = com.milavo.android.R.id.oi;

  public static int oj = com.milavo.android.R.id.oj;

  public static int ox = com.milavo.android.R.id.ox;

  public static int pa = com.milavo.android.R.id.pa;

  /**
   * The password fields cover back, close and confirm buttons, two inputs with their layouts and
   * toggles, a form, a header, texts, a pin group and rules. Each is a separate R entry.
   */
  public static int password_back_button = com.milavo.android.R.id.password_back_button;

  public static int password_close_button = com.milavo.android.R.id.password_close_button;

  public static int password_confirm_button = com.milavo.android.R.id.password_confirm_button;

  public static int password_first_input = com.milavo.android.R.id.password_first_input;

  public static int password_first_input_layout = com.milavo.android.R.id.password_first_input_layout;

  public static int password_first_toggle = com.milavo.android.R.id.password_first_toggle;

  public static int password_form = com.milavo.android.R.id.password_form;

  public static int password_header = com.milavo.android.R.id.password_header;

  public static int password_hint_text = com.milavo.android.R.id.password_hint_text;

  public static int password_info_text = com.milavo.android.R.id.password_info_text;

  public static int password_inputs_layout = com.milavo.android.R.id.password_inputs_layout;

  public static int password_message_text = com.milavo.android.R.id.password_message_text;

  public static int password_pin_input = com.milavo.android.R.id.password_pin_input;

  public static int password_pin_label = com.milavo.android.R.id.password_pin_label;

  public static int password_pin_layout = com.milavo.android.R.id.password_pin_layout;

  public static int password_rules_layout = com.milavo.android.R.id.password_rules_layout;

  public static int password_rules_text = com.milavo.android.R.id.password_rules_text;

  public static int password_second_input = com.milavo.android.R.id.password_second_input;

  public static int password_second_input_layout = com.milavo.android.R.id.password_second_input_layout;

  public static int password_second_toggle = com.milavo.android.R.id.password_second_toggle;

  public static int password_title = com.milavo.android.R.id.password_title;

  public static int paystackCont = com.milavo.android.R.id.paystackCont;

  public static int phoneFieldLayout = com.milavo.android.R.id.phoneFieldLayout;

  public static int phoneLabelView = com.milavo.android.R.id.phoneLabelView;

  public static int pi = com.milavo.android.R.id.pi;

  public static int pj = com.milavo.android.R.id.pj;

  public static int primary_button = com.milavo.android.R.id.primary_button;

  public static int qa = com.milavo.android.R.id.qa;

  public static int qi = com.milavo.android.R.id.qi;

  public static int qj = com.milavo.android.R.id.qj;

  /**
   * referral_code_input and referral_code_text are two ids: one field for the input view and one
   * for the text view.
   */
  public static int referral_code_input = com.milavo.android.R.id.referral_code_input;

  public static int referral_code_text = com.milavo.android.R.id.referral_code_text;

  public static int registration_warning = com.milavo.android.R.id.registration_warning;

  public static int ri = com.milavo.android.R.id.ri;

  public static int rj = com.milavo.android.R.id.rj;

  public static int s0 = com.milavo.android.R.id.s0;

  /**
   * secondRow and firstRow are separate from the firstRowLayout and secondRowLayout group above.
   * The Layout suffix makes a different name.
   */
  public static int secondRow = com.milavo.android.R.id.secondRow;

  public static int secondSettingsSwitch = com.milavo.android.R.id.secondSettingsSwitch;

  public static int secondary_button = com.milavo.android.R.id.secondary_button;

  /**
   * settingsActionBar, settingsContainer, settings_button and settingsFilter are four separate
   * ids. The underscore in settings_button is part of its R name.
   */
  public static int settingsActionBar = com.milavo.android.R.id.settingsActionBar;

  public static int settingsContainer = com.milavo.android.R.id.settingsContainer;

  public static int seventhSettingsSwitch = com.milavo.android.R.id.seventhSettingsSwitch;

  public static int sixthSettingsSwitch = com.milavo.android.R.id.sixthSettingsSwitch;

  public static int sj = com.milavo.android.R.id.sj;

  public static int sn = com.milavo.android.R.id.sn;

  /**
   * spinner_container and statusSpinner are two ids, separate from spinner and
   * couponsStatusSpinner.
   */
  public static int spinner_container = com.milavo.android.R.id.spinner_container;

  public static int sq = com.milavo.android.R.id.sq;

  public static int statusSpinner = com.milavo.android.R.id.statusSpinner;

  public static int teamFieldLayout = com.milavo.android.R.id.teamFieldLayout;

  public static int thirdSettingsSwitch = com.milavo.android.R.id.thirdSettingsSwitch;

  public static int tj = com.milavo.android.R.id.tj;

  public static int tn = com.milavo.android.R.id.tn;

  public static int uj = com.milavo.android.R.id.uj;

  public static int un = com.milavo.android.R.id.un;

  public static int vd = com.milavo.android.R.id.vd;

  public static int vj = com.milavo.android.R.id.vj;

  public static int wd = com.milavo.android.R.id.wd;

  /**
   * web_action_bar and web_view are separate from webViewActionButtons and webView. The snake_case
   * forms are their own R names.
   */
  public static int web_action_bar = com.milavo.android.R.id.web_action_bar;

  public static int web_view = com.milavo.android.R.id.web_view;

  public static int welcome_bonus_text = com.milavo.android.R.id.welcome_bonus_text;

  public static int wj = com.milavo.android.R.id.wj;

  public static int xj = com.milavo.android.R.id.xj;

  public static int yj = com.milavo.android.R.id.yj;

  public static int zj = com.milavo.android.R.id.zj;

  public static int Cc = com.milavo.android.R.id.Cc;

	/**
	 * favourite_button uses the British spelling, while favoriteAddedButton and
	 * favoriteDeleteButton further down use the American one. The spellings are fixed by the R
	 * names, so a search for one spelling finds neither of the others.
	 */
	public static int favourite_button = com.milavo.android.R.id.favourite_button;

	/**
	 * match_row is separate from the match camelCase fields such as matchCard and matchContainer.
	 */
	public static int match_row = com.milavo.android.R.id.match_row;

	/**
	 * pager is a generic name, separate from viewPager and the prefixed pagers. Any layout that
	 * declares an id named pager shares this integer.
	 */
	public static int pager = com.milavo.android.R.id.pager;

	public static int tabs = com.milavo.android.R.id.tabs;

  public static int xl = com.milavo.android.R.id.xl;

  public static int se = com.milavo.android.R.id.se;

  /**
   * The home_ fields are listed in layout-like order rather than alphabetically, unlike many
   * earlier groups. Initialisation follows this order, which has no effect on the values.
   */
  public static int home_content_layout = com.milavo.android.R.id.home_content_layout;

  public static int home_top_pager = com.milavo.android.R.id.home_top_pager;

  public static int home_top_indicator_layout = com.milavo.android.R.id.home_top_indicator_layout;

  public static int home_first_section_card = com.milavo.android.R.id.home_first_section_card;

  public static int home_top_image = com.milavo.android.R.id.home_top_image;

  public static int home_first_section_pager = com.milavo.android.R.id.home_first_section_pager;

  public static int home_second_divider = com.milavo.android.R.id.home_second_divider;

  public static int home_first_divider = com.milavo.android.R.id.home_first_divider;

  public static int home_first_section_layout = com.milavo.android.R.id.home_first_section_layout;

  public static int home_first_section_text = com.milavo.android.R.id.home_first_section_text;

  public static int home_first_icon = com.milavo.android.R.id.home_first_icon;

  public static int home_second_section_layout = com.milavo.android.R.id.home_second_section_layout;

  public static int home_second_section_card = com.milavo.android.R.id.home_second_section_card;

  public static int home_second_section_image = com.milavo.android.R.id.home_second_section_image;

  public static int home_second_section_content = com.milavo.android.R.id.home_second_section_content;

  public static int home_second_section_text = com.milavo.android.R.id.home_second_section_text;

  public static int home_second_icon = com.milavo.android.R.id.home_second_icon;

  public static int home_third_section_layout = com.milavo.android.R.id.home_third_section_layout;

  public static int home_third_section_card = com.milavo.android.R.id.home_third_section_card;

  public static int home_third_section_image = com.milavo.android.R.id.home_third_section_image;

  public static int home_third_section_text = com.milavo.android.R.id.home_third_section_text;

  public static int home_third_section_title = com.milavo.android.R.id.home_third_section_title;

  public static int home_third_section_button = com.milavo.android.R.id.home_third_section_button;

  public static int home_list = com.milavo.android.R.id.home_list;

  public static int home_pager = com.milavo.android.R.id.home_pager;

  public static int home_compat_layout = com.milavo.android.R.id.home_compat_layout;

  public static int home_fourth_section_layout = com.milavo.android.R.id.home_fourth_section_layout;

  public static int home_fourth_section_card = com.milavo.android.R.id.home_fourth_section_card;

  public static int home_fourth_section_image = com.milavo.android.R.id.home_fourth_section_image;

  public static int home_fourth_section_content = com.milavo.android.R.id.home_fourth_section_content;

  public static int home_fourth_section_text = com.milavo.android.R.id.home_fourth_section_text;

  public static int home_image = com.milavo.android.R.id.home_image;

  /**
   * bottom_navigation, bottomNavigation, main_bottom_navigation and keno_bottom_navigation are
   * four R names. Which one the inflated layout declares decides which field a lookup must use.
   */
  public static int bottom_navigation = com.milavo.android.R.id.bottom_navigation;

  public static int imageButton = com.milavo.android.R.id.imageButton;

  /**
   * The winner_check fields name a form, a title, an input with its layout, row and error,
   * buttons, a scroll view, result views and a list title. Each is its own R entry.
   */
  public static int winner_check_form = com.milavo.android.R.id.winner_check_form;

  public static int winner_check_title = com.milavo.android.R.id.winner_check_title;

  public static int winner_check_input_layout = com.milavo.android.R.id.winner_check_input_layout;

  public static int winner_check_input = com.milavo.android.R.id.winner_check_input;

  public static int winner_check_input_row = com.milavo.android.R.id.winner_check_input_row;

  public static int winner_check_input_error = com.milavo.android.R.id.winner_check_input_error;

  public static int winner_check_submit_button = com.milavo.android.R.id.winner_check_submit_button;

  public static int winner_check_scroll = com.milavo.android.R.id.winner_check_scroll;

  public static int winner_check_result_title = com.milavo.android.R.id.winner_check_result_title;

  public static int winner_check_result_icon = com.milavo.android.R.id.winner_check_result_icon;

  public static int winner_check_result_message = com.milavo.android.R.id.winner_check_result_message;

  public static int winner_check_result_amount = com.milavo.android.R.id.winner_check_result_amount;

  public static int winner_check_result_detail = com.milavo.android.R.id.winner_check_result_detail;

  public static int winner_check_result_list = com.milavo.android.R.id.winner_check_result_list;

  public static int winner_check_list_title = com.milavo.android.R.id.winner_check_list_title;

  public static int winner_check_primary_button = com.milavo.android.R.id.winner_check_primary_button;

  public static int winner_check_secondary_button = com.milavo.android.R.id.winner_check_secondary_button;

  /**
   * The winner_check panels each have a text and positive and negative buttons, and the second
   * panel also has an icon. Panel buttons are separate from winner_check_primary_button and
   * winner_check_secondary_button.
   */
  public static int winner_check_first_panel = com.milavo.android.R.id.winner_check_first_panel;

  public static int winner_check_first_panel_text = com.milavo.android.R.id.winner_check_first_panel_text;

  public static int winner_check_first_panel_positive = com.milavo.android.R.id.winner_check_first_panel_positive;

  public static int winner_check_first_panel_negative = com.milavo.android.R.id.winner_check_first_panel_negative;

  public static int winner_check_second_panel = com.milavo.android.R.id.winner_check_second_panel;

  public static int winner_check_second_panel_icon = com.milavo.android.R.id.winner_check_second_panel_icon;

  public static int winner_check_second_panel_text = com.milavo.android.R.id.winner_check_second_panel_text;

  public static int winner_check_second_panel_positive = com.milavo.android.R.id.winner_check_second_panel_positive;

  public static int winner_check_second_panel_negative = com.milavo.android.R.id.winner_check_second_panel_negative;

  /**
   * These scroll fields are separate from the scroll fields above, such as scrollFirstButton.
   * scrollButton and scrollFirstButton are different ids.
   */
  public static int scrollTopText = com.milavo.android.R.id.scrollTopText;

  public static int scrollTopLabel = com.milavo.android.R.id.scrollTopLabel;

  public static int scrollCard = com.milavo.android.R.id.scrollCard;

  public static int scrollCardLayout = com.milavo.android.R.id.scrollCardLayout;

  public static int scrollCardText = com.milavo.android.R.id.scrollCardText;

  public static int scrollInputLayout = com.milavo.android.R.id.scrollInputLayout;

  public static int scrollInput = com.milavo.android.R.id.scrollInput;

  public static int scrollInputButton = com.milavo.android.R.id.scrollInputButton;

  public static int scrollMiddleLayout = com.milavo.android.R.id.scrollMiddleLayout;

  public static int scrollMiddleText = com.milavo.android.R.id.scrollMiddleText;

  public static int scrollMiddleLabel = com.milavo.android.R.id.scrollMiddleLabel;

  public static int scrollMiddleValue = com.milavo.android.R.id.scrollMiddleValue;

  public static int scrollButtonLayout = com.milavo.android.R.id.scrollButtonLayout;

  public static int scrollButton = com.milavo.android.R.id.scrollButton;

  public static int scrollBottomLayout = com.milavo.android.R.id.scrollBottomLayout;

  public static int scrollBottomText = com.milavo.android.R.id.scrollBottomText;
	// my coupons: the coupons screen's views and the coupon rows' tapped views.
	public static int couponsActionBar = com.milavo.android.R.id.couponsActionBar;
	public static int couponsTabs = com.milavo.android.R.id.couponsTabs;
	public static int couponsTabDivider = com.milavo.android.R.id.couponsTabDivider;
	/**
	 * couponsStatusSpinner, couponsTypeSpinner, couponsSortSpinner, couponsGameSpinner and
	 * couponsPeriodSpinner are five separate ids. An AdapterView callback receives the spinner as
	 * its parent argument, so comparing parent.getId() with these fields tells the five apart.
	 */
	public static int couponsStatusSpinner = com.milavo.android.R.id.couponsStatusSpinner;
	public static int couponsPager = com.milavo.android.R.id.couponsPager;
	public static int couponsTypeSpinner = com.milavo.android.R.id.couponsTypeSpinner;
	public static int couponsSortSpinner = com.milavo.android.R.id.couponsSortSpinner;
	public static int couponsFilterLabel = com.milavo.android.R.id.couponsFilterLabel;
	public static int couponsFilterBar = com.milavo.android.R.id.couponsFilterBar;
	public static int couponsGameSpinner = com.milavo.android.R.id.couponsGameSpinner;
	public static int couponsPeriodSpinner = com.milavo.android.R.id.couponsPeriodSpinner;
	/**
	 * From here the field names use upper-case constant style but read camelCase R names; for
	 * example, IV_DELETE_COUPON reads R.id.ivDeleteCoupon. A search for the R name finds this
	 * assignment rather than the callers, which use the upper-case name.
	 */
	public static int IV_DELETE_COUPON = com.milavo.android.R.id.ivDeleteCoupon;
	public static int TB_VIEW_DETAILS = com.milavo.android.R.id.tbViewDetails;
	/**
	 * V5_TV_ITEM_NAME reads R.id.tvItemName. The V5_ prefix exists only in the field name, so the
	 * R name does not contain it.
	 */
	public static int V5_TV_ITEM_NAME = com.milavo.android.R.id.tvItemName;
	public static int TB_VIEW_COUPON = com.milavo.android.R.id.tbViewCoupon;
	public static int TV_TYPE = com.milavo.android.R.id.tvType;
	public static int IV_IG_REDIRECT = com.milavo.android.R.id.ivIgRedirect;

	public static int virtual_markets = com.milavo.android.R.id.virtual_markets;

	/**
	 * The page_ fields name a title, an icon, a scroll view, a close control and a text. Each is
	 * its own R entry.
	 */
	public static int page_title = com.milavo.android.R.id.page_title;

	public static int page_icon = com.milavo.android.R.id.page_icon;

	public static int page_scroll = com.milavo.android.R.id.page_scroll;

	public static int page_close = com.milavo.android.R.id.page_close;

	public static int page_text = com.milavo.android.R.id.page_text;

	/**
	 * main_header_ fields are separate from the mainHeader camelCase fields further down.
	 * main_header_title and mainHeaderFirstText do not alias each other.
	 */
	public static int main_header_layout = com.milavo.android.R.id.main_header_layout;

	public static int main_header_logo = com.milavo.android.R.id.main_header_logo;

	public static int main_header_title = com.milavo.android.R.id.main_header_title;

	public static int main_header_icon = com.milavo.android.R.id.main_header_icon;

	/**
	 * The main_ fields name a coordinator, a pager, lists, a scroll view and a bottom navigation.
	 * main_list and main_secondary_list are two ids.
	 */
	public static int main_coordinator = com.milavo.android.R.id.main_coordinator;

	public static int main_pager = com.milavo.android.R.id.main_pager;

	public static int main_list = com.milavo.android.R.id.main_list;

	public static int main_scroll = com.milavo.android.R.id.main_scroll;

	public static int main_secondary_list = com.milavo.android.R.id.main_secondary_list;

	public static int main_bottom_navigation = com.milavo.android.R.id.main_bottom_navigation;

	/**
	 * statusLive, statusNotStarted and statusStarted hold color ids from R.color, not view ids.
	 * They go to color lookups such as ContextCompat.getColor, which turns the id into an ARGB
	 * int. The field names drop the live_score_status_ prefix of the R names.
	 */
	public static int statusLive = com.milavo.android.R.color.live_score_status_live;
	public static int statusNotStarted = com.milavo.android.R.color.live_score_status_not_started;
	public static int statusStarted = com.milavo.android.R.color.live_score_status_started;
	/**
	 * listEmptyState and eventListEmptyState are separate from emptyState, empty_state_view and
	 * programEmptyState. eventListLayout is a layout id in the same block.
	 */
	public static int listEmptyState = com.milavo.android.R.id.listEmptyState;
	public static int eventListLayout = com.milavo.android.R.id.eventListLayout;
	public static int eventListEmptyState = com.milavo.android.R.id.eventListEmptyState;
	// pool betting: the pool screen's views.
	public static int layout = com.milavo.android.R.id.layout;
	/**
	 * nextButton and couponButton are separate from coupon_button and mainHeaderCouponButton.
	 * couponButton and coupon_button are different R names.
	 */
	public static int nextButton = com.milavo.android.R.id.nextButton;
	public static int couponButton = com.milavo.android.R.id.couponButton;
	public static int programEmptyState = com.milavo.android.R.id.programEmptyState;
	public static int modalMenu = com.milavo.android.R.id.modalMenu;
	/**
	 * code_input and clear_button are two snake_case ids; clear_button is separate from the close
	 * and cancel button ids.
	 */
	public static int code_input = com.milavo.android.R.id.code_input;
	public static int clear_button = com.milavo.android.R.id.clear_button;
	public static int cash_in_layout = com.milavo.android.R.id.cash_in_layout;
	public static int mainLayout = com.milavo.android.R.id.mainLayout;
	/**
	 * coupon_payments_logos, payment_logos_text and payment_logos are three separate ids.
	 */
	public static int coupon_payments_logos = com.milavo.android.R.id.coupon_payments_logos;
	public static int payment_logos_text = com.milavo.android.R.id.payment_logos_text;
	public static int payment_logos = com.milavo.android.R.id.payment_logos;
	/**
	 * sportTabContainer, sportTabIcon and sportTabTitle are separate from the tabMenu and tab
	 * fields above.
	 */
	public static int sportTabContainer = com.milavo.android.R.id.sportTabContainer;
	public static int sportTabIcon = com.milavo.android.R.id.sportTabIcon;
	public static int sportTabTitle = com.milavo.android.R.id.sportTabTitle;
	/**
	 * The match fields here name views of a row, such as rank, name, day, pick and odd. matchOdd,
	 * matchOddText and matchOddChange are three ids, as are matchPlayCount and matchPlayCountText.
	 */
	public static int matchRank = com.milavo.android.R.id.matchRank;
	public static int matchName = com.milavo.android.R.id.matchName;
	public static int matchDay = com.milavo.android.R.id.matchDay;
	public static int matchPick = com.milavo.android.R.id.matchPick;
	public static int matchOdd = com.milavo.android.R.id.matchOdd;
	public static int matchOddText = com.milavo.android.R.id.matchOddText;
	public static int matchOddChange = com.milavo.android.R.id.matchOddChange;
	public static int matchLocked = com.milavo.android.R.id.matchLocked;
	public static int matchPlayCount = com.milavo.android.R.id.matchPlayCount;
	public static int matchPlayCountText = com.milavo.android.R.id.matchPlayCountText;
	public static int matchMbs = com.milavo.android.R.id.matchMbs;
	public static int matchSportIcon = com.milavo.android.R.id.matchSportIcon;
	/**
	 * The mainHeader camelCase fields name a top layout, images, a card, an icon, a coordinator, a
	 * collapsing toolbar, texts, tabs, dividers, a pager, a bottom layout and a coupon button,
	 * each from its own R entry.
	 */
	public static int mainHeaderTopLayout = com.milavo.android.R.id.mainHeaderTopLayout;
	public static int mainHeaderFirstImage = com.milavo.android.R.id.mainHeaderFirstImage;
	public static int mainHeaderCard = com.milavo.android.R.id.mainHeaderCard;
	public static int mainHeaderCardText = com.milavo.android.R.id.mainHeaderCardText;
	public static int mainHeaderIcon = com.milavo.android.R.id.mainHeaderIcon;
	public static int mainHeaderCoordinator = com.milavo.android.R.id.mainHeaderCoordinator;
	public static int mainHeaderCollapsingToolbar = com.milavo.android.R.id.mainHeaderCollapsingToolbar;
	public static int mainHeaderSecondImage = com.milavo.android.R.id.mainHeaderSecondImage;
	public static int mainHeaderInnerLayout = com.milavo.android.R.id.mainHeaderInnerLayout;
	public static int mainHeaderCircularImage = com.milavo.android.R.id.mainHeaderCircularImage;
	public static int mainHeaderFirstText = com.milavo.android.R.id.mainHeaderFirstText;
	public static int mainHeaderSecondText = com.milavo.android.R.id.mainHeaderSecondText;
	public static int mainHeaderTabDivider = com.milavo.android.R.id.mainHeaderTabDivider;
	public static int mainHeaderTabs = com.milavo.android.R.id.mainHeaderTabs;
	public static int mainHeaderDivider = com.milavo.android.R.id.mainHeaderDivider;
	public static int mainHeaderPager = com.milavo.android.R.id.mainHeaderPager;
	public static int mainHeaderBottomLayout = com.milavo.android.R.id.mainHeaderBottomLayout;
	public static int mainHeaderCouponButton = com.milavo.android.R.id.mainHeaderCouponButton;
	/**
	 * liveMatchInfo and quotientValue are two separate ids.
	 */
	public static int liveMatchInfo = com.milavo.android.R.id.liveMatchInfo;
	public static int quotientValue = com.milavo.android.R.id.quotientValue;
	/**
	 * These hold string resource ids. Pass them to getString or setText(int), which look up the
	 * text for the current locale; as ints, they do not hold the text. The field names drop the
	 * social_ prefix of the R names.
	 */
	public static int emptyCouponsOwnProfile = com.milavo.android.R.string.social_empty_own_profile;
	public static int emptyCouponsLoggedOut = com.milavo.android.R.string.social_empty_logged_out;
	public static int emptyCouponsOtherProfile = com.milavo.android.R.string.social_empty_other_profile;
	/**
	 * The delete-coupon title, message and confirm strings are three separate entries, so each has
	 * to be looked up on its own.
	 */
	public static int deleteCouponTitle = com.milavo.android.R.string.social_delete_coupon_title;
	public static int deleteCouponMessage = com.milavo.android.R.string.social_delete_coupon_message;
	public static int deleteCouponConfirm = com.milavo.android.R.string.social_delete_coupon_confirm;
	/**
	 * The duplicate-coupon title, message and button strings follow the same pattern as the
	 * delete-coupon set. They are three separate string ids.
	 */
	public static int duplicateCouponTitle = com.milavo.android.R.string.social_duplicate_coupon_title;
	public static int duplicateCouponMessage = com.milavo.android.R.string.social_duplicate_coupon_message;
	public static int duplicateCouponButton = com.milavo.android.R.string.social_duplicate_coupon_button;
	/**
	 * card_header here is separate from cardHeader above, and card_body and card_footer are
	 * separate from cardBodyLayout and cardFooterText.
	 */
	public static int card_left_icon = com.milavo.android.R.id.card_left_icon;
	public static int card_header = com.milavo.android.R.id.card_header;
	public static int card_keno_right_texts = com.milavo.android.R.id.card_keno_right_texts;
	public static int card_body = com.milavo.android.R.id.card_body;
	public static int card_footer = com.milavo.android.R.id.card_footer;
	/**
	 * summaryItemLayout is separate from summaryLayout above. expandCollapseGroupIconLayout and
	 * infoIconLayout are two more ids.
	 */
	public static int summaryItemLayout = com.milavo.android.R.id.summaryItemLayout;
	public static int expandCollapseGroupIconLayout = com.milavo.android.R.id.expandCollapseGroupIconLayout;
	public static int infoIconLayout = com.milavo.android.R.id.infoIconLayout;
	public static int favoriteAddedButton = com.milavo.android.R.id.favoriteAddedButton;
	public static int favoriteDeleteButton = com.milavo.android.R.id.favoriteDeleteButton;
	/**
	 * coupon_header, coupon_tabs and coupon_pager are separate from couponsTabs and couponsPager.
	 * The singular or plural and the underscore are part of the names.
	 */
	public static int coupon_header = com.milavo.android.R.id.coupon_header;
	public static int coupon_tabs = com.milavo.android.R.id.coupon_tabs;
	public static int coupon_pager = com.milavo.android.R.id.coupon_pager;
	// sportsbook: the explore rows' tap targets (a row opens its event, its odd goes on the coupon)
	public static int valuableOddEvent = com.milavo.android.R.id.valuableOddEvent;
	public static int valuableOddOutcome = com.milavo.android.R.id.valuableOddOutcome;
	public static int winnersPredictionEvent = com.milavo.android.R.id.winnersPredictionEvent;
	public static int winnersPredictionOutcome = com.milavo.android.R.id.winnersPredictionOutcome;
	public static int theMostPlayedEvent = com.milavo.android.R.id.theMostPlayedEvent;
	public static int theMostPlayedOutcome = com.milavo.android.R.id.theMostPlayedOutcome;
	// social: the post detail's row targets
	public static int El = com.milavo.android.R.id.socialUserFollow;
	/**
	 * Field names in this group are short and do not echo the R names they read. For example, Br
	 * reads R.id.socialUserName and Bf reads R.id.socialEventOpen, so a search by R name lands on
	 * these assignments rather than on the callers.
	 */
	public static int Br = com.milavo.android.R.id.socialUserName;
	public static int Bf = com.milavo.android.R.id.socialEventOpen;
	public static int Ar = com.milavo.android.R.id.socialEventOdd;
	public static int Cf = com.milavo.android.R.id.socialCouponPlay;
	public static int yr = com.milavo.android.R.id.socialCouponLike;
	public static int zr = com.milavo.android.R.id.socialCouponShare;
	public static int ia = com.milavo.android.R.id.socialCommentAction;
	public static int ja = com.milavo.android.R.id.socialCommentSend;
	public static int q3 = com.milavo.android.R.id.socialPrivateFollow;
	/**
	 * preferences_divider and preferences_frame are two separate ids.
	 */
	public static int preferences_divider = com.milavo.android.R.id.preferences_divider;
	public static int preferences_frame = com.milavo.android.R.id.preferences_frame;
	// social: the profile picture sheet
	public static int review_header_layout = com.milavo.android.R.id.review_header_layout;
	/**
	 * The review option fields are named first through fourth, and the words are part of the R
	 * names. review_action_button and review_icon_button are two more ids.
	 */
	public static int review_divider = com.milavo.android.R.id.review_divider;
	public static int review_icon_button = com.milavo.android.R.id.review_icon_button;
	public static int review_text = com.milavo.android.R.id.review_text;
	public static int review_option_first = com.milavo.android.R.id.review_option_first;
	public static int review_option_second = com.milavo.android.R.id.review_option_second;
	public static int review_option_third = com.milavo.android.R.id.review_option_third;
	public static int review_option_fourth = com.milavo.android.R.id.review_option_fourth;
	public static int review_action_button = com.milavo.android.R.id.review_action_button;
	// draw games: the Keno home (KenoHomeBinding) and its hot/cold number row
	public static int keno_card_action = com.milavo.android.R.id.keno_card_action;
	public static int keno_card_recycler = com.milavo.android.R.id.keno_card_recycler;
	public static int keno_button_image = com.milavo.android.R.id.keno_button_image;
	public static int keno_relative_layout = com.milavo.android.R.id.keno_relative_layout;
	public static int keno_constraint_layout = com.milavo.android.R.id.keno_constraint_layout;
	public static int keno_image = com.milavo.android.R.id.keno_image;
	/**
	 * The keno_text_ and keno_view_ suffixes run from 10 to 21 with views at 15 and 21. The
	 * numbers are part of the names, so there is no index behind them.
	 */
	public static int keno_text_10 = com.milavo.android.R.id.keno_text_10;
	public static int keno_text_11 = com.milavo.android.R.id.keno_text_11;
	public static int keno_text_12 = com.milavo.android.R.id.keno_text_12;
	public static int keno_text_13 = com.milavo.android.R.id.keno_text_13;
	public static int keno_text_14 = com.milavo.android.R.id.keno_text_14;
	public static int keno_view_15 = com.milavo.android.R.id.keno_view_15;
	public static int keno_text_16 = com.milavo.android.R.id.keno_text_16;
	public static int keno_text_17 = com.milavo.android.R.id.keno_text_17;
	public static int keno_text_18 = com.milavo.android.R.id.keno_text_18;
	public static int keno_text_19 = com.milavo.android.R.id.keno_text_19;
	public static int keno_text_20 = com.milavo.android.R.id.keno_text_20;
	public static int keno_view_21 = com.milavo.android.R.id.keno_view_21;
	public static int keno_button = com.milavo.android.R.id.keno_button;
	public static int keno_bottom_navigation = com.milavo.android.R.id.keno_bottom_navigation;
	/**
	 * ee reads R.id.kenoHomeNumbersRowRoot. It is a separate field from Ee, declared above,
	 * because Java names are case-sensitive.
	 */
	public static int ee = com.milavo.android.R.id.kenoHomeNumbersRowRoot;
	/**
	 * vertical_webview is separate from web_view, webView and the other web view ids.
	 */
	public static int vertical_webview = com.milavo.android.R.id.vertical_webview;
	/**
	 * sub_tab_layout and separator are separate from tab_layout and tabSeparator.
	 */
	public static int sub_tab_layout = com.milavo.android.R.id.sub_tab_layout;
	public static int separator = com.milavo.android.R.id.separator;
	/**
	 * standingTableSelect, standingOverallTab, standingHomeTab and standingAwayTab are four
	 * distinct ids. They are the last fields declared, so they are set last when the class
	 * initialises.
	 */
	public static int standingTableSelect = com.milavo.android.R.id.standingTableSelect;
	public static int standingOverallTab = com.milavo.android.R.id.standingOverallTab;
	public static int standingHomeTab = com.milavo.android.R.id.standingHomeTab;
	public static int standingAwayTab = com.milavo.android.R.id.standingAwayTab;
}
