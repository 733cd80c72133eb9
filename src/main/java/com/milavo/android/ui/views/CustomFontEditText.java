/*
 * An AppCompatEditText that, after the superclass reads its XML attributes, hands itself, the
 * context and attrs to TextViewFontHelper.applyTypefaceAttribute.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomFontEditText extends AppCompatEditText {

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewFontHelper.applyTypefaceAttribute(this, context, attrs);
    }

}
