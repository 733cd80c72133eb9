/*
 * Custom view showing an icon and an HTML-formatted label from an inflated IconTitleItemBinding,
 * with a checked flag mirrored onto the view's selected state. The constructor reads label, icon,
 * label style and checked from XML attributes into the fields, then initView inflates the binding
 * and pushes those values through the setters. The setters dereference binding, so they work only
 * after initView has run.
 */
package com.milavo.android.ui.views;

import app.ui.binding.IconTitleItemBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.resources3.StyleableAttrs;

public class MRadioButton extends RelativeLayout {

    public Context context;
    public IconTitleItemBinding binding;
    public String label = "";
    public int icon = 0;
    public int labelStyle = 0;
    public boolean checked = false;


    public MRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                StyleableAttrs.radioButtonAttrs);

        // An absent label attribute gives null, which is turned into an empty string so label is
        // never null after construction.
        label = a.getString(StyleableAttrs.attrsLabel);
        if (label == null)
            label = "";

        icon = a.getResourceId(StyleableAttrs.attrsIcon, icon);
        labelStyle = a.getInteger(StyleableAttrs.attrsLabelStyle, labelStyle);
        checked = a.getBoolean(StyleableAttrs.attrsChecked, checked);

        // Recycled before initView because every needed value has already been copied into a
        // field.
        a.recycle();

        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = IconTitleItemBinding.inflate(inflater, this, true);

        // Only non-default values are applied, so an empty label, icon 0 or labelStyle 0 leave the
        // inflated layout's own defaults in place.
        if (label != null && !label.isEmpty())
            setLabel(label);

        if (icon > 0)
            setIcon(icon);

        if (labelStyle > 0)
            setLabelStyle(labelStyle);

        setChecked(checked);
    }


    public void setChecked(boolean checked) {
        this.checked = checked;
        // Checked is expressed through the selected state, so drawables and colors react to
        // state_selected rather than a checked state.
        setSelected(checked);
    }

    public void setIcon(int resId) {
        this.icon = resId;
        binding.iconView.setImageResource(resId);
    }

    public void setLabel(String label) {
        this.label = label;

        // From API 24 the compact HTML mode is passed; older versions use the single-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.titleView.setText(Html.fromHtml(label, Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.titleView.setText(Html.fromHtml(label));
        }
    }

    public void setLabelStyle(int style) {
        this.labelStyle = style;
        binding.titleView.setTextAppearance(context, style);
    }
}
