/*
 * Binds a RelativeLayout that holds a RecyclerView and an EmptyStateView to a
 * LiveStreamContentViewModel. The adapter and empty message are bound when the item changes. The
 * empty state's visibility follows the Boolean in the item's onViewLiveData, which is registered
 * as observed field 0 on every pass, so each emission marks bit 0x1 and triggers a rebind. Bit 0x1
 * is for the LiveData, 0x2 for the item and 0x4 is the initial bit.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmptyStateBindings;
import app.binding.RecyclerBindings;
import app.list.MRecycleAdapter;
import livestreamcontent.LiveStreamContentViewModel;

import com.milavo.android.ui.views.EmptyStateView;

/**
 * This class establishes bindings between view elements and data model
 */
public class PerformanceListBinding extends MenuItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There is no id table, so all three views are found from their binding tags.
        sViewsWithIds = null;
    }

    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final EmptyStateView emptyState;

    public long mDirtyFlags = -1L;

    public PerformanceListBinding(DataBindingComponent bindingComponent, View view) {
        // The count 3 covers the root, the RecyclerView and the empty state view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public PerformanceListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1. Field 0 is the item's onViewLiveData, which onFieldChange() routes to
        // onChangeItemOnViewLiveData.
        super(bindingComponent, view, 1);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.emptyState = (EmptyStateView) bindings[2];
        this.emptyState.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both the 0x6 and 0x7 masks, so the first pass binds the
            // adapter, the message and the visibility.
            mDirtyFlags = 0x4L;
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
        // Only variable id 265 is accepted. Other ids return false.
        if (265 == variableId) {
            setItem((LiveStreamContentViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(LiveStreamContentViewModel Item) {

        this.item = Item;
        synchronized(this) {
            // Bit 0x2 marks an item change, which rebinds the adapter and message and re-reads the
            // LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOnViewLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Called when the observed LiveData emits. Field id 0 marks bit 0x1 and returns true, which
     * requests a rebind.
     */
    public final boolean onChangeItemOnViewLiveData(androidx.lifecycle.LiveData ItemOnViewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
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
        LiveStreamContentViewModel item = this.item;
        androidx.lifecycle.LiveData itemOnViewLiveData = null;
        java.lang.Boolean itemOnViewLiveDataGetValue = null;
        java.lang.String itemEmptyMessage = null;
        boolean itemOnViewLiveDataGetValueIntVisibi = false;
        int itemOnViewLiveDataGetValueIntVisibi1 = 0;
        MRecycleAdapter itemAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // The adapter and message are read only on item or initial passes. A pass caused
                // only by the LiveData leaves them null, but the 0x6 check below also skips
                // applying them.
                if ((dirtyFlags & 0x6L) != 0 && item != null) {
                    // read item.adapter
                    itemAdapter = item.getAdapter();
                    // read item.emptyMessage
                    itemEmptyMessage = item.getEmptyMessage();
                }

                // The LiveData is fetched again on each pass, so a replaced item brings its own
                // LiveData.
                if (item != null) {
                    // read item.onViewLiveData
                    itemOnViewLiveData = item.getOnViewLiveData();
                }
                // Replaces the LiveData observed as field 0 with this one, or stops observing when
                // it is null. LiveData is observed only while a lifecycle owner is set.
                updateLiveDataRegistration(0, itemOnViewLiveData);


                if (itemOnViewLiveData != null) {
                    // read item.onViewLiveData.getValue()
                    itemOnViewLiveDataGetValue = (java.lang.Boolean) itemOnViewLiveData.getValue();
                }
                // safeUnbox turns null into false. For example, a null or FALSE value gives GONE,
                // and TRUE gives VISIBLE.
                itemOnViewLiveDataGetValueIntVisibi = ViewDataBinding.safeUnbox(itemOnViewLiveDataGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(itemOnViewLiveDataGetValueIntVisibi) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.onViewLiveData.getValue() ? View.VISIBLE : View.GONE
                itemOnViewLiveDataGetValueIntVisibi1 = ((itemOnViewLiveDataGetValueIntVisibi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A LiveData-only pass, with flags 0x1, fails this mask, so the adapter is not re-bound on
        // every emission.
        if ((dirtyFlags & 0x6L) != 0) {

            RecyclerBindings.bindLinearAdapter(this.recyclerView, itemAdapter);
            EmptyStateBindings.bindState(this.emptyState, null, itemEmptyMessage, 0, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is applied on any of the three bits, including pure LiveData changes.
            this.emptyState.setVisibility(itemOnViewLiveDataGetValueIntVisibi1);
        }
    }

}
