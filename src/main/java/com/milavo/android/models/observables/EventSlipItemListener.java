/*
 * Wraps one EventSlipItem in a public final field and declares itself an
 * EventSlipView.KeyboardHider without overriding anything here.
 */
package com.milavo.android.models.observables;

import com.milavo.android.ui.views.EventSlipView;

public final class EventSlipItemListener implements EventSlipView.KeyboardHider {
    public final EventSlipItem eventSlipItem;

    public EventSlipItemListener(EventSlipItem eventSlipItem) {
        this.eventSlipItem = eventSlipItem;
    }

}
