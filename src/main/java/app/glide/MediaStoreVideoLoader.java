/*
 * Glide model loader for thumbnails of media-store video URIs. It builds a fetcher only when the
 * size counts as thumbnail size and the requested video frame is the default one. Otherwise it
 * returns null, so other registered loaders can take the request.
 */
package app.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import app.cache.key.ObjectKey;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class MediaStoreVideoLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public MediaStoreVideoLoader(Context context) {
        super();
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        // Both checks must pass; a request for any frame other than -1 gets null even at thumbnail
        // size.
        return MediaStoreUtil.isThumbnailSize(width, height) && this.isDefaultFrame(options) ? new LoadData(new ObjectKey(model), ThumbFetcher.buildVideoFetcher(this.context, model)) : null;
    }


    @Override
    public boolean handles(Uri model) {
        return MediaStoreUtil.isMediaStoreVideoUri(model);
    }


    /**
     * True only when TARGET_FRAME holds a value equal to -1; a null value gives false.
     */
    public final boolean isDefaultFrame(Options options) {
        Long frame = (Long)options.get(VideoDecoder.TARGET_FRAME);
        // The Long is unboxed for the comparison with -1, which is why the null check has to come
        // first.
        return frame != null && frame == -1;
    }

    public static class MediaStoreVideoLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public MediaStoreVideoLoaderFactory(Context context) {
            super();
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreVideoLoader(this.context);
        }
    }
}
