/*
 * Nine-outcome form of the event list row. The constructor inflates the layout into this view and
 * keeps the binding, so it is ready before binding starts. bindOutcomes calls the base class with
 * the event, market, match id and standard flag, then hands all nine buttons to
 * setHorizontalOutcomeButtonData.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.milavo.android.models.Event;
import com.milavo.android.models.Market;

import common.app.core.databinding.EventList9OutcomeBinding;
import common.app.core.ui.views.BaseEventListView;

import kotlin.jvm.internal.Intrinsics;

public final class EventList9OutcomeView extends BaseEventListView {

    /**init*/
    public EventList9OutcomeView(Context context, AttributeSet attr) {
        super(context, attr);
        inflateBinding(context);
    }
    /**
     * Filled by inflateBinding from the constructor and read by bindOutcomes through getBinding.
     */
    public EventList9OutcomeBinding binding;

    public final EventList9OutcomeBinding getBinding() {
        return binding;
    }

    public final void setBinding(EventList9OutcomeBinding binding) {
        this.binding = binding;
    }

    /**outcomes*/
    @Override
    public void bindOutcomes(Event event, Market market, String matchId, boolean isInStandard){
        super.bindOutcomes(event,market,matchId,isInStandard);
        EventList9OutcomeBinding binding = getBinding();
        // The array lists the buttons first to ninth, and that index order is what the data setter
        // gets.
        HorizontalOutcomeButton[] outcomeButtons = {
                binding.firstOutcomeButton,
                binding.secondOutcomeButton,
                binding.thirdOutcomeButton,
                binding.fourthOutcomeButton,
                binding.fifthOutcomeButton,
                binding.sixthOutcomeButton,
                binding.seventhOutcomeButton,
                binding.eighthOutcomeButton,
                binding.ninthOutcomeButton
        };
        setHorizontalOutcomeButtonData(outcomeButtons);
    }

    /**inflate*/
    public final void inflateBinding(Context context) {
        // Views inflated with attachToRoot true are added as children of this view.
        EventList9OutcomeBinding inflate = EventList9OutcomeBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.e(inflate, "inflate(LayoutInflater.from(context), this, true)");
        setBinding(inflate);
    }
}
