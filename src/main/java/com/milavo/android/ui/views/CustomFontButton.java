/*
 * An AppCompatButton with no added behaviour; its two-argument constructor lets it be inflated
 * from XML.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomFontButton extends AppCompatButton {

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
