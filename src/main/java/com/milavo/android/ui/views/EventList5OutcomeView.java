/*
 * Five-outcome variant of the event list row. The constructor inflates its layout into this view
 * and stores the binding. bindOutcomes runs the base class binding before passing the five buttons
 * to setHorizontalOutcomeButtonData.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.milavo.android.models.Event;
import com.milavo.android.models.Market;

import common.app.core.databinding.EventList5OutcomeBinding;
import common.app.core.ui.views.BaseEventListView;

import kotlin.jvm.internal.Intrinsics;

public final class EventList5OutcomeView extends BaseEventListView {

    /**init*/
    public EventList5OutcomeView(Context context, AttributeSet attr) {
        super(context, attr);
        inflateBinding(context);
    }

    /**
     * Set once by inflateBinding during construction; replacing it through setBinding changes
     * which buttons later bindOutcomes calls use.
     */
    public EventList5OutcomeBinding binding;


    public final EventList5OutcomeBinding getBinding() {
        return binding;
    }

    public final void setBinding(EventList5OutcomeBinding binding) {
        this.binding = binding;
    }


    /**outcomes*/
    @Override
    public void bindOutcomes(Event event, Market market, String matchId, boolean isInStandard){
        super.bindOutcomes(event,market,matchId,isInStandard);
        EventList5OutcomeBinding binding = getBinding();
        // Buttons are collected first to fifth, and this index order is what
        // setHorizontalOutcomeButtonData receives.
        HorizontalOutcomeButton[] outcomeButtons = {
                binding.firstOutcomeButton,
                binding.secondOutcomeButton,
                binding.thirdOutcomeButton,
                binding.fourthOutcomeButton,
                binding.fifthOutcomeButton
        };
        setHorizontalOutcomeButtonData(outcomeButtons);
    }

    /**inflate*/
    public final void inflateBinding(Context context) {
        // Inflating with this as parent and attachToRoot true makes the layout's views children of
        // this view.
        EventList5OutcomeBinding inflate = EventList5OutcomeBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.e(inflate, "inflate(LayoutInflater.from(context), this, true)");
        setBinding(inflate);
    }

}
