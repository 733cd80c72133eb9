/*
 * Builds a coupon detail row from a WelbeZoEvent and the chosen picks. Event fields are copied
 * once at construction, and each pick gets a display label and a WON, LOST or COMPLETED status
 * checked against the event result. The getters feed the item_row_sp_coupon_detail layout. The
 * setters change fields without calling notifyPropertyChanged.
 */
package com.milavo.android.ui.views.list.models;

import android.view.View;

import app.util.DateUtils;

import com.milavo.android.models.WelbeZoEvent;

import app.resources3.ResourceIdsPrimary;

import androidx.databinding.BaseObservable;
import app.list.ListItem;

public class SPCouponDetailRow  extends BaseObservable implements ListItem {

    private int no;
    private String name;
    private final String[] choices;
    /**
     * Each label is its pick with spaces and dashes removed and "0" turned into "X". The array has
     * four slots, so the constructor expects at most four picks.
     */
    private String[] choicesLabel;
    private final String[] choicesStatus;
    private String league;
    private String date;
    private final String score;
    private String result = "";

    public SPCouponDetailRow(WelbeZoEvent event, String[] choices) {
        this.no = event.no;
        this.name = event.name;
        this.league = event.league;
        this.date = DateUtils.formatRelativeTimestamp(event.date, "dd.MM - HH:mm");
        this.choices = choices;
        this.score = event.score;
        this.result = event.getResult();

        // Both arrays always have four slots, and any slot past choices.length stays null.
        this.choicesLabel = new String[4];
        this.choicesStatus = new String[4];

        for (int i = 0; i < choices.length; i++) {
            this.choicesLabel[i] = choices[i].replace(" ", "").replace("-", "").replace("0", "X");
            // An empty result means every pick is COMPLETED. Otherwise a pick is WON when its
            // label contains the result, and LOST if not. For example, "1 - 0" becomes the label
            // "1X", so result "1" gives WON and result "2" gives LOST.
            this.choicesStatus[i] = (this.result.isEmpty() || this.choicesLabel[i] == null
                    || this.choicesLabel[i].isEmpty()) ? "COMPLETED" : this.choicesLabel[i].contains(this.result) ? "WON" : "LOST";
        }
    }

    @Override public int layoutId() {
        return ResourceIdsPrimary.item_row_sp_coupon_detail;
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

    public String[] getChoicesLabel() {
        return choicesLabel;
    }

    public void setChoicesLabel(String[] choicesLabel) {
        this.choicesLabel = choicesLabel;
    }

    public String[] getChoicesStatus() {
        return choicesStatus;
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

    public String getScore() {
        return score;
    }

    public String getResult() {
        // A stored result of "0" is shown as "X", the same way the labels replace "0".
        if (result.equals("0")) {
            return "X";
        }

        return result;
    }

    public int getResultVisibility() {
        return result != null && !result.isEmpty() ? View.VISIBLE : View.GONE;
    }
}
