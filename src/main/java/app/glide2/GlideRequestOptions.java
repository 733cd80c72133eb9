/*
 * Subclass of RequestOptions that narrows each option method's return type to GlideRequestOptions
 * by calling super and casting. Chained option calls therefore keep this type.
 * GlideRequests.setRequestOptions copies foreign options into a new instance of this class, which
 * keeps the casts valid.
 */
package app.glide2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.res.Resources;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    /**
     * first is the target width and second the height, in pixels.
     */
    @Override
    public GlideRequestOptions override(int first, int second) {
        return (GlideRequestOptions) super.override(first, second);
    }

    @Override
    public GlideRequestOptions placeholder(int value) {
        return (GlideRequestOptions) super.placeholder(value);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float value) {
        return (GlideRequestOptions) super.sizeMultiplier(value);
    }

    /**
     * true bypasses the memory cache for requests using these options.
     */
    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    public GlideRequestOptions transform(Transformation value) {
        return (GlideRequestOptions) super.transform(value);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Merges the given options into this object; GlideRequests uses it to copy foreign options
     * into a fresh instance.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions options) {
        return (GlideRequestOptions) super.apply(options);
    }

    /**
     * Once locked, later option calls change a copy instead of this object; the cast then relies
     * on that copy being a GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * Returns a typed copy that can be changed without affecting this object.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class type) {
        return (GlideRequestOptions) super.decode(type);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy value) {
        return (GlideRequestOptions) super.downsample(value);
    }

    @Override
    public GlideRequestOptions error(int value) {
        return (GlideRequestOptions) super.error(value);
    }

    /**
     * After lock, further option calls throw unless autoClone was set, which protects shared
     * options from change.
     */
    @Override
    public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }
}
