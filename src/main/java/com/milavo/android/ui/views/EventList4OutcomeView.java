/*
 * Shows a four-button outcome row for an event list entry. The constructor inflates the layout
 * straight into this view and keeps the generated binding. Each bindOutcomes call first runs the
 * base binding, then hands the four buttons, in order, to setHorizontalOutcomeButtonData.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.milavo.android.models.Event;
import com.milavo.android.models.Market;

import common.app.core.databinding.EventList4OutcomeBinding;
import common.app.core.ui.views.BaseEventListView;

import kotlin.jvm.internal.Intrinsics;

public final class EventList4OutcomeView extends BaseEventListView {

    /**init*/
    public EventList4OutcomeView(Context context, AttributeSet attr) {
        super(context, attr);
        // Inflation runs in the constructor, so binding is already set before any bindOutcomes
        // call reads it.
        inflateBinding(context);
    }

    public EventList4OutcomeBinding binding;

    public final EventList4OutcomeBinding getBinding() {
        return this.binding;
    }

    public final void setBinding( EventList4OutcomeBinding binding) {
        this.binding = binding;
    }


    /**outcomes*/
    @Override
    public void bindOutcomes(Event event, Market market, String matchId, boolean isInStandard){
        super.bindOutcomes(event,market,matchId,isInStandard);
        EventList4OutcomeBinding binding = getBinding();
        // The array order, first through fourth, is the order in which the buttons are passed on.
        HorizontalOutcomeButton[] outcomeButtons = {
                binding.firstOutcomeButton,
                binding.secondOutcomeButton,
                binding.thirdOutcomeButton,
                binding.fourthOutcomeButton
        };
        setHorizontalOutcomeButtonData(outcomeButtons);
    }

    /**inflate*/
    public final void inflateBinding(Context context) {
        // Passing this with attachToRoot true adds the inflated views as children of this view
        // instead of returning a detached tree.
        EventList4OutcomeBinding inflate = EventList4OutcomeBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.e(inflate, "inflate(LayoutInflater.from(context), this, true)");
        setBinding(inflate);
    }

}
