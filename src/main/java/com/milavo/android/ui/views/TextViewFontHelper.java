/*
 * Sets a custom typeface on a TextView, either from a font name read from XML attributes or from a
 * name given directly. Loading goes through FontCache.loadFont, and the view is left as it is when
 * the name is null or no typeface comes back.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.resources3.StyleableAttrs;

public abstract class TextViewFontHelper {
      public static  void applyTypefaceAttribute(TextView tv, Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.attrsFont);
        String customFont = typedArray.getString(StyleableAttrs.attrsFontName);
        setTypefaceFromName(tv, customFont, context);
        // Releases the styled-attribute array; the font name has already been read out of it.
        typedArray.recycle();
    }

     public static  void setTypefaceFromName(TextView tv, String fontName, Context context) {
        if (null != fontName) {
            Typeface tf = FontCache.loadFont(fontName, context);
            if (tf != null)
                tv.setTypeface(tf);
        }
    }
}
