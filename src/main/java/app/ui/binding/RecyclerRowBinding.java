/*
 * setViewModel stores the view model, sets bit 0x1 and requests a rebind. executeBindings then
 * snapshots and clears the flags, fetches the adapter and hands it to bindLinearAdapter for the
 * RecyclerView inside the LinearLayout root.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBindings;
import app.list.MRecycleAdapter;
import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.markets.EventLiveMarketViewModel;

/**
 * Binds an EventLiveMarketViewModel's adapter to the RecyclerView. No fields are observed, so a new
 * adapter inside the same view model is picked up only by setViewModel or a full rebind.
 */
public class RecyclerRowBinding extends RowListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;

    public RecyclerRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the LinearLayout root and slot 1 is the
        // RecyclerView handed to the superclass. sViewsWithIds is null, so no extra views are
        // looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RecyclerRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0

                , (RecyclerView) bindings[1]

        );
        this.recyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough, since both tests in executeBindings use mask 0x3 and so
            // accept either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 265 routes to setViewModel; any other id returns false and changes nothing.
        if (265 == variableId) {
            setViewModel((EventLiveMarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setViewModel(@Nullable EventLiveMarketViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MRecycleAdapter viewModelAdapter = null;
        EventLiveMarketViewModel viewModel = this.viewModel;

        // Both checks use mask 0x3, so any pending bit both reads the adapter and rebinds it. A
        // null viewModel passes a null adapter through.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerBindings.bindLinearAdapter(this.recyclerView, viewModelAdapter);
        }
    }

    // Dirty flag bits: 0x1 viewModel, 0x2 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
