/*
 * Loads an SVG from a Uri into an ImageView through Glide: asks for PictureDrawable output, makes
 * SvgRequestListener the only listener, and then starts the load.
 */
package app.glide2;

import android.app.Activity;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

public abstract class SvgLoader {
    public static void loadSvgInto(Activity activity, Uri uri, ImageView view) {
        GlideApp.getGlideRequests(activity)
                .as(PictureDrawable.class)
                .listener(new SvgRequestListener())
                .loadUri(uri)
                .into(view);

    }
}
