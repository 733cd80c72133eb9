/*
 * List row model for one virtual-game history response entry, deriving won state, colors, date and
 * time strings and a displayed amount from the wrapped entry.
 */
package com.milavo.android.ui.views.list.models.virtual;

import app.list.ListItem;

import app.util.FormatUtils;
import app.util.DateUtils;

import com.milavo.android.network.responses.VirtualHistoryResponse;

import java.util.Date;

import app.resources3.StringResources;
import app.resources3.ResourceIdsPrimary;

public class VirtualHistoryRow implements ListItem {
    public final VirtualHistoryResponse.VirtualHistory history;
    private final Date createDate;


    public VirtualHistoryRow(final VirtualHistoryResponse.VirtualHistory history) {
        this.history = history;
        // getCreatedDate is unboxed here, so a null creation date fails in the constructor.
        this.createDate = new Date(history.getCreatedDate().longValue());
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.virtualHistoryRow;
    }

    /**
     * Counts as won whenever net winnings are present, whatever the tax.
     */
    public Boolean isWon() {
        return history.getNetWinnings() != null;
    }

    public Integer getColor() {
        return isWon() ? StringResources.stringRes16 : StringResources.stringRes38;
    }

    public String getDescription() {
        return history.getGameDescription();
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

    private String getTypeSign() {
        if (history.getNetWinnings() != null && history.getTax() != null) {
            return "+";
        } else {
            return "-";
        }
    }

    // Shows the net winnings when present, otherwise the stake
    public String getEarnings() {
        if (history.getNetWinnings() != null) {
            // Amounts are narrowed to float and the currency is fixed to AZN.
            return FormatUtils.formatAmountWithCurrencyDecimals(history.getNetWinnings().floatValue(), "AZN");
        }
        // Without net winnings the stake is shown, and a null stake throws on unboxing.
        return FormatUtils.formatAmountWithCurrencyDecimals(history.getStake().floatValue(), "AZN");
    }
    /**
     * Needs tax as well as net winnings, so an entry with winnings but no tax is won for getColor
     * yet gets stringRes26 here.
     */
    public int getAmountTextColor() {
        if (history.getNetWinnings() != null && history.getTax() != null) {
            return StringResources.stringRes55;
        } else {
            return StringResources.stringRes26;
        }
    }
}
