/*
 * Wraps a WelbeZoEvent and its picks as a plain coupon row for the item_row_sp_coupon layout. It
 * copies the number, name and league, and formats the date once with the pattern "dd.MM - HH:mm".
 * Unlike the detail row, it keeps the picks exactly as passed, with no labels and no win status.
 */
package com.milavo.android.ui.views.list.models;

import app.util.DateUtils;

import com.milavo.android.models.WelbeZoEvent;

import app.resources3.ResourceIdsPrimary;

import androidx.databinding.BaseObservable;
import app.list.ListItem;

public class SPCouponRow extends BaseObservable implements ListItem {

    private int no;
    private String name;
    private final String[] choices;
    private String league;
    private String date;

    public SPCouponRow(WelbeZoEvent event, String[] choices) {
        this.no = event.no;
        this.name = event.name;
        this.league = event.league;
        this.date = DateUtils.formatRelativeTimestamp(event.date, "dd.MM - HH:mm");
        // The array is stored by reference, so later changes made by the caller show through
        // getChoices.
        this.choices = choices;
    }

    @Override public int layoutId() {
        return ResourceIdsPrimary.item_row_sp_coupon;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getChoices() {
        return choices;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
