/*
 * Shows one coupon event choice as a card whose title, icon and colours follow a state string. The
 * constructor reads a position attribute, inflates the card into this layout, and then applies an
 * empty default state. Later calls to setChoiceState replace the title and state look, and the
 * title always gets a striped background on odd positions.
 */
package com.milavo.android.ui.views;

import app.ui.binding.LiveCardBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.resources3.DrawableResources;
import app.resources3.ResourceIdsSecondary;
import app.resources3.StyleableAttrs;

public class WelbeZoCouponEventChoiceView extends RelativeLayout {

    public Context context;

    public LiveCardBinding binding;
    /**
     * Title text colours by state: index 0 for WON, 1 for LOST, 2 for COMPLETED.
     */
    public final String[] stateColors = {"#53bb00", "#fd0234", "#14202b"};
    /**
     * Row index from XML. Only its parity is used, to choose the title background.
     */
    public int position = 0;

    public WelbeZoCouponEventChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrsChoiceView);
            // Defaults to 0 when the attribute is missing, which gives the even-row look.
            position = typedArray.getInteger(StyleableAttrs.attrsPosition, 0);
            typedArray.recycle();
        }
            // Runs even when attrs is null, so views built in code keep position 0.
            initBinding(context);
    }

    public final void initBinding(Context context) {
        this.context = context;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated card to this layout, so the binding fields exist before
        // setChoiceState touches them.
        binding = LiveCardBinding.inflate(layoutInflater, this, true);


        // An empty title hides the container and icon, so a new view starts blank until real data
        // is set.
        setChoiceState("", "COMPLETED");

    }

    public void setChoiceState(String title, String state) {

        // title must not be null, or isEmpty throws. This branch does not reset the text colour
        // left by an earlier state.
        if (title.isEmpty()) {
            binding.container.setVisibility(View.INVISIBLE);
            binding.titleText.setText("-");
            binding.container.setBackgroundResource(DrawableResources.completedBackground);
            binding.imageView.setVisibility(View.INVISIBLE);
        } else {
            binding.titleText.setText(title);
            binding.container.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.VISIBLE);

            // A state other than these three matches no case, so the background, icon and colour
            // from the previous call stay.
            switch (state) {
                case "WON":
                    binding.container.setBackgroundResource(DrawableResources.wonBackground);
                    binding.imageView.setImageResource(ResourceIdsSecondary.wonIcon);
                    binding.titleText.setTextColor(Color.parseColor(stateColors[0]));
                    break;

                case "LOST":
                    binding.container.setBackgroundResource(DrawableResources.lostBackground);
                    binding.imageView.setImageResource(ResourceIdsSecondary.lostIcon);
                    binding.titleText.setTextColor(Color.parseColor(stateColors[1]));
                    break;

                case "COMPLETED":
                    binding.container.setBackgroundResource(DrawableResources.completedBackground);
                    binding.imageView.setImageResource(ResourceIdsSecondary.completedIcon);

                    binding.titleText.setTextColor(Color.parseColor(stateColors[2]));
                    break;
            }
        }

        // Odd positions get a striped background behind the title
        if ((position % 2) == 1) {
            // For example, position 3 gives 3 % 2 == 1 and the striped background, while 4 clears
            // it with resource 0. A negative odd position gives -1, so it is treated as even.
            binding.titleText.setBackgroundResource(DrawableResources.oddPositionBackground);
        } else binding.titleText.setBackgroundResource(0);
    }
}
