/*
 * Binds a layout holding an image and a button, passing both to its ImageButtonBinding base and
 * keeping the root LinearLayout. It has no variables or observed fields, so binding only sets and
 * clears one dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.milavo.android.ui.views.MisliButton;

public class PairedImageBinding extends ImageButtonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // These fill slots 1 and 2; slot 0 is the root, which gives the 3-slot array.
        viewIds.put(R.id.matchImageView, 1);
        viewIds.put(R.id.second_rowStageTextView, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public PairedImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public PairedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 feeds the image and slot 2 the button, in the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (MisliButton) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that a pending rebind is reported right after construction.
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
        // Always true; no variable is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
