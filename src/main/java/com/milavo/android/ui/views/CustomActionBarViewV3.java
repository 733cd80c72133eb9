/*
 * A back-arrow action bar backed by IconButtonRowBinding2, with the title, text size and
 * background color all read from XML attributes. The constructor stores the attributes and
 * recycles the TypedArray before initView applies them. A sentinel value (-1 for size, 0 for
 * color) means the layout's own value is kept. Tapping the icon calls onBackPressed on
 * MyApplication.currentActivity when one is set.
 */
package com.milavo.android.ui.views;

import app.ui.binding.IconButtonRowBinding2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import com.milavo.android.MyApplication;

import app.resources3.StyleableAttrs;

public class CustomActionBarViewV3 extends RelativeLayout {

    public IconButtonRowBinding2 binding;
    public String title = "";
    public int textSize = -1;
    public int backgroundColor;

    public CustomActionBarViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Get custom attributes from XML
        TypedArray defaultAttrs = getContext().obtainStyledAttributes(attrs, StyleableAttrs.attrsCustomView);
        title = defaultAttrs.getString(StyleableAttrs.attrsTitle);
        if (title == null) {
            title = "";
        }
        // textSize and backgroundColor are read as plain ints; the defaults -1 and 0 act as "not
        // given" markers in initView.
        textSize = defaultAttrs.getInt(StyleableAttrs.attrsTextSize, -1);
        backgroundColor = defaultAttrs.getInt(StyleableAttrs.attrsBackgroundColor, 0);
        defaultAttrs.recycle();
        initView(context);

    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = IconButtonRowBinding2.inflate(inflater, this, true);

        // Does nothing when no current activity is recorded.
        binding.iconButton.setOnClickListener((v) -> {
            ComponentActivity activity = MyApplication.currentActivity;
            if (activity != null) {
                activity.onBackPressed();
            }
        });

        if (title != null && !title.isEmpty()) {
            binding.titleText.setText(title);
        }

        if (backgroundColor != 0) {
            binding.container.setBackgroundColor(backgroundColor);
        }

        // The value is taken as scaled pixels, so an attribute of 18 gives 18sp.
        if (textSize != -1) {
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * Unlike initView, this always overwrites the text, even with an empty string.
     */
    public void setTitle(String title) {
        this.title = title;
        binding.titleText.setText(title);
    }

}
