/*
 * A tappable row that reads a label, index and starting chosen state from XML attributes, inflates
 * a text layout into itself and flips its chosen state on every click. The state lives in the
 * choiced field and is mirrored onto the inflated root layout's selected flag, so selector
 * drawables there follow it. The constructor reads the attributes before initView because initView
 * applies them.
 */
package com.milavo.android.ui.views;

import app.ui.binding.TextLayoutBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.resources3.StyleableAttrs;

public class SPChoiceButton extends RelativeLayout {
    public int index=0;
    public String label = "";
    public boolean choiced = false;

    public TextLayoutBinding binding;

    public SPChoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrsCustomView);
        this.label = a.getString(StyleableAttrs.attrsLabel);
        if (this.label == null) {
            this.label = "";
        }

        // Index defaults to 0 and chosen to false when the attribute is absent.
        this.index = a.getInt(StyleableAttrs.attrsIndex, 0);
        this.choiced = a.getBoolean(StyleableAttrs.attrsChecked, false);
        a.recycle();

        initView(context);
    }

    public final void initView(Context context) {
        this.setClickable(true);
        binding = TextLayoutBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);

        // An empty label is not written, so the inflated title keeps whatever text its layout
        // defines.
        if (this.label != null && !this.label.isEmpty())
            this.setLabel(this.label);

        this.setChoiced(this.choiced);

        this.setOnClickListener((v) -> {
            this.setChoiced(!this.choiced);
        });
    }

    public boolean getChoiced() { return choiced; }

    public int getIndex() { return index; }

    public void setChoiced(boolean choiced) {
        this.choiced = choiced;
        // The selected flag goes on the inflated root layout, not on this view, so state-based
        // backgrounds must live in that layout.
        binding.rootLayout.setSelected(choiced);
    }

    public void setIndex(int index) { this.index = index; }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setLabel(String label) {
        this.label = label;
        this.binding.titleText.setText(this.label);
    }

    public void setOnChoicedStateChangeListener(OnChoicedStateChangeListener listener) {

    }

    public interface OnChoicedStateChangeListener {

    }
}
