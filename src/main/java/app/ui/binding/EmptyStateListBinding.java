/*
 * Binds a ConstraintLayout that holds a RecyclerView and an EmptyStateView, and attaches the view
 * model's adapter to the RecyclerView. setViewModel stores the model, marks bit 0x1 and requests a
 * rebind. On the next pass executeBindings() reads the model's adapter and hands it to
 * RecyclerBindings.bindLinearAdapter. The EmptyStateView is only passed to the parent, and this
 * binding never writes to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.R;
import app.binding.RecyclerBindings;
import app.list.MRecycleAdapter;
import app.statistics.PerformanceStatsViewModel;

import com.milavo.android.ui.views.EmptyStateView;

/**
 * This class establishes bindings between view elements and data model
 */
public class EmptyStateListBinding extends EmptyStateBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the EmptyStateView has an id entry. The RecyclerView in slot 1 has none, so
        // mapBindings fills that slot from its binding tag.
        sViewsWithIds.put(R.id.emptyState, 2);
    }

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    public long mDirtyFlags = -1L;

    public EmptyStateListBinding(DataBindingComponent bindingComponent, View view) {
        // The count 3 covers the root, the RecyclerView and the empty state view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }


    public EmptyStateListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (EmptyStateView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the lookup tag once the view is captured, which leaves the view's tag free for
        // other use.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the initial bit. executeBindings() tests 0x3, so both this bit and the view model bit 0x1
            // bind the adapter.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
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
        // Only variable id 265 is accepted. Any other id returns false.
        if (265 == variableId) {
            setViewModel((PerformanceStatsViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PerformanceStatsViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is set under the same lock that executeBindings() uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding that the view model changed.
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so a setter running during this pass cannot change the model
        // halfway through.
        PerformanceStatsViewModel viewModel = this.viewModel;
        MRecycleAdapter viewModelOnbindAdapter = null;


        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null view model the adapter stays null, and bindLinearAdapter is
                    // still called with null.
                    if (viewModel != null) {
                        // read viewModel.getAdapter()
                        viewModelOnbindAdapter = viewModel.getAdapter();
                    }
        }
        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // adapter is bound. With flags 0 this step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            RecyclerBindings.bindLinearAdapter(this.recyclerView, viewModelOnbindAdapter);
        }
    }

}
