/*
 * A back-arrow action bar backed by IconButtonLayoutBinding2. The title and text size come from
 * XML attributes, and the background from a fixed color resource. The constructor stores them and
 * initView applies them. When a text size is given, the label also switches to the title font.
 * Tapping the icon calls onBackPressed on MyApplication.currentActivity when one is set.
 */
package com.milavo.android.ui.views;

import app.ui.binding.IconButtonLayoutBinding2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import com.milavo.android.MyApplication;

import app.resources3.StyleableAttrs;
import app.resources3.StringResources;
import app.resources3.IdentifierResources;
import androidx.core.content.res.ResourcesCompat;

public class CustomActionBarViewV5 extends RelativeLayout {

    public IconButtonLayoutBinding2 binding;
    public String title = "";
    public int textSize = -1;
    public int backgroundColor;

    public CustomActionBarViewV5(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Get custom attributes from XML
        TypedArray defaultAttrs = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrsCustomView);
        title = defaultAttrs.getString(StyleableAttrs.attrsTitle);
        // Keeps title non-null after construction.
        if (title == null) {
            title = "";
        }
        // Taken from a color resource, so the check against 0 in initView passes for any nonzero
        // resolved color.
        backgroundColor = context.getColor(StringResources.actionBarBackground);
        textSize = defaultAttrs.getInt(StyleableAttrs.attrsTextSize, -1);
        defaultAttrs.recycle();
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = IconButtonLayoutBinding2.inflate(inflater, this, true);

        binding.iconButton.setOnClickListener((v) -> {
            ComponentActivity activity = MyApplication.currentActivity;
            if (activity != null) {
                activity.onBackPressed();
            }
        });

        if (title != null && !title.isEmpty()) {
            binding.label.setText(title);
        }

        if (backgroundColor != 0) {
            binding.container.setBackgroundColor(backgroundColor);
        }

        // The title font is applied only together with an explicit text size; with the default -1
        // the label keeps both its size and its typeface.
        if (textSize != -1) {
            binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            binding.label.setTypeface(ResourcesCompat.getFont(context, IdentifierResources.titleFont));
        }
    }

    /**
     * Always replaces the label text, with no empty-string check.
     */
    public void setTitle(String title) {
        this.title = title;
        binding.label.setText(title);
    }
}
