/*
 * Glide listener for SVG loads that sets the target ImageView's layer type: software when the
 * image is ready, none when the load fails. Both callbacks return false, so Glide still places the
 * result or the error drawable itself.
 */
package app.glide2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

public class SvgRequestListener implements RequestListener {

    /**
     * The software layer type is applied before the picture is drawn.
     */
    public boolean handleResourceReady(PictureDrawable drawable, Object model, Target target, DataSource source, boolean firstResource) {
        ((ImageView) ((ViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }

    /**
     * Resetting to none means a view that earlier showed an SVG stops drawing in software.
     */
    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target target, boolean firstResource) {
        ((ImageView) ((ViewTarget) target).getView()).setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource source, boolean firstResource) {
        // Casts the resource to PictureDrawable and the target to a ViewTarget over an ImageView;
        // any other types throw ClassCastException.
        return this.handleResourceReady((PictureDrawable) resource, model, target, source, firstResource);
    }
}
