/*
 * Binds an event-detail header item to a header layout: the league name goes into the title view,
 * and the icon is marked selected. Setting the item through setVariable or setHeaderItem observes
 * it as local field 0, sets dirty bit 1 and requests a rebind. A whole-item change notification
 * from the item also sets bit 1, through onFieldChange, and invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the object lock, writes the title when either
 * bit is set, and sets the icon selected only on bit 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import app.resources3.ResourceIds;

import com.milavo.android.models.EventDetailHeaderItem;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public class EventDetailHeaderBinding4 extends AbstractEventDetailHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, but the constructor's call to invalidateAll replaces it with 2, so the first
     * pass is a full one.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final RelativeLayout headerLayout;

    public EventDetailHeaderBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: slot 0 is the root layout, slots 3 and 4 come from the id
        // table in the static block, and the rest are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public EventDetailHeaderBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[4], (CustomIconButton) bindings[3], (CustomFontText) bindings[2]);
        this.headerLayout = (RelativeLayout) bindings[0];
        // The tags are cleared on the views this binding writes to, so they no longer carry the
        // binding markers mapBindings used to find them.
        this.headerLayout.setTag((Object) null);
        this.icon.setTag((Object) null);
        this.title.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (106 != variableId) {
            return false;
        }
        setHeaderItem((EventDetailHeaderItem) variable);
        return true;
    }

    @Override
    public void setHeaderItem(@Nullable EventDetailHeaderItem headerItem) {
        // updateRegistration drops the listener on the previous item and observes the new one, so
        // later changes reach onFieldChange with local field id 0.
        updateRegistration(0, headerItem);
        this.mHeaderItem = headerItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    private boolean onChangeItem(EventDetailHeaderItem eventDetailHeaderItem, int fieldId) {
        // Field id 0 means the whole item changed; any other property change returns false and
        // leaves the bits untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((EventDetailHeaderItem) object, fieldId);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits in one locked step means a setter that runs after this
        // point sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventDetailHeaderItem eventDetailHeaderItem = this.mHeaderItem;
        String leagueName = null;
        // With a null item the league name stays null, so the title is cleared. Example: flags 1
        // after setHeaderItem make mask 3 nonzero, so the name is read and set, while mask 2 is
        // zero and the icon is left alone.
        if (!((dirtyFlags & 3) == 0 || eventDetailHeaderItem == null)) {
            leagueName = eventDetailHeaderItem.getLeagueName();
        }
        if ((dirtyFlags & 2) != 0) {
            ViewBindings.bindSelected(this.icon, true);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.title, leagueName);
        }
    }

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(ResourceIds.Sx, 3);
        sViewsWithIds.put(ResourceIds.Yo, 4);
    }
}
