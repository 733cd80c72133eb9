/*
 * Glide model loader that turns a GlideUrl into an InputStream fetched over HTTP. The factory owns
 * one ModelCache and passes it to every loader it builds, so loaders from the same factory share
 * it. buildLoadData first swaps the requested URL for an equal one already held in that cache,
 * then reads the timeout option and wraps the URL in an HttpUrlFetcher.
 */
package app.glide;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * Timeout in milliseconds handed to HttpUrlFetcher; a request that doesn't set it gets 2500.
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);


    public final ModelCache modelCache;

    public HttpGlideUrlLoader(ModelCache modelCache) {
        super();
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        ModelCache<GlideUrl, GlideUrl> cache = this.modelCache;
        // Entries are keyed with width and height fixed at 0, so one URL maps to one entry at any
        // size. A miss stores the URL as its own value, and a hit reuses the cached instance.
        if (cache != null) {
            GlideUrl cached = (GlideUrl)cache.get(model, 0, 0);
            if (cached == null) {
                this.modelCache.put(model, 0, 0, model);
            } else {
                model = (GlideUrl) cached;
            }
        }

        int timeout = (Integer)options.get(TIMEOUT);
        return new LoadData(model, new HttpUrlFetcher(model, timeout));
    }


    @Override
    public boolean handles(GlideUrl model) {
        return true;
    }



    public static class HttpGlideUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * Sized 500 and shared by every loader that this factory instance builds.
         */
        public final ModelCache modelCache = new ModelCache(500L);

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(this.modelCache);
        }
    }
}
