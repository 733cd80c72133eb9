/*
 * Binds a list screen that has an empty-state view. An EmptyListViewModel supplies an
 * MRecycleAdapter, which is attached to the RecyclerView through
 * RecyclerBindings.bindLinearAdapter. It uses the same dirty-bit cycle as the coupon binding:
 * setViewModel sets bit 1, invalidateAll sets bit 2, and executeBindings takes and clears the bits
 * under the lock before applying them. There is no click wiring, so either bit leads to the same
 * single action.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.EmptyStateView;

import app.binding.RecyclerBindings;
import app.injection.squads.EmptyListViewModel;
import app.list.MRecycleAdapter;
import app.resources3.ResourceIds;

public class EmptyListBinding2 extends EmptyListBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long dirtyFlags = -1L;

    public EmptyListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 for the list found through its binding tag, and 2 for the
        // empty-state view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public EmptyListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty-state view is passed before the list because that is the base constructor's
        // parameter order.
        super(bindingComponent, root, 0, (EmptyStateView) bindings[2], (RecyclerView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        EmptyListViewModel localViewModel;
        MRecycleAdapter viewModelAdapter = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        localViewModel = this.mViewModel;
        // Either bit triggers the rebind. For example, flags of 2 from invalidateAll with no model
        // set yet still call bindLinearAdapter, with a null adapter.
        if ((dirtyFlags & 3) != 0 && localViewModel != null) {
            viewModelAdapter = localViewModel.getAdapter();
        }
        if ((dirtyFlags & 3) != 0) {
            RecyclerBindings.bindLinearAdapter(this.recyclerView, viewModelAdapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Any other id returns false; a value of another type throws ClassCastException.
            case 265 /*viewModel*/:
                setViewModel((EmptyListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable EmptyListViewModel viewModel) {
        // mViewModel is inherited from the superclass and is read back at the start of each
        // executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Only the empty-state view needs an id mapping; the list is reached through its binding
        // tag.
        sViewsWithIds.put(ResourceIds.listEmptyState, 2);
    }
}
