/*
 * Assigns each bindable name a distinct int key. Values run from 0 to 272 in steps of one, with no
 * gaps or repeats, for 273 keys in all. The class holds nothing else, with no methods and no
 * instance state. Names mostly follow character-code order, but a few are placed out of sequence,
 * so a key's number cannot be worked out from its name.
 */
package com.milavo.android;

/**
 * Every field is a constant variable, so Java copies its value into each class that reads it when
 * that class is compiled; renumbering a key means rebuilding all readers, or they keep the old
 * number. Because they are constants, the keys also work as switch case labels.
 */
public class BR {
    /**
     * _all holds 0, below every named key; it sorts first because the underscore, code 95, comes
     * before any lowercase letter, codes 97 to 122.
     */
    public static final int _all = 0;
    /**
     * From here each line adds one, so a key equals its position after _all: adapter is the
     * seventh name and gets 7.
     */
    public static final int abbr = 1;
    public static final int acceptHigherOddChanges = 2;
    public static final int acceptLowerOddChanges = 3;
    public static final int acceptLowerOddEnabled = 4;
    public static final int actionBarItemModel = 5;
    public static final int activeProgramVM = 6;
    public static final int adapter = 7;
    public static final int allCoupons = 8;
    public static final int allLive = 9;
    public static final int allStanding = 10;
    public static final int allowNotification = 11;
    /**
     * amount (12) and totalAmount (244) are distinct keys, so code must name the exact one it
     * means.
     */
    public static final int amount = 12;
    public static final int animation = 13;
    public static final int announcementCount = 14;
    public static final int announcementVisibility = 15;
    public static final int autoShare = 16;
    public static final int avatarPlaceHolder = 17;
    public static final int awayScore = 18;
    public static final int awaySetScore = 19;
    public static final int awayStanding = 20;
    public static final int awayTeam = 21;
    public static final int awayTeamLogo = 22;
    public static final int balance = 23;
    public static final int basGecText = 24;
    public static final int basGecVM = 25;
    public static final int bettingPhase = 26;
    public static final int bindingViewModel = 27;
    public static final int bitmapImage = 28;
    public static final int bonusAmount = 29;
    public static final int broadcast = 30;
    public static final int broadcastVisibility = 31;
    /**
     * buttonVisibility (32) and buttonVisible (33) differ only in suffix yet are separate keys;
     * the same holds for emptyViewVisibility and emptyViewVisible further down.
     */
    public static final int buttonVisibility = 32;
    public static final int buttonVisible = 33;
    public static final int campaignBonus = 34;
    public static final int cancelVisibility = 35;
    /**
     * Keys ending in VM, such as changePasswordVM here at 36 and loginVM at 132, are not grouped
     * in one range but spread among the other keys.
     */
    public static final int changePasswordVM = 36;
    public static final int chatButtonState = 37;
    public static final int chatVisibility = 38;
    public static final int choices = 39;
    public static final int choicesLabel = 40;
    public static final int choicesStatus = 41;
    public static final int clearSearchIconShown = 42;
    /**
     * click_listener is the only name with an inner underscore and must be referenced exactly so;
     * it follows clearSearchIconShown because e, code 101, comes before i, code 105.
     */
    public static final int click_listener = 43;
    public static final int columnVisibility = 44;
    public static final int commentCount = 45;
    public static final int completeVM = 46;
    public static final int contentTabBindingItem = 47;
    public static final int contentTabVisibility = 48;
    public static final int contentVisibility = 49;
    public static final int contractVM = 50;
    public static final int couponButtonItem = 51;
    public static final int couponName = 52;
    public static final int couponPrice = 53;
    public static final int couponSettings = 54;
    public static final int couponSuccessItem = 55;
    public static final int ctaButtonsVisible = 56;
    public static final int currentScoreVisibility = 57;
    /**
     * customScoreBoardViewItem (58) and customScoreboardViewItem (60) differ only in the case of
     * one letter and are distinct keys; uppercase B, code 66, sorts before lowercase b, code 98,
     * which puts customScoreBoardVisibility (59) between them.
     */
    public static final int customScoreBoardViewItem = 58;
    public static final int customScoreBoardVisibility = 59;
    public static final int customScoreboardViewItem = 60;
    public static final int date = 61;
    public static final int day = 62;
    /**
     * cybeMexVisibility breaks the alphabetical run after day, yet still takes the next number,
     * 63, so the sequence has no gap.
     */
    public static final int cybeMexVisibility = 63;
    public static final int disableComment = 64;
    public static final int earning = 65;
    /**
     * The five empty-state keys take 66 to 70 and the two empty-view keys take 71 and 72; none
     * aliases another, so each must be referenced by its own name.
     */
    public static final int emptyStateDescription = 66;
    public static final int emptyStateIcon = 67;
    public static final int emptyStateMessage = 68;
    public static final int emptyStateTitle = 69;
    public static final int emptyStateVisibility = 70;
    public static final int emptyViewVisibility = 71;
    public static final int emptyViewVisible = 72;
    public static final int errorCount = 73;
    public static final int eventDate = 74;
    public static final int eventLockVisibility = 75;
    public static final int eventName = 76;
    public static final int eventTime = 77;
    public static final int exoPlayerVisible = 78;
    public static final int expandIconSrc = 79;
    public static final int expanded = 80;
    public static final int extensionVisible = 81;
    public static final int favVisibility = 82;
    public static final int favorite = 83;
    public static final int favoriteActive = 84;
    /**
     * femaleRadioButtonChecked (85) and maleRadioButtonChecked (137) are independent keys; nothing
     * in this class ties one to the other.
     */
    public static final int femaleRadioButtonChecked = 85;
    public static final int filterBarVisibility = 86;
    public static final int filterButtonState = 87;
    public static final int filterIconVisibility = 88;
    public static final int finalScreenDescription = 89;
    public static final int finalScreenFooterButtonTitle = 90;
    public static final int finalScreenTitle = 91;
    public static final int followerCount = 92;
    public static final int followingCoupons = 93;
    public static final int forgotPasswordVM = 94;
    public static final int fullForViewPager = 95;
    public static final int gender = 96;
    public static final int groupName = 97;
    public static final int guessCount = 98;
    public static final int guessLytVisibility = 99;
    public static final int halfTime = 100;
    public static final int hasComment = 101;
    /**
     * The has-prefixed keys run from hasComment at 101 to hasMarketMenu at 105, each a separate
     * number.
     */
    public static final int hasDescription = 102;
    public static final int hasFav = 103;
    public static final int hasLive = 104;
    public static final int hasMarketMenu = 105;
    public static final int headerItem = 106;
    public static final int headerViewItem = 107;
    public static final int hideAllScreens = 108;
    public static final int higherOddChangeListener = 109;
    public static final int homeScore = 110;
    public static final int homeSetScore = 111;
    public static final int homeStanding = 112;
    public static final int homeTeam = 113;
    public static final int homeTeamLogo = 114;
    /**
     * iconEmptyView (115) and msgEmptyView (157) sit far apart despite the shared suffix, since
     * ordering goes by the start of each name.
     */
    public static final int iconEmptyView = 115;
    public static final int iddaaIntervalFilterVisibility = 116;
    public static final int labelColors = 117;
    public static final int lateResponseScreen = 118;
    /**
     * leagueSelected (119) and liveSelected (127) are separate keys with no link between them
     * here.
     */
    public static final int leagueSelected = 119;
    public static final int leftButtonEnabled = 120;
    public static final int likeCount = 121;
    public static final int liked = 122;
    public static final int listItems = 123;
    public static final int live = 124;
    public static final int liveButtonVisible = 125;
    public static final int liveDetailMarketsVisibility = 126;
    public static final int liveSelected = 127;
    public static final int liveVisibility = 128;
    public static final int loading = 129;
    public static final int lockScreen = 130;
    public static final int locked = 131;
    public static final int loginVM = 132;
    public static final int logoPlaceHolder = 133;
    public static final int longTerm = 134;
    /**
     * ixnozoVisibility is out of alphabetical order, placed after longTerm, and still takes the
     * next number, 135.
     */
    public static final int ixnozoVisibility = 135;
    public static final int lowerOddChangeListener = 136;
    public static final int maleRadioButtonChecked = 137;
    public static final int marketGroupName = 138;
    public static final int marketLayoutVisibility = 139;
    public static final int marketMenuActive = 140;
    public static final int marketName = 141;
    public static final int marketTabItem = 142;
    public static final int marketViewData = 143;
    public static final int mbc1ButtonState = 144;
    public static final int menuItem = 145;
    public static final int message = 146;
    public static final int minusEnabled = 147;
    public static final int minute = 148;
    public static final int misli = 149;
    public static final int misliPointUsing = 150;
    public static final int model = 151;
    public static final int mostCount = 152;
    public static final int mostOdd = 153;
    public static final int mostPlayed = 154;
    public static final int mostPriced = 155;
    public static final int mostShared = 156;
    public static final int msgEmptyView = 157;
    /**
     * multiCount (158), multiCountVisibility (159) and multipleCount (160) are three distinct keys
     * despite their similar names.
     */
    public static final int multiCount = 158;
    public static final int multiCountVisibility = 159;
    public static final int multipleCount = 160;
    public static final int multipleCouponAllowed = 161;
    public static final int multiplier = 162;
    public static final int name = 163;
    public static final int notified = 164;
    /**
     * odd (165), mostOdd (153), selectedOdd (202) and totalOdd (248) are each their own key.
     */
    public static final int odd = 165;
    public static final int onlyFollowers = 166;
    public static final int outcome = 167;
    public static final int pagerStats = 168;
    public static final int percentButtonState = 169;
    public static final int percentageGone = 170;
    public static final int performanceItem = 171;
    public static final int performanceVisibility = 172;
    public static final int placeholderVisibility = 173;
    public static final int plusEnabled = 174;
    public static final int popularEventOutcomeRowUiModel = 175;
    public static final int popularUserCoupons = 176;
    public static final int position = 177;
    public static final int preVisibility = 178;
    public static final int previousOddImage = 179;
    public static final int previousOddVisibility = 180;
    public static final int price = 181;
    public static final int prize = 182;
    public static final int profilePhoto = 183;
    public static final int pxHeight = 184;
    public static final int ratiosVisibility = 185;
    public static final int referee = 186;
    public static final int refereeVisibility = 187;
    public static final int registerVM = 188;
    public static final int resultIcon = 189;
    public static final int resultScreen = 190;
    public static final int resultVisibility = 191;
    public static final int rightButtonEnabled = 192;
    /**
     * score (193), homeScore (110), awayScore (18) and currentScoreVisibility (57) are independent
     * keys.
     */
    public static final int score = 193;
    public static final int scoreVisibility = 194;
    public static final int scoreboardViewItem = 195;
    public static final int scrollFlagsCollapsingToolbarLayout = 196;
    public static final int searchButtonState = 197;
    public static final int searchKey = 198;
    public static final int searchLayoutVisibility = 199;
    public static final int searchStripVisible = 200;
    public static final int secondTabVisibility = 201;
    public static final int selectedOdd = 202;
    public static final int sentScreen = 203;
    public static final int setsVisibility = 204;
    public static final int settingsLayout = 205;
    public static final int settingsVM = 206;
    public static final int shareMessageVisibility = 207;
    /**
     * shareOnCouponSocial (208) and sharedOnCouponSocial (212) differ by one letter, and three
     * other share keys, 209 to 211, fall between them.
     */
    public static final int shareOnCouponSocial = 208;
    public static final int shareOnSocial = 209;
    public static final int shareOnSocialListener = 210;
    public static final int shareOnSocialVisibility = 211;
    public static final int sharedOnCouponSocial = 212;
    public static final int showLiveProgress = 213;
    public static final int showSuccessScreen = 214;
    public static final int sortHistoryButtonState = 215;
    public static final int sortLeagueButtonState = 216;
    public static final int sortUserSpecialButtonState = 217;
    public static final int sortUserSpecialLeagueButtonState = 218;
    public static final int sortUserSpecialTeamButtonState = 219;
    public static final int sorted = 220;
    public static final int spResultsVM = 221;
    public static final int spSuccessVM = 222;
    public static final int splashVM = 223;
    public static final int sportIconPath = 224;
    public static final int sportType = 225;
    /**
     * veldeRioVM is placed out of order between sportType and stadium and takes 226, so stadium
     * follows at 227.
     */
    public static final int veldeRioVM = 226;
    public static final int stadium = 227;
    public static final int stadiumVisibility = 228;
    public static final int statusColor = 229;
    public static final int statusIcon = 230;
    public static final int statusTitle = 231;
    public static final int subTitle = 232;
    public static final int subTitleVisibility = 233;
    public static final int successCount = 234;
    public static final int successRate = 235;
    public static final int systemText = 236;
    public static final int tabMode = 237;
    public static final int teamName = 238;
    public static final int title = 239;
    public static final int toggleBasGec = 240;
    public static final int topEventButtonState = 241;
    public static final int topEventVisible = 242;
    public static final int topWonCoupons = 243;
    public static final int totalAmount = 244;
    public static final int totalColumn = 245;
    public static final int totalEarnings = 246;
    public static final int totalEvent = 247;
    public static final int totalOdd = 248;
    public static final int totalPrice = 249;
    public static final int totalRatio = 250;
    public static final int tournament = 251;
    public static final int tournamentLogo = 252;
    public static final int upcomingEventFilterTextVisibility = 253;
    /**
     * useMisliPointChecked (254), misliPointUsing (150) and usingMisliPointListener (259) are
     * three separate keys, scattered according to their leading words.
     */
    public static final int useMisliPointChecked = 254;
    public static final int userCount = 255;
    public static final int userId = 256;
    public static final int userSpecialVisibility = 257;
    public static final int username = 258;
    public static final int usingMisliPointListener = 259;
    /**
     * valid (260), validate (261) and validateMBC (262) are separate keys; a shared prefix between
     * names has no meaning here.
     */
    public static final int valid = 260;
    public static final int validate = 261;
    public static final int validateMBC = 262;
    public static final int view = 263;
    public static final int viewItem = 264;
    /**
     * viewModel (265) and bindingViewModel (27) are distinct keys, as are view (263) and viewItem
     * (264).
     */
    public static final int viewModel = 265;
    public static final int viewPager = 266;
    public static final int viewState = 267;
    public static final int virtualHistoryVisibility = 268;
    public static final int virtualVisibility = 269;
    public static final int weather = 270;
    public static final int weatherVisibility = 271;
    /**
     * wonCoupons holds 272, the highest key; a new key must take a number outside 0 to 272, such
     * as 273, or it will collide with an existing one.
     */
    public static final int wonCoupons = 272;
}
