/*
 * Binds an explore list screen. A RecyclerView is fed by the view model's list adapter, and an
 * empty state view takes its visibility, drawable and message from the view model's
 * ExploreListState. setViewModel and changes on the observed state set bits in dirtyFlags and
 * request a rebind. executeBindings then reads the view model and state once and updates only the
 * views whose bits are set. The state is re-registered in local field slot 0 on every pass, so
 * field changes on it arrive through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.velderio.explore.ExploreListState;
import app.velderio.explore.ExploreViewModel;
import app.list.MRecycleAdapter;
import app.binding.EmptyStateBindings;
import app.binding.RecyclerBindings;

import com.milavo.android.ui.views.EmptyStateView;

public class EmptyStateListBinding2 extends ItemBinding {

    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final EmptyStateView emptyStateView;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map is given; the constructor reads the root layout from slot 0, the list from slot 1
     * and the empty state view from slot 2.
     */
    public static final SparseIntArray viewsWithIds = null;

    public long dirtyFlags = -1L;

    public EmptyStateListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public EmptyStateListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);

        this.emptyStateView = (EmptyStateView) bindings[2];
        this.emptyStateView.setTag(null);

        setRootTag(root);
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
            // 0x20 is the full-refresh bit. It is in every mask executeBindings tests, so one pass
            // updates the adapter, the visibility and the empty state together.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged((ExploreListState) object, fieldId);
        }
        return false;
    }

    /**
     * Bits: 0x1 when the state object itself is reported changed (field 0), 0x4 for field 115, 0x8
     * for field 157 and 0x10 for field 71. Any other field is ignored and false is returned.
     */
    public final boolean onStateChanged(ExploreListState object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 71) {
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
            setViewModel((ExploreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which is in all three masks, so a new view model rebinds the adapter, the
     * visibility and the empty state.
     */
    public void setViewModel(ExploreViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        ExploreListState adapter = null;
        MRecycleAdapter viewModelAdapter = null;
        int adapterInt0 = 0;
        int emptyStateView1Int0 = 0;
        String emptyStateView1EmptyMessage = null;
        boolean adapterVisible = false;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExploreViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3FL) != 0) {
            if ((dirtyFlags & 0x22L) != 0 && viewModel != null) {
                viewModelAdapter = viewModel.getListAdapter();
            }
            if (viewModel != null) {
                adapter = viewModel.getAdapter();
            }

            // Keeps slot 0 on whatever state the view model returns now, so field changes on that
            // object come back through onFieldChange.
            updateRegistration(0, adapter);
            if ((dirtyFlags & 0x2FL) != 0 && adapter != null) {
                emptyStateView1Int0 = adapter.getEmptyDrawableResId();
                emptyStateView1EmptyMessage = adapter.getEmptyMessage();
            }

            // Example: a change to field 71 alone gives flags 0x10. 0x10 & 0x33 is nonzero, so
            // visibility is recomputed, while 0x10 & 0x2F and 0x10 & 0x22 are zero, so bindState
            // and the adapter are skipped.
            if ((dirtyFlags & 0x33L) != 0) {
                adapterVisible = adapter != null ? adapter.isVisible() : false;
                if ((dirtyFlags & 0x33L) != 0) {
                    if (adapterVisible) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // A null state counts as not visible, so the empty state view is GONE.
                adapterInt0 = adapterVisible ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            RecyclerBindings.bindLinearAdapter(this.recyclerView, viewModelAdapter);
        }

        if ((dirtyFlags & 0x33L) != 0) {
            this.emptyStateView.setVisibility(adapterInt0);
        }

        if ((dirtyFlags & 0x2FL) != 0) {
            EmptyStateBindings.bindState(this.emptyStateView, emptyStateView1EmptyMessage, null, emptyStateView1Int0, 0);
        }
    }
}
