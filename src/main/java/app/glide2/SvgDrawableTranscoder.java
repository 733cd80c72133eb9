package app.glide2;

import E8.v_2;

import K8.j_2;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

public class SvgDrawableTranscoder implements Q8.e_2 {
    @Override
    public v_2 a(v_2 resource, C8.h_2 options) {
        // The cast assumes the resource wraps an a9.g_2, the type SvgDecoder parses streams into.
        Picture picture = ((a9.g_2) resource.get()).p();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new j_2(drawable);
    }

}
