/*
 * A list row for one digital-game history entry. It turns the creation timestamp into date and
 * time text, decides from the net winnings whether the entry counts as won, and shows either the
 * winnings or the stake in AZN with a matching text colour.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;

import app.resources3.ColorResources;
import app.resources3.ResourceIdsPrimary;
import app.util.DateUtils;
import app.util.FormatUtils;

import com.milavo.android.network.responses.DigitalHistoryResponse;

import java.util.Date;

public class CybeMexRow implements ListItem {
    public final DigitalHistoryResponse.VirtualHistory history;
    private final Date createDate;

    public CybeMexRow(DigitalHistoryResponse.VirtualHistory history) {
        this.history = history;
        // The creation time, in epoch milliseconds, is converted once here and reused by the date
        // and time getters.
        this.createDate = new Date(history.getCreatedDate().longValue());
    }

    public String getDescription() {
        return this.history.getGameDescriptionV2();
    }

    public String getDate() {
        return DateUtils.formatDate(this.createDate, "dd.MM.yyyy");
    }

    public String getTime() {
        return DateUtils.formatDate(this.createDate, "HH:mm");
    }

    public String getDateTime() {
        return this.getDate() + "\n" + this.getTime();
    }

    public Boolean isWon() {
        // Won only when net winnings exist and are nonzero.
        return this.history.getNetWinnings() == null ? Boolean.FALSE : this.history.getNetWinnings().floatValue() != 0.0;
    }

    // Shows the winnings when there are any, otherwise the stake.
    public String getEarnings() {
        // Winnings are shown when their text is not "0.0" or when there is no stake. Winnings 0.0
        // with stake 5 show the stake; null winnings and a null stake show 0.
        if (this.history.getNetWinnings() != null && !this.history.getNetWinnings().toString().equals("0.0") || this.history.getStake() == null) {
            if (this.history.getNetWinnings() != null) {
                return FormatUtils.formatAmountWithCurrencyDecimals(this.history.getNetWinnings().floatValue(), "AZN");
            }

            return FormatUtils.formatAmountWithCurrencyDecimals(0.0, "AZN");
        }

        return FormatUtils.formatAmountWithCurrencyDecimals(this.history.getStake().floatValue(), "AZN");
    }

    public Integer getColor() {
        // The colour follows isWon, so a zero or missing winnings value uses the default text
        // colour.
        return this.isWon() ? ColorResources.WON_TEXT : ColorResources.DEFAULT_TEXT;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.DIGITAL_GAME_LAYOUT;
    }
}
