/*
 * Subclass of Glide's RequestBuilder whose overrides each call the same method on super and cast
 * the result back to GlideRequest. That way chained calls keep this type and can still reach
 * loadUri. Each cast succeeds only if the superclass returns this builder or another GlideRequest.
 * GlideRequests.as creates the instances, and SvgLoader chains as, listener, loadUri and into on
 * one of them.
 */
package app.glide2;

import com.bumptech.glide.Priority;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;

public class GlideRequest extends RequestBuilder implements Cloneable {
    /**
     * type is the resource class the request produces; SvgLoader passes PictureDrawable.class
     * through GlideRequests.as.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class type, Context context) {
        super(glide, requestManager, type, context);
    }

    /**
     * Appends to the listeners already set, whereas listener replaces them.
     */
    @Override
    public GlideRequest addListener(RequestListener listener) {
        return (GlideRequest) super.addListener(listener);
    }

    @Override
    public GlideRequest apply(BaseRequestOptions options) {
        return (GlideRequest) super.apply(options);
    }

    /**
     * Returns a typed copy, so a configured request can be branched without changing the original.
     */
    @Override
    public GlideRequest clone() {
        return (GlideRequest) super.clone();
    }

    /**
     * Sets the resource class the request decodes into.
     */
    @Override
    public GlideRequest decode(Class type) {
        return (GlideRequest) super.decode(type);
    }

    @Override
    public GlideRequest diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideRequest) super.diskCacheStrategy(value);
    }

    @Override
    public GlideRequest dontAnimate() {
        return (GlideRequest) super.dontAnimate();
    }

    @Override
    public GlideRequest downsample(DownsampleStrategy value) {
        return (GlideRequest) super.downsample(value);
    }

    /**
     * Takes a drawable resource id that is shown when the load fails.
     */
    @Override
    public GlideRequest error(int value) {
        return (GlideRequest) super.error(value);
    }

    /**
     * Replaces any earlier listeners; SvgLoader uses it to make SvgRequestListener the only
     * listener.
     */
    @Override
    public GlideRequest listener(RequestListener listener) {
        return (GlideRequest) super.listener(listener);
    }

    /**
     * Named wrapper rather than an override of load(Uri); callers use it to load a Uri and keep the
     * GlideRequest type.
     */
    public GlideRequest loadUri(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    /**
     * load(Object) and load(String) are both overridden so that each overload keeps the
     * GlideRequest return type.
     */
    @Override
    public GlideRequest load(Object model) {
        return (GlideRequest) super.load(model);
    }

    @Override
    public GlideRequest load(String model) {
        return (GlideRequest) super.load(model);
    }

    @Override
    public GlideRequest optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    public GlideRequest optionalCircleCrop() {
        return (GlideRequest) super.optionalCircleCrop();
    }

    /**
     * first is the target width and second the height, in pixels.
     */
    @Override
    public GlideRequest override(int first, int second) {
        return (GlideRequest) super.override(first, second);
    }

    /**
     * Takes a drawable resource id that is shown while the load is in progress.
     */
    @Override
    public GlideRequest placeholder(int value) {
        return (GlideRequest) super.placeholder(value);
    }

    @Override
    public GlideRequest priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    public GlideRequest set(Option option, Object value) {
        return (GlideRequest) super.set(option, value);
    }

    @Override
    public GlideRequest signature(Key key) {
        return (GlideRequest) super.signature(key);
    }

    @Override
    public GlideRequest sizeMultiplier(float value) {
        return (GlideRequest) super.sizeMultiplier(value);
    }

    /**
     * true bypasses the memory cache for this request only.
     */
    @Override
    public GlideRequest skipMemoryCache(boolean flag) {
        return (GlideRequest) super.skipMemoryCache(flag);
    }

    @Override
    public GlideRequest theme(Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    /**
     * The value is in milliseconds.
     */
    @Override
    public GlideRequest timeout(int value) {
        return (GlideRequest) super.timeout(value);
    }

    @Override
    public GlideRequest transform(Transformation value) {
        return (GlideRequest) super.transform(value);
    }

    /**
     * Sets the animation used when the resource is shown, overriding dontAnimate if it was set
     * earlier.
     */
    @Override
    public GlideRequest transition(TransitionOptions options) {
        return (GlideRequest) super.transition(options);
    }

    @Override
    public GlideRequest useAnimationPool(boolean flag) {
        return (GlideRequest) super.useAnimationPool(flag);
    }
}
