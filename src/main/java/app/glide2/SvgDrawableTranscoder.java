/*
 * Second stage of SVG loading: renders the SVG that SvgDecoder produced into a Picture and wraps
 * it as a PictureDrawable resource.
 */
package app.glide2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

public class SvgDrawableTranscoder implements ResourceTranscoder {
    @Override
    public Resource transcode(Resource resource, Options options) {
        // The cast assumes the resource wraps an SVG, the type SvgDecoder parses streams into.
        Picture picture = ((SVG) resource.get()).renderToPicture();
        // The drawable replays the recorded Picture when drawn instead of rendering the SVG again.
        PictureDrawable drawable = new PictureDrawable(picture);
        return new SimpleResource(drawable);
    }

}
