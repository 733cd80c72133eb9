/*
 * Binds a CouponCheckViewModel to a selectable list row. The item's decoration and state drive the
 * RecyclerView, and taps on the title, divider, description and check box go through indexed
 * listeners back into the view model. Setters and invalidateAll only raise bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later snapshots and clears those bits and
 * applies only the parts they cover: 0x1 marks a new item and 0x2 the one-time listener setup.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CheckBoxBindings;
import app.binding.RecyclerBindings;
import app.binding.ViewBindings;
import app.league.sheet.CouponCheckViewModel;
import app.league.sheet.CouponState;
import app.list.DividerItemDecoration;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedCheckedChangeListener;
import app.ui.listeners.IndexedClickListener;
import com.milavo.android.ui.views.CustomFontText;

public class CouponCheckBinding extends SelectableListItemBinding implements IndexedClickListener.ClickCallback, IndexedCheckedChangeListener.CheckedCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the frame layout's id to slot 6 of the bindings array. This is the one view mapBindings
     * finds by id rather than by binding tag, which is why the constructor does not tag-clear it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.frameLayout, 6);
    }
    // listeners
    public final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public final android.view.View.OnClickListener selectAllClickListener;
    public final android.view.View.OnClickListener submitClickListener;
    public final android.view.View.OnClickListener clearClickListener;

    public CouponCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CouponCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields, since the item is a plain reference and onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
            , (CustomFontText) bindings[4]
            , (LinearLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (AppCompatCheckBox) bindings[2]
            , (CustomFontText) bindings[5]
            , (FrameLayout) bindings[6]
            , (RecyclerView) bindings[3]
            );
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        // The check box gets the fixed tag "check" instead of having its tag cleared like the
        // other bound views.
        this.checkBox.setTag("check");
        this.descriptionText.setTag(null);
        this.optionsList.setTag(null);
        setRootTag(root);
        // listeners
        selectAllClickListener = new IndexedClickListener(this, 3);
        checkedChangeListener = new IndexedCheckedChangeListener(this, 2);
        submitClickListener = new IndexedClickListener(this, 1);
        clearClickListener = new IndexedClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the setup bit remains. The first
                // executeBindings therefore attaches the listeners and, because 0x2 lies inside
                // the 0x3 mask, also binds the list with a null decoration and state until an item
                // is set.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 265 is accepted. Any other id returns false, so the caller knows the
        // variable was not applied.
        if (265 == variableId) {
            setItem((CouponCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(CouponCheckViewModel ItemItem) {
        this.item = ItemItem;
        synchronized(this) {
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
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setItem that races with this pass
            // then sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponCheckViewModel item = this.item;
        CouponState itemState = null;
        DividerItemDecoration itemDecoration = null;


        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.state
                    itemState = item.getState();
                    // read item.decoration
                    itemDecoration = item.getDecoration();
                }
        }
        // Example: after setItem alone the flags are 0x1. Since 0x1 & 0x2 is zero, the listeners
        // are not reattached, while 0x1 & 0x3 is non-zero, so the list is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(selectAllClickListener);
            this.divider.setOnClickListener(submitClickListener);
            CheckBoxBindings.bindCheckedListener(this.checkBox, checkedChangeListener, null);
            this.descriptionText.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindItemDecoration(this.optionsList, itemDecoration);
            RecyclerBindings.bindLinearAdapter(this.optionsList, itemState);
        }
    }
    @Override
    public final void onIndexClicked(int sourceId , android.view.View callbackArg_0) {
        // The view argument is ignored. Each case reads the current item at tap time and does
        // nothing if it is null.
        switch(sourceId) {
            case 1: {
                CouponCheckViewModel item = this.item;
                if (item != null) {
                    item.onSubmit();
                }
                break;
            }
            case 3: {
                CouponCheckViewModel item = this.item;
                if (item != null) {
                    item.onSelectAll();
                }
                break;
            }
            case 4: {
                CouponCheckViewModel item = this.item;
                if (item != null) {
                    item.onClear();
                }
                break;
            }
        }
    }
    @Override
    public final void onIndexChecked(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is ignored because only the check box uses this callback; the button and its
        // checked state are passed through to the item.
        CouponCheckViewModel item = this.item;
        if (item != null) {
            item.onCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
