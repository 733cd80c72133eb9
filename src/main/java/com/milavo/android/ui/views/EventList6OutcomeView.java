/*
 * Six-outcome row view for event lists. Construction inflates the six-button layout into this view
 * and keeps its binding. bindOutcomes lets the base class bind the event, market, match id and
 * standard flag first, then gives the six buttons to setHorizontalOutcomeButtonData.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.milavo.android.models.Event;
import com.milavo.android.models.Market;

import common.app.core.databinding.EventList6OutcomeBinding;
import common.app.core.ui.views.BaseEventListView;

import kotlin.jvm.internal.Intrinsics;

public final class EventList6OutcomeView extends BaseEventListView {

    /**init*/
    public EventList6OutcomeView(Context context, AttributeSet attr) {
        super(context, attr);
        inflateBinding(context);
    }

    /**
     * Holds the binding created in the constructor; bindOutcomes reads it through getBinding on
     * each call.
     */
    public EventList6OutcomeBinding binding;

    public final EventList6OutcomeBinding getBinding() {
        return binding;
    }

    public final void setBinding(EventList6OutcomeBinding binding) {
        this.binding = binding;
    }

    /**outcomes*/
    @Override
    public void bindOutcomes(Event event, Market market, String matchId, boolean isInStandard){
        super.bindOutcomes(event,market,matchId,isInStandard);
        EventList6OutcomeBinding binding = getBinding();
        // Six buttons, first to sixth, in the order setHorizontalOutcomeButtonData receives them.
        HorizontalOutcomeButton[] outcomeButtons = {
                binding.firstOutcomeButton,
                binding.secondOutcomeButton,
                binding.thirdOutcomeButton,
                binding.fourthOutcomeButton,
                binding.fifthOutcomeButton,
                binding.sixthOutcomeButton
        };
        setHorizontalOutcomeButtonData(outcomeButtons);

    }

    /**inflate*/
    public final void inflateBinding(Context context) {
        // With attachToRoot true, the inflated views go under this view directly, so no separate
        // addView step is needed.
        EventList6OutcomeBinding inflate = EventList6OutcomeBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.e(inflate, "inflate(LayoutInflater.from(context), this, true)");
        setBinding(inflate);
    }
}
