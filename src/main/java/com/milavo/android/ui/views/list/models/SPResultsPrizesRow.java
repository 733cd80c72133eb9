/*
 * Holds one prize tier from an SPResultPrize as raw numbers and formats each one only when its
 * getter is called. The setters therefore take raw values, and the layout sees the suffixed text.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;

import app.util.FormatUtils;

import com.milavo.android.models.SPResultPrize;

import app.resources3.ResourceIdsPrimary;

public class SPResultsPrizesRow implements ListItem {

    private float prizeAmount;
    private int prizeLevel;
    private int winnerCount;

    public SPResultsPrizesRow(SPResultPrize prize) {
        this.prizeAmount = prize.amount;
        this.prizeLevel = prize.prizeLevel;
        this.winnerCount = prize.winnerCount;
    }

    @Override public int layoutId() {
        return ResourceIdsPrimary.item_row_sp_results_prize;
    }

    public String getPrizeLevel() {
        return prizeLevel + " Bilen";
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    public String getPrizeAmount() {
        // The amount is formatted by FormatUtils with the pattern "#,##0.##" and then gets the
        // suffix " AZN".
        return FormatUtils.formatFloatWithPatternDecimals(prizeAmount, "#,##0.##") + " AZN";
    }

    public void setPrizeAmount(float prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    public String getWinnerCount() {
        // Any count of zero or below shows "YOK", not only zero. For example, 3 shows "3 Adet".
        return (winnerCount > 0) ? winnerCount + " Adet" : "YOK";
    }

    public void setWinnerCount(int winnerCount) {
        this.winnerCount = winnerCount;
    }
}
