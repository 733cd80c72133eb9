/*
 * An AppCompatTextView with no added behaviour; its two-argument constructor allows XML inflation.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomFontText extends AppCompatTextView {

    public CustomFontText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
