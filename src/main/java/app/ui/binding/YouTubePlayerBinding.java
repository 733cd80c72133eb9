/*
 * Binding for a layout in which a FrameLayout holds a YouTubePlayerView, with no variables and no
 * observed fields. mapBindings fills two slots: it passes the player view to the superclass and
 * keeps the frame here. The dirty flag only records that a rebind was requested, since
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.IdResources;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YouTubePlayerBinding extends VideoPlayerBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 matches bindings[1], the YouTubePlayerView handed to the superclass.
        sViewsWithIds.put(IdResources.youtubePlayerView, 1);
    }

    @NonNull
    public final FrameLayout playerContainer;

    public long mDirtyFlags;

    public YouTubePlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the frame kept as playerContainer and 1 for the player view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public YouTubePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (YouTubePlayerView) bindings[1]
        );
        // Sets every bit first; invalidateAll() at the end of the constructor replaces this with 0x1.
        this.mDirtyFlags = -1L;
        this.playerContainer = (FrameLayout) bindings[0];
        this.playerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, so callers always get true and nothing is stored.
        return true;
    }

    /**
     * Updates no view. It only clears the pending flags, so hasPendingBindings() turns false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
