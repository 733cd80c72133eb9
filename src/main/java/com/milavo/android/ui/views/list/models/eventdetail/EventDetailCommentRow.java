/*
 * Wraps an EventDetailComment for the comment layout, showing the author, the content and an HTML
 * market label. The commented event, market and outcome are looked up on demand through the
 * VeldeRioManager singleton. The lookups form a chain: the outcome needs the market, and the
 * market needs the event. Each result is cached in a field once it is found.
 */
package com.milavo.android.ui.views.list.models.eventdetail;

import app.list.ListItem;

import com.milavo.android.models.BasicOutcomeData;
import com.milavo.android.models.ConfigMarket;
import com.milavo.android.models.Event;
import com.milavo.android.models.EventDetailComment;
import com.milavo.android.models.Market;
import com.milavo.android.models.Outcome;
import com.milavo.android.utils.manager.VeldeRioManager;

import app.resources3.ResourceIdsPrimary;

public class EventDetailCommentRow implements ListItem {

    private final EventDetailComment comment;
    private Event event;
    private Market market;
    private Outcome outcome;

    public EventDetailCommentRow(EventDetailComment comment) {
        this.comment = comment;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.item_row_event_detail_comment;
    }

    private Event getEvent() {
        if (event != null) {
            return event;
        }
        // A null result is not cached, so the next call runs the lookup again.
        event = VeldeRioManager.getInstance().getEvent(comment.eventID, comment.sportType);
        return event;
    }

    private Market getMarket() {
        if (market != null) {
            return market;
        }
        market = VeldeRioManager.getInstance().getMarket(getEvent(), comment.marketID);
        return market;
    }

    private Outcome getOutcome() {
        if (outcome != null) {
            return outcome;
        }
        outcome = VeldeRioManager.getInstance().getOutcome(getMarket(), comment.outcomeNo);
        return outcome;
    }

    public String getImageURL() {
        return comment.author.imageURL;
    }

    public String getAuthorName() {
        // Java string concatenation turns a missing first or last name into the text "null".
        return comment.author.firstName + " " + comment.author.lastName;
    }

    public String getContent() {
        return comment.content;
    }

    public String getMarketName() {
        String marketName = comment.marketName;
        if (VeldeRioManager.getInstance().isConfigLoaded()) {
            // The config key joins the type and subtype with an underscore, so type "1" and
            // subtype "2" give "1_2". If the config is not loaded or has no match, the comment's
            // own market name is kept.
            String code = comment.marketType + "_" + comment.marketSubType;
            ConfigMarket configMarket = VeldeRioManager.getInstance().getConfig().getMarket(code);
            if (configMarket != null) {
                marketName = configMarket.getName(comment.multiSpecialOddValue, null);
            }
        }
        // The returned text contains markup: the outcome name is wrapped in a bold font tag with
        // colour #f05323.
        return marketName + " : <font face=\"misli_font_bold\" color='#f05323'><b>" + comment.outcomeName + "</b></font>";
    }

    public BasicOutcomeData getOutcomeData() {
        // Each call builds a new BasicOutcomeData and runs any lookup whose result is not yet
        // cached.
        return new BasicOutcomeData(getEvent(), getMarket(), getOutcome());
    }
}
