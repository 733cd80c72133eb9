/*
 * Loads an image from a url with Glide's circle-crop transform, falls back to a placeholder
 * resource, and strokes a ring over the result. The ring is drawn only once setBorderWidth has set
 * a positive width; setBorderColor on its own changes the paint but draws nothing.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image view that shows a picture loaded from a url cropped to a circle, and a placeholder while
 * there is none, inside a ring of the border colour and width (pixels) when one is set.
 */
public class CircularImageView extends AppCompatImageView {
    /**
     * 0 means no placeholder, since 0 is never a valid resource id.
     */
    private int placeHolder;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBorderColor(int color) {
        border.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = border.getStrokeWidth();
        // The stroke is centred on the circle, so its width is taken off the diameter to keep it
        // in view: a 100×80 view with width 4 gets radius 38, outer edge 40.
        if (w > 0) canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (Math.min(getWidth(), getHeight()) - w) / 2f, border);
    }

    public void setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
        // Only an empty view takes the placeholder now; an image already shown stays.
        if (getDrawable() == null) {
            setImageResource(placeHolder);
        }
    }

    public void setBitmapFromUrl(String url) {
        if (url == null || url.isEmpty()) {
            // Clearing cancels an earlier load, so it cannot later replace the placeholder.
            Glide.with(this).clear(this);
            if (placeHolder != 0) {
                setImageResource(placeHolder);
            } else {
                setImageDrawable(null);
            }
            return;
        }
        RequestOptions options = RequestOptions.circleCropTransform();
        if (placeHolder != 0) {
            // The same resource shows while loading and when loading fails.
            options = options.placeholder(placeHolder).error(placeHolder);
        }
        Glide.with(this).load(url).apply(options).into(this);
    }
}
