/*
 * Binds a most played events layout with tabs, which declares no variables and no observable
 * fields. A static table maps six view ids to slots 1 to 6 of a 7-slot array; slot 0 holds the
 * root LinearLayout, and the other slots go to MostPlayedTabsBinding. One dirtyFlags value,
 * guarded by this object's lock, marks pending work: invalidateAll sets it to 1, executeBindings
 * resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MostPlayedViewTabs;

public class MostPlayedTabsBinding2 extends MostPlayedTabsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending.
     */
    public long dirtyFlags;
    public final LinearLayout rootLayout10;

    // View ids paired with their slot in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.mostPlayedEventLayout, 1);
        sparseIntArray.put(ResourceIds.mostPlayedHeaders, 2);
        sparseIntArray.put(ResourceIds.mostPlayedHeaderTitle, 3);
        sparseIntArray.put(ResourceIds.mostPlayedHeaderRemainTime, 4);
        sparseIntArray.put(ResourceIds.mostPlayedEventRV, 5);
        sparseIntArray.put(ResourceIds.mostPlayedEventList, 6);
    }

    public MostPlayedTabsBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 for the root plus slots 1 to 6 from the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled, though nothing is kept.
        return true;
    }

    @Override
    public void executeBindings() {
        // No expressions need evaluating; clearing the flag is all that marks the bindings as
        // current.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that executeBindings() and invalidateAll() use to write them.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind is called outside the synchronized block, after the flag is set.
        requestRebind();
    }

    public MostPlayedTabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 2 comes first, then
        // 6, 1, 5, 4 and 3. A slot whose view has another type throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (MostPlayedViewTabs) bindings[6], (RelativeLayout) bindings[1], (RecyclerView) bindings[5], (AppCompatTextView) bindings[4], (CustomFontText) bindings[3]);
        // All bits are set at first, but invalidateAll() at the end of this constructor replaces the value
        // with 1.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout10 = linearLayout;
        // The root's own tag is cleared before setRootTag records this binding on it.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
