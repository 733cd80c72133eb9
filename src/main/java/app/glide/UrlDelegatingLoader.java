/*
 * Adapts java.net.URL models to whichever Glide loader is registered for GlideUrl to InputStream.
 * The factory asks the MultiModelLoaderFactory for that loader on each build. Each request wraps
 * its URL in a GlideUrl and passes size and options through unchanged.
 */
package app.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public class UrlDelegatingLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader delegate;

    public UrlDelegatingLoader(ModelLoader delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public LoadData<InputStream> buildLoadData(URL model, int width, int height, Options options) {
        return this.delegate.buildLoadData(new GlideUrl(model), width, height, (Options)options);
    }


    @Override
    public boolean handles(URL model) {
        // There is no check here; every URL goes to the delegate.
        return true;
    }



    public static class UrlDelegatingLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            ModelLoader delegateLoader = multiFactory.build(GlideUrl.class, InputStream.class);
            return (ModelLoader)(new UrlDelegatingLoader(delegateLoader));
        }
    }
}
