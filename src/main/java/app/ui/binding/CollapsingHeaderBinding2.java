/*
 * Binds a collapsing-header screen. It finds nine views in the inflated tree, hands them to its
 * base binding and wraps one of them in a nested HeaderButtonsBinding. There are no variables and
 * no observed fields: invalidateAll sets one dirty bit and requests a rebind, and executeBindings
 * only clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public class CollapsingHeaderBinding2 extends CollapsingHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 2 to 8 are found by id. Slot 0 is the root, and slot 1 has no id entry, so it can
        // only come from a binding tag in the layout.
        viewIds.put(R.id.app_bar, 2);
        viewIds.put(R.id.collapsing_toolbar, 3);
        viewIds.put(R.id.header_layout, 4);
        viewIds.put(R.id.header_image_view, 5);
        viewIds.put(R.id.content_frame, 6);
        viewIds.put(R.id.include0, 7);
        viewIds.put(R.id.scroll_view, 8);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;

    public CollapsingHeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, one tagged view and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    public CollapsingHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is turned into a HeaderButtonsBinding through bind when it is present and is
        // passed as null otherwise; every other slot is cast straight to its view type.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (CollapsingToolbarLayout) bindings[4]
            , (FrameLayout) bindings[1]
            , (ShapeableImageView) bindings[5]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[6]
            , bindings[2] != null ? HeaderButtonsBinding.bind((View) bindings[2]) : null
            , (RecyclerView) bindings[7]
            );
        // contentFrame is an inherited field set by the super call; its tag is cleared now that
        // mapBindings has read it.
        this.contentFrame.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 so that the first executeBindings runs, even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; hasPendingBindings stays false until
            // invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
}
