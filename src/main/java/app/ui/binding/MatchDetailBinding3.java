/*
 * Binds a stream detail screen to a LiveStreamDetailViewModel. The view model is a plain variable
 * with its own dirty bit. The StreamDetailState it returns is observed in local slot 0, so changes
 * to its fields mark bits in dirtyFlags through onStateChanged. executeBindings reads the state
 * once per pass and, by mask, sets the overlay title, the action button's visibility, and which of
 * the player or web view is shown. A click on the action button calls exitStreamDetail.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomScoreboardView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.listeners.IndexedClickListener;
import app.resources3.ResourceIds;

import app.shared.core.ui.components.stream.detail.StreamDetailState;

import com.milavo.android.ui.scenes.livestreams.detail.LiveStreamDetailViewModel;

/**
 * Shows a match with a player and a web view that are never visible together, an action button and
 * overlay text, all driven by the view model's StreamDetailState.
 */
public class MatchDetailBinding3 extends PlayerScoreboardBinding implements IndexedClickListener.ClickCallback {

    public final CustomFontButton actionButton;
    public final View.OnClickListener clickListener;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slots 5 to 8 are id-mapped. Slots 0 to 4 (root, overlay text, player, web view, action
     * button) are read through the constructor casts.
     */
    public static final SparseIntArray viewsWithIds
            = new SparseIntArray();

    static {
        // view ids and their binding indexes
        viewsWithIds.put(ResourceIds.actionBar, 5);
        viewsWithIds.put(ResourceIds.matchInfoLayout, 6);
        viewsWithIds.put(ResourceIds.matchWebView, 7);
        viewsWithIds.put(ResourceIds.scoreboardView, 8);
    }

    public long dirtyFlags = -1L;

    public MatchDetailBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public MatchDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot (the third argument, 1) is used for the observed
        // StreamDetailState.
        super(bindingComponent, root, 1, (CustomActionBarView) bindings[5], (CustomScoreboardView) bindings[8],
                (PlayerView) bindings[2], (RelativeLayout) bindings[0], (WebView) bindings[3],
                (WebView) bindings[7], (RelativeLayout) bindings[6], (CustomFontText) bindings[1]);

        this.playerView.setTag(null);

        this.playerLayout.setTag(null);

        this.webView.setTag(null);

        this.actionButton = (CustomFontButton) bindings[4];
        this.actionButton.setTag(null);

        this.overlayText.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in all three masks and in the listener check, so a full refresh sets every
            // view and the click listener.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((StreamDetailState) object, fieldId);
        }
        return false;
    }

    /**
     * Bits: 0x1 when the state object itself is reported changed, 0x4 for field 76 (title), 0x8
     * for field 78 (direct-URL flag) and 0x10 for field 33 (live flag). Other fields return false.
     */
    public final boolean onStateChanged(StreamDetailState object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (265 == variableId) {
            setViewModel((LiveStreamDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LiveStreamDetailViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) {
            // 0x2 is in every mask, so a new view model refreshes all bound views from its state.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        StreamDetailState userdata = null;

        int playerViewInt0 = 0;
        int actionButtonInt0 = 0;
        int playerViewInt2 = 0;
        boolean data0 = false;
        String eventName = null;
        boolean data = false;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveStreamDetailViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3FL) != 0) {
            if (viewModel != null) {
                userdata = viewModel.getDetailState();
            }

            // Re-registers slot 0 on each pass, so after the view model hands out a different
            // state, field changes arrive from that one.
            updateRegistration(0, userdata);

            if ((dirtyFlags & 0x33L) != 0) {
                data0 = userdata != null ? userdata.isLive() : false;
                if ((dirtyFlags & 0x33L) != 0) {
                    if (data0) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // A null state counts as not live, which hides the action button with GONE.
                actionButtonInt0 = data0 ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x27L) != 0) {
                eventName = userdata != null ? userdata.getTitle() : null;
            }

            // Example: a change to field 78 alone gives flags 0x8. 0x8 & 0x2B is nonzero, so the
            // player and web view visibilities are recomputed, while 0x8 & 0x27 and 0x8 & 0x33 are
            // zero, leaving the title and the action button alone.
            if ((dirtyFlags & 0x2BL) != 0) {
                data = userdata != null ? userdata.isUseDirectUrl() : false;
                if ((dirtyFlags & 0x2BL) != 0) {
                    if (data) {
                        dirtyFlags |= 0x880L;
                    } else {
                        dirtyFlags |= 0x440L;
                    }
                }

                // The names cross: playerViewInt2 goes to playerView and playerViewInt0 goes to
                // webView. So a direct URL shows the player and hides the web view, and a false or
                // null state does the reverse.
                playerViewInt0 = data ? View.GONE : View.VISIBLE;
                playerViewInt2 = data ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x2BL) != 0) {
            this.playerView.setVisibility(playerViewInt2);
            this.webView.setVisibility(playerViewInt0);
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on a full refresh; the listener object is built once in the constructor.
            this.actionButton.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 0x33L) != 0) {
            this.actionButton.setVisibility(actionButtonInt0);
        }

        if ((dirtyFlags & 0x27L) != 0) {
            TextViewBindingAdapter.setText(this.overlayText, eventName);
        }
    }

    @Override
    public final void onIndexClicked(int index, View view) {
        LiveStreamDetailViewModel mviewModel = this.mViewModel;
        // The click index is ignored, and with no view model set the click does nothing.
        if (mviewModel != null) {
            mviewModel.exitStreamDetail();
        }
    }

}
