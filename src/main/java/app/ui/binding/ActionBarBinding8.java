/*
 * Wraps a five-slot action bar layout and binds no data. The constructor maps views into slots by
 * resource id, hands the search and scroll filter sub-bindings, the settings filter and the action
 * bar view to the superclass, and keeps the container from slot 0 itself. With no variables or
 * observed fields, executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.SettingsFilter;

import app.resources3.ResourceIds;

public class ActionBarBinding8 extends ActionBarBinding7 {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    /**
     * Maps resource id to slot index in the array mapBindings builds; the constructor reads slots
     * 1 to 4 at exactly these positions.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final LinearLayout mContainer;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActionBarBinding8(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActionBarBinding8(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 1 and 2 hold included layouts, so each is wrapped in its own binding only when the
        // view was found; a missing view passes null instead.
        super(component, root, 0,
                bindings[2] != null ? ScrollSpinnerBinding.bind((View) bindings[2]) : null,
                bindings[1] != null ? SearchFilterBinding.bind((View) bindings[1]) : null,
                (SettingsFilter) bindings[4], (CustomActionBarView) bindings[3]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mContainer = linearLayout;
        // Clears the tag left on the container by mapping.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    static {
        INCLUDES = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.searchFilter, 1);
        VIEWS_WITH_IDS.put(ResourceIds.scrollFilter, 2);
        VIEWS_WITH_IDS.put(ResourceIds.actionBar, 3);
        VIEWS_WITH_IDS.put(ResourceIds.settingsFilter, 4);
    }
}
