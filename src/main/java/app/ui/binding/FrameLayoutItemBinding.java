/*
 * Shows the rows adapter of an active-program view model in a RecyclerView inside a root
 * FrameLayout. The constructor maps the two views, then invalidateAll() sets the full-rebind bit
 * and schedules a pass. setViewModel, or setVariable with id 265, stores the model and sets the
 * model bit. Each executeBindings() pass takes and clears mDirtyFlags under the lock, then hands
 * the adapter to the list if either bit was set. No field is observed, so these calls are the only
 * way to trigger a pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBindings;
import app.list.MRecycleAdapter;
import app.welbezo.ActiveProgramViewModel;

public class FrameLayoutItemBinding extends RecyclerViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // 0x1: view model changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;
    public final FrameLayout frameLayout;

    public FrameLayoutItemBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for two slots with no includes and no id table: slot 0 becomes the root
        // FrameLayout and slot 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FrameLayoutItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange() never has a field to route.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first pass is scheduled here, so the list gets an adapter even if setViewModel is
        // never called; with no model it is bound with null.
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 265 is the only variable accepted. Any other id returns false and leaves the model
        // and flags unchanged.
        if (265 == variableId) {
            setViewModel((ActiveProgramViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ActiveProgramViewModel ViewModel) {
        this.viewModel = ViewModel;
        // The bit is set under the lock so a concurrent executeBindings() does not lose the change.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MRecycleAdapter viewModelRowsList = null;
        ActiveProgramViewModel viewModel = this.viewModel;
        // 0x3 covers both bits, so a model change and a full rebind take the same path.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                viewModelRowsList = viewModel.getRowsList();
            }

            // The adapter is fetched again on every row or full rebind. Nothing is observed (onFieldChange()
            // always returns false), so a later change to getRowsList() shows only after
            // setViewModel or invalidateAll().
            RecyclerBindings.bindLinearAdapter(recyclerView, viewModelRowsList);

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2, which the 0x3
            // mask treats the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
