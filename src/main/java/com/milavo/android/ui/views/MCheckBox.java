/*
 * A custom checkbox built from an icon and an HTML-capable label inflated via ItemIconTextBinding.
 * The constructor reads label, icon, label style, initial checked state and toggleOnClick from
 * XML, then initView applies them and wires click handlers. A tap on the icon toggles the checked
 * state through setChecked, which selects the icon and calls the checked listener only on a real
 * change. A tap on the label goes to a separate label listener, which is cleared when the view is
 * detached.
 */
package com.milavo.android.ui.views;

import app.ui.binding.ItemIconTextBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources3.StyleableAttrs;

public class MCheckBox extends RelativeLayout {

    public ItemIconTextBinding binding;
    public String label = "";
    public Drawable icon = null;
    public int labelStyle = 0;
    public boolean checked = false;
    /**
     * Set from XML, default true; when false, icon taps do not change the checked state.
     */
    public boolean toggleOnClick ;
    public OnCheckedChangeListener checkedListener;
    public OnClickListener labelClickListener = null;
    /**
     * Saved in initView for setLabelStyle's setTextAppearance call.
     */
    public Context context;


    public MCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Get custom attributes from XML
        TypedArray defaultAttrs = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrsCustomView);
        label = defaultAttrs.getString(StyleableAttrs.attrsLabel);
        if (label == null) {
            label = "";
        }
        // With the attribute absent, icon taps toggle and the box starts unchecked.
        toggleOnClick = defaultAttrs.getBoolean(StyleableAttrs.attrsToggleOnClick, true);
        checked = defaultAttrs.getBoolean(StyleableAttrs.attrsChecked, false);
        icon = defaultAttrs.getDrawable(StyleableAttrs.attrsIcon);
        // 0 means no style; initView applies only positive values.
        labelStyle = defaultAttrs.getInteger(StyleableAttrs.attrsLabelStyle, 0);
        defaultAttrs.recycle();

        initView(context);

    }

    public final void initView(Context context) {

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ItemIconTextBinding.inflate(inflater, this, true);


        if (label != null && !label.isEmpty()) {
            setLabel(label);
        }

        // A null icon leaves the layout's own drawable in place.
        setIcon(icon);

        if (labelStyle > 0) {
            setLabelStyle(labelStyle);
        }

        // No checked listener is registered yet, so this initial call fires no callback.
        setChecked(checked);

        MCheckBox self = this;
        binding.icon.setOnClickListener(v -> {
            if (self.toggleOnClick) {
                self.setChecked(!self.getChecked());
            }

        });

        // The listener receives the MCheckBox itself, not the inner text view.
        binding.text.setOnClickListener(v -> {
            OnClickListener listener = self.labelClickListener;
            if (listener != null) {
                listener.onClick(self);
            }

        });

    }

    public boolean getChecked() {
        return this.checked;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The label listener is dropped on detach, so a view that is attached again must have it
        // set again.
        labelClickListener = null;
    }

    /**
     * The listener fires only when the state actually flips: setChecked(true) twice from unchecked
     * gives one callback.
     */
    public void setChecked(boolean checked) {
        boolean oldState = this.checked;
        this.checked = checked;
        binding.icon.setSelected(checked);
        if (checkedListener != null && oldState != this.checked) {
            checkedListener.onCheckedChanged();
        }
    }


    public void setIcon(Drawable icon) {
        this.icon = icon;
        if (icon != null) binding.icon.setImageDrawable(icon);
    }

    public void setLabel(String label) {
        this.label = label;
        // The label is parsed as HTML, so "<b>Yes</b>" shows bold and "&amp;" shows "&". API 24+
        // uses compact mode with line-break handling for list items.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.text.setText(Html.fromHtml(label, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.text.setText(Html.fromHtml(label));
        }
    }

    public void setLabelClickListener(OnClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    public void setLabelStyle(int labelStyle) {
        this.labelStyle = labelStyle;
        binding.text.setTextAppearance(context, labelStyle);
    }

    public void setOnCheckedListener(OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    /**
     * Shows the spannable text directly, bypassing HTML parsing, and leaves the label field
     * unchanged; setSelected(true) also puts the text view in selected state.
     */
    public void setSpannableString(SpannableString spannableString) {
        binding.text.setMovementMethod(LinkMovementMethod.getInstance()); // without LinkMovementMethod, link can not click
        binding.text.setText(spannableString, TextView.BufferType.SPANNABLE);
        binding.text.setSelected(true);
    }

    /**
     * Only affects links in the text, such as spans set with setSpannableString.
     */
    public void setTextColorLink(int color) {
        binding.text.setLinkTextColor(color);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged();
    }

}
