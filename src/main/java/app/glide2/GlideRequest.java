package app.glide2;

import E8.j_2;

import L8.o_2;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.n_2;

/**
 * Every override only narrows the return type so chained calls keep GlideRequest; the behaviour is
 * the superclass's. Each cast holds only while the superclass method returns a GlideRequest. A
 * chainable superclass method without an override here drops callers back to RequestBuilder
 * mid-chain.
 */
public class GlideRequest extends RequestBuilder implements Cloneable {
    /**
     * type is the resource class the request produces; SvgLoader passes PictureDrawable.class
     * through GlideRequests.g.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class type, Context context) {
        super(glide, requestManager, type, context);
    }

    @Override
    public GlideRequest n0(U8.g_2 listener) {
        return (GlideRequest) super.n0(listener);
    }

    @Override
    public GlideRequest a(U8.a_2 options) {
        return (GlideRequest) super.a(options);
    }

    @Override
    public GlideRequest clone() {
        return (GlideRequest) super.clone();
    }

    @Override
    public GlideRequest d(Class type) {
        return (GlideRequest) super.d(type);
    }

    @Override
    public GlideRequest f(j_2 value) {
        return (GlideRequest) super.f(value);
    }

    @Override
    public GlideRequest h() {
        return (GlideRequest) super.h();
    }

    @Override
    public GlideRequest i(o_2 value) {
        return (GlideRequest) super.i(value);
    }

    @Override
    public GlideRequest j(int value) {
        return (GlideRequest) super.j(value);
    }

    @Override
    public GlideRequest B0(U8.g_2 listener) {
        return (GlideRequest) super.B0(listener);
    }

    /**
     * Named wrapper rather than an override of C0; callers use it to load a Uri and keep the
     * GlideRequest type.
     */
    public GlideRequest loadUri(Uri uri) {
        return (GlideRequest) super.C0(uri);
    }

    @Override
    public GlideRequest D0(Object model) {
        return (GlideRequest) super.D0(model);
    }

    @Override
    public GlideRequest E0(String model) {
        return (GlideRequest) super.E0(model);
    }

    @Override
    public GlideRequest P() {
        return (GlideRequest) super.P();
    }

    @Override
    public GlideRequest Q() {
        return (GlideRequest) super.Q();
    }

    @Override
    public GlideRequest R() {
        return (GlideRequest) super.R();
    }

    @Override
    public GlideRequest U(int first, int second) {
        return (GlideRequest) super.U(first, second);
    }

    @Override
    public GlideRequest V(int value) {
        return (GlideRequest) super.V(value);
    }

    @Override
    public GlideRequest W(com.bumptech.glide.h_2 priority) {
        return (GlideRequest) super.W(priority);
    }

    @Override
    public GlideRequest b0(C8.g_2 option, Object value) {
        return (GlideRequest) super.b0(option, value);
    }

    @Override
    public GlideRequest c0(C8.f_2 key) {
        return (GlideRequest) super.c0(key);
    }

    @Override
    public GlideRequest d0(float value) {
        return (GlideRequest) super.d0(value);
    }

    @Override
    public GlideRequest f0(boolean flag) {
        return (GlideRequest) super.f0(flag);
    }

    @Override
    public GlideRequest g0(Resources.Theme theme) {
        return (GlideRequest) super.g0(theme);
    }

    @Override
    public GlideRequest h0(int value) {
        return (GlideRequest) super.h0(value);
    }

    @Override
    public GlideRequest i0(C8.l_2 value) {
        return (GlideRequest) super.i0(value);
    }

    @Override
    public GlideRequest K0(n_2 options) {
        return (GlideRequest) super.K0(options);
    }

    @Override
    public GlideRequest m0(boolean flag) {
        return (GlideRequest) super.m0(flag);
    }
}
