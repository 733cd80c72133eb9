/*
 * Inflates a layout holding a ball image into this RelativeLayout and starts the frame animation
 * set as that image's background, all from the constructor.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public class BallAnim extends RelativeLayout {

    public ImageView ballView;

    public Context context;


    public BallAnim(Context context, AttributeSet attrs) {
        super(context, attrs);

        startAnimation(context);
    }

    /**
     * Inflating with attachToRoot true returns this layout itself, so the image is looked up among
     * its children; the image's background must be an AnimationDrawable or the cast throws
     * ClassCastException.
     */
    public void startAnimation(Context context) {
        this.context = context;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View view = inflater.inflate(ResourceIdsPrimary.ballAnim, this, true);

        this.ballView = (ImageView) view.findViewById(ResourceIds.ballImage);

        // Get the background, which has been compiled to an AnimationDrawable object.
        AnimationDrawable frameAnimation = (AnimationDrawable) ballView.getBackground();

        // Start the animation.
        frameAnimation.start();
    }


}
