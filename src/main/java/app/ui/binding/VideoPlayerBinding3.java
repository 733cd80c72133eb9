/*
 * Abstract data binding base for the video player layout that exposes its YouTube player view and
 * offers inflate helpers; the concrete instance comes from the data binding mapper registered for
 * that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIdsPrimary;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class VideoPlayerBinding3 extends ViewDataBinding {

    @NonNull
    public final YouTubePlayerView video;

    public VideoPlayerBinding3(Object bindingComponent, View view, int localFieldCount, YouTubePlayerView youTubePlayerView) {
        super(bindingComponent, view, localFieldCount);
        this.video = youTubePlayerView;
    }

    public static VideoPlayerBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToRoot, (Object) null);
    }

    public static VideoPlayerBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns whatever binding the mapper creates for
        // it; the cast relies on that being a subclass of this class.
        return (VideoPlayerBinding3) ViewDataBinding.inflateInternal(layoutInflater, ResourceIdsPrimary.videoPlayerLayout, viewGroup, attachToRoot, component);
    }
}
