/*
 * Row model showing a live event count with a fixed title. The title's color and size switch on
 * whether the live count is above zero, while the upcoming count only feeds hasUpcomingEvent.
 */
package com.milavo.android.ui.views.list.models;

import app.list.ListItem;
import app.resources3.ResourceIdsPrimary;
import app.resources3.StringResources;

public class LiveUpcomingEventsRow implements ListItem {
    private final int liveEvent;
    private final int upcomingEvent;

    /**
     * Title size used when at least one live event exists; UPCOMING_TITLE_TEXT_SIZE applies
     * otherwise, including at zero or negative counts.
     */
    private final int LIVE_TITLE_TEXT_SIZE = 13;
    private final int UPCOMING_TITLE_TEXT_SIZE = 11;


    public LiveUpcomingEventsRow(int liveEvent, int upcomingEvent) {
        this.liveEvent = liveEvent;
        this.upcomingEvent = upcomingEvent;
    }

    public int getCountTextColor() {
        // The count text always uses the live color, unlike the title color below.
        return StringResources.liveTextColor;
    }

    public String getEventCount() {
        // Only the live count is shown; upcomingEvent never appears in the text.
        return String.valueOf(this.liveEvent);
    }

    public String getTitle() {
        return "Canl\u0131";
    }


    public int getTitleTextColor() {
        return hasLiveEvent() ? StringResources.liveTextColor : StringResources.defaultTextColor;
    }

    public int getTitleTextSize() {
        return hasLiveEvent() ? LIVE_TITLE_TEXT_SIZE : UPCOMING_TITLE_TEXT_SIZE;
    }

    public boolean hasLiveEvent() {
        return this.liveEvent > 0;
    }

    public boolean hasUpcomingEvent() {
        return this.upcomingEvent > 0;
    }

    @Override
    public int layoutId() {
        return ResourceIdsPrimary.liveUpcomingEventsRow;
    }
}
