/*
 * Binds an action bar item and a menu model to an action bar and two RecyclerViews, tracking what
 * changed in a three-bit dirty mask. The setters and the observer callback set bits under the
 * object lock. executeBindings() later takes the mask, clears it and touches only the views whose
 * bits are set. The action bar item is observed as local field 0, so its own whole-object changes
 * also mark bit 0. The menu model is read only when its setter or a full rebind marks it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBindings;
import app.list.MRecycleAdapter;
import app.welbezo.ResultsViewModel;
import app.resources3.IdResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.models.SPActionBarItem;
import com.milavo.android.ui.views.SPModalMenu;
import com.milavo.android.ui.views.WelbeZoActionBar;

public class ActionBarMenuBinding extends WelbeZoActionBarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Bit 0: action bar item, bit 1: menu model, bit 2: full rebind.
    public long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the modal menu, slot 4, is found by id. Slots 0 to 3 are the root and the views
        // whose tags the constructor clears afterwards, so mapBindings is given five slots.
        sViewsWithIds.put(IdResources.modalMenu, 4);
    }


    public ActionBarMenuBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ActionBarMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 covers the single observed action bar item. The array slots are
        // passed in the parent's parameter order, not index order.
        super(bindingComponent, view, 1, (WelbeZoActionBar) bindings[3], (SPModalMenu) bindings[4], (RecyclerView) bindings[2], (RecyclerView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionBar.setTag(null);
        this.listView.setTag(null);
        this.secondaryListView.setTag(null);
        setRootTag(view);
        // invalidateAll() replaces the initial -1 mask with the full-rebind bit, so the first bind
        // sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Only the full-rebind bit is left, and it matches both
            // masks in executeBindings().
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResultsViewModel modelMenuItem = this.menuItem;
        SPActionBarItem item = this.actionBarItem;
        MRecycleAdapter prizesList;
        MRecycleAdapter eventsList;
        // Mask 6 is bit 1 or bit 2. With a null model, or with only bit 0 set, both adapters stay
        // null. Example: after setMenuModel() alone the mask is 2, so 6 & 2 = 2 reads the lists,
        // while 5 & 2 = 0 leaves the action bar untouched.
        if ((6 & dirtyFlags) != 0 && modelMenuItem != null) {
            prizesList = modelMenuItem.getPrizesList();
            eventsList = modelMenuItem.getEventsList();
        } else {
            prizesList = null;
            eventsList = null;
        }
        if ((dirtyFlags & 5) != 0) {
            this.actionBar.setMenuItem(item);
        }
        if ((dirtyFlags & 6) != 0) {
            // A null model still reaches this branch, so both calls receive null adapters.
            RecyclerBindings.bindLinearAdapter(this.listView, prizesList);
            RecyclerBindings.bindLinearAdapter(this.secondaryListView, eventsList);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 221 is the menu model and 5 is the action bar item, the same ids the setters
        // pass to notifyPropertyChanged(). Any other id returns false, reporting that it was not
        // applied.
        if (221 == variableId) {
            setMenuModel((ResultsViewModel) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setActionBarItem((SPActionBarItem) variable);
        }
        return true;
    }

    private boolean onItemChanged(SPActionBarItem item, int fieldId) {
        // Only fieldId 0 marks bit 0. A change reported under any other property id returns false
        // and schedules nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the action bar item registered in setActionBarItem(), and no other
        // local field exists here.
        if (localFieldId != 0) {
            return false;
        }
        return onItemChanged((SPActionBarItem) object, fieldId);
    }

    @Override
    public void setActionBarItem(SPActionBarItem actionBarItem) {
        // Registers the new item as observed field 0 before storing it. Its own field-0 changes
        // then set bit 0 through onFieldChange().
        updateRegistration(0, actionBarItem);
        this.actionBarItem = actionBarItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setMenuModel(ResultsViewModel modelMenuItem) {
        // Not registered with updateRegistration(), so only a call to this setter sets bit 1.
        this.menuItem = modelMenuItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
}
