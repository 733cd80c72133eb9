package app.glide2;

import C8.l_2;

import E8.j_2;

import L8.o_2;

import android.content.res.Resources;

/**
 * Every override only narrows the return type so chained calls keep GlideRequestOptions; the
 * behaviour is entirely the superclass's. Each cast holds only while the superclass method returns
 * this object or another GlideRequestOptions. Any new chainable superclass method needs the same
 * override to avoid falling back to the base type.
 */
public final class GlideRequestOptions extends U8.h_2 implements Cloneable {
    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions U(int first, int second) {
        return (GlideRequestOptions) super.U(first, second);
    }

    @Override
    public GlideRequestOptions V(int value) {
        return (GlideRequestOptions) super.V(value);
    }

    @Override
    public GlideRequestOptions W(com.bumptech.glide.h_2 priority) {
        return (GlideRequestOptions) super.W(priority);
    }

    @Override
    public GlideRequestOptions b0(C8.g_2 option, Object value) {
        return (GlideRequestOptions) super.b0(option, value);
    }

    @Override
    public GlideRequestOptions c0(C8.f_2 key) {
        return (GlideRequestOptions) super.c0(key);
    }

    @Override
    public GlideRequestOptions d0(float value) {
        return (GlideRequestOptions) super.d0(value);
    }

    @Override
    public GlideRequestOptions f0(boolean flag) {
        return (GlideRequestOptions) super.f0(flag);
    }

    @Override
    public GlideRequestOptions g0(Resources.Theme theme) {
        return (GlideRequestOptions) super.g0(theme);
    }

    @Override
    public GlideRequestOptions i0(l_2 value) {
        return (GlideRequestOptions) super.i0(value);
    }

    @Override
    public GlideRequestOptions m0(boolean flag) {
        return (GlideRequestOptions) super.m0(flag);
    }

    @Override
    public GlideRequestOptions a(U8.a_2 options) {
        // Merges the given options; the result must still be a GlideRequestOptions for the cast to
        // succeed.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    /**
     * Declared Cloneable so super.clone() can run; the copy is narrowed to this type.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions d(Class type) {
        return (GlideRequestOptions) super.d(type);
    }

    @Override
    public GlideRequestOptions f(j_2 value) {
        return (GlideRequestOptions) super.f(value);
    }

    @Override
    public GlideRequestOptions i(o_2 value) {
        return (GlideRequestOptions) super.i(value);
    }

    @Override
    public GlideRequestOptions j(int value) {
        return (GlideRequestOptions) super.j(value);
    }

    @Override
    public GlideRequestOptions O() {
        return (GlideRequestOptions) super.O();
    }

    @Override
    public GlideRequestOptions P() {
        return (GlideRequestOptions) super.P();
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }
}
