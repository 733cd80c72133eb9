/*
 * Glide model loader that serves thumbnails for media-store image URIs. handles accepts only those
 * URIs. buildLoadData then builds a fetcher only when the requested size counts as thumbnail size,
 * and it uses the URI itself as the cache key.
 */
package app.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import app.cache.key.ObjectKey;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class LocalUriLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public LocalUriLoader(Context context) {
        super();
        // Keeps the application context, so the loader holds no shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // Returning null for larger sizes leaves the request to the other registered loaders.
        return MediaStoreUtil.isThumbnailSize(width, height) ? new LoadData(new ObjectKey(model), ThumbFetcher.buildImageFetcher(this.context, model)) : null;
    }


    @Override
    public boolean handles(Uri model) {
        return MediaStoreUtil.isMediaStoreImageUri(model);
    }



    public static class LocalUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public LocalUriLoaderFactory(Context context) {
            super();
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new LocalUriLoader(this.context);
        }
    }
}
