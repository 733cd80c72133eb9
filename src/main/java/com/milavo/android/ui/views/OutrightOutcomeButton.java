/*
 * Shows one outright outcome as a tappable button with the outcome's name and odd, and keeps it in
 * step with the BetslipManager singleton. A click flips the selected flag, then adds or removes
 * the outcome in the betslip, keyed by event id, market id and outcome number. setData binds an
 * OutcomeBtnData, works out the odd-movement and enabled states and picks the colours; for null
 * data it hides the view. The two setters store their value and call refreshDrawableState, so
 * onCreateDrawableState merges the matching custom states.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.milavo.android.R;
import com.milavo.android.models.OutcomeBtnData;

import androidx.core.content.ContextCompat;

import app.base.core.databinding.OutrightOutcomeButtonBinding;
import app.base.core.utils.AmountFormatter;
import app.base.core.utils.betslip.BetslipManager;

public class OutrightOutcomeButton extends RelativeLayout {

    public OutrightOutcomeButtonBinding binding;
    /**
     * Assigned only by setData. The click handler reads it with no null check, so a click needs an
     * earlier setData with non-null data.
     */
    public OutcomeBtnData outcomeData;

    /**
     * Odd changes
     * Increase, Decrease
     */
    public final static int[] STATE_ODD_UP = {R.attr.state_odd_up};
    /**
     * onCreateDrawableState merges one of these when upDownState is 1 or 2, and STATE_LIVE when
     * bettingPhase is 1.
     */
    public final static int[] STATE_ODD_DOWN = {R.attr.state_odd_down};

    public final static int[] STATE_LIVE = {R.attr.state_live};

    /**
     * 1 - live
     */
    public int bettingPhase = 0;

    // 1 - up, 2 - down
    public int upDownState = 0;

    public OutrightOutcomeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        initView(context);
        setOnClickListener(v -> onOutcomeClick(v));
    }

    /**
     * Flips the view's own selected flag first, then syncs the betslip by membership: an outcome
     * already there is removed, a missing one is added with its sport.
     */
    private void onOutcomeClick(View v) {
        setSelected(!isSelected());
        if (BetslipManager.getInstance().containsOutcome(outcomeData.getEventId(), outcomeData.getMarketId(), outcomeData.getOutcome().getNo())) {
            BetslipManager.getInstance().removeOutcome(outcomeData.getEventId(), outcomeData.getMarketId(), outcomeData.getOutcome().getNo());
        } else {
            BetslipManager.getInstance().addOutcome(outcomeData.getSport(), outcomeData.getEventId(), outcomeData.getMarketId(), outcomeData.getOutcome());
        }
    }

    /**
     * Both setters call refreshDrawableState, so the new value reaches onCreateDrawableState at
     * once.
     */
    private void setBettingPhase(int bettingPhase) {
        this.bettingPhase = bettingPhase;
        refreshDrawableState();
    }

    private void setUpDownState(int state) {
        this.upDownState = state;
        refreshDrawableState();
    }

    public void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = OutrightOutcomeButtonBinding.inflate(inflater, this, true);
        // The overlay starts hidden; setData shows it again for closed or suspended outcomes.
        binding.closedOverlay.setVisibility(View.GONE);

    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        super.onCreateDrawableState(extraSpace);
        // Reserves three extra slots, but at most two are filled: odd up or odd down, plus live.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 3);
        switch (upDownState) {
            case 1:
                mergeDrawableStates(drawableState, STATE_ODD_UP);
                break;
            case 2:
                mergeDrawableStates(drawableState, STATE_ODD_DOWN);
                break;
        }
        if (bettingPhase == 1) {
            mergeDrawableStates(drawableState, STATE_LIVE);
        }
        return drawableState;
    }

    public void setData(OutcomeBtnData data) {
        this.outcomeData = data;
        if (data != null) {
            boolean isSelected = BetslipManager.getInstance().containsOutcome(outcomeData.getEventId(), outcomeData.getMarketId(), outcomeData.getOutcome().getNo());
            setSelected(isSelected);
            // previousOdd stays 0 when the stored previous odd equals the current one, which gives
            // no arrow state below.
            float previousOdd = 0;
            float currentOdd = outcomeData.getOutcome().getOdd();
            if (outcomeData.getOutcome().getPreviousOdd() != currentOdd) {
                previousOdd = outcomeData.getOutcome().getPreviousOdd();
            }

            // Example: previous 2.10 and current 2.50 give state 1; previous 2.50 and current 2.10
            // give 2; unchanged odds, or any odd of 1 or below, give 0.
            if (previousOdd > 0 && currentOdd > 1 && currentOdd > previousOdd) {
                setUpDownState(1);
            } else if (currentOdd > 1 && previousOdd > 0 && currentOdd < previousOdd) {
                setUpDownState(2);
            } else {
                setUpDownState(0);
            }

            // An odd of 1 or below counts as closed and shows a dash.
            String oddStr = !(currentOdd <= 1) ? AmountFormatter.format(currentOdd) : "-";

            binding.oddText.setText(oddStr);
            binding.outcomeName.setText(outcomeData.getOutcomeName());
            if (currentOdd <= 1) {
                setEnabled(false);
                binding.closedOverlay.setVisibility(View.VISIBLE);
                binding.suspendedIcon.setVisibility(GONE);
            } else {
                // A live outcome (phase 1) whose event status is not 1, or any market status other
                // than 1, is shown as suspended. The odd is above 1 in this branch, so the icon is
                // always made visible.
                if ((outcomeData.getPhase() == 1 && outcomeData.getEventStatus() != 1) || outcomeData.getMarketStatus() != 1) {
                    binding.closedOverlay.setVisibility(View.VISIBLE);
                    binding.suspendedIcon.setVisibility(currentOdd > 1 ? View.VISIBLE : View.GONE);
                    setEnabled(false);
                } else {
                    binding.closedOverlay.setVisibility(View.GONE);
                    binding.suspendedIcon.setVisibility(View.GONE);
                    setEnabled(true);
                }
            }

            // The final enabled state is decided here from market status 1, an odd above 1, and
            // event status 1 for a live outcome.
            setEnabled(outcomeData.getMarketStatus() == 1 && (currentOdd > 1) && !(outcomeData.getPhase() == 1 && outcomeData.getEventStatus() != 1));
            // The background and the odd's colour follow the enabled state set just above.
            if (isEnabled()) {
                binding.oddContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.event_outcome_half_right_button_bg));
                binding.oddText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                binding.oddContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.event_outcome_disabled_half_right_button_bg));
                binding.oddText.setTextColor(ContextCompat.getColor(getContext(), R.color.very_light_pink_eight));
            }

            // Only phase 1 merges STATE_LIVE into the drawable state.
            setBettingPhase(outcomeData.getPhase());

            setVisibility(View.VISIBLE);
        } else {
            // Null data clears the texts, drops the odd arrow and the selection, and hides the
            // button.
            binding.oddText.setText("-");
            binding.outcomeName.setText("");
            setUpDownState(0);
            setEnabled(false);
            setSelected(false);
            setVisibility(View.GONE);
        }
    }
}
