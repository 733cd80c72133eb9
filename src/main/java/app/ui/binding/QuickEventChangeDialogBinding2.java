/*
 * Binds a quick event-change dialog (a search input, a recycler list, an empty-state view and a
 * dismiss area) to an observable QuickEventChangeDialogItem. setItem registers the item as
 * observed field 0, and onChangeItem turns each property change into one dirty bit, so
 * executeBindings() refreshes only the views tied to that property. Text typed into the input
 * flows back through searchKeyListener into item.setSearchKey. A tap on containerLayout calls
 * onDismissButtonClicked. Every read and write of the flags synchronizes on the binding itself.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmptyStateBindings;
import app.binding.RecyclerBindings;
import app.list.MRecycleAdapter;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;

import com.milavo.android.models.observables.QuickEventChangeDialogItem;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.EmptyStateView;

public class QuickEventChangeDialogBinding2 extends QuickEventChangeDialogBinding implements IndexedClickListener.ClickCallback {

    public final RelativeLayout root;
    public final EmptyStateView emptyState;
    public final View.OnClickListener dismissClickListener;
    /**
     * Bit 1 is a new item or field 0. Bits 2, 4, 8 and 16 follow fields 198, 70, 7 and 49. Bit 32
     * is the full pass set by invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 5 to 10. The constructor reads slots 0 to 4 as the root,
        // containerLayout, inputField, emptyState and recyclerView, so mapBindings is asked for 11
        // slots.
        sViewsWithIds.put(ResourceIds.quickEventDialogFirstLayout, 5);
        sViewsWithIds.put(ResourceIds.quickEventDialogView, 6);
        sViewsWithIds.put(ResourceIds.quickEventDialogFrame, 7);
        sViewsWithIds.put(ResourceIds.quickEventDialogSecondLayout, 8);
        sViewsWithIds.put(ResourceIds.quickEventDialogIconButton, 9);
        sViewsWithIds.put(ResourceIds.quickEventDialogTitle, 10);
    }

    public QuickEventChangeDialogBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    public QuickEventChangeDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding to keep one observed local field: the item registered at
        // index 0 by setItem.
        super(bindingComponent, root, 1, (RecyclerView) bindings[4], (View) bindings[6], (RelativeLayout) bindings[1], (LinearLayout) bindings[8], (FrameLayout) bindings[7], (LinearLayout) bindings[5], (CustomFontText) bindings[10], (AppCompatEditText) bindings[2], (CustomIconButton) bindings[9]);
        this.recyclerView.setTag(null);
        this.containerLayout.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.emptyState = (EmptyStateView) bindings[3];
        this.emptyState.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        // Created before invalidateAll(), so it already exists when the first full pass attaches it to
        // containerLayout.
        this.dismissClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field 0 is observed, and onChangeItem decodes its changes. Returning true
                // asks for a rebind.
                return onChangeItem((QuickEventChangeDialogItem) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 264 is the item variable id. Other ids return false and leave the binding unchanged.
        if(264 == variableId){
            setItem((QuickEventChangeDialogItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable QuickEventChangeDialogItem QuickEventChangeDialogItem) {
        // Registering under index 0 replaces any earlier item's listener, so only the current
        // item's changes reach onFieldChange.
        updateRegistration(0, QuickEventChangeDialogItem);
        this.item = QuickEventChangeDialogItem;
        synchronized (this){
            // Bit 1 is in every refresh mask in executeBindings(), so a new item refreshes all
            // item-derived views. It does not attach listeners again, which needs bit 32.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    /**
     * An unknown field id returns false and leaves the flags untouched.
     */
    public final boolean onChangeItem(QuickEventChangeDialogItem item, int fieldId) {
        if(fieldId == 0){
            synchronized (this){
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        else if(fieldId == 198){
            synchronized(this){
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        else if(fieldId == 70){
            synchronized(this){
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        else if(fieldId == 7){
            synchronized(this){
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        else if(fieldId == 49){
            synchronized(this){
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexClicked(int indexNumber, View object) {
        // The item is read at click time, so the click goes to whichever item is current, and
        // nothing happens when none is set. indexNumber is ignored because only one listener index
        // exists.
        QuickEventChangeDialogItem item = this.item;
        if(item != null){
            item.onDismissButtonClicked();
        }
    }

    @Override
    public void executeBindings() {
        int contentVisibility = 0;
        int emptyStateVisibility = 0;
        long dirtyFlags;
        // Reading and resetting together keeps a change that arrives mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuickEventChangeDialogItem item = this.item;
        // These defaults apply when item is null: null text and adapter, and 0 (View.VISIBLE) for
        // both visibilities.
        String searchKey = null;
        String message = null;
        MRecycleAdapter adapter = null;
        // 63 covers all six bits, and each inner mask is bit 32, bit 1 and one property bit. For
        // example, a change to field 70 sets only bit 4, so dirtyFlags is 4. Only the 37 mask
        // (32|4|1) matches, and only the emptyState visibility is set.
        if((63L & dirtyFlags) != 0L){
            if((dirtyFlags & 33L) != 0L){
                if(item != null){
                    message = item.getMessage();
                }
            }
            if((dirtyFlags & 41L) != 0L){
                if(item != null){
                    adapter = item.getAdapter();
                }
            }
            if((dirtyFlags & 37L) != 0L){
                if(item != null){
                    emptyStateVisibility = item.getEmptyStateVisibility();
                }
            }
            if((dirtyFlags & 35L) != 0L){
                if(item != null){
                    searchKey = item.getSearchKey();
                }
            }
            if((dirtyFlags & 49L) != 0L){
                if(item != null){
                    contentVisibility = item.getContentVisibility();
                }
            }
        }
        // The adapter is bound again only for bit 8 (field 7), a new item or a full pass.
        if((41 & dirtyFlags) != 0L){
            RecyclerBindings.bindLinearAdapter(this.recyclerView, adapter);
        }
        if((dirtyFlags & 49) != 0L){
            this.recyclerView.setVisibility(contentVisibility);
        }
        // Listeners are attached only on a full pass, since they read the item when events fire
        // and need no refresh when it changes.
        if((dirtyFlags & 32) != 0L){
            this.containerLayout.setOnClickListener(this.dismissClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, searchKeyListener);
        }
        if((37 & dirtyFlags) != 0L){
            this.emptyState.setVisibility(emptyStateVisibility);
        }
        if((dirtyFlags & 33) != 0L){
            // Only the message comes from the item; the other arguments are fixed null and zero
            // values.
            EmptyStateBindings.bindState(this.emptyState, null, message, 0, 0);
        }
        if((35 & dirtyFlags) != 0L){
            // Writes the model's key into the field, while the inverse listener attached above
            // carries typed text back to the item.
            TextViewBindingAdapter.setText(this.inputField, searchKey);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if(this.mDirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Setting 32 alone suffices because every mask in executeBindings() includes bit 32.
            this.mDirtyFlags = 32L;
        }
        super.requestRebind();
    }

    /**
     * Reads the input's current text and stores it on the current item. With no item set, the text
     * is dropped.
     */
    public InverseBindingListener searchKeyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String searchKey = TextViewBindingAdapter.getTextString(inputField);
            QuickEventChangeDialogItem item = QuickEventChangeDialogBinding2.this.item;
            if(item != null){
                item.setSearchKey(searchKey);
            }
        }
    };

}
