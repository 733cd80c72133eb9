/*
 * List row model for one virtual-game history entry: it wraps the entry and turns its action code,
 * timestamp, amount and currency into the color, description, date, time and signed amount strings
 * that the row's layout shows. Each getter reads the wrapped entry on every call, except the date,
 * which is fixed in the constructor.
 */
package com.milavo.android.ui.views.list.models.virtual;

import app.list.ListItem;

import app.util.FormatUtils;
import app.util.DateUtils;

import com.milavo.android.models.VirtualIdmanHistory;

import java.util.Date;

import app.resources3.StringResources;
import app.resources3.ResourceIdsPrimary;

public class JalsaNoHistoryRow implements ListItem {
    private final VirtualIdmanHistory history;
    private final Date createDate;


    public JalsaNoHistoryRow(final VirtualIdmanHistory history) {
        this.history = history;
        // Built once so getDate and getTime format the same instant.
        this.createDate = new Date(history.getCreatedDate());
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.jalsaNoHistoryRow;
    }

    /**
     * Prize, play and cancel codes of the three providers share one result per group, and any
     * other code gets stringRes24; for example NSOFT_VR_PLAY returns stringRes26. A null action
     * throws NullPointerException here, as in every switch of this class.
     */
    public int getAmountTextColor() {
        switch (history.getAction()) {
            case "BETRADAR_VR_PRIZE":
            case "HIGHLIGHT_VR_PRIZE":
            case "NSOFT_VR_PRIZE": {
                return StringResources.stringRes55;
            }

            case "BETRADAR_VR_PLAY":
            case "HIGHLIGHT_VR_PLAY":
            case "NSOFT_VR_PLAY": {
                return StringResources.stringRes26;
            }

            case "BETRADAR_VR_CANCEL":
            case "HIGHLIGHT_VR_CANCEL":
            case "NSOFT_VR_CANCEL": {
                return StringResources.stringRes25;
            }
            default: {
                return StringResources.stringRes24;
            }
        }
    }

    public String getTitle() {
        return history.getType();
    }

    /**
     * Only the three BETRADAR codes get text; HIGHLIGHT and NSOFT codes fall to the empty string,
     * so HIGHLIGHT_VR_PRIZE yields "".
     */
    public String getDescription() {
        switch (history.getAction()) {
            case "BETRADAR_VR_PRIZE": {
                return "Kupon Kazancı";
            }
            case "BETRADAR_VR_PLAY": {
                return "Kupon Oynama";
            }
            case "BETRADAR_VR_CANCEL": {
                return "Kupon İptal";
            }
            default: {
                return "";
            }
        }
    }

    public String getDate() {
        return DateUtils.formatDate(createDate, "dd.MM.yyyy");
    }

    public String getTime() {
        return DateUtils.formatDate(createDate, "HH:mm");
    }

    public String getDateTime() {
        return getDate() + "\n" + getTime();
    }

    // Only prize actions get an explicit sign
    private String getTypeSign() {
        switch (history.getAction()) {
            case "BETRADAR_VR_PRIZE":
            case "HIGHLIGHT_VR_PRIZE":
            case "NSOFT_VR_PRIZE": {
                return "+";
            }
            default: {
                return "";
            }

        }
    }

    /**
     * The sign comes from the action, not from the amount: a prize of 12.5 gets "+" before the
     * formatted amount, while a play entry gets no sign.
     */
    public String getEarnings() {
        double amount = history.getAmount();
        return getTypeSign() + FormatUtils.formatAmountWithCurrencyDecimals(amount, history.getCurrency());
    }
}
