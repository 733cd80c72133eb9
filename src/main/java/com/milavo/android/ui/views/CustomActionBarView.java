/*
 * A back-arrow action bar that inflates IconTextBinding into itself. The title comes from the XML
 * title attribute and the background from a fixed color resource. Both are read in the constructor
 * before initView applies them. Tapping the icon calls onBackPressed on
 * MyApplication.currentActivity when one is set.
 */
package com.milavo.android.ui.views;

import app.ui.binding.IconTextBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import com.milavo.android.MyApplication;

import app.resources3.StyleableAttrs;
import app.resources3.StringResources;

public class CustomActionBarView extends RelativeLayout {

    public IconTextBinding binding;
    public String title = "";
    public int backgroundColor;

    public CustomActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Get custom attributes from XML
        TypedArray defaultAttrs = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrsCustomView);
        title = defaultAttrs.getString(StyleableAttrs.attrsTitle);
        // A missing attribute becomes "", so title is never null after construction.
        if (title == null) {
            title = "";
        }
        // The background comes from a color resource, not from the XML attributes, so every
        // instance gets the same color.
        backgroundColor = context.getColor(StringResources.actionBarBackground);
        defaultAttrs.recycle();
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = IconTextBinding.inflate(inflater, this, true);
        binding.iconButton.setOnClickListener((v) -> {
            ComponentActivity activity = MyApplication.currentActivity;
            if (activity != null)
                activity.onBackPressed();
        });

        // An empty title leaves whatever text the layout defines.
        if (title != null && !title.isEmpty()) {
            binding.labelText.setText(title);
        }

        // A color of 0 counts as "not set", so the container keeps its layout background.
        if (backgroundColor != 0) {
            binding.container.setBackgroundColor(backgroundColor);
        }

    }

    /**
     * Unlike initView, this always overwrites the label, even with an empty string.
     */
    public void setTitle(String title) {
        this.title = title;
        binding.labelText.setText(title);
    }

}
