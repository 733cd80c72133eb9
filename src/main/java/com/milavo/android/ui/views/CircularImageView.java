package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image view that shows a picture loaded from a url cropped to a circle, and a placeholder while
 * there is none.
 */
public class CircularImageView extends AppCompatImageView {
    private int placeHolder;

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
        if (getDrawable() == null) {
            setImageResource(placeHolder);
        }
    }

    public void setBitmapFromUrl(String url) {
        if (url == null || url.isEmpty()) {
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
            options = options.placeholder(placeHolder).error(placeHolder);
        }
        Glide.with(this).load(url).apply(options).into(this);
    }
}
