/*
 * Data binding that gives two RecyclerViews their adapters from an ExpressKenoViewModel: the first
 * list gets the cold adapter and the second the hot one. setAdapter stores the model, sets bit 0x1
 * and requests a rebind. executeBindings snapshots and clears the flags, reads both adapters from
 * the model and passes them to RecyclerBindings.bindAdapter. No views are mapped by id, so all
 * three slots come from the layout itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.injection.activities.ExpressKenoViewModel;
import app.list.MRecycleAdapter;

public class RecyclerListBinding11 extends ListContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no slot is assigned through an id table.
     */
    public static final SparseIntArray sViews = null;

    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public RecyclerListBinding11(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViews));
    }

    public RecyclerListBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2],
                (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRecyclerView.setTag(null);
        this.secondRecyclerView.setTag(null);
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
            // Bit 0x2 joins 0x1 in the 0x3 mask, so a full invalidate rebinds both adapters.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 265 :
                setAdapter((ExpressKenoViewModel) variable);
                return true;
            default :
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setAdapter(ExpressKenoViewModel Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MRecycleAdapter AdapterHotAdapter = null;
        MRecycleAdapter AdapterColdAdapter = null;

        ExpressKenoViewModel Adapter = adapter;

        // Mask 0x3 fires for either a new model (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model both adapters stay null and are still passed to bindAdapter.
            if (Adapter != null) {
                // read Adapter.hotAdapter
                AdapterHotAdapter = Adapter.getHotAdapter();
                // read Adapter.coldAdapter
                AdapterColdAdapter = Adapter.getColdAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cold adapter goes to the first list and the hot one to the second; swapping
            // these lines swaps what each list shows.
            RecyclerBindings.bindAdapter(this.firstRecyclerView, AdapterColdAdapter);
            RecyclerBindings.bindAdapter(this.secondRecyclerView, AdapterHotAdapter);
        }
    }
}
