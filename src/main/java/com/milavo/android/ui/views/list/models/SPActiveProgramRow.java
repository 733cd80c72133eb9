/*
 * Holds one match of a pool coupon program as a bindable row. Display strings are taken from the
 * event at construction, play ratios highlight the most played choices, and clicks toggle a choice
 * through the shared PoolCouponManager. The manager's returned state is written into choices, and
 * notifyChange then makes bound views read every getter again.
 */
package com.milavo.android.ui.views.list.models;

import androidx.databinding.BaseObservable;

import app.list.ListItem;
import app.resources3.ResourceIdsPrimary;
import app.resources3.StringResources;
import app.util.DateUtils;

import android.view.View;

import com.milavo.android.models.WelbeZoEvent;
import com.milavo.android.utils.Utils;
import com.milavo.android.utils.manager.PoolCouponManager;

public class SPActiveProgramRow extends BaseObservable implements ListItem {

    /**
     * Coupon column index passed to the manager with each toggle.
     */
    private final int column;
    private int no;
    private String name;
    private String league;
    private String date;

    /**
     * Kept by reference, so toggles write into the array the caller passed in; it needs a slot for
     * every position that can be clicked.
     */
    private boolean[] choices;

    private final int[] labelColors;

    private int[] playRatios;
    /**
     * Stays 100 when no ratios are given; otherwise the constructor sets it from the ratios.
     */
    private int maxRatio = 100;

    public SPActiveProgramRow(int column, WelbeZoEvent event, boolean[] choices, int[] playRatios) {
        this.column = column;
        this.no = event.no;
        this.name = event.name;
        this.league = event.league;
        this.date = DateUtils.formatRelativeTimestamp(event.date, "dd.MM - HH:mm");

        this.choices = choices;
        this.playRatios = playRatios;
        // All three labels start with the default color so they hold a value when playRatios is
        // null.
        labelColors = new int[] {StringResources.defaultTextColor, StringResources.defaultTextColor, StringResources.defaultTextColor};

        if (playRatios != null) {
            // highlight the choices with the highest play ratio
            maxRatio = Math.max(1, Utils.maxOf(playRatios));
            // Ties are all highlighted, e.g. ratios 20, 40, 40 give max 40 and highlight labels 1
            // and 2. Clamping to at least 1 means all-zero ratios highlight nothing. At least
            // three ratios are required.
            labelColors[0] = playRatios[0] >= maxRatio ? StringResources.highlightTextColor : StringResources.defaultTextColor;
            labelColors[1] = playRatios[1] >= maxRatio ? StringResources.highlightTextColor : StringResources.defaultTextColor;
            labelColors[2] = playRatios[2] >= maxRatio ? StringResources.highlightTextColor : StringResources.defaultTextColor;
        }
    }

    public void choiceClicked(int position) {
        toggleChoice(position);

        // notifyChange makes bound views read every property again, including the changed choices
        // array.
        notifyChange();
    }

    public boolean[] getChoices() {
        return choices;
    }

    public String getDate() {
        return date;
    }

    public int[] getLabelColors() {
        return labelColors;
    }

    public String getLeague() {
        return league;
    }

    public String getName() {
        return name;
    }

    public int getNo() {
        return no;
    }

    public int[] getPlayRatios() {
        return playRatios;
    }

    public int getRatiosVisibility() {
        return playRatios != null ? View.VISIBLE : View.GONE;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.spActiveProgramRow;
    }

    /**
     * These setters store values without calling notifyChange, unlike choiceClicked.
     */
    public void setChoices(boolean[] choices) {
        this.choices = choices;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(int no) {
        this.no = no;
    }
    
    public void setPlayRatios(int[] playRatios) {
        this.playRatios = playRatios;
    }

    public void toggleChoice(int position) {
        // The manager is called with no - 1 as the row index, e.g. no 3 becomes row 2, and its
        // returned selection state replaces the local flag.
        choices[position] = PoolCouponManager.getInstance().toggleSelection(column, no - 1, position);
    }

}
