package app.glide2;

import R8.j_2;
import R8.p_2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, j_2 lifecycle, p_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Foreign options are copied into a new GlideRequestOptions, so super.B only ever receives
     * GlideRequestOptions. This keeps the option casts in this package valid.
     */
    @Override
    public void B(U8.h_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.B(options);
        } else {
            super.B((new GlideRequestOptions()).a(options));
        }
    }

    @Override
    public GlideRequest g(Class type) {
        // Constructs the subclass directly so every request built through g is a GlideRequest,
        // which the casts below depend on.
        return new GlideRequest(this.a, this, type, this.b);
    }

    @Override
    public GlideRequest k() {
        return (GlideRequest) super.k();
    }

    @Override
    public GlideRequest n() {
        return (GlideRequest) super.n();
    }

    @Override
    public GlideRequest r(Object model) {
        return (GlideRequest) super.r(model);
    }

    @Override
    public GlideRequest s() {
        return (GlideRequest) super.s();
    }

    @Override
    public GlideRequest w(String model) {
        return (GlideRequest) super.w(model);
    }
}
