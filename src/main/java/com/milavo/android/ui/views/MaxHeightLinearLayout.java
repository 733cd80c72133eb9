/*
 * LinearLayout whose measured height is capped by maxHeight, read in pixels from the maxSizeAttrs
 * XML attributes. A value of 0, the default when the attribute is absent, means no cap. onMeasure
 * rewrites the height spec before LinearLayout measures its children.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.resources3.StyleableAttrs;

public class MaxHeightLinearLayout extends LinearLayout {

    public int maxHeight = 0;

    public MaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(context, attrs);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(
                attrs,
                StyleableAttrs.maxSizeAttrs,
                0,
                0);

        // try/finally makes sure the TypedArray is recycled even if reading the dimension throws.
        try {
            setMaxHeight(a.getDimensionPixelSize(StyleableAttrs.attrsMaxHeight, 0));
        } finally {
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (maxHeight > 0) {
            int hSize = MeasureSpec.getSize(heightMeasureSpec);
            int hMode = MeasureSpec.getMode(heightMeasureSpec);
            // With maxHeight 300: AT_MOST 500 becomes AT_MOST 300, UNSPECIFIED becomes AT_MOST
            // 300, EXACTLY 200 stays EXACTLY 200, and EXACTLY 400 becomes EXACTLY 300.
            switch (hMode){
                case MeasureSpec.AT_MOST:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight),
                            MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight),
                            MeasureSpec.EXACTLY);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The setter does not request layout, so a new limit applies at the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
