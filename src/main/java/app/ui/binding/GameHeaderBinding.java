/*
 * Maps a game-header layout into the root linear layout plus four child views found by id, and
 * accepts a view model variable. The constructor hands slots 1 to 4 to the superclass, clears the
 * root's tag and requests a pass. Nothing is observed or bound, so the dirty bits only record
 * whether a pass is still pending, and executeBindings just resets them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds;
import app.zennerex.ZenneRexViewModel;

import com.milavo.android.ui.views.BallAnim;
import com.milavo.android.ui.views.MGameHeaderView;

/**
 * Binding that holds a ZenneRexViewModel but has no bound expressions. executeBindings only
 * clears flags.
 */
public class GameHeaderBinding extends AbstractGameHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout contentLayout;

    public GameHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root, and slots 1 to 4 are filled from the id table in the
        // static block, in the order given there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GameHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BallAnim) bindings[4], (MGameHeaderView) bindings[1], (ImageView) bindings[3], (WebView) bindings[2]);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 265 is accepted; any other id returns false so the caller can try
        // elsewhere.
        if (265 != variableId) {
            return false;
        }
        setViewModel((ZenneRexViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable ZenneRexViewModel viewModel) {
        // Only stores the model in the inherited field; no dirty bit is set and no rebind is
        // requested, and executeBindings does not read it.
        this.mItem = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered with updateRegistration, so there are no notifications to map to
        // dirty bits.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(ResourceIds.l8, 1);
        sViewsWithIds.put(ResourceIds.Uy, 2);
        sViewsWithIds.put(ResourceIds.ca, 3);
        sViewsWithIds.put(ResourceIds.H0, 4);
    }
}
