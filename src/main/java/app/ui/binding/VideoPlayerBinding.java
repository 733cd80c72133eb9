/*
 * Declares the image and player view fields of the video player layout binding, and the static
 * path that inflates it. inflate calls getDefaultComponent and then inflateInternal with a null
 * component. inflateInternal inflates the video player layout resource through ViewDataBinding and
 * casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.resources3.ResourceIdsPrimary;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class VideoPlayerBinding extends ViewDataBinding {
        // views
    public final ImageView image;
    public final YouTubePlayerView player;

    /**
     * No variables are declared here, so the subclass chooses the local field count.
     */
    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , YouTubePlayerView player
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.player = player;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }
    
    public static VideoPlayerBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the layout yields some other binding type.
        return (VideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.videoPlayer, root, attachToRoot, bindingComponent);
    }

}
