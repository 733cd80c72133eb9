package app.glide2;

import E8.q_2;

import V8.i_2;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

public class SvgRequestListener implements U8.g_2 {

    /**
     * 1 is View.LAYER_TYPE_SOFTWARE, applied before the picture is drawn.
     */
    public boolean handleResourceReady(PictureDrawable drawable, Object model, i_2 target, C8.a_2 source, boolean firstResource) {
        ((ImageView) ((V8.f_2) target).o()).setLayerType(1, null);
        // Returning false lets Glide continue its normal handling and set the drawable on the
        // target.
        return false;
    }

    @Override
    public boolean onLoadFailed(q_2 error, Object model, i_2 target, boolean firstResource) {
        ((ImageView) ((V8.f_2) target).o()).setLayerType(0, null);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, i_2 target, C8.a_2 source, boolean firstResource) {
        return this.handleResourceReady((PictureDrawable) resource, model, target, source, firstResource);
    }
}
