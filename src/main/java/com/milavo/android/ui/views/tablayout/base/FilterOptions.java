/*
 * Static factories for the tab setups of several screens, most as pairs of lists built in the same
 * order: one list of tab item objects and one of labels or type names, so entry i of each
 * describes the same tab. The pairs must stay in step, since a tab layout pairs tab i with item i;
 * changing one method of a pair without the other shifts every later label.
 */
package com.milavo.android.ui.views.tablayout.base;

import app.coupon.period.FollowType;
import app.coupon.period.ProfileTab;

import app.velderio.tabs.CountTabItem;
import app.velderio.tabs.DividerTabItem;
import app.velderio.tabs.FavoritesTabItem;
import app.velderio.tabs.ImageTabItem;
import app.velderio.tabs.TextTabItem;
import app.velderio.tabs.CouponTabItem;
import app.velderio.tabs.ColoredTabItem;
import app.velderio.tabs.FontTextTabItem;

import android.content.Context;

import com.milavo.android.models.statistic.SportInfo;

import java.util.ArrayList;

import app.resources3.LayoutResources;

public abstract class FilterOptions {

    /**
     * Four divider tabs named by the ProfileTab constants, in the same order as
     * getProfileTabTypes.
     */
    public static ArrayList getProfileTabNames() {
        final ArrayList tabItems = new ArrayList<>();
        tabItems.add(new DividerTabItem(ProfileTab.COMMENTS.name()));
        tabItems.add(new DividerTabItem(ProfileTab.COUPONS.name()));
        tabItems.add(new DividerTabItem(ProfileTab.LAST_TEN_WINNER.name()));
        tabItems.add(new DividerTabItem(ProfileTab.LAST_TEN_LOSER.name()));
        return tabItems;
    }

    /**
     * getType values of the same four constants, in tab order.
     */
    public static ArrayList getProfileTabTypes() {
        final ArrayList tabTypes = new ArrayList<>();
        tabTypes.add(ProfileTab.COMMENTS.getType());
        tabTypes.add(ProfileTab.COUPONS.getType());
        tabTypes.add(ProfileTab.LAST_TEN_WINNER.getType());
        tabTypes.add(ProfileTab.LAST_TEN_LOSER.getType());
        return tabTypes;
    }

    /**
     * sportType must not be null. HANDBALL gives only REPORT, BASKETBALL gives INFO and REPORT,
     * and SOCCER gives INFO, REPORT, LIVE, STATISTIC and SQUADS.
     */
    public static ArrayList getCouponFilters(final String sportType) {
        final ArrayList couponFilters = new ArrayList<>();

        // Every sport but HANDBALL starts with INFO.
        if(!sportType.equals("HANDBALL"))
            couponFilters.add(new FontTextTabItem("INFO", null, true));
        couponFilters.add(new FontTextTabItem("REPORT", null, true));

        // Every sport but SOCCER stops here with one or two tabs.
        if(!sportType.equals("SOCCER")) return couponFilters;

        couponFilters.add(new FontTextTabItem("LIVE", null, true));
        couponFilters.add(new FontTextTabItem("STATISTIC", null, true));
        couponFilters.add(new FontTextTabItem("SQUADS", null, true));
        return couponFilters;
    }

    public static ArrayList getSportLabels(Context context, final String sportType) {
        final ArrayList<String> sportLabels = new ArrayList<>();
        // The string array must hold at least five entries; entry k labels the k-th tab of the
        // full SOCCER list, so HANDBALL skips entry 0.
        String[] labels = context.getResources().getStringArray(LayoutResources.layoutRes8);

        if(!sportType.equals("HANDBALL"))
            sportLabels.add(labels[0]);
        sportLabels.add(labels[1]);

        if(!sportType.equals("SOCCER")) return sportLabels;

        sportLabels.add(labels[2]);
        sportLabels.add(labels[3]);
        sportLabels.add(labels[4]);
        return sportLabels;
    }

    /**
     * A null input gives null, not an empty list.
     */
    public static ArrayList getSportInfoItems(ArrayList sportsInfos) {
        if(sportsInfos == null) return null;

        final ArrayList tabItems = new ArrayList<>();
        // The favorites tab takes position 0, so sport i of the input becomes tab i + 1; each
        // element must be a SportInfo or the loop fails with ClassCastException.
        tabItems.add(new FavoritesTabItem());
        for(SportInfo info : (ArrayList<SportInfo>)sportsInfos)
            tabItems.add(new ImageTabItem(info.name, info.sportType, info.preUnSelectedPath));

        return tabItems;
    }

    /**
     * Type codes matching getSportNames by position.
     */
    public static ArrayList getSportTypes() {
        final ArrayList tabItems = new ArrayList<>();
        tabItems.add(new TextTabItem("ALL"));
        tabItems.add(new TextTabItem("SOCCER"));
        tabItems.add(new TextTabItem("BASKETBALL"));
        return tabItems;
    }

    /**
     * Display labels for getSportTypes, index for index.
     */
    public static ArrayList getSportNames() {
        final ArrayList<String> tabItems = new ArrayList<>();
        tabItems.add("Hamısı");
        tabItems.add("Futbol");
        tabItems.add("Basketbol");
        return tabItems;
    }

