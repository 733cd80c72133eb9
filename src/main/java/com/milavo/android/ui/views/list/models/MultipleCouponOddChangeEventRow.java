/*
 * Presents one event of a multi-bet coupon together with an odd recorded for it earlier, so a row
 * can show the current odd, the earlier one, an up or down arrow and a status icon. The caller
 * passes the earlier odd for each event. The status comes from the stored result, or, when that is
 * undetermined, from a computation over market, outcome, special odd and match score.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;
import app.resources3.DrawableResources;
import app.resources3.ResourceIdsPrimary;
import app.resources3.ResourceIdsSecondary;
import app.util.FormatUtils;
import util.OutcomeStatusBuilder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.milavo.android.models.CouponDetailEvent;

public class MultipleCouponOddChangeEventRow implements ListItem {

    /**
     * Public so the parent row's click listener can read the event back from this item.
     */
    public final CouponDetailEvent event;

    private final Float couponOdd;

    public MultipleCouponOddChangeEventRow(CouponDetailEvent event, Float couponOdd) {
        this.event = event;
        this.couponOdd = couponOdd;
    }

    public String getEventName() {
        if (event != null) {
            return event.eventName;
        }
        // A null event gives a single space rather than an empty string.
        return " ";
    }

    public SpannableString getMarketName() {
        if (event.marketName != null && !event.marketName.isEmpty()) {
            String oddString = event.marketName + " : " + event.oddName;
            SpannableString boldName = new SpannableString(oddString);
            // The styled range starts just past the " : " separator and covers only the odd name;
            // e.g. market "Goals" and odd "Over" give "Goals : Over" with styling from index 8 to
            // 12.
            int from = event.marketName.length() + 3;
            int to = oddString.length();
            boldName.setSpan(new StyleSpan(Typeface.BOLD), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Event phase 1 selects the first color; any other phase selects the second.
            int color = event.phase == 1 ? Color.parseColor("#e1233d") : Color.parseColor("#ea5223");
            boldName.setSpan(new ForegroundColorSpan(color), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return boldName;
        } else {
            return SpannableString.valueOf("-");
        }
    }

    public String getOdd() {
        return FormatUtils.formatTwoDecimals(event.odd);
    }

    public String getPreviousOdd() {
        return couponOdd != null ? FormatUtils.formatTwoDecimals(couponOdd) : "";
    }

    public int getPreviousOddImageSource() {
        // Up icon only when the earlier odd is lower than the current one, e.g. 1.80 before and
        // 2.10 now; equal or missing earlier odds fall to the down icon, but
        // getPreviousOddVisibility returns false in those cases.
        return couponOdd != null && couponOdd < event.odd ? ResourceIdsSecondary.oddUpIcon : ResourceIdsSecondary.oddDownIcon;
    }

    public boolean getPreviousOddVisibility() {
        return couponOdd != null && !couponOdd.equals(event.odd) ;
    }

    public int getStatusIcon() {
        // A missing result is written back into the event as NOT_DETERMINED, so the shared event
        // object itself changes on the first call.
        if (event.result == null) {
            event.result = "NOT_DETERMINED";
        }

        if (event.result.equals("NOT_DETERMINED")) {
            // Undetermined results are evaluated from the event data; any built status other than
            // WINNING or LOSING shows the pending icon.
            String status = new OutcomeStatusBuilder()
                    .withMarket(event.marketType, event.marketSubType)
                    .withOutcome(event.outcomeNo)
                    .withSpecialOdd(event.multiSpecialOddValue)
                    .withMatchScore(event.matchScore)
                    .build();
            switch (status) {
                case "WINNING":
                    return DrawableResources.statusWinningIcon;
                case "LOSING":
                    return DrawableResources.statusLosingIcon;
                default:
                    return DrawableResources.statusPendingIcon;
            }
        } else {
            // Any stored result other than LOSER is shown with the winning icon.
            if (event.result.equals("LOSER")) {
                return DrawableResources.statusLosingIcon;
            } else  {
                return DrawableResources.statusWinningIcon;
            }
        }
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.multipleCouponOddChangeEventRow;
    }
}
