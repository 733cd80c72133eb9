/*
 * Draws the view's String tag as a fixed prefix to the left of the typed text. The first time the
 * view is measured, it moves the text right by the prefix width.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.milavo.android.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.ContextCompat;

public class PrefixTextInputEditText extends TextInputEditText {
    // x position where the tag prefix is drawn; -1 until the padding has been applied
    public float prefixWidth = -1;

    public PrefixTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * getTag must return a non-null String. The method sums the glyph widths of the tag and
     * records the current compound left padding as the prefix's x position. It then sets the left
     * padding to the sum of the two. For example, padding 16 and a prefix width of 30 give padding
     * 46, with the prefix drawn at x 16.
     */
    public final void applyPrefixPadding() {
        if (prefixWidth == -1) {
            final String prefix = (String) getTag();
            final int prefixLength = prefix.length();
            final float[] prefixWidths = new float[prefixLength];
            getPaint().getTextWidths(prefix, prefixWidths);
            float prefixWidth = 0;
            for (int i = 0; i < prefixLength; i++) {
                prefixWidth += prefixWidths[i];
            }

            this.prefixWidth = getCompoundPaddingLeft();

            setPadding((int) (prefixWidth + this.prefixWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String prefix = (String) getTag();
        final Paint hintPaint = getPaint();
        hintPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_color3));
        // The prefix sits on the baseline of the first line, which getLineBounds returns.
        canvas.drawText(prefix, prefixWidth, getLineBounds(0, null), hintPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs on every measure, but the -1 check limits the padding change to the first one.
        applyPrefixPadding();
    }
}
