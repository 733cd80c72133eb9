/*
 * LinearLayout that caps both its measured width and height, using maxWidth and maxHeight read in
 * pixels from the maxSizeAttrs XML attributes. Each limit set to 0, the default when its attribute
 * is absent, disables that cap. onMeasure narrows each incoming spec on its own before passing
 * both to LinearLayout.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.resources3.StyleableAttrs;

public class MaxSizedLinearLayout extends LinearLayout {

    public int maxWidth = 0;
    public int maxHeight = 0;

    public MaxSizedLinearLayout(Context context, @Nullable AttributeSet attrs) {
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

        // Both limits are read inside one try, so the TypedArray is recycled once whether or not a
        // read fails.
        try {
            setMaxWidth(a.getDimensionPixelSize(StyleableAttrs.attrsMaxWidth, 0));
            setMaxHeight(a.getDimensionPixelSize(StyleableAttrs.attrsMaxHeight, 0));
        } finally {
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (maxWidth > 0) {
            int wSize = MeasureSpec.getSize(widthMeasureSpec);
            int wMode = MeasureSpec.getMode(widthMeasureSpec);
            // An UNSPECIFIED width becomes AT_MOST maxWidth, so content may still be narrower,
            // while EXACTLY stays exact but is clipped. For example, with maxWidth 240, EXACTLY
            // 360 gives EXACTLY 240 and AT_MOST 200 stays AT_MOST 200.
            switch (wMode) {
                case MeasureSpec.AT_MOST:
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(wSize, maxWidth),
                            MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(wSize, maxWidth),
                            MeasureSpec.EXACTLY);
                    break;
            }
        }

        if (maxHeight > 0) {
            int hSize = MeasureSpec.getSize(heightMeasureSpec);
            int hMode = MeasureSpec.getMode(heightMeasureSpec);
            // The same three rules as for width, applied to the height spec with maxHeight.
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
     * Neither setter requests layout; new limits take effect on the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