    // Saved coupons go first when there are any, otherwise last
    public static ArrayList getStatusFilters(final String gameType, final int lengthOfFavoriteItems) {
        final ArrayList statusFilters = new ArrayList<>();

        switch (gameType) {
            // With two favorites this case gives SAVED, MIXED, OUTRIGHT, COMPLETED, WON, LOST;
            // with zero it gives MIXED through LOST and then SAVED, six tabs either way.
            case "\u0130dman": {
                if(lengthOfFavoriteItems > 0) {
                    statusFilters.add(
                            new CountTabItem("SAVED")
                    );
                }
                statusFilters.add(
                        new CountTabItem("MIXED")
                );
                statusFilters.add(
                        new CountTabItem("OUTRIGHT")
                );
                statusFilters.add(
                        new CountTabItem("COMPLETED")
                );
                statusFilters.add(
                        new CountTabItem("WON")
                );
                statusFilters.add(
                        new CountTabItem("LOST")
                );
                if(lengthOfFavoriteItems <= 0) {
                    statusFilters.add(
                            new CountTabItem("SAVED")
                    );
                }
                break;
            }
            // The empty block falls through, so Virtual Oyunlar gets the same three tabs as
            // Digital Oyunlar.
            case "Virtual Oyunlar": {
            }
            case "Digital Oyunlar": {
                statusFilters.add(
                        new FontTextTabItem("MIXED")
                );
                statusFilters.add(
                        new FontTextTabItem("WON")
                );
                statusFilters.add(
                        new FontTextTabItem("LOST")
                );
                break;
            }

            // Ixnozo and Keno share four tabs, with COMPLETED but no OUTRIGHT.
            case "Ixnozo":
            case "Keno": {
                statusFilters.add(
                        new FontTextTabItem("MIXED")
                );
                statusFilters.add(
                        new FontTextTabItem("COMPLETED")
                );
                statusFilters.add(
                        new FontTextTabItem("WON")
                );
                statusFilters.add(
                        new FontTextTabItem("LOST")
                );
                break;
            }
        }

        return statusFilters;
    }

    /**
     * Labels follow getStatusFilters case by case, including the position of the saved entry, so
     * both calls need the same gameType and favorite count.
     */
    public static ArrayList getStatusFilterLabels(final String gameType, final int lengthOfFavoriteItems) {
        final ArrayList<String> statusFilterLabels = new ArrayList<>();

        switch (gameType) {
            case "\u0130dman": {
                if(lengthOfFavoriteItems > 0) {
                    statusFilterLabels.add("Yaddaşda Saxlanılanlar");
                }
                statusFilterLabels.add("Gözləyir/Qazandı");
                statusFilterLabels.add("Uzunmüddətli");
                statusFilterLabels.add("Gözləyir");
                statusFilterLabels.add("Qazandı");
                statusFilterLabels.add("Uduzdu");
            // Checked after the fixed labels so the saved label goes last when there are no
            // favorites, as in getStatusFilters.
            if(lengthOfFavoriteItems <= 0) {
                    statusFilterLabels.add("Yaddaşda Saxlanılanlar");
                }
                break;
            }
            // Falls through like the matching case in getStatusFilters.
            case "Virtual Oyunlar": {
            }
            case "Digital Oyunlar": {
                statusFilterLabels.add("Hamısı");
                statusFilterLabels.add("Qazandı");
                statusFilterLabels.add("Uduzdu");
                break;
            }
            case "Ixnozo":
            case "Keno": {
                statusFilterLabels.add("Gözləyir/Qazandı");
                statusFilterLabels.add("Gözləyir");
                statusFilterLabels.add("Qazandı");
                statusFilterLabels.add("Uduzdu");
                break;
            }
        }

        return statusFilterLabels;
    }

    /**
     * Same two FollowType values, in the same order, as getFollowTypeNames.
     */
    public static ArrayList getFollowTypes() {
        final ArrayList tabItems = new ArrayList<>();
        tabItems.add(new ColoredTabItem(FollowType.FOLLOWING.getType()));
        tabItems.add(new ColoredTabItem(FollowType.FOLLOWER.getType()));
        return tabItems;
    }

    public static ArrayList getFollowTypeNames() {
        final ArrayList followingTypes = new ArrayList<>();
        followingTypes.add(FollowType.FOLLOWING.getType());
        followingTypes.add(FollowType.FOLLOWER.getType());
        return followingTypes;
    }

    /**
     * Paired with getCouponFilterNames, which returns the same three codes as plain strings.
     */
    public static ArrayList getCouponFilterTypes() {
        final ArrayList couponFilterTypes = new ArrayList<>();
        couponFilterTypes.add(new CouponTabItem("ALL_COUPON"));
        couponFilterTypes.add(new CouponTabItem("WON_COUPON"));
        couponFilterTypes.add(new CouponTabItem("POPULAR_USER"));
        return couponFilterTypes;
    }

    public static ArrayList getCouponFilterNames() {
        final ArrayList<String> couponFilterNames = new ArrayList<>();
        couponFilterNames.add("ALL_COUPON");
        couponFilterNames.add("WON_COUPON");
        couponFilterNames.add("POPULAR_USER");
        return couponFilterNames;
    }
}
