/*
 * Custom button that shows one betting outcome's odd, marks whether that odd rose or fell, and
 * adds or removes the outcome in the coupon held by CouponManager when clicked. setData stores the
 * market, event and outcome and syncs the selected state with the coupon. updateView then derives
 * the up/down state, the odd text and the enabled flag. The up/down state and the betting phase
 * feed onCreateDrawableState, which merges custom drawable states and shows or hides the
 * indicator. setOdd instead shows a fixed odd with the button disabled and unselected.
 */
package com.milavo.android.ui.views;

import app.util.FormatUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.milavo.android.models.BasicOutcomeData;
import com.milavo.android.models.Event;
import com.milavo.android.models.Market;
import com.milavo.android.models.Outcome;
import com.milavo.android.utils.manager.CouponManager;

import app.resources3.IdResources;
import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public class BasicOutcomeButton extends RelativeLayout {
    public View indicator;
    public CustomFontText oddText;


    // 0 = unchanged, 1 = odd went up, 2 = odd went down
    public int upDownState = 0;
    /**
     * Copy of the event's betting phase; a value of 1 adds the suspended drawable state.
     */
    public int bettingPhase = 0;
    public Outcome outcome;
    public Event event;
    public Market market;

    /**
     * Single-state arrays merged into the drawable state, so state-list resources can style the
     * up, down and suspended cases.
     */
    public static final int[] STATE_DOWN = {IdResources.stateDown};
    public static final int[] STATE_UP = {IdResources.stateUp};
    public static final int[] STATE_SUSPENDED = {IdResources.stateSuspended};



    public BasicOutcomeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

        // The listener flips the visual selection first, then toggles the outcome in the coupon.
        // event, market and outcome must have been set through setData, or the lookups throw
        // NullPointerException.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(!isSelected());

                if (CouponManager.getInstance().isSameOutcomeSelected(event.getId(), market.id, outcome.no)) {
                    CouponManager.getInstance().removeOutcome(event.getId(), market.id, outcome.no);
                } else {
                    CouponManager.getInstance().addOutcome(event, market, outcome, false);
                }
            }
        });
    }


    /**
     * Skips the drawable refresh when the phase has not changed.
     */
    private void setBettingPhase(int bettingPhase) {
        if (this.bettingPhase != bettingPhase) {
            this.bettingPhase = bettingPhase;
            refreshDrawableState();
        }
    }

    /**
     * Always refreshes, so onCreateDrawableState runs again and updates the indicator visibility
     * as well.
     */
    private void setUpDownState(int upDownState) {
        this.upDownState = upDownState;
        refreshDrawableState();
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(ResourceIdsPrimary.basicOutcomeButton, this, true);

        oddText = (CustomFontText) root.findViewById(ResourceIds.oddText);

        indicator = root.findViewById(ResourceIds.oddIndicator);
    }

    /**
     * The odds are compared only when a previous odd above zero exists. For example, previous 1.50
     * and current 1.75 gives state 1, current 1.25 gives state 2, and a previous odd of 0 gives
     * state 0.
     */
    public final void updateView() {
        if (outcome != null) {
            float currentOdd = outcome.odd;
            float previousOdd = outcome.getPreviousOdd();

            if (previousOdd > 0 && currentOdd > previousOdd) {
                setUpDownState(1);
            } else if (previousOdd > 0 && currentOdd < previousOdd) {
                setUpDownState(2);
            } else {
                setUpDownState(0);
            }

            // An odd of 0 shows a dash. With no event, a whole-number odd is formatted with the
            // grouping pattern ",##0" and has no decimals; every other odd gets two decimals.
            String oddString = "-";
            if (currentOdd != 0) {
                if (event == null && currentOdd == (int) currentOdd) {
                    oddString = FormatUtils.formatFloatWithPattern(currentOdd, ",##0");
                } else {
                    oddString = FormatUtils.formatTwoDecimals(currentOdd);
                }
            }
            oddText.setText(oddString);

            boolean eventStatus = true;
            // A zero odd disables the button whatever the statuses are. Otherwise the button is
            // enabled only when the event check passes and both the market status and the outcome
            // status are 1, so market must be non-null here.
            if (currentOdd == 0) {
                setEnabled(false);


            } else {
                // A suspended event only allows betting while its status is 1.
                if (event != null && event.bettingPhase == 1 && event.status != 1) {
                    eventStatus = false;
                }

                setEnabled(eventStatus && market.status == 1 && outcome.getStatus() == 1);
            }
        } else {
            // Without an outcome the button resets to a dash and becomes neutral, disabled and
            // unselected.
            oddText.setText("-");
            setUpDownState(0);
            setEnabled(false);
            setSelected(false);
        }


    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        super.onCreateDrawableState(extraSpace);
        // Reserves three extra slots, enough for the up or down state plus the suspended state.
        // The method also sets the indicator's visibility as a side effect.
        int[] UpDownState = super.onCreateDrawableState(extraSpace + 3);

        switch (upDownState) {
            case 1:
                indicator.setVisibility(View.VISIBLE);
                mergeDrawableStates(UpDownState, BasicOutcomeButton.STATE_UP);
                break;
            case 2:
                indicator.setVisibility(View.VISIBLE);
                mergeDrawableStates(UpDownState, BasicOutcomeButton.STATE_DOWN);
                break;
            default:
                indicator.setVisibility(View.GONE);
                break;
        }

        // The suspended state can appear together with the up or down state.
        if (bettingPhase == 1) {
            mergeDrawableStates(UpDownState, BasicOutcomeButton.STATE_SUSPENDED);
        }
        return UpDownState;
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();

    }

    public void setData(BasicOutcomeData basicOutcomeData) {

        this.market = basicOutcomeData.getMarket();
        this.event = basicOutcomeData.getEvent();
        this.outcome = basicOutcomeData.getOutcome();

        // Mirrors whether the coupon already contains this outcome. It stays false when there is
        // no outcome.
        boolean isSelected = this.outcome != null && CouponManager.getInstance().isSameOutcomeSelected(event.getId(), market.id, outcome.no);
        setSelected(isSelected);

        updateView();

        // The phase is applied after updateView. Only an event supplies a phase, so with no event
        // the previous phase value stays.
        if (event != null && event.bettingPhase != bettingPhase) {
            setBettingPhase(event.bettingPhase);
        }
    }


    /**
     * Shows a fixed odd with two decimals. The button is neutral, disabled and unselected, so this
     * odd cannot be picked.
     */
    public void setOdd(float tempUnselectableOdd) {
        setUpDownState(0);
        setEnabled(false);
        oddText.setText(FormatUtils.formatTwoDecimals(tempUnselectableOdd));
        setUpDownState(0);
        setEnabled(false);
        setSelected(false);
    }
}
