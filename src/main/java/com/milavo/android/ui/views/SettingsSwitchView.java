/*
 * A settings row with a label and a toggle button, inflated from a toggle-row layout, whose
 * checked state starts from XML and is kept in a private field. Toggle clicks go through
 * setChecked, which updates the field, pushes it to the button and notifies the one registered
 * listener only when the value changed. The constructor reads attributes before initView so the
 * inflated views start from them.
 */
package com.milavo.android.ui.views;

import app.ui.binding.ToggleRowBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.milavo.android.MyApplication;

import androidx.core.content.res.ResourcesCompat;

import app.resources3.StyleableAttrs;
import app.resources3.IdentifierResources;

public class SettingsSwitchView extends RelativeLayout {
    public ToggleRowBinding binding;
    public OnCheckedChangeListener onCheckedChangeListener;
    public String description = "";
    private boolean checked = false;

    public SettingsSwitchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        final TypedArray allAttr = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrsCustomView);
        this.checked = allAttr.getBoolean(StyleableAttrs.attrsChecked, false);
        this.description = allAttr.getString(StyleableAttrs.attrsLabel);

        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrsCustomView);
        this.checked = a.getBoolean(StyleableAttrs.attrsChecked, false);

        initView(context);

        allAttr.recycle();
        a.recycle();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public final void initView(Context context){
        binding = ToggleRowBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);

        // Routing the click through setChecked keeps the field, the button and the listener in
        // step; the listener receives no value, so it reads getChecked.
        binding.toggleButton.setOnClickListener((v) -> {
            this.setChecked(!this.checked);
        });

        this.binding.labelText.setText(this.description);
        // The button is set directly here, so no change callback fires during construction.
        this.binding.toggleButton.setChecked(checked);
    }

    public boolean getChecked() {return this.checked;}

    public CustomFontText getTxtDescription() {return this.binding.labelText;}

    public void setChecked(boolean checked) {
        boolean oldValue = this.checked;
        this.checked = checked;
        binding.toggleButton.setChecked(this.checked);

        // Re-setting the same value, such as true when already true, does not notify.
        if (onCheckedChangeListener != null && oldValue != this.checked)
            onCheckedChangeListener.onCheckedChanged();
    }

    public void setTextStyle(String hexColorCode) {
        Typeface heavyFont = ResourcesCompat.getFont(MyApplication.currentActivity, IdentifierResources.identifierRes5);
        // The color string must be in a form Color.parseColor accepts, such as "#RRGGBB",
        // otherwise it throws IllegalArgumentException.
        binding.labelText.setTextColor(Color.parseColor(hexColorCode));
        binding.labelText.setTypeface(heavyFont);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged();
    }
}
