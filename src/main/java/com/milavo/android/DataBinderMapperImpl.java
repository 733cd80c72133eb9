package com.milavo.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data-binding mapper: turns an inflated layout into its binding class. Each entry
 * pairs a layout id with the tag its root view carries ("layout/<name>_0") and the binding
 * class that the layout's views were written for. Generated data-binding code keeps this class
 * next to BR; DataBindingUtil reaches it through androidx.databinding.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Creates the binding of one layout from its inflated root view. */
    interface Factory {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    private static final SparseIntArray LAYOUT_INDEX = new SparseIntArray();
    private static final List<String> TAGS = new ArrayList<>();
    private static final List<Factory> FACTORIES = new ArrayList<>();
    private static final HashMap<String, Integer> LAYOUT_BY_TAG = new HashMap<>();
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    static {
        add(R.layout.just_view, "layout/just_view_0", app.ui.binding.JustViewRowBinding2::new);
        add(R.layout.just_view_row2, "layout/just_view_row2_0", app.ui.binding.JustViewRowBinding2::new);
        add(R.layout.live_upcoming_events_row, "layout/live_upcoming_events_row_0", app.ui.binding.LiveUpcomingEventsItemBinding::new);
        add(R.layout.main_header, "layout/main_header_0", app.ui.binding.MainHeaderBinding5::new);
        add(R.layout.main_screen3, "layout/main_screen3_0", app.ui.binding.MainScreenBinding3::new);
        add(R.layout.main_sport_type_row, "layout/main_sport_type_row_0", app.ui.binding.SportTypeRowBinding::new);
        add(R.layout.row_populer_event, "layout/row_populer_event_0", app.ui.binding.PopularEventBinding2::new);
        add(R.layout.splash_layout, "layout/splash_layout_0", app.ui.binding.SplashBinding::new);
        add(R.layout.view_horizontal_blank_5dp, "layout/just_view_row2_0", app.ui.binding.JustViewRowBinding2::new);
        add(R.layout.view_list_item, "layout/view_list_item_0", app.ui.binding.ListItemBinding5::new);
        BR_NAMES.put(0, "_all");
        BR_NAMES.put(1, "abbr");
        BR_NAMES.put(2, "acceptHigherOddChanges");
        BR_NAMES.put(3, "acceptLowerOddChanges");
        BR_NAMES.put(4, "acceptLowerOddEnabled");
        BR_NAMES.put(5, "actionBarItemModel");
        BR_NAMES.put(6, "activeProgramVM");
        BR_NAMES.put(7, "adapter");
        BR_NAMES.put(8, "allCoupons");
        BR_NAMES.put(9, "allLive");
        BR_NAMES.put(10, "allStanding");
        BR_NAMES.put(11, "allowNotification");
        BR_NAMES.put(12, "amount");
        BR_NAMES.put(13, "animation");
        BR_NAMES.put(14, "announcementCount");
        BR_NAMES.put(15, "announcementVisibility");
        BR_NAMES.put(16, "autoShare");
        BR_NAMES.put(17, "avatarPlaceHolder");
        BR_NAMES.put(18, "awayScore");
        BR_NAMES.put(19, "awaySetScore");
        BR_NAMES.put(20, "awayStanding");
        BR_NAMES.put(21, "awayTeam");
        BR_NAMES.put(22, "awayTeamLogo");
        BR_NAMES.put(23, "balance");
        BR_NAMES.put(24, "basGecText");
        BR_NAMES.put(25, "basGecVM");
        BR_NAMES.put(26, "bettingPhase");
        BR_NAMES.put(27, "bindingViewModel");
        BR_NAMES.put(28, "bitmapImage");
        BR_NAMES.put(29, "bonusAmount");
        BR_NAMES.put(30, "broadcast");
        BR_NAMES.put(31, "broadcastVisibility");
        BR_NAMES.put(32, "buttonVisibility");
        BR_NAMES.put(33, "buttonVisible");
        BR_NAMES.put(34, "campaignBonus");
        BR_NAMES.put(35, "cancelVisibility");
        BR_NAMES.put(36, "changePasswordVM");
        BR_NAMES.put(37, "chatButtonState");
        BR_NAMES.put(38, "chatVisibility");
        BR_NAMES.put(39, "choices");
        BR_NAMES.put(40, "choicesLabel");
        BR_NAMES.put(41, "choicesStatus");
        BR_NAMES.put(42, "clearSearchIconShown");
        BR_NAMES.put(43, "click_listener");
        BR_NAMES.put(44, "columnVisibility");
        BR_NAMES.put(45, "commentCount");
        BR_NAMES.put(46, "completeVM");
        BR_NAMES.put(47, "contentTabBindingItem");
        BR_NAMES.put(48, "contentTabVisibility");
        BR_NAMES.put(49, "contentVisibility");
        BR_NAMES.put(50, "contractVM");
        BR_NAMES.put(51, "couponButtonItem");
        BR_NAMES.put(52, "couponName");
        BR_NAMES.put(53, "couponPrice");
        BR_NAMES.put(54, "couponSettings");
        BR_NAMES.put(55, "couponSuccessItem");
        BR_NAMES.put(56, "ctaButtonsVisible");
        BR_NAMES.put(57, "currentScoreVisibility");
        BR_NAMES.put(58, "customScoreBoardViewItem");
        BR_NAMES.put(59, "customScoreBoardVisibility");
        BR_NAMES.put(60, "customScoreboardViewItem");
        BR_NAMES.put(61, "date");
        BR_NAMES.put(62, "day");
        BR_NAMES.put(63, "cybeMexVisibility");
        BR_NAMES.put(64, "disableComment");
        BR_NAMES.put(65, "earning");
        BR_NAMES.put(66, "emptyStateDescription");
        BR_NAMES.put(67, "emptyStateIcon");
        BR_NAMES.put(68, "emptyStateMessage");
        BR_NAMES.put(69, "emptyStateTitle");
        BR_NAMES.put(70, "emptyStateVisibility");
        BR_NAMES.put(71, "emptyViewVisibility");
        BR_NAMES.put(72, "emptyViewVisible");
        BR_NAMES.put(73, "errorCount");
        BR_NAMES.put(74, "eventDate");
        BR_NAMES.put(75, "eventLockVisibility");
        BR_NAMES.put(76, "eventName");
        BR_NAMES.put(77, "eventTime");
        BR_NAMES.put(78, "exoPlayerVisible");
        BR_NAMES.put(79, "expandIconSrc");
        BR_NAMES.put(80, "expanded");
        BR_NAMES.put(81, "extensionVisible");
        BR_NAMES.put(82, "favVisibility");
        BR_NAMES.put(83, "favorite");
        BR_NAMES.put(84, "favoriteActive");
        BR_NAMES.put(85, "femaleRadioButtonChecked");
        BR_NAMES.put(86, "filterBarVisibility");
        BR_NAMES.put(87, "filterButtonState");
        BR_NAMES.put(88, "filterIconVisibility");
        BR_NAMES.put(89, "finalScreenDescription");
        BR_NAMES.put(90, "finalScreenFooterButtonTitle");
        BR_NAMES.put(91, "finalScreenTitle");
        BR_NAMES.put(92, "followerCount");
        BR_NAMES.put(93, "followingCoupons");
        BR_NAMES.put(94, "forgotPasswordVM");
        BR_NAMES.put(95, "fullForViewPager");
        BR_NAMES.put(96, "gender");
        BR_NAMES.put(97, "groupName");
        BR_NAMES.put(98, "guessCount");
        BR_NAMES.put(99, "guessLytVisibility");
        BR_NAMES.put(100, "halfTime");
        BR_NAMES.put(101, "hasComment");
        BR_NAMES.put(102, "hasDescription");
        BR_NAMES.put(103, "hasFav");
        BR_NAMES.put(104, "hasLive");
        BR_NAMES.put(105, "hasMarketMenu");
        BR_NAMES.put(106, "headerItem");
        BR_NAMES.put(107, "headerViewItem");
        BR_NAMES.put(108, "hideAllScreens");
        BR_NAMES.put(109, "higherOddChangeListener");
        BR_NAMES.put(110, "homeScore");
        BR_NAMES.put(111, "homeSetScore");
        BR_NAMES.put(112, "homeStanding");
        BR_NAMES.put(113, "homeTeam");
        BR_NAMES.put(114, "homeTeamLogo");
        BR_NAMES.put(115, "iconEmptyView");
        BR_NAMES.put(116, "iddaaIntervalFilterVisibility");
        BR_NAMES.put(117, "labelColors");
        BR_NAMES.put(118, "lateResponseScreen");
        BR_NAMES.put(119, "leagueSelected");
        BR_NAMES.put(120, "leftButtonEnabled");
        BR_NAMES.put(121, "likeCount");
        BR_NAMES.put(122, "liked");
        BR_NAMES.put(123, "listItems");
        BR_NAMES.put(124, "live");
        BR_NAMES.put(125, "liveButtonVisible");
        BR_NAMES.put(126, "liveDetailMarketsVisibility");
        BR_NAMES.put(127, "liveSelected");
        BR_NAMES.put(128, "liveVisibility");
        BR_NAMES.put(129, "loading");
        BR_NAMES.put(130, "lockScreen");
        BR_NAMES.put(131, "locked");
        BR_NAMES.put(132, "loginVM");
        BR_NAMES.put(133, "logoPlaceHolder");
        BR_NAMES.put(134, "longTerm");
        BR_NAMES.put(135, "ixnozoVisibility");
        BR_NAMES.put(136, "lowerOddChangeListener");
        BR_NAMES.put(137, "maleRadioButtonChecked");
        BR_NAMES.put(138, "marketGroupName");
        BR_NAMES.put(139, "marketLayoutVisibility");
        BR_NAMES.put(140, "marketMenuActive");
        BR_NAMES.put(141, "marketName");
        BR_NAMES.put(142, "marketTabItem");
        BR_NAMES.put(143, "marketViewData");
        BR_NAMES.put(144, "mbc1ButtonState");
        BR_NAMES.put(145, "menuItem");
        BR_NAMES.put(146, "message");
        BR_NAMES.put(147, "minusEnabled");
        BR_NAMES.put(148, "minute");
        BR_NAMES.put(149, "misli");
        BR_NAMES.put(150, "misliPointUsing");
        BR_NAMES.put(151, "model");
        BR_NAMES.put(152, "mostCount");
        BR_NAMES.put(153, "mostOdd");
        BR_NAMES.put(154, "mostPlayed");
        BR_NAMES.put(155, "mostPriced");
        BR_NAMES.put(156, "mostShared");
        BR_NAMES.put(157, "msgEmptyView");
        BR_NAMES.put(158, "multiCount");
        BR_NAMES.put(159, "multiCountVisibility");
        BR_NAMES.put(160, "multipleCount");
        BR_NAMES.put(161, "multipleCouponAllowed");
        BR_NAMES.put(162, "multiplier");
        BR_NAMES.put(163, "name");
        BR_NAMES.put(164, "notified");
        BR_NAMES.put(165, "odd");
        BR_NAMES.put(166, "onlyFollowers");
        BR_NAMES.put(167, "outcome");
        BR_NAMES.put(168, "pagerStats");
        BR_NAMES.put(169, "percentButtonState");
        BR_NAMES.put(170, "percentageGone");
        BR_NAMES.put(171, "performanceItem");
        BR_NAMES.put(172, "performanceVisibility");
        BR_NAMES.put(173, "placeholderVisibility");
        BR_NAMES.put(174, "plusEnabled");
        BR_NAMES.put(175, "popularEventOutcomeRowUiModel");
        BR_NAMES.put(176, "popularUserCoupons");
        BR_NAMES.put(177, "position");
        BR_NAMES.put(178, "preVisibility");
        BR_NAMES.put(179, "previousOddImage");
        BR_NAMES.put(180, "previousOddVisibility");
        BR_NAMES.put(181, "price");
        BR_NAMES.put(182, "prize");
        BR_NAMES.put(183, "profilePhoto");
        BR_NAMES.put(184, "pxHeight");
        BR_NAMES.put(185, "ratiosVisibility");
        BR_NAMES.put(186, "referee");
        BR_NAMES.put(187, "refereeVisibility");
        BR_NAMES.put(188, "registerVM");
        BR_NAMES.put(189, "resultIcon");
        BR_NAMES.put(190, "resultScreen");
        BR_NAMES.put(191, "resultVisibility");
        BR_NAMES.put(192, "rightButtonEnabled");
        BR_NAMES.put(193, "score");
        BR_NAMES.put(194, "scoreVisibility");
        BR_NAMES.put(195, "scoreboardViewItem");
        BR_NAMES.put(196, "scrollFlagsCollapsingToolbarLayout");
        BR_NAMES.put(197, "searchButtonState");
        BR_NAMES.put(198, "searchKey");
        BR_NAMES.put(199, "searchLayoutVisibility");
        BR_NAMES.put(200, "searchStripVisible");
        BR_NAMES.put(201, "secondTabVisibility");
        BR_NAMES.put(202, "selectedOdd");
        BR_NAMES.put(203, "sentScreen");
        BR_NAMES.put(204, "setsVisibility");
        BR_NAMES.put(205, "settingsLayout");
        BR_NAMES.put(206, "settingsVM");
        BR_NAMES.put(207, "shareMessageVisibility");
        BR_NAMES.put(208, "shareOnCouponSocial");
        BR_NAMES.put(209, "shareOnSocial");
        BR_NAMES.put(210, "shareOnSocialListener");
        BR_NAMES.put(211, "shareOnSocialVisibility");
        BR_NAMES.put(212, "sharedOnCouponSocial");
        BR_NAMES.put(213, "showLiveProgress");
        BR_NAMES.put(214, "showSuccessScreen");
        BR_NAMES.put(215, "sortHistoryButtonState");
        BR_NAMES.put(216, "sortLeagueButtonState");
        BR_NAMES.put(217, "sortUserSpecialButtonState");
        BR_NAMES.put(218, "sortUserSpecialLeagueButtonState");
        BR_NAMES.put(219, "sortUserSpecialTeamButtonState");
        BR_NAMES.put(220, "sorted");
        BR_NAMES.put(221, "spResultsVM");
        BR_NAMES.put(222, "spSuccessVM");
        BR_NAMES.put(223, "splashVM");
        BR_NAMES.put(224, "sportIconPath");
        BR_NAMES.put(225, "sportType");
        BR_NAMES.put(226, "veldeRioVM");
        BR_NAMES.put(227, "stadium");
        BR_NAMES.put(228, "stadiumVisibility");
        BR_NAMES.put(229, "statusColor");
        BR_NAMES.put(230, "statusIcon");
        BR_NAMES.put(231, "statusTitle");
        BR_NAMES.put(232, "subTitle");
        BR_NAMES.put(233, "subTitleVisibility");
        BR_NAMES.put(234, "successCount");
        BR_NAMES.put(235, "successRate");
        BR_NAMES.put(236, "systemText");
        BR_NAMES.put(237, "tabMode");
        BR_NAMES.put(238, "teamName");
        BR_NAMES.put(239, "title");
        BR_NAMES.put(240, "toggleBasGec");
        BR_NAMES.put(241, "topEventButtonState");
        BR_NAMES.put(242, "topEventVisible");
        BR_NAMES.put(243, "topWonCoupons");
        BR_NAMES.put(244, "totalAmount");
        BR_NAMES.put(245, "totalColumn");
        BR_NAMES.put(246, "totalEarnings");
        BR_NAMES.put(247, "totalEvent");
        BR_NAMES.put(248, "totalOdd");
        BR_NAMES.put(249, "totalPrice");
        BR_NAMES.put(250, "totalRatio");
        BR_NAMES.put(251, "tournament");
        BR_NAMES.put(252, "tournamentLogo");
        BR_NAMES.put(253, "upcomingEventFilterTextVisibility");
        BR_NAMES.put(254, "useMisliPointChecked");
        BR_NAMES.put(255, "userCount");
        BR_NAMES.put(256, "userId");
        BR_NAMES.put(257, "userSpecialVisibility");
        BR_NAMES.put(258, "username");
        BR_NAMES.put(259, "usingMisliPointListener");
        BR_NAMES.put(260, "valid");
        BR_NAMES.put(261, "validate");
        BR_NAMES.put(262, "validateMBC");
        BR_NAMES.put(263, "view");
        BR_NAMES.put(264, "viewItem");
        BR_NAMES.put(265, "viewModel");
        BR_NAMES.put(266, "viewPager");
        BR_NAMES.put(267, "viewState");
        BR_NAMES.put(268, "virtualHistoryVisibility");
        BR_NAMES.put(269, "virtualVisibility");
        BR_NAMES.put(270, "weather");
        BR_NAMES.put(271, "weatherVisibility");
        BR_NAMES.put(272, "wonCoupons");
    }

    private static void add(int layoutId, String tag, Factory factory) {
        LAYOUT_INDEX.put(layoutId, TAGS.size());
        TAGS.add(tag);
        FACTORIES.add(factory);
        LAYOUT_BY_TAG.putIfAbsent(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = LAYOUT_INDEX.get(layoutId, -1);
        if (index < 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!TAGS.get(index).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS.get(index) + " is invalid. Received: " + tag);
        }
        return FACTORIES.get(index).create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has a <merge> root with bindings.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = LAYOUT_BY_TAG.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
