/*
 * Gets Glide's request manager for an activity, cast to GlideRequests; any other manager type
 * throws ClassCastException.
 */
package app.glide2;

import android.app.Activity;

import com.bumptech.glide.Glide;

public abstract class GlideApp {
    public static GlideRequests getGlideRequests(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

}
